/*
 * Shared constants: the no-SD-card message code, the activity to relaunch, file locations, push
 * intent keys, the crash-report endpoint and the APK's code version.
 */
package com.eltador.xianyu.downjoy;

 public class resConfig {
	 
	/**
	 * feishen0415.notSDcardPrompt sends this value and NotSDcardHandler matches it, so the two
	 * stay in step through this single constant.
	 */
	public static final int NOTSDCARD_HANDLE = 99;

	public static final String mainActivity = "com.eltador.xianyu.downjoy.feishen0415";
	//#########SO下载路径和本地路径
	public static final String SO_SAVE_PATH = "/data/data/com.eltador.xianyu.downjoy/files/libgame.so";
	/**
	 * Paths starting with /Android are relative to external storage and are prefixed with
	 * getSDpath(); the /data/data paths are used as they stand.
	 */
	public static final String SO_DOWN_PATH = "/Android/data/com.eltador.xianyu.downjoy/assets/libgame/libgame.so";
	//#########资源下载路径和本地路径
	public static final String RES_CONFIG_PATH = "/data/data/com.eltador.xianyu.downjoy/files/res_config.plist";
	public static final String CODEVERSION_PATH = "/data/data/com.eltador.xianyu.downjoy/files/codeVersion.txt";
	public static final String CODEVERSION_DIR = "/data/data/com.eltador.xianyu.downjoy/files";
	public static final String ZPK_PATH = "high/package.db";
	public static final String AddRes_PATH = "/Android/data/com.eltador.xianyu.downjoy/assets/addres.db";
	public static final String font_PATH = "high/font.ttf";
	public static final String SAVE_PATH = "/data/data/com.eltador.xianyu.downjoy/files/";
    //安装包下载路径
	public static final String APK_NAME_PATH = "/Android/data/com.eltador.xianyu.downjoy/assets/feisheng/feisheng.apk";
	//####发送异常到网站 
	public static final String BUY_SAVE_PATH = System.getProperty("BUY_SAVE_PATH", "http://203.0.113.1:42020/sshFramePermiss/saveClientLogTest91.do");

	/**
	 * Intent broadcast action in which push messages are received.
	 */ 
	public static final String MESSAGE_RECEIVED_ACTION = "com.eltador.xianyu.downjoy.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	public static final String KEY_TITLE = "title";
		
	/**
	 * deleteSo compares this as an integer with the number saved in codeVersion.txt; raising it
	 * makes the next launch delete the downloaded libgame.so and res_config.plist.
	 */
	public static final String ApkCode = "8"; //安装包代码版本号


}
