/*
 * Robolectric tests of feishen0415's static device queries and prompts. Each test starts from a
 * freshly created activity. The tests set values on the shadows of TelephonyManager,
 * ConnectivityManager, Environment and StatFs, then check that the statics report those values.
 */
package com.eltador.xianyu.downjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceCallsTest {
	private feishen0415 activity;

	@Before
	public void launch() {
		// Created but not started or resumed; the shadows below modify this activity's system
		// services.
		activity = Robolectric.buildActivity(feishen0415.class).create().get();
	}

	@Test
	public void deviceFactsFollowTheDevice() throws Exception {
		try (BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"))) {
			// Expects megabytes. The first /proc/meminfo line has the form "MemTotal: N kB", and
			// its second token divided by 1024 gives MB, for example 8048000 kB gives 7859. This
			// line is read from the host that runs the test.
			assertEquals(Integer.parseInt(meminfo.readLine().split("\\s+")[1]) / 1024, feishen0415.getSystemTotalMemorySize());
		}
		assertEquals(Build.MODEL, feishen0415.getModelName());
		assertEquals("com.eltador.xianyu.downjoy", feishen0415.getJNIPackageName());
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		// Setting LTE on the shadow makes the expected network type come from the test, not from
		// the host.
		phone.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		assertEquals(TelephonyManager.NETWORK_TYPE_LTE, feishen0415.getNetworkType());
	}

	@Test
	public void sdCardFactsOnlyWhenMounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals(0, feishen0415.getSDcardSize());
		assertEquals("", feishen0415.getSDpath());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers 100 total, 50 free and 40 available blocks. The expected size uses only the
		// available count, 40, times the shadow block size, in KB.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 40);
		assertEquals(40L * ShadowStatFs.BLOCK_SIZE / 1024, feishen0415.getSDcardSize());
		assertEquals(Environment.getExternalStorageDirectory().toString(), feishen0415.getSDpath());
	}

	@Test
	public void imeiFallsBackToWu() {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setDeviceId("861234567890123");
		assertEquals("861234567890123", feishen0415.getIMEI());
		// Without the READ_PHONE_STATE permission the result must be "wu" even though a device id
		// is set.
		phone.setReadPhoneStatePermission(false);
		assertEquals("wu", feishen0415.getIMEI());
		phone.setReadPhoneStatePermission(true);
		// A null device id, even with the permission, must also give "wu".
		phone.setDeviceId(null);
		assertEquals("wu", feishen0415.getIMEI());
	}

	@Test
	public void networkStateFollowsActiveNetwork() {
		// A connected Wi-Fi network counts as both Wi-Fi and available. A connected mobile network
		// is available but not Wi-Fi. No active network is neither.
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(feishen0415.networkIsWiff());
		assertTrue(feishen0415.isNetworkAvailable());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertFalse(feishen0415.networkIsWiff());
		assertTrue(feishen0415.isNetworkAvailable());
		// A null active network must make both checks return false rather than throw.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(feishen0415.networkIsWiff());
		assertFalse(feishen0415.isNetworkAvailable());
	}

	@Test
	public void pushIdIsKeptAcrossCalls() {
		// The id must be non-null and come back identical on the second call, so it is created
		// once and then kept.
		String id = feishen0415.getPushID();
		assertNotNull(id);
		assertEquals(id, feishen0415.getPushID());
	}

	@Test
	public void installApkOpensPackageInstaller() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The path argument does not affect the expected URI, which is built from the external
		// storage directory plus resConfig.APK_NAME_PATH.
		feishen0415.installApkForPath("ignored");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("file://" + Environment.getExternalStorageDirectory() + resConfig.APK_NAME_PATH, intent.getData().toString());
		assertEquals("application/vnd.android.package-archive", intent.getType());
	}

	@Test
	public void noSdCardPromptShowsExitDialog() {
		feishen0415.notSDcardPrompt();
		// Idles the main looper so that a dialog posted to the main thread is showing before it is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Message and button text are compared with the string resources, so changing their
		// wording needs no test change.
		assertEquals(activity.getString(R.string.SDcard), shadowOf(dialog).getMessage().toString());
		assertEquals(activity.getString(R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}
}
