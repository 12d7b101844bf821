/*
 * Started after a native crash, the service waits one second on a Timer thread, then launches a
 * LogTask and cancels the timer, so the work runs once per start; readAllOf turns a stream into
 * line text with HTML breaks.
 */
package com.eltador.xianyu.downjoy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

public class CrashService extends Service  {
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is driven by startService.
		return null;
	}
	@Override
	public void onStart(Intent intent, int startId) {
		Log.e("onStart", "onStart");
		super.onStart(intent, startId);
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
		    Log.e("TimerTask", "run");
			LogTask logTask = new LogTask(null, null);
	        logTask.execute(); //触发异步线程
	        timer.cancel(); //只运行一次，结束定时线程
			}
		};
		timer.schedule(task, 1000);			
        
	}
    /**
     * 读取输入流中的所有内容
     * @param in 要读取的输入流
     * @return
     * @throws IOException
     */
	String readAllOf(InputStream in) throws IOException {
		Log.e("readAllOf", "readAllOf");
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
		Log.e("bufferedReader", "bufferedReader");
		StringBuilder sb  = new StringBuilder();
		String lineContent = null;
		// Each line is followed by "<br>" and a newline, so lines a and b give "a<br>\nb<br>\n";
		// an empty stream gives an empty string.
		while( (lineContent = bufferedReader.readLine()) !=  null ) {
			sb.append(lineContent);
			sb.append("<br>");
			sb.append("\n");
		}
		return sb.toString();	
	}
}
