/*
 * Turns accelerometer readings into shake callbacks. The constructor registers this object with
 * the system sensor service at game rate, so readings arrive as soon as it exists, and stop()
 * unregisters it. Each reading is compared with the one before it: the straight-line distance
 * between the two acceleration vectors must exceed the threshold, and more than a second must have
 * passed since the last reported shake, before the listener is called. The first reading only
 * seeds the previous values.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from the moment it is made and reports a shake of the phone,
 * at most once a second.
 */
public class SensorManagerHelper implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /**
     * Acceleration change, in m/s² per reading, that counts as a shake.
     */
    private static final float SHAKE_THRESHOLD = 15f;
    /**
     * Milliseconds that must pass after a reported shake before another one is reported; closer
     * shakes are dropped.
     */
    private static final long MIN_INTERVAL_MILLIS = 1000;

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    /**
     * False until the first reading, so that reading is never measured against the zero start
     * values.
     */
    private boolean hasLast;
    private long lastShake;

    public SensorManagerHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Either the service or the sensor may be missing; then nothing is registered and no shake
        // is ever reported.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    /**
     * Until this is called, readings keep arriving and the listener keeps being called.
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (hasLast) {
            // Example: from (0, 0, 9.8) to (12, 0, 0) the change is sqrt(144 + 96.04) ≈ 15.5,
            // above 15, so it counts as a shake.
            double change = Math.sqrt((x - lastX) * (x - lastX) + (y - lastY) * (y - lastY) + (z - lastZ) * (z - lastZ));
            long now = System.currentTimeMillis();
            // With no listener set, lastShake is not updated either, so a shake right after
            // setting one is not held back.
            if (change > SHAKE_THRESHOLD && now - lastShake > MIN_INTERVAL_MILLIS && onShakeListener != null) {
                lastShake = now;
                onShakeListener.onShake();
            }
        }
        // Stored after every reading, shake or not, so each change is measured from the latest
        // reading only.
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
