/*
 * Counts steps for a fixed window and reports once the count passes 20. start() resets the shared
 * count and registers this object with the step detector, or with the step counter when there is
 * no detector, or with an accelerometer-based StepDcretor when neither exists. It then arms a
 * timer that calls stop() after STOP_STEP_TIME. Every sensor event or StepDcretor change goes
 * through onChanged(), which adds one to step; the 21st step stops monitoring and fires the
 * callback with null. stop() cancels the timer, unregisters every listener and logs the result, so
 * start() can run again afterwards.
 */
package com.welnerio.others;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.welnerio.callback.ICallBack1MWithObject;

import java.util.Timer;
import java.util.TimerTask;

public class StepManager implements SensorEventListener {

    /**
     * Guards both start() and onChanged(): a second start() while running does nothing, and events
     * that arrive after stop() are ignored.
     */
    private boolean isStart = false;//是否启动

    /**
     * Static, so every StepManager instance shares one count; start() resets it to 0.
     */
    private static int step = 0;//步数

    /**
     * In milliseconds: if the threshold is not reached, stop() runs 20 seconds after start().
     */
    private static final int STOP_STEP_TIME = 20000;//停止计步时间

    private SensorManager mSensorManager;//传感器服务对象
    //传感器
    private Sensor mCounterSensor;//计步传感器
    private Sensor mDetectorSensor;//计步监测器
    private Sensor mAccSensor;//加速传感器

    /**
     * Only created when neither step sensor exists. It is registered as its own listener, so
     * stop() has to unregister it separately.
     */
    private StepDcretor mStepDcretor = null;  //加速传感器基础版

    private Timer stopTimer;//计步停止定时器
    private TimerTask stopTimerTask;//计步停止定时器任务

    private ICallBack1MWithObject callBack;

    /**
     * Only looks the sensors up. Any of the three may be null on a device that lacks it, and
     * start() chooses among them.
     */
    public StepManager(Context mContext, ICallBack1MWithObject callBack) {
        this.callBack = callBack;

        // 获取传感器管理器的实例
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        //计步传感器
        mCounterSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        //计步监测器
        mDetectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        mAccSensor = mSensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER); // 加速度传感器
    }

    /**
     * 开始计步监测
     */
     public void start() {
        if (!isStart) { //未启动则开始监测
            //重置步数
            step = 0;
            isStart = true;
            // Only events are counted, not their values: TYPE_STEP_COUNTER reports a running
            // total, but each event adds just one. When both step sensors exist, only the
            // detector feeds onChanged.
            if (null != mCounterSensor && null == mDetectorSensor) {
                mSensorManager.registerListener(this, mCounterSensor, SensorManager.SENSOR_DELAY_UI);
            }
            if (null != mDetectorSensor) {
                mSensorManager.registerListener(this, mDetectorSensor, SensorManager.SENSOR_DELAY_UI);
            }

            //两种计步传感器都不支持则用普通加速传感器
            if (null == mCounterSensor && null == mDetectorSensor && null != mAccSensor) {
                // If the accelerometer is missing as well, nothing is registered and only the
                // timer runs, so stop() comes after 20 seconds with no callback.
                addBaseListener();
            }

            DriverUtils.saveDriverLog("(｡･ˇ_ˇ･｡)");
            initTimer();
        }
    }

    /**
     * Reuses a timer and task while they exist. stop() cancels and nulls both, so each start()
     * after a stop builds new ones; a cancelled Timer or an already scheduled TimerTask cannot be
     * scheduled again.
     */
    private void initTimer() {
        if (stopTimer == null) {
            stopTimer = new Timer();
        }
        if (stopTimerTask == null) {
            stopTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread; because stop() is synchronized, it cannot
                    // interleave with onChanged().
                    stop();
                }
            };
        }

        if (stopTimer != null && stopTimerTask != null) {
            stopTimer.schedule(stopTimerTask, STOP_STEP_TIME);
        }
    }


    /**
     * 停止计步监测
     */
    public synchronized void stop() {
        try {
            // Clearing isStart first makes later calls no-ops, for example when the timer fires
            // after onChanged() has already stopped.
            if (isStart) {
                isStart = false;
                if (stopTimer != null) {
                    stopTimer.cancel();
                    stopTimer.purge();
                    stopTimer = null;
                }
                if (stopTimerTask != null) {
                    stopTimerTask.cancel();
                    stopTimerTask = null;
                }
                // A single call removes this listener from both step sensors.
                mSensorManager.unregisterListener(this);
                if (mStepDcretor != null) {
                    mSensorManager.unregisterListener(mStepDcretor);
                    mStepDcretor = null;
                }
                // Logs one marker if more than 20 steps were seen, otherwise a different marker
                // followed by the final count, for example 7.
                DriverUtils.saveDriverLog(step > 20 ? "٩(๑^o^๑)۶" : "( ˘•ω•˘ ) ：" + step);
            }
        } catch (Exception e) {
            DriverUtils.saveDriverLog("StepManager：stop()：" + e.getMessage());
        }
    }

    /**
     * Trace: after 20 events step is 20; the 21st makes it 21 > 20, so stop() clears isStart
     * before the callback runs. The callback therefore fires at most once per start().
     */
    private synchronized void onChanged() {
        if(isStart) {
            step++;
            if (step > 20) {
                stop();
                callBack.callBack(null);
            }
        }
    }

    //用普通加速传感器
    private void addBaseListener() {
        // Prevents a second accelerometer registration; the change listener is still replaced each
        // time.
        if (null == mStepDcretor) {
            mStepDcretor = new StepDcretor();
            mSensorManager.registerListener(mStepDcretor, mAccSensor, SensorManager.SENSOR_DELAY_UI);
        }
        /** 设置计步触发时发生的动作 */
        mStepDcretor.setOnSensorChangeListener(new StepDcretor
                .OnSensorChangeListener() {

            @Override
            public void onChange() {
                onChanged();
            }

        });
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event counts as one step, whatever values it carries.
        onChanged();
    }

    /**
     * Accuracy changes do not matter, because only the arrival of events is counted.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
