/*
 * Runs crash reporting end to end against a local ReportServer. onNativeCrashed sends a player
 * report and starts CrashService, whose start command sends the log report. onErrorCrashed sends
 * an error report built from its codes. With no server running, both calls still return.
 */
package com.eltador.xianyu.downjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

	@Test
	public void nativeCrashReportsPlayerThenDeviceLog() throws Exception {
		feishen0415 activity = Robolectric.buildActivity(feishen0415.class).create().get();
		ReportServer server = new ReportServer();
		try {
			feishen0415.onNativeCrashed(7, 30);
			// The first report comes from onNativeCrashed itself, before the service has run.
			Map<String, String> player = server.await(1).get(0);
			assertEquals("7", player.get("playerID"));
			assertEquals("30", player.get("playerGrade"));

			Intent started = shadowOf(activity).getNextStartedService();
			assertEquals(CrashService.class.getName(), started.getComponent().getClassName());
			// Robolectric does not run the started service, so it is built from the captured
			// intent and given one start command, which sends the second report.
			Robolectric.buildService(CrashService.class, started).create().startCommand(0, 1);
			List<Map<String, String>> reports = server.await(2);
			assertEquals(2, reports.size());
			Map<String, String> log = reports.get(1);
			// The logcat dump must contain the text onNativeCrashed7, which was logged for player
			// 7 before the service read the log.
			assertTrue(log.get("log").contains("onNativeCrashed7"));
			assertEquals("7", log.get("playerID"));
			assertEquals("30", log.get("playerGrade"));
			assertEquals(Build.MODEL, log.get("MODEL"));
			// The version fields come from the app's package info, alongside the Build fields.
			assertEquals("1.0.8", log.get("versionName"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void errorReportSendsDeviceInfoAndClearsLog() throws Exception {
		Robolectric.buildActivity(feishen0415.class).create();
		ReportServer server = new ReportServer();
		try {
			Log.i("ReportTest", "logged before the error");
			feishen0415.onErrorCrashed(1, 2, 3);
			Map<String, String> error = server.await(1).get(0);
			// The codes are joined in order with the current SD card size, which is 0 here.
			assertEquals("rescode:1, recode:2, pro:3, SDcardSize:0", error.get("downError"));
			assertEquals("8", error.get("versionCode"));
			assertEquals(Build.MODEL, error.get("MODEL"));

			new LogTask(null, null).execute();
			// The later log report must not contain the line logged before the error, so
			// onErrorCrashed must clear the log buffer.
			assertFalse(server.await(2).get(1).get("log").contains("logged before the error"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void reportsWithServerDownReturnQuietly() {
		feishen0415 activity = Robolectric.buildActivity(feishen0415.class).create().get();
		// With no server listening, both sends fail. They must still return quietly, and the
		// service must still be started.
		feishen0415.onNativeCrashed(1, 1);
		feishen0415.onErrorCrashed(1, 2, 3);
		assertEquals(CrashService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}
}
