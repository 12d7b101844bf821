/*
 * Cocos2d-x game activity. Loading the class first runs a version check that may discard a
 * downloaded libgame.so, then loads the downloaded library if it is present and otherwise the
 * bundled one. onCreate stores the instance in the static mContext, which the static helpers read,
 * so they depend on it having run. The helpers report memory, storage, device and network state,
 * post crash data through CrashHandler, install a new library by copying it and scheduling a
 * relaunch, and show the no-SD-card dialog through a Handler.
 */
package com.eltador.xianyu.downjoy;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.downjoy.Downjoy;
import com.eltador.tool.JniData;
import com.eltador.tool.ShakeHandler;
import com.tshd.platform.TSPlatform;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.EncodingUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class feishen0415 extends Cocos2dxActivity {
	static feishen0415 mContext = null;
	static {
		// Runs before any library load, so a downloaded libgame.so left from an older APK code
		// version is already deleted when the existence check below runs.
		deleteSo();	        
        //传入加载库路径		  
	       String path1 = Environment.getExternalStorageDirectory().getAbsolutePath();
	       Log.e("111111111111", path1);
	       String path2 = resConfig.SO_SAVE_PATH;	  	       
		   File f = new File(path2);
		   //如果文件存在则调用新lib
		   if (f.exists()) {
			   Log.e("22222222", path2);
			  try {
				// If the downloaded library fails to load, it and the code version file are
				// deleted and the bundled library is used; with the version file gone, the next
				// deleteSo takes its missing-file branch and rewrites the current version.
				System.load(path2);
			} catch (Throwable e) {
				Log.e("22222222", path1);
				File so = new File(path2);
	        	if(so.exists())
	            {
	               	so.delete();
	            }
				String codetext = resConfig.CODEVERSION_PATH;
				File codefile = new File(codetext);
	        	if(codefile.exists())
	            {
	               	codefile.delete();
	            }	//删除所有标记
				System.loadLibrary("game");
			}
  	    	Log.e("22222222", path2);
        }
        else {
	       System.loadLibrary("game");     	
  	    }
	}
	/**
	 * Field initializers run at construction, so this holds the activity itself;
	 * killBackgroundProcess gets system services from it.
	 */
	private Context systemContext = this;
	private ActivityManager mActivityManager = null;
	PowerManager powerManaer = null;
    PowerManager.WakeLock wakeLock = null;
    ShakeHandler mShakeHandler = null;
    int nPlayerID = 0;
    int nPlayerGrade = 0;
	@Override
    protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    
    	mContext = this;
    	// 初始化内存动态管理器
		mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		Log.i("strat memory size", getSystemAvaialbeMemorySize());
		powerManaer = (PowerManager)getSystemService(POWER_SERVICE);  
	    // Created here but held only between onResume and onPause, which acquire and release it in
	    // matching pairs.
	    wakeLock = powerManaer.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
	    long size = getSDcardSize();
	    Log.d("feishenaaaaaaaaaa", ""+size);
	    killBackgroundProcess();
		mShakeHandler = new ShakeHandler(this);
	    TSPlatform.setPlatformType(TSPlatform.PLatformType.PLATFORM_YLD);
	    TSPlatform.setContext(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//jni初始化
        JniData.mContext = this;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 用来获取开始时系统可用内存大小
	 * @return
	 */
	private String getSystemAvaialbeMemorySize() {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		mActivityManager.getMemoryInfo(memoryInfo);
		long memSize = memoryInfo.availMem;
		
		// getProcessMemoryInfo takes an array of pids; with one pid the result has one entry, at
		// index 0.
		int pids[] = new int[1];
		pids[0] = android.os.Process.myPid();
		Debug.MemoryInfo[] memoryInfoArray = mActivityManager.getProcessMemoryInfo(pids);
		Debug.MemoryInfo pidMemoryInfo = memoryInfoArray[0];
		
		// Debug.MemoryInfo totals are in kilobytes, so dividing by 1024 gives megabytes, e.g.
		// 51200 KB shows as 50.0MB; the system free figure is formatted by Formatter instead.
		String availMemStr ="TotalPrivateDirty:"+(float)pidMemoryInfo.getTotalPrivateDirty()/1024+"MB "//每个进程在Dalvik和其他native下的私有内存总和
                            +" TotalPss:"+(float)pidMemoryInfo.getTotalPss()/1024+"MB "//每个进程在dalvik和original下的比例分配内存和总和
                            +" TotalSharedDirty"+(float)pidMemoryInfo.getTotalSharedDirty()/1024+"MB "//每个进程dalvik和native的共享内存
                            +"Sysfree:"+formateFileSize(memSize);//系统可用的内存
		return availMemStr;
	}
	
	private String formateFileSize(long size) {
		return Formatter.formatFileSize(this, size);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		wakeLock.acquire();
        Downjoy.getInstance().resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		wakeLock.release();
        Downjoy.getInstance().pause();
	}

    /**
     * Created during class initialization with the no-argument Handler constructor, so it is bound
     * to the Looper of the thread that loads this class, and the dialog is shown on that thread.
     */
    public static Handler handler = new NotSDcardHandler();
    
	public static int getSystemTotalMemorySize() {
		String dir = "/proc/meminfo";
		int initial_memory = 0; 
		try {
			FileReader fr = new FileReader(dir);
			BufferedReader reader = new BufferedReader(fr, 8192);
			// Only the first line is read; on Linux it is the MemTotal line, e.g. "MemTotal:
			// 2048000 kB", which splits into three fields.
			String memoryLines = reader.readLine();
			String[] fields = memoryLines.split("\\s+");
			for (String num : fields) {
				Log.i(memoryLines, num + "\t");				
			}
			// The second field is in kilobytes, so 2048000 / 1024 gives 2000 MB; an IOException
			// leaves the result at 0.
			initial_memory = Integer.parseInt(fields[1]) / 1024; 
			reader.close();
		} catch (IOException e) {
		}
		return initial_memory;
	}
	
	/**
	 * 取SD卡可用空间
	 * 
	 * @return 返回KB为单位的可用空间
	 */
	public static long getSDcardSize() {
		long mSize = 0; 
		// Returns 0 when external storage is not mounted, and deleteSo treats 0 as having no card.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long nAvailaBlock = stat.getAvailableBlocks(); 
			// Free bytes are block size times available blocks, converted to KB: 4096-byte blocks
			// times 1000 free blocks gives 4096000 / 1024 = 4000 KB.
			mSize = (int) ((blockSize * nAvailaBlock) / 1024);  //byte再/1024——>KB
		}
		return mSize; 
	}
	
	/**
	 * 启动自动升级，安装apk
	 * ApkNamePath：表示安装包路径*/
	public static void installApkForPath(String ApkNamePath){
    	Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package URI is the storage root plus APK_NAME_PATH. It is handed to the system
		// installer through an ACTION_VIEW intent started from mContext.
		intent.setDataAndType(Uri.parse("file://" + getSDpath() + resConfig.APK_NAME_PATH),
				"application/vnd.android.package-archive");
		mContext.startActivity(intent);
   }

	/**
	 * 结束其他后台进程
	 */
	public void killBackgroundProcess() {
		ActivityManager activityManager = (ActivityManager) systemContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// 获取正在运行的进程列表
		List<ActivityManager.RunningAppProcessInfo> appsList = activityManager
				.getRunningAppProcesses();
		int mypid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo runingInfo : appsList) {
			// The app's own process is skipped. Only processes whose importance number is larger
			// than IMPORTANCE_SERVICE, meaning less important than a running service, are passed
			// to killProcess.
			if (runingInfo.pid != mypid) {
				if (runingInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
					android.os.Process.killProcess(runingInfo.pid);
					Log.d("haha", "Kill background process:"+ runingInfo.processName + " pid:"+ runingInfo.pid);
				}
			}

		}       
	}

	/**
	 * 获取SD卡路径，未挂载时返回空串
	 */
	public static String getSDpath(){
		boolean sdCardExist = Environment.getExternalStorageState().equals( android.os.Environment.MEDIA_MOUNTED); 
		if (sdCardExist) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return "";
	}

	/**
	 * 重启程序 第一步 移动resConfig.SAVE_PATH 文件调用新lib resConfig.SO_SAVE_PATH
	 * 第二步 重新开启自已
	 * 
	 */
	public static void restart() {
		String newStr = getSDpath() + resConfig.SO_DOWN_PATH;
		File newfile = new File(newStr);
		// The installed copy is deleted only when a downloaded library exists on external storage,
		// so a missing download keeps the current one.
		if(newfile.exists())
		{
			Log.e("newStr", newStr);
			File so = new File(resConfig.SO_SAVE_PATH);
	    	if(so.exists()) {
	           	so.delete();
	        }
		}
		File fnew = new File(resConfig.SAVE_PATH);
		fnew.mkdirs();
		Log.e("oldfile", newStr);
		
		// The copy is attempted even without a download, and then returns false; the loader in the
		// static block reads SO_SAVE_PATH when this class is next loaded.
		DownloadUtil.copySdcardFile(newStr, resConfig.SO_SAVE_PATH,mContext);  
		Intent intent = new Intent();
		intent.setClassName(mContext.getPackageName(), resConfig.mainActivity);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The alarm fires one second later in wall-clock time and starts resConfig.mainActivity as
		// a new task, after finish() has closed this activity.
		PendingIntent restartIntent = PendingIntent.getActivity(mContext.getApplicationContext(), 0,intent, 0);
		AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
		mContext.finish();

	}

	/**
	 * native崩溃处理：发送玩家信息到服务器，并启动日志收集服务
	 */
	public static void onNativeCrashed(int id, int level) {  
			Log.e("onNativeCrashed", "onNativeCrashed" + id);
			Log.e("onNativeCrashed", "onNativeCrashed" + level);
			// id and level are kept on the activity instance and sent as decimal strings under
			// playerID and playerGrade.
			mContext.nPlayerID = id;
			mContext.nPlayerGrade = level;
			HashMap<String, String> paramsMap = new HashMap<String,String>();
			paramsMap.put("playerID", ""+mContext.nPlayerID);
			paramsMap.put("playerGrade", ""+mContext.nPlayerGrade);
			try {
				CrashHandler.submintDataByHttpClientDoPost(paramsMap, resConfig.BUY_SAVE_PATH);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Started after the post even if the post threw, since that exception is only printed;
			// CrashService then runs LogTask after one second.
			mContext.startService(new Intent(mContext,CrashService.class));//接收日志数据
	}

	public static void onErrorCrashed(int rescode, int recode, int pro) {
		Log.e("onErrorCrashed", "onErrorCrashed");
		try {
			// logcat -c clears the log buffer before the report is built.
			Runtime.getRuntime().exec(new String[] {"logcat", "-c" });
		} catch (IOException e) {
			e.printStackTrace();
		}

		HashMap<String, String> paramsMap = new HashMap<String, String>();
		LogTask.collectDeviceInfo(mContext, paramsMap);// 获取信息描述
		// For example rescode 1, recode 2, pro 3 and 4000 KB free give "rescode:1, recode:2,
		// pro:3, SDcardSize:4000".
		String downError = "rescode:" + rescode+", recode:"+recode+", pro:"+pro+", SDcardSize:"+getSDcardSize();
		paramsMap.put("downError", downError);// 获取文本信息
		// 发送文本数据到服务器
		try {
			CrashHandler.submintDataByHttpClientDoPost(paramsMap,
					resConfig.BUY_SAVE_PATH);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册摇一摇的观察者
	 * 观察者模式的观察者是当改变的时侯要得到通知的对象.当有事件发生时，由被观察者的对象向所有观察者发送通知
	 */
	public static void onShakeRegister() {// 注册摇一摇的观察者
		Log.e("onShakeRegister", "onShakeRegister");
		if (mContext.mShakeHandler != null) {// 判断此对象是否存在
			Log.e("onShakeRegister", "onShakeRegister1");
			mContext.mShakeHandler.register();// 注册观察者
		}
	}

	public static void onShakeUnregister() {// 解除摇一摇的观察者
		Log.e("onShakeUnregister", "onShakeUnregister");
		if (mContext.mShakeHandler != null) {
			Log.e("onShakeUnregister", "onShakeUnregister1");
			mContext.mShakeHandler.unregister();// 解除摇一摇的观察者
		}
	}

	public static String getModelName() {// 获取设备名称
		Log.e("getModelName", Build.MODEL);
		return Build.MODEL;
	}

	public static String getIMEI() {//获取登陆设备IMEI号
		// "wu" is returned when the device ID lookup throws or yields null, so callers always get
		// a non-null string.
		String strIMEI = "wu";
		try {
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			strIMEI = tm.getDeviceId();//IMEI码
		} catch (Exception e) {
		}
		if (strIMEI == null) {
			strIMEI = "wu";
		}
		return strIMEI;
	}

	public static int getNetworkType() {// 获取网络类型
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkType();
	}

	public static boolean networkIsWiff() {
		ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network counts as not Wi-Fi, and any type other than TYPE_WIFI, such as mobile
		// data, gives false.
		NetworkInfo netinfo = connMgr.getActiveNetworkInfo();
		// 无可用网络
		if (netinfo == null) {
			return false;
		}
		// wifi
		if (netinfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		} else
			return false;
	}
	
	public static boolean isNetworkAvailable(){
    	boolean b = false;
        // Get Connectivity Manager
        try{
            ConnectivityManager connectivity = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Requires both isConnected and the CONNECTED state; a missing service, no active
                // network or any exception gives false.
                if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                    b= true;
                }
            }
        }catch(Exception e){//防崩溃
        	b= false;
        }
        return b;
        
        
    }
	//得到push
	public static String getPushID() {
		String RegistrationID = JPushInterface.getRegistrationID(mContext);
    	Log.e("getPushID", RegistrationID);
    	// Called only for its log line; its return value is dropped.
    	getJNIPackageName();
		return RegistrationID;
	}

	public static String getJNIPackageName() {//获取当前package包名 
		String packageName = mContext.getPackageName();
    	Log.e("getPackageName", packageName);
		return packageName;
	}

	/**
	 * 删除过期资源
	 */
	public static void deleteSo() {
		// All cleanup is skipped when getSDcardSize reports no free space or no mounted card.
		if (getSDcardSize() > 0) {
			String codetext = resConfig.CODEVERSION_PATH;
			String addResPath = getSDpath() + resConfig.AddRes_PATH;

			File codefile = new File(codetext);
			File addResfile = new File(addResPath);
			if (codefile.exists()) {
				String codeVersion = "";
				try (FileInputStream fin = new FileInputStream(codetext)) {
					int length = fin.available();
					byte[] buffer = new byte[length];
					fin.read(buffer);
					codeVersion = EncodingUtils.getString(buffer, "UTF-8");
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Both versions are compared as integers; unreadable or non-numeric file content
				// counts as 0, so it is treated as older.
				int ApkCode = Integer.parseInt(resConfig.ApkCode);
				int savedCode;
				try {
					savedCode = Integer.parseInt(codeVersion);
				} catch (NumberFormatException e) {
					// 版本文件内容无效时按旧版本处理
					savedCode = 0;
				}
				// Example: ApkCode 8 and saved 7 rewrite the file to 8 and delete libgame.so and
				// res_config.plist; saved 8 keeps them unless addres.db is missing on external
				// storage.
				if (ApkCode > savedCode
				|| !addResfile.exists()) {
					saveCodeVersion(resConfig.ApkCode);
					String path2 = resConfig.SO_SAVE_PATH;
					File f = new File(path2);
					if (f.exists()) {
						f.delete();

					}
					path2 = resConfig.RES_CONFIG_PATH;
					File fres = new File(path2);
					if (fres.exists()) {
						fres.delete();
					}
				}
			} else {
				// With no version file, for instance after the static block deleted it on a failed
				// load, the current version is written and both downloaded files are deleted.
				saveCodeVersion(resConfig.ApkCode);
				String path2 = resConfig.SO_SAVE_PATH;
				File f = new File(path2);
				if (f.exists()) {
					f.delete();
				}
				path2 = resConfig.RES_CONFIG_PATH;
				File fres = new File(path2);
				if (fres.exists()) {
					fres.delete();
				}
			}
		}
	}

	public static Boolean saveCodeVersion(String ApkCode) {
		File fnew = new File(resConfig.SAVE_PATH);
		fnew.mkdirs();
		String codetext = resConfig.CODEVERSION_PATH;
		// The write replaces any earlier content; true means the bytes were written, false that an
		// IOException was caught.
		try (FileOutputStream fout = new FileOutputStream(codetext)) {
			byte[] bytes = ApkCode.getBytes();
			fout.write(bytes);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static void notSDcardPrompt() {
		Log.e("promptDialog", "start");
		Message msg = new Message();
        Bundle bd = new Bundle();
        // The code must equal resConfig.NOTSDCARD_HANDLE, the only code NotSDcardHandler acts on;
        // the Bundle carries nothing.
        msg.what = resConfig.NOTSDCARD_HANDLE;
        msg.setData(bd);
        //发送通知  
        handler.sendMessage(msg);
	}
}
