package com.welnerio.others;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Step detection from the plain accelerometer, for phones without a step sensor: a step is a
 * peak of the acceleration magnitude that rises far enough above the following valley, at least
 * 250 ms after the previous step.
 */
public class StepDcretor implements SensorEventListener {

    /** How far (m/s²) a peak must stand above the valley after it. */
    private static final float PEAK_VALLEY_THRESHOLD = 2.0f;
    /** Shortest time between two steps (ms). */
    private static final long MIN_STEP_INTERVAL = 250;
    /** Longest time between two steps (ms). */
    private static final long MAX_STEP_INTERVAL = 2000;

    private OnSensorChangeListener onSensorChangeListener;

    private float lastValue = 0f;
    private boolean rising = false;
    private float peak = 0f;
    private long lastStepTime = 0L;

    public void setOnSensorChangeListener(OnSensorChangeListener listener) {
        this.onSensorChangeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        if (magnitude > lastValue) {
            rising = true;
        } else if (rising) {
            // lastValue was a peak.
            rising = false;
            peak = lastValue;
        } else if (peak > 0f && peak - magnitude >= PEAK_VALLEY_THRESHOLD) {
            long now = System.currentTimeMillis();
            long interval = now - lastStepTime;
            if (interval >= MIN_STEP_INTERVAL) {
                if (lastStepTime != 0L && interval <= MAX_STEP_INTERVAL && onSensorChangeListener != null) {
                    onSensorChangeListener.onChange();
                }
                lastStepTime = now;
            }
            peak = 0f;
        }
        lastValue = magnitude;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes do not affect the detection.
    }

    public interface OnSensorChangeListener {
        /** A step was detected. */
        void onChange();
    }
}
