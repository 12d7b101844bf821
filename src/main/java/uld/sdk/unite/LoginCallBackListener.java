package uld.sdk.unite;

/**
 * 帐号登录回调监听器
 * */
public interface LoginCallBackListener {
	/**
	 * 登录完成回调
	 * @param result 登录结果对象
	 * */
	void onLoginFinished(LoginResult result);
}
