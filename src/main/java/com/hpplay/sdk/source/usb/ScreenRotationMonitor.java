/*
 * Reports display rotation changes by listening to accelerometer events. On each event it reads
 * the default display's rotation from the WindowManager. The listener is called only when that
 * rotation differs from the last one reported. startMonitor and stopMonitor register and
 * unregister the sensor listener with the SensorManager looked up in the constructor.
 */
package com.hpplay.sdk.source.usb;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import com.hpplay.sdk.source.log.SourceLog;

public class ScreenRotationMonitor {
    private int sensorType;
    private Context context;
    private WindowManager windowManager;
    private SensorManager sensorManager;
    /**
     * -1 equals no display rotation constant (0 to 3), so the first event seen while a listener is
     * set always reports.
     */
    private int lastRotation = -1;
    private RotationListener listener;
    SensorEventListener sensorListener =
            new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // Sensor events only trigger a check; the rotation value comes from the
                    // display, not from the sensor readings.
                    if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
                        return;
                    }
                    int rotation = windowManager.getDefaultDisplay().getRotation();
                    if (listener != null && lastRotation != rotation) {
                        listener.onRotationChanged(rotation);
                        lastRotation = rotation;
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };

    /**
     * initRotationSensor only looks up system services, so it runs safely before listener is
     * assigned.
     */
    public ScreenRotationMonitor(Context context, RotationListener listener) {
        this.context = context;
        initRotationSensor();
        this.listener = listener;
    }

    public void startMonitor() {
        SourceLog.info("ScreenRotationMonitor", "startMonitor...");
        if (sensorManager != null) {
            sensorManager.registerListener(
                    sensorListener, sensorManager.getDefaultSensor(sensorType), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stopMonitor() {
        SourceLog.info("ScreenRotationMonitor", "stopMonitor...");

        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public interface RotationListener {
        void onRotationChanged(int rotation);
    }


    /**
     * SensorManager is looked up only when a WindowManager exists; otherwise it stays null and
     * startMonitor and stopMonitor only log.
     */
    private void initRotationSensor() {
        SourceLog.info("ScreenRotationMonitor", "============initRotationSensor");
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorType = Sensor.TYPE_ACCELEROMETER;
        }
    }
}
