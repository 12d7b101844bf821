package uld.sdk.unite;

/**
 * 充值回调接口。<pre>{@code public void onRechargeUiFinished(RechargeResult result)}</pre>
 * */
public interface RechargeCallBackListener {
	/**
	 * 充值UI结束回调
	 * @param retInfo 充值结果对象
	 * */
	void onRechargeUiFinished(RechargeResult retInfo);
}
