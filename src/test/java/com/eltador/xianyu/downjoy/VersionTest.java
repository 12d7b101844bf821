/*
 * Tests the rules for downloaded files on mounted storage. deleteSo removes the saved library and
 * config unless the stored code version equals resConfig.ApkCode and the AddRes file exists. The
 * code version file round-trips its text. restart installs a downloaded library and schedules a
 * relaunch. The copy helpers return false on a missing source.
 */
package com.eltador.xianyu.downjoy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {
	private final File so = new File(resConfig.SO_SAVE_PATH);
	private final File plist = new File(resConfig.RES_CONFIG_PATH);
	private final File code = new File(resConfig.CODEVERSION_PATH);
	private File createdRoot;
	private feishen0415 activity;

	@Before
	public void mountSdCard() {
		// Remembers the highest missing ancestor of SAVE_PATH, so cleanUp removes only directories
		// this test created.
		for (File dir = new File(resConfig.SAVE_PATH); dir != null && !dir.exists(); dir = dir.getParentFile()) {
			createdRoot = dir;
		}
		activity = Robolectric.buildActivity(feishen0415.class).create().get();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);
	}

	@After
	public void cleanUp() {
		so.delete();
		plist.delete();
		code.delete();
		// Walks up from SAVE_PATH until just past createdRoot. delete only succeeds on empty
		// directories, and nothing is removed when createdRoot is null.
		for (File dir = new File(resConfig.SAVE_PATH); createdRoot != null && !dir.equals(createdRoot.getParentFile()); dir = dir.getParentFile()) {
			dir.delete();
		}
	}

	@Test
	public void deleteSoDropsDownloadsOfAnOlderVersion() throws IOException {
		assertTrue(downloadsDropped(null, true));
		// With no saved code, deleteSo drops the files and then records resConfig.ApkCode as the
		// code version.
		assertEquals(resConfig.ApkCode, new DownloadUtil().getScardText(resConfig.CODEVERSION_PATH));
		assertTrue(downloadsDropped("7", true));
		assertTrue(downloadsDropped(resConfig.ApkCode, false));
		assertTrue(downloadsDropped("eight", true));
		// Only a saved code equal to ApkCode together with an existing AddRes file keeps the
		// files. A different number, a non-numeric code or a missing AddRes file each drop them.
		assertFalse(downloadsDropped(resConfig.ApkCode, true));
	}

	@Test
	public void codeVersionIsSavedAndReadBack() throws IOException {
		assertTrue(DownloadUtil.saveCodeVersion("9"));
		assertEquals("9", new DownloadUtil().getScardText(resConfig.CODEVERSION_PATH));
		// Non-ASCII text written as UTF-8 must read back unchanged.
		write(code, "版本九");
		assertEquals("版本九", new DownloadUtil().getScardText(resConfig.CODEVERSION_PATH));
	}

	@Test
	public void restartInstallsDownloadedLibraryAndRelaunches() throws IOException {
		File downloaded = new File(feishen0415.getSDpath() + resConfig.SO_DOWN_PATH);
		write(downloaded, "new game library");
		feishen0415.restart();
		assertEquals("new game library", new String(Files.readAllBytes(so.toPath()), StandardCharsets.UTF_8));
		assertRelaunchScheduled();

		// Second pass: with no downloaded library, restart installs nothing but still relaunches.
		// A new activity is created because the first one was finished.
		so.delete();
		downloaded.delete();
		activity = Robolectric.buildActivity(feishen0415.class).create().get();
		feishen0415.restart();
		assertFalse(so.exists());
		assertRelaunchScheduled();
	}

	@Test
	public void copyFileCopiesAnAsset() throws IOException {
		File target = File.createTempFile("asset", ".txt");
		assertTrue(DownloadUtil.copyFile("copy_me.txt", target.getPath(), activity));
		assertArrayEquals(activity.getAssets().open("copy_me.txt").readAllBytes(), Files.readAllBytes(target.toPath()));
		// A missing asset and a missing source file both return false instead of throwing.
		assertFalse(DownloadUtil.copyFile("missing.txt", target.getPath(), activity));
		assertFalse(DownloadUtil.copySdcardFile("/no/such/file", target.getPath(), activity));
		target.delete();
	}

	/**
	 * Sets up one case: the code file holds savedCode or is absent, and the AddRes file exists
	 * only when addres is true. It then runs deleteSo and returns whether the library was removed.
	 */
	private boolean downloadsDropped(String savedCode, boolean addres) throws IOException {
		code.delete();
		if (savedCode != null) {
			write(code, savedCode);
		}
		File addresFile = new File(feishen0415.getSDpath() + resConfig.AddRes_PATH);
		addresFile.delete();
		if (addres) {
			write(addresFile, "db");
		}
		write(so, "so");
		write(plist, "plist");
		feishen0415.deleteSo();
		// The library and the config must be kept or removed together.
		assertEquals(so.exists(), plist.exists());
		return !so.exists();
	}

	private void assertRelaunchScheduled() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		long delay = alarm.getTriggerAtMs() - System.currentTimeMillis();
		// The relaunch must be scheduled within one second from now, and the activity must be
		// finishing.
		assertTrue(delay > 0 && delay <= 1000);
		assertEquals(resConfig.mainActivity, shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	private static void write(File file, String text) throws IOException {
		// Creates the parent directories first, since SAVE_PATH may not exist yet.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
