/*
 * Handles the confirm button of the no-SD-card dialog: it dismisses the dialog, then ends the
 * whole process with exit code 0.
 */
package com.eltador.xianyu.downjoy;

import android.content.DialogInterface;

// 关闭对话框并退出程序
 class ExitClickListener implements DialogInterface.OnClickListener {
	final NotSDcardHandler handler;
	
	ExitClickListener(NotSDcardHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		 System.exit(0);
	}
}
