/*
 * Listens to the accelerometer at game rate and calls JniData.onShake when two consecutive
 * readings differ by more than SHAKE_THRESHOLD. register must run before any events arrive. It
 * also clears hasLast, so the first event after each registration only stores lastX, lastY and
 * lastZ and can never count as a shake.
 */
package com.eltador.tool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

// 摇一摇：监听加速度传感器，摇动时通知游戏
public class ShakeHandler implements SensorEventListener {
	// 两次读数之间加速度变化超过此值（m/s²）算作一次摇动
	private static final float SHAKE_THRESHOLD = 15f;
	private SensorManager mSensorManager = null;
	private float lastX, lastY, lastZ;
	private boolean hasLast = false;

	public ShakeHandler(Context context) {
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void register() {
		hasLast = false;
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void unregister() {
		mSensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		float dx = x - lastX, dy = y - lastY, dz = z - lastZ;
		// Example: from (0,0,9.8) to (18,-6,14) the change is sqrt(324+36+17.64), about 19.4,
		// which is above 15 and fires.
		boolean shaken = hasLast && Math.sqrt(dx * dx + dy * dy + dz * dz) > SHAKE_THRESHOLD;
		lastX = x;
		lastY = y;
		lastZ = z;
		hasLast = true;
		if (shaken) {
			Log.e("onShake", "onShake");
			JniData.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
