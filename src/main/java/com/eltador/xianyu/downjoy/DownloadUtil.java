/*
 * Static helpers move bytes between files. One writes the app's code version string into the
 * private files directory. Two copy a source, either an APK asset or a filesystem path, to a
 * target path in 1024-byte chunks. An instance method reads a whole file as UTF-8. I/O failures
 * are caught and reported through the return value as false or an empty string.
 */
package com.eltador.xianyu.downjoy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

@SuppressLint("SdCardPath")
public class DownloadUtil {

	/**
	 * http请求客户端连接超时
	 */
	private static final int CONN_TIME_OUT = 6000;

	/**
	 * http请求数据传输超时
	 */
	private static final int READ_TIME_OUT = 30000;
	
	public String getScardText(String text) {
		 String result = "";  
	        // The buffer is sized from available() and decoded as UTF-8; any IOException leaves
	        // the result as the empty string.
	        try (FileInputStream fin = new FileInputStream(text)) {  
	                int length = fin.available();     
	                byte [] buffer = new byte[length];     
	                fin.read(buffer);      
	                result = EncodingUtils.getString(buffer, "UTF-8");  
	            }     
	        catch(IOException e)  
	        {   
	                e.printStackTrace();  
	            }   
	        return result;  
	}
	
	public static Boolean saveCodeVersion(String ApkCode) {	
		// The directory is created first because FileOutputStream does not create missing parent
		// directories; the write then replaces any existing version file.
		File fnew = new File(resConfig.CODEVERSION_DIR);
		fnew.mkdirs();
		String codetext = resConfig.CODEVERSION_PATH;
        try (FileOutputStream fout = new FileOutputStream(codetext)) {
             byte [] bytes = ApkCode.getBytes();  
             fout.write(bytes);  
             return true;
            } 
        catch(IOException e) {
                e.printStackTrace();
            }
        return false;
    }	
	/**
	 * 
	 * @param oldPath 原始文件路径
	 * @param newPath 存放文件路径
	 * @return
	 */
	static boolean copyFile(String oldPath, String newPath, Activity activity) { 
		 boolean flag=false;
	       try {   
	           int byteread = 0;   
	           Log.e("oldfile", oldPath);
	           Log.e("oldfile1", oldPath);
	               // The source is opened from the APK's assets, so oldPath is a path inside
	               // assets, not on disk.
	               InputStream inStream = activity.getAssets().open(oldPath);  
	               Log.e("oldfile4", oldPath);
	               try (inStream; FileOutputStream fs = new FileOutputStream(newPath)) {
	                   Log.e("oldfile6", oldPath);
	                   byte[] buffer = new byte[1024];   
	                   while ( (byteread = inStream.read(buffer)) != -1) {   
	                       fs.write(buffer, 0, byteread);   
	                   }  
	                   Log.e("oldfile5", oldPath);
	                   fs.flush();
	               }
	               // Reached only when the copy and flush finish without exception; any failure,
	               // including a missing asset, is logged with the source path and returns false.
	               flag=true;
	     } 
	     catch (Exception e) {
	    	 Log.e("oldfile3", oldPath);
	     }
	       return flag;
	}

	/**
	 * 
	 * @param oldPath 原始文件路径
	 * @param newPath 存放文件路径
	 * @return
	 */
	static boolean copySdcardFile(String oldPath, String newPath, Activity activity) {
		boolean flag = false;
		try {
			int byteread = 0;
			File oldfile = new File(oldPath);
			Log.e("oldfile", oldPath);
			// A missing source is logged and returns false without creating the target file.
			if (oldfile.exists()) { 
				Log.e("oldfile1", oldPath);
				InputStream inStream = new FileInputStream(oldPath); 
				Log.e("oldfile4", oldPath);
				try (inStream; FileOutputStream fs = new FileOutputStream(newPath)) {
					Log.e("oldfile6", oldPath);
					byte[] buffer = new byte[1024];
					while ((byteread = inStream.read(buffer)) != -1) {
						fs.write(buffer, 0, byteread);
					}
					Log.e("oldfile5", oldPath);
					fs.flush();
				}
				flag = true;
			}else {
				Log.e("oldfile2", oldPath);
			}
		} catch (Exception e) {
			Log.e("oldfile3", oldPath);
		}
		return flag;
	}

}
