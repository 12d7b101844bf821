package uld.sdk.unite;

/**
 * 跳转平台界面的回调监听器
 * */
public interface GotoPlatCallBackListener {
	/**
	 * 平台界面完成通知
	 * @param infoCode 跳转平台界面通知结果代码
	 * @param errorMsg 错误提示
	 * */
	void onFinished(String infoCode, String errorMsg);
}
