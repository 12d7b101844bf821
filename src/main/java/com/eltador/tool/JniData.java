/*
 * Shares a static Context and declares the native onShake entry that ShakeHandler calls.
 */
package com.eltador.tool;

import android.content.Context;

// JNI桥：游戏原生库与Java之间的数据通道
public class JniData {
	public static Context mContext = null;

	// 摇一摇通知游戏（由libgame实现）
	public static native void onShake();
}
