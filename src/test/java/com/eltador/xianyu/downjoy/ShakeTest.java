/*
 * Checks the shake path from sensor events to the game. After onShakeRegister, the activity's
 * mShakeHandler listens to the accelerometer. A small change stays silent, while a large one makes
 * the native side log under the tag libgame. onShakeUnregister then removes the listener.
 */
package com.eltador.xianyu.downjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

	@Test
	public void onlyAShakeReachesTheGameWhileRegistered() {
		feishen0415 activity = Robolectric.buildActivity(feishen0415.class).create().get();
		ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer must be added before registering, because the handler asks the manager
		// for the default accelerometer.
		sensors.addSensor(accelerometer);

		feishen0415.onShakeRegister();
		assertTrue(sensors.hasListener(activity.mShakeHandler, accelerometer));
		// The first event only seeds the previous reading.
		sensors.sendSensorEventToListeners(event(accelerometer, 0f, 0f, 9.8f));
		// From (0,0,9.8) to (1.5,0.5,9.6) the change is sqrt(2.54), about 1.6, far under 15.
		sensors.sendSensorEventToListeners(event(accelerometer, 1.5f, 0.5f, 9.6f));
		assertEquals(0, ShadowLog.getLogsForTag("libgame").size());
		// From (1.5,0.5,9.6) to (18,-6,14) the change is sqrt(333.86), about 18.3, so onShake
		// fires.
		sensors.sendSensorEventToListeners(event(accelerometer, 18f, -6f, 14f));
		assertEquals("shake received", ShadowLog.getLogsForTag("libgame").get(0).msg);

		feishen0415.onShakeUnregister();
		assertFalse(sensors.hasListener(activity.mShakeHandler));
	}

	private static android.hardware.SensorEvent event(Sensor sensor, float x, float y, float z) {
		return SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] { x, y, z }).build();
	}
}
