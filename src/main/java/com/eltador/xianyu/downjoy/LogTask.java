/*
 * Background task that dumps the current logcat buffer, adds the player id and grade when the game
 * activity exists, adds the app version and Build fields, and posts everything to
 * resConfig.BUY_SAVE_PATH through CrashHandler. Any exception along that chain is logged and
 * swallowed, so execute surfaces no error to its caller.
 */
package com.eltador.xianyu.downjoy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;

// 收集设备日志与设备信息，发送到日志服务器
public class LogTask extends AsyncTask<Void, Void, Void> {
	private Context mContext;
	private HashMap<String, String> paramsMap;

	public LogTask(Context context, HashMap<String, String> params) {
		// Null arguments fall back to the activity's static context and to an empty map, so new
		// LogTask(null, null) works once the activity has been created.
		mContext = context != null ? context : feishen0415.mContext;
		paramsMap = params != null ? params : new HashMap<String, String>();
	}

	@Override
	protected Void doInBackground(Void... args) {
		try {
			// logcat -d dumps the current buffer and exits, so reading its output terminates.
			Process process = Runtime.getRuntime().exec(new String[] { "logcat", "-d" });
			paramsMap.put("log", new CrashService().readAllOf(process.getInputStream()));
			if (feishen0415.mContext != null) {
				paramsMap.put("playerID", "" + feishen0415.mContext.nPlayerID);
				paramsMap.put("playerGrade", "" + feishen0415.mContext.nPlayerGrade);
			}
			collectDeviceInfo(mContext, paramsMap);
			CrashHandler.submintDataByHttpClientDoPost(paramsMap, resConfig.BUY_SAVE_PATH);
		} catch (Exception e) {
			Log.e("LogTask", "send log failed", e);
		}
		return null;
	}

	/**
	 * 收集设备参数信息：应用版本及android.os.Build的各字段
	 */
	public static void collectDeviceInfo(Context ctx, HashMap<String, String> infos) {
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				infos.put("versionName", pi.versionName == null ? "null" : pi.versionName);
				infos.put("versionCode", "" + pi.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("collectDeviceInfo", "an error occured when collect package info", e);
		}
		// Each declared field of Build, such as MODEL, is stored under its own field name through
		// reflection; a field whose get(null) throws is logged and skipped.
		for (Field field : Build.class.getDeclaredFields()) {
			try {
				field.setAccessible(true);
				infos.put(field.getName(), String.valueOf(field.get(null)));
			} catch (Exception e) {
				Log.e("collectDeviceInfo", "an error occured when collect crash info", e);
			}
		}
	}
}
