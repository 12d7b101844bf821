// The app's start under its host: launches feishen0415 under Robolectric (create, start, resume)
// with the log-server stand-in running, and shows the app's log. Run as README says.
package stubs;

import com.eltador.xianyu.downjoy.feishen0415;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		HttpServer server = LogServer.start(System.getProperty("BUY_SAVE_PATH"),
				new File(System.getProperty("logserver.file", "logserver.txt")));
		try {
			Robolectric.buildActivity(feishen0415.class).create().start().resume();
			for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
				System.out.println(item.tag + ": " + item.msg);
			}
			System.out.println("feishen0415 resumed");
		} finally {
			server.stop(0);
		}
	}
}
