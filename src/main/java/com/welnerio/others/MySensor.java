/*
 * Listens to five Android sensors, keeps their latest readings in one shared MotionEntry, and runs
 * three java.util.Timer tasks over that shared state. A sampling task turns the last accelerometer
 * and magnetometer readings into a rotation matrix, stores a snapshot through MotionHelper, and
 * counts samples that show horizontal motion. Every 300 samples it saves that count as a summary.
 * Once a sensor reference is set, it also queues orientation angles. Linear-acceleration events
 * fill two sets of buffers, which two 2000 ms tasks copy to the callback and then clear. If the
 * reference is "NO_REFERENCE", factor() averages three seconds of gravity to choose "9.8" or "1".
 * After onDestroy() the timers are null, so a later start() schedules no tasks.
 */
package com.welnerio.others;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;

import com.welnerio.DBHelper.MotionExtractHelper;
import com.welnerio.DBHelper.MotionHelper;
import com.welnerio.Entry.ImpactEntry;
import com.welnerio.Entry.Motion;
import com.welnerio.Entry.MotionEntry;
import com.welnerio.Entry.MotionExtractEntry;
import com.welnerio.callback.ICallBack2MWithObject;
import com.welnerio.utils.DriveConfig;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能：传感器
 */
public class MySensor implements SensorEventListener {

    private final SensorManager sm;
    /**
     * Both arrays stay null until their first sensor event arrives; the sampling task reads them
     * from the timer thread.
     */
    private float[] accelerometerValues; //加速度传感器数据
    private float[] magneticFieldValues;  //地磁传感器数据

    /**
     * One mutable entry is overwritten by onSensorChanged on the sensor thread and inserted by the
     * sampling task on each run.
     */
    private MotionEntry sensorEntry = new MotionEntry();
    /**
     * These six buffers are emptied every 2000 ms by the dispose task; all six are guarded by the
     * lock on accelerationXs.
     */
    private LinkedList<Double> accelerationXs = new LinkedList<>();
    private LinkedList<Double> accelerationYs = new LinkedList<>();
    private LinkedList<Double> accelerationZs = new LinkedList<>();
    private LinkedList<Double> azimuths = new LinkedList<>();
    private LinkedList<Double> pitchs = new LinkedList<>();
    private LinkedList<Double> rolls = new LinkedList<>();

    /**
     * This second copy of the linear-acceleration stream is emptied by the impact task and guarded
     * by the lock on accelerationXList.
     */
    private LinkedList<Double> accelerationXList = new LinkedList<>();
    private LinkedList<Double> accelerationYList = new LinkedList<>();
    private LinkedList<Double> accelerationZList = new LinkedList<>();

    private Timer timer, disposeTimer, impactTimer;
    private TimerTask timerTask;
    private TimerTask disposeTimerTask;
    private TimerTask impactTimerTask;
    private DriveConfig driveConfig;

    private final ICallBack2MWithObject callBack;

    /**
     * These lists exist only during the three-second calibration window and are set to null
     * afterwards.
     */
    private LinkedList<Float> gravityXList;
    private LinkedList<Float> gravityYList;
    private LinkedList<Float> gravityZList;
    private CountDownTimer factorTimer;
    /**
     * This flag is true only while calibration is collecting gravity samples.
     */
    private boolean referenceFlag = false;

    /**
     * count holds the samples since the last saved summary; extractCount holds how many of them
     * passed the motion test.
     */
    private int count = 0;
    private int extractCount = 0;

    /**
     * This holds the linear-acceleration sensor's maximum range; 0 means it has not been read yet.
     */
    private float range = 0;

    /**
     * The three timers are created here but nothing is scheduled until start().
     */
    public MySensor(Context mContext, ICallBack2MWithObject callBack) {
        this.callBack = callBack;
        this.driveConfig = DriveConfig.getInstance(mContext);
        this.sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        this.timer = new Timer();
        this.disposeTimer = new Timer();
        this.impactTimer = new Timer();
    }

    /**
     * 注册传感器并启动定时器
     */
    public void start() {
        // All five sensors deliver to onSensorChanged at SENSOR_DELAY_UI; calibration through
        // factor() only runs while no reference is stored.
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_UI);
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_GRAVITY), SensorManager.SENSOR_DELAY_UI);
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
        timer();
        disposeTimer();
        impactTimer();
        factor();
    }

    /**
     * 采集定时器
     */
    private void timer() {
        if (timer != null) {
            // Cancelling the previous task first keeps a repeated start() from running two
            // sampling tasks on the same timer.
            if (null != timerTask) {
                timerTask.cancel();
            }
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        float[] R = new float[9];
                        float[] values = new float[3];
                        // R is a row-major 3x3 matrix; the inclination matrix is not needed, so
                        // null is passed, and getOrientation fills azimuth, pitch and roll in
                        // radians.
                        SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticFieldValues);
                        SensorManager.getOrientation(R, values);

                        // The matrix is stored as text, in the form "[a, b, ...]".
                        sensorEntry.setR(Arrays.toString(R));
                        sensorEntry.setTimestamp(System.currentTimeMillis());
                        sensorEntry.setDriverId(driveConfig.getDriver_id());
                        sensorEntry.setTripId(driveConfig.getTripId());
                        MotionHelper.getInstance().insert(sensorEntry);

                        // The summary count uses the same matrix together with the last raw
                        // accelerometer vector held in sensorEntry.
                        getExtractMotion(R);

                        if (!driveConfig.getSensorReference().equals("NO_REFERENCE")) {
                            // Formatting to five places and parsing back rounds the value, e.g.
                            // 1.2345678 becomes 1.23457; Locale.CHINA writes '.' as the decimal
                            // mark, so parseDouble accepts it.
                            double azimuth = Double.parseDouble(String.format(Locale.CHINA,"%.5f", values[0]));
                            double pitch = Double.parseDouble(String.format(Locale.CHINA,"%.5f", values[1]));
                            double roll = Double.parseDouble(String.format(Locale.CHINA,"%.5f", values[2]));
                            // The angle lists share the accelerationXs lock with the dispose task
                            // that clones and clears them.
                            synchronized (accelerationXs) {
                                azimuths.add(azimuth);
                                pitchs.add(pitch);
                                rolls.add(roll);
                            }
                        }

                    } catch (Exception e) {
                        // Catching here keeps an exception from escaping run(), since an uncaught
                        // exception ends the Timer's thread and stops all later runs.
                        DriverUtils.saveDriverLog("MySensor：start()：timer：" + e.getMessage());
                    }

                }
            };
            // The first run is after 1000 ms, then every getSensorFrequency() ms at a fixed rate,
            // so delayed runs are caught up.
            timer.scheduleAtFixedRate(timerTask, 1000, driveConfig.getSensorFrequency());
        }
    }

    /**
     * 每2s回调运动数据
     */
    private void disposeTimer() {
        if (disposeTimer != null) {
            if (null != disposeTimerTask) {
                disposeTimerTask.cancel();
            }

            disposeTimerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (!driveConfig.getSensorReference().equals("NO_REFERENCE")) {
                            Motion motion = new Motion();
                            synchronized (accelerationXs) {
                                // Clones are taken under the lock, so the callback gets a snapshot
                                // that later adds and clears cannot change.
                                motion.setAccelerationXList((LinkedList<Double>) accelerationXs.clone());
                                motion.setAccelerationYList((LinkedList<Double>) accelerationYs.clone());
                                motion.setAccelerationZList((LinkedList<Double>) accelerationZs.clone());
                                motion.setAzimuthList((LinkedList<Double>) azimuths.clone());
                                motion.setPitchList((LinkedList<Double>) pitchs.clone());
                                motion.setRollList((LinkedList<Double>) rolls.clone());
                            }
                            // The callback runs outside the lock, so a slow consumer does not
                            // block sensor events from being buffered.
                            callBack.callBack_1s(motion);
                        }
                    } catch (Exception e) {
                        DriverUtils.saveDriverLog("MySensor：start()：disposeTimer：" + e.getMessage()
                                + "：" + Arrays.toString(e.getStackTrace()));
                    }

                    // Clearing happens whether or not the callback succeeded, so each 2000 ms
                    // window starts empty.
                    synchronized (accelerationXs) {
                        accelerationXs.clear();
                        accelerationYs.clear();
                        accelerationZs.clear();
                        azimuths.clear();
                        pitchs.clear();
                        rolls.clear();
                    }
                }
            };

            // The first run is after 1000 ms, then every 2000 ms.
            disposeTimer.scheduleAtFixedRate(disposeTimerTask, 1000, 2000);
        }
    }

    /**
     * 2s检测事故
     */
    private void impactTimer() {
        if (impactTimer != null) {
            if (null != impactTimerTask) {
                impactTimerTask.cancel();
            }
            impactTimerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (!driveConfig.getSensorReference().equals("NO_REFERENCE")) {
                            ImpactEntry impactEntry = new ImpactEntry();
                            synchronized (accelerationXList) {
                                // Values are copied into fresh lists while holding the lock, so
                                // the ImpactEntry does not share lists that are about to be
                                // cleared.
                                LinkedList<Double> xList = new LinkedList<>();
                                for (double x : accelerationXList) {
                                    xList.add(x);
                                }
                                LinkedList<Double> yList = new LinkedList<>();
                                for (double y : accelerationYList) {
                                    yList.add(y);
                                }
                                LinkedList<Double> zList = new LinkedList<>();
                                for (double z : accelerationZList) {
                                    zList.add(z);
                                }
                                impactEntry.setAccelerationXList(xList);
                                impactEntry.setAccelerationYList(yList);
                                impactEntry.setAccelerationZList(zList);
                            }
                            callBack.callBack_2s(impactEntry);

                        }
                    } catch (Exception e) {
                        DriverUtils.saveDriverLog("MySensor：start()：impactTimer：" + e.getMessage()
                                + "：" + Arrays.toString(e.getStackTrace()));
                    }
                    synchronized (accelerationXList) {
                        accelerationXList.clear();
                        accelerationYList.clear();
                        accelerationZList.clear();
                    }
                }
            };
            // This starts 2000 ms after start() and then runs every 2000 ms, offset from the
            // dispose task by about one second.
            impactTimer.scheduleAtFixedRate(impactTimerTask, 2000, 2000);
        }
    }

    /**
     * 基准点，默认3秒采集重力加速度
     */
    private void factor() {
        // Calibration runs only while no reference is stored; once one is saved, later starts keep
        // it.
        if (driveConfig.getSensorReference().equals("NO_REFERENCE")) {
            if (factorTimer != null) {
                factorTimer.cancel();
            }
            gravityXList = new LinkedList<>();
            gravityYList = new LinkedList<>();
            gravityZList = new LinkedList<>();
            // This runs for 3000 ms in total; the ticks are unused and only onFinish does work.
            factorTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Collection is switched off before averaging, so onSensorChanged stops adding
                    // to the lists.
                    referenceFlag = false;
                    float xTotal = 0;
                    float yTotal = 0;
                    float zTotal = 0;
                    for (float i : gravityXList) {
                        xTotal += i;
                    }

                    // With no gravity samples the division is 0/0, which gives NaN; the check
                    // below then leaves the reference unset, so the next start() calibrates again.
                    float mReferenceX = xTotal / gravityXList.size();

                    for (float i : gravityYList) {
                        yTotal += i;
                    }
                    float mReferenceY = yTotal / gravityYList.size();

                    for (float i : gravityZList) {
                        zTotal += i;
                    }
                    float mReferenceZ = zTotal / gravityZList.size();
                    // This sums the mean absolute components. For example, lying flat in m/s²
                    // gives about 0+0+9.8 = 9.8 > 9, so "9.8"; in g units it gives about 1, so
                    // "1". In g units the sum is at most about 1.73 (√3) in any orientation.
                    float mReference = mReferenceX + mReferenceY + mReferenceZ;
                    if (!Float.isNaN(mReference) && mReference > 0) {
                        if (mReference > 9) {
                            driveConfig.setSensorReference("9.8");
                        } else {
                            driveConfig.setSensorReference("1");
                        }
                        DriverUtils.saveDriverLog("传感器系数:" + driveConfig.getSensorReference() + ":" + mReference);
                    }

                    // Dropping the lists is harmless because onSensorChanged only touches them
                    // while referenceFlag is true, and that was cleared above.
                    gravityXList = null;
                    gravityYList = null;
                    gravityZList = null;
                    factorTimer = null;
                }
            };
            factorTimer.cancel();
            factorTimer.start();
            // Gravity samples are kept only from this point on.
            referenceFlag = true;
        }
    }

    /**
     * 获取提取的运动
     *
     * @param values R
     */
    private void getExtractMotion(float[] values) {
        // Multiplying R by the raw accelerometer vector gives acceleration in world axes, so z is
        // the vertical component and still includes gravity.
        double accelerationX = values[0] * sensorEntry.getAccelerationX() + values[1] * sensorEntry.getAccelerationY() + values[2] * sensorEntry.getAccelerationZ();
        double accelerationY = values[3] * sensorEntry.getAccelerationX() + values[4] * sensorEntry.getAccelerationY() + values[5] * sensorEntry.getAccelerationZ();
        double accelerationZ = values[6] * sensorEntry.getAccelerationX() + values[7] * sensorEntry.getAccelerationY() + values[8] * sensorEntry.getAccelerationZ();


        // A sample counts when the vertical component is outside 8.82–10.78 and the horizontal
        // magnitude exceeds 0.98. For example, (0.6, 0.8, 11.0) has z > 10.78 and horizontal 1.0 >
        // 0.98, so it counts.
        if (accelerationZ > 1.1 * 9.8 || accelerationZ < 0.9 * 9.8) {
            double acceleration = Math.sqrt(accelerationX * accelerationX + accelerationY * accelerationY);
            if (acceleration > 0.1 * 9.8) {
                extractCount++;
            }
        }

        count++;
        // A summary is saved every 300 samples; for example, a 100 ms sampling period gives one
        // record per 30 s.
        if (count == 300) {
            count = 0;
            saveExtractMotion();
        }
    }

    /**
     * 存储
     */
    private void saveExtractMotion() {
        // The summary takes the driver, trip and timestamp of the latest sample, and the counter
        // resets only after the insert.
        MotionExtractEntry motionExtractEntry = new MotionExtractEntry();
        motionExtractEntry.setDriverId(sensorEntry.getDriverId());
        motionExtractEntry.setTimestamp(sensorEntry.getTimestamp());
        motionExtractEntry.setTripId(sensorEntry.getTripId());
        motionExtractEntry.setMotionExtract(extractCount);
        MotionExtractHelper.getInstance().insert(motionExtractEntry);
        extractCount = 0;
    }

    /**
     * Listeners and tasks are cancelled, but the timers are kept, so start() can schedule fresh
     * tasks on them.
     */
    public void stop() {
        sm.unregisterListener(this);
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (disposeTimerTask != null) {
            disposeTimerTask.cancel();
            disposeTimerTask = null;
        }
        if (impactTimerTask != null) {
            impactTimerTask.cancel();
            impactTimerTask = null;
        }
    }

    /**
     * After stop(), this ends the timer threads; setting the fields to null makes later timer
     * setup calls skip scheduling.
     */
    public void onDestroy() {
        stop();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if (disposeTimer != null) {
            disposeTimer.cancel();
            disposeTimer.purge();
            disposeTimer = null;
        }

        if (impactTimer != null) {
            impactTimer.cancel();
            impactTimer.purge();
            impactTimer = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each branch updates the shared entry on the sensor thread while the timer tasks read it.
        if (Sensor.TYPE_GYROSCOPE == event.sensor.getType()) {
            //陀螺仪数据
            sensorEntry.setGyroscopeX(event.values[0]);
            sensorEntry.setGyroscopeY(event.values[1]);
            sensorEntry.setGyroscopeZ(event.values[2]);
        } else if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {//TYPE_ACCELEROMETER
            //加速度传感器数据
            accelerometerValues = event.values.clone();
            sensorEntry.setAccelerationX(event.values[0]);
            sensorEntry.setAccelerationY(event.values[1]);
            sensorEntry.setAccelerationZ(event.values[2]);
        } else if (Sensor.TYPE_LINEAR_ACCELERATION == event.sensor.getType()) {
            //线性加速度，超出量程时取量程值
            if (!driveConfig.getSensorReference().equals("NO_REFERENCE")) {
                // The range is read once, from the first linear-acceleration event after a
                // reference exists.
                if (range == 0) {
                    range = event.sensor.getMaximumRange();
                }

                // Magnitudes above range are written as range with their sign kept, then rounded
                // to six places.
                double x = Double.parseDouble(DriverUtils.format("%.6f", Math.abs(event.values[0]) > range ? Math.copySign(range, event.values[0]) : event.values[0]));
                double y = Double.parseDouble(DriverUtils.format("%.6f", Math.abs(event.values[1]) > range ? Math.copySign(range, event.values[1]) : event.values[1]));
                double z = Double.parseDouble(DriverUtils.format("%.6f", Math.abs(event.values[2]) > range ? Math.copySign(range, event.values[2]) : event.values[2]));

                // Each sample goes into both buffer sets, each under its own lock, so the two
                // tasks can drain them independently.
                synchronized (accelerationXList) {
                    accelerationXList.add(x);
                    accelerationYList.add(y);
                    accelerationZList.add(z);
                }

                synchronized (accelerationXs) {
                    accelerationXs.add(x);
                    accelerationYs.add(y);
                    accelerationZs.add(z);
                }
            }
        } else if (Sensor.TYPE_MAGNETIC_FIELD == event.sensor.getType()) {//TYPE_MAGNETIC_FIELD
            //地磁传感器数据
            magneticFieldValues = event.values.clone();
            sensorEntry.setMagneticX(event.values[0]);
            sensorEntry.setMagneticY(event.values[1]);
            sensorEntry.setMagneticZ(event.values[2]);
        } else if (Sensor.TYPE_GRAVITY == event.sensor.getType()) {
            //重力传感器数据
            sensorEntry.setGravtiyX(event.values[0]);
            sensorEntry.setGravtiyY(event.values[1]);
            sensorEntry.setGravtiyZ(event.values[2]);

            if (referenceFlag) {
                // Absolute values are stored so that signs from the device's tilt do not cancel
                // out in the calibration average.
                gravityXList.add(Math.abs(event.values[0]));
                gravityYList.add(Math.abs(event.values[1]));
                gravityZList.add(Math.abs(event.values[2]));
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
