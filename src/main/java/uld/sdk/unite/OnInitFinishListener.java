package uld.sdk.unite;

/**
 * 平台初始化完成监听器。
 */
public interface OnInitFinishListener {

	/**
	 * 当平台初始化执行完成
	 * @param infoCode 结果状态代码
	 */
	void onComplete(int infoCode);
}
