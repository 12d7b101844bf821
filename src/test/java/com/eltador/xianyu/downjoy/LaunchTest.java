/*
 * Tests what activity creation sets up. The activity becomes the shared context of both
 * feishen0415 and JniData, and its window is fullscreen. Cached processes other than the app's own
 * are killed. The wake lock is held only between resume and pause.
 */
package com.eltador.xianyu.downjoy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.WindowManager;

import com.eltador.tool.JniData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchSetsContextsAndFullscreen() {
		feishen0415 activity = Robolectric.buildActivity(feishen0415.class).create().get();
		assertSame(activity, feishen0415.mContext);
		assertSame(activity, JniData.mContext);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void launchKillsOnlyOtherBackgroundProcesses() {
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		// Three processes: the app's own pid and 4001 are both cached, and 4002 is in the
		// foreground. Only 4001 may be killed, which exercises both the own-pid check and the
		// importance check.
		shadowOf(am).setProcesses(Arrays.asList(
				process(android.os.Process.myPid(), ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED),
				process(4001, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED),
				process(4002, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)));
		// The process list is set before create because the kill happens during creation.
		Robolectric.buildActivity(feishen0415.class).create();
		assertTrue(ShadowProcess.wasKilled(4001));
		assertFalse(ShadowProcess.wasKilled(4002));
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void wakeLockHeldOnlyWhileResumed() {
		ActivityController<feishen0415> controller = Robolectric.buildActivity(feishen0415.class).create().start().resume();
		assertTrue(controller.get().wakeLock.isHeld());
		// Pausing must release the lock that was acquired on resume.
		controller.pause();
		assertFalse(controller.get().wakeLock.isHeld());
	}

	/**
	 * Builds a process entry named "p" plus the pid, with the given importance.
	 */
	private static ActivityManager.RunningAppProcessInfo process(int pid, int importance) {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo("p" + pid, pid, null);
		info.importance = importance;
		return info;
	}
}
