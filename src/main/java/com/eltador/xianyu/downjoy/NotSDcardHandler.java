/*
 * Acts only on messages whose what equals NOTSDCARD_HANDLE. It shows a dialog built on
 * feishen0415.mContext whose OK button exits the process, and ignores other codes.
 */
package com.eltador.xianyu.downjoy;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

// 无SD卡时弹框提示，确认后退出
 class NotSDcardHandler extends Handler {
	private byte[] appResData = null;
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
        case resConfig.NOTSDCARD_HANDLE:
    		AlertDialog.Builder builder = new AlertDialog.Builder(feishen0415.mContext);
    		builder.setMessage(R.string.SDcard);
    		builder.setPositiveButton(R.string.ok,
    				new ExitClickListener(this));
    		builder.create().show();
            break;
        }
	}
}
