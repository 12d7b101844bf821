package uld.sdk.unite;

/**
 * 帐号注销回调监听器
 * */
public interface LogoutCallBackListener {
	/**
	 * 注销完成回调
	 * @param result 注销结果对象
	 * */
	void onLogoutFinished(LogoutResult result);
}
