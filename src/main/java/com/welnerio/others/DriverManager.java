/*
 * Detects driving trips from location fixes, motion sensors, screen events and call states for a
 * background driving service. Location callbacks go through handleLocationData, which moves
 * between an idle mode polling every 60 s, a busy mode polling every 2 s, and an active trip,
 * using speed and distance thresholds. Countdown timers drive the timed transitions: busy back to
 * idle, trip end after low speed or missing fixes, and sleeping when a Wi-Fi location request gets
 * no answer. Each mode switch stops location, waits 5 s on a new thread with its own Looper and
 * restarts location there. close() releases the wake lock, timers and listeners.
 */
package com.welnerio.others;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.welnerio.DBHelper.CallHistoryHelper;
import com.welnerio.DBHelper.TripHelper;
import com.welnerio.DBHelper.UseMobileHelper;
import com.welnerio.Entry.CallHistoryEntry;
import com.welnerio.Entry.ImpactEntry;
import com.welnerio.Entry.Motion;
import com.welnerio.Entry.UseMobileEntry;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.callback.ICallBack2MWithObject;
import com.google.gson.Gson;
import com.welnerio.location.OKLocation;
import com.welnerio.utils.DriveConfig;
import com.welnerio.utils.DriverConstant;
import com.welnerio.utils.FileUtils;
import com.welnerio.utils.NotificationUtils;
import com.welnerio.utils.TripUtils;
import com.welnerio.utils.Utils;

import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DriverManager {

    public static boolean Triping = false;
    /**
     * Set to true when MyHandler issues a Wi-Fi-mode location request; stopWifi clears it.
     */
    public static boolean loc_wifi = false;
    private Context mContext;
    /**
     * False while a Wi-Fi-mode location request is outstanding; any location callback, even a null
     * one, sets it back to true, which lets the timer task send the next request and stops
     * wifiTimer from putting the service to sleep.
     */
    private boolean locResFlag = true;
    private MyHandler handler;
    private MySensor mySensor;
    private StepManager stepManager;
    private Timer timer;
    private TimerTask timerTask;
    private PowerManager.WakeLock wl;
    private static DriveConfig driveConfig;
    private TripUtils tripUtils;
    private ScreenListener screenListener;
    public static PhoneHandler mPhoneHandler;

    private CountDownTimer wifiTimer;
    private CountDownTimer tripTimer;
    private CountDownTimer nullTimer;
    /**
     * Tracks whether nullTimer is running, so repeated null fixes do not restart it and push the
     * 5-minute deadline forward.
     */
    private boolean nullTimerTicking = false;
    private CountDownTimer busyTimer;
    private OKLocation okLocation;
    private Looper locationLooper;
    /**
     * Set by close() so that a later setSlow() does not spawn a new location thread.
     */
    private boolean closed = false;

    private double distance = 0;
    private boolean isStartTrip = false;
    /**
     * True in idle mode (60 s polling, no trip); false in busy mode and during a trip.
     */
    private boolean isSlow = true;
    /**
     * True during the 5 s gap of a mode switch; handleLocationData drops every callback while it
     * is set.
     */
    private boolean pausing = false;
    private long driver_start_time;

    private Location lastLocation;

    /**
     * Time busy mode began; a trip started from busy mode is backdated to this value.
     */
    private long busyStartTime = 0l;
    /**
     * In busy mode before a trip, marks that the first busy fix has already been saved as idle
     * GPS.
     */
    private boolean isFast = false;

    /**
     * First idle fix and its time, the reference for the 200 m / 24 h filter on saved idle fixes.
     */
    private Location firstLocation;
    private long firstLocationTime = 0l;

    private UseMobileEntry useMobileEntry;

    private CountDownTimer gpsTimer;
    private LinkedList<Float> speedList;
    /**
     * Set when range8 returns true for a sensor window; while set, later windows are skipped until
     * gpsTimer clears it.
     */
    private boolean impactDetected = false;
    /**
     * True during the 5 s gpsTimer window after an impact, when fix speeds are collected into
     * speedList.
     */
    private boolean gps = false;

    private Map<String, Long> driverMap = null;


    public DriverManager(Context mContext) throws Exception {
        this.mContext = mContext;

        // Removes any leftover zip file before the rest of the setup runs.
        FileUtils.delete(DriverConstant.FileSet.ZIP_FILE_PATH);

        DriverUtils.init(mContext);
        driveConfig = DriveConfig.getInstance(mContext);
        String driverId = driveConfig.getDriver_id();
        DriverUtils.saveDriverLog("DriverManager创建：" + driverId + "：" + driveConfig.getUser_id());
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // With reference counting off, the single release() in close() frees this partial wake
        // lock.
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, driverId);
        wl.setReferenceCounted(false);
        wl.acquire();

        initDownTimer();


        tripUtils = new TripUtils();

        // Every location result, null included, goes to handleLocationData; exceptions are logged
        // rather than thrown back into the location callback.
        okLocation = new OKLocation(mContext, new ICallBack1MWithObject() {
            @Override
            public void callBack(Object object) {
                try {
                    handleLocationData(object);
                } catch (Exception e) {
                    DriverUtils.saveDriverLog("处理定位数据异常->" + e.getMessage() + "：" + Arrays.toString(e.getStackTrace()));
                }
            }
        });
        mySensor = new MySensor(mContext, new ICallBack2MWithObject() {
            @Override
            public void callBack_1s(Object object) {
                if (object != null) {
                    Motion motion = (Motion) object;
                    tripUtils.addDataToMotionEntryList(motion);
                }
            }

            @Override
            public void callBack_2s(Object object) {
                if (object != null) {
                    if (!impactDetected) {
                        ImpactEntry impactEntry = (ImpactEntry) object;

                        int xSize = impactEntry.getAccelerationXList().size();
                        double[] xAcc = new double[xSize];
                        for (int i = 0; i < xSize; i++) {
                            xAcc[i] = impactEntry.getAccelerationXList().get(i);
                        }
                        int ySize = impactEntry.getAccelerationYList().size();
                        double[] yAcc = new double[ySize];
                        for (int i = 0; i < ySize; i++) {
                            yAcc[i] = impactEntry.getAccelerationYList().get(i);
                        }

                        int zSize = impactEntry.getAccelerationZList().size();
                        double[] zAcc = new double[zSize];
                        for (int i = 0; i < zSize; i++) {
                            zAcc[i] = impactEntry.getAccelerationZList().get(i);
                        }

                        impactDetected = WelneRioUtils.range8(xAcc, yAcc, zAcc);

                        // A true result enables speed collection and restarts gpsTimer, giving a 5
                        // s window of fix speeds that gpsTimer.onFinish evaluates.
                        if (impactDetected) {
                            if (speedList == null) {
                                speedList = new LinkedList<>();
                            }
                            gps = true;
                            gpsTimer.cancel();
                            gpsTimer.start();
                        }
                    }
                }


            }
        });

        // The step callback ends the trip; tripTimer is cancelled first so it cannot fire a second
        // stopTrip later.
        stepManager = new StepManager(mContext, new ICallBack1MWithObject() {
            @Override
            public void callBack(Object object) {
                DriverUtils.saveDriverLog("行程步行条件满足，行程停止");
                tripTimer.cancel();
                stopTrip();
            }
        });

        // MyHandler keeps only soft references to the location client and wifiTimer.
        handler = new MyHandler(okLocation, wifiTimer);
        mPhoneHandler = new PhoneHandler();

        // Initial setup runs on a new thread after a 2 s delay; the thread gets its own Looper,
        // registered through setLocationLooper so a later mode switch can quit it.
        new Thread() {
            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Looper.prepare();
                setLocationLooper(Looper.myLooper());

                // Unfinished trips from a previous run are updated and the upload service is
                // started before location begins.
                checkLastTrip();
                // On Wi-Fi, location is requested through the 30-minute timer; otherwise idle
                // polling every 60 s starts at once.
                if (DriverUtils.isWifi()) {
                    startWifi();
                } else {
                    okLocation.start(60 * 1000);
                }

                Looper.loop();
            }
        }.start();


    }

    /**
     * Schedules a Wi-Fi-mode request 1 s from now and then every 30 minutes; the task posts to
     * MyHandler only when the previous request was answered (locResFlag true), so at most one
     * request is outstanding.
     */
    private void startWifi() {

        if (timer == null) {
            timer = new Timer();
        }
        // Cancelling the old task keeps two tasks from running on the shared Timer.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    if (locResFlag) {
                        handler.sendMessage(handler.obtainMessage());
                        locResFlag = false;
                    }
                } catch (Exception e) {
                    DriverUtils.saveDriverLog("DriverManager：startWifi()：" + e.getMessage());
                }
            }

        };
        timer.scheduleAtFixedRate(timerTask, 1000, 30 * 60 * 1000);
    }

    /**
     * Stops future Wi-Fi requests but keeps the Timer itself, which close() cancels.
     */
    private void stopWifi() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        loc_wifi = false;
    }

    /**
     * Builds the four timers once; they are reused with cancel() and start(), and each acts only
     * in onFinish.
     */
    private void initDownTimer() {
        wifiTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // If no location callback arrived within 5 minutes of the Wi-Fi request, the
                // device is treated as at home: the sleeping flag is stored and the service
                // closes.
                if (!locResFlag) {
                    DriverUtils.saveDriverLog("wifi环境下五分钟内定位失败，认为在家开始休眠");
                    driveConfig.sleeping(true);
                    close();
                    DriverUtils.closeDriverService(true);
                }
            }
        };
        // Runs for 100 s after a switch to busy mode; unless a trip starts and cancels it, it
        // returns to idle.
        busyTimer = new CountDownTimer(100 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                DriverUtils.saveDriverLog("忙时100个低于2.2235，切换为闲时");
                setSlow();
            }
        };
        // Restarted on every trip fix faster than 2.235 m/s, so a trip ends after 5 minutes
        // without such a fix.
        tripTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                DriverUtils.saveDriverLog("行程停止条件满足，行程停止");
                stopTrip();
            }
        };

        // Started on the first null fix during a trip; 5 minutes of null fixes with no real fix in
        // between end the trip.
        nullTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                tripTimer.cancel();
                DriverUtils.saveDriverLog("5分钟空，行程停止");
                stopTrip();
                nullTimerTicking = false;
            }
        };
    }

    private static class MyHandler extends Handler {
        private SoftReference<OKLocation> okLocationInstance;
        private SoftReference<CountDownTimer> wifiTimerInstance;

        public MyHandler(OKLocation okLocation, CountDownTimer wifiTimer) {
            okLocationInstance = new SoftReference<>(okLocation);
            wifiTimerInstance = new SoftReference<>(wifiTimer);
        }

        /**
         * Starts a location request with a 30-minute interval and restarts wifiTimer's 5-minute
         * deadline; if either soft reference has been cleared the message does nothing.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            OKLocation okLocation = okLocationInstance == null ? null : okLocationInstance.get();
            CountDownTimer wifiTimer = wifiTimerInstance == null ? null : wifiTimerInstance.get();

            if (okLocation != null && wifiTimer != null) {
                okLocation.start(30 * 60 * 1000);
                loc_wifi = true;
                wifiTimer.cancel();
                wifiTimer.start();
            }
        }

    }

    private void checkLastTrip() {
        TripHelper.getInstance().updateUnStoped();
        DriverUtils.startUploadTripService();
    }

    private void handleLocationData(Object object) throws Exception {
        if (pausing) {
            DriverUtils.saveDriverLog("暂停中");
            return;
        }
        // Any callback counts as an answer to a Wi-Fi request, even one without a fix.
        locResFlag = true;
        if (object == null) {
            // A null fix matters only during a trip, where it arms nullTimer once.
            if (isStartTrip) {
                if (!nullTimerTicking) {
                    nullTimer.cancel();
                    nullTimer.start();
                    nullTimerTicking = true;
                }
            }
        } else {
            // A real fix cancels the pending null-fix stop.
            if (nullTimerTicking) {
                nullTimer.cancel();
                nullTimerTicking = false;
            }
            Location location = (Location) object;
            // Speeds are collected only inside the gpsTimer window after an impact; formatting
            // with "%.2f" and parsing back keeps two decimals.
            if (impactDetected) {
                if (speedList != null) {
                    if (gps) {
                        speedList.add(Float.parseFloat(DriverUtils.format("%.2f", location.getSpeed())));
                    }
                }
            }
            if (isSlow) {
                // A provider that DriverUtils.isHome accepts means the device is at home, so the
                // service sleeps instead of tracking.
                if (DriverUtils.isHome(location.getProvider())) {
                    DriverUtils.saveDriverLog("闲时在家，开始休眠");
                    driveConfig.sleeping(true);
                    close();
                    DriverUtils.closeDriverService(true);
                    return;
                }

                // A speed above 10 m/s starts a trip straight from idle, timed from now.
                boolean startTrip = startTrip(location);
                if (startTrip) {
                    DriverUtils.saveDriverLog("闲时速度满足，开启行程");
                    startTrip(System.currentTimeMillis());
                } else {
                    // Otherwise a jump of more than 134.1 m from the previous idle fix switches to
                    // busy mode and starts the 100 s busyTimer; that fix itself is not saved.
                    if (lastLocation != null) {
                        float distanceBtn = location.distanceTo(lastLocation);
                        if (distanceBtn > 134.1) {
                            DriverUtils.saveDriverLog("距离满足，切换为忙时");

                            busyStartTime = System.currentTimeMillis();
                            busyTimer.start();

                            setFast();
                            return;
                        }
                    }
                    // lastLocation is updated before the filter below, so skipped fixes still
                    // count as the previous fix.
                    lastLocation = location;

                    // 距首个闲时定位不足200米且未满24小时，不保存
                    if (firstLocation == null && firstLocationTime == 0) {
                        firstLocation = location;
                        firstLocationTime = System.currentTimeMillis();
                    } else {
                        float distance = location.distanceTo(firstLocation);
                        if (distance < 200) {
                            long currentTimeStap = System.currentTimeMillis();
                            // Whole hours by integer division: 23 h 59 min gives 23, so the fix is
                            // still skipped; 24 h gives 24 and it is saved.
                            long temp = (currentTimeStap - firstLocationTime) / 1000 / 60 / 60;
                            if (24 > temp) {
                                return;
                            }
                        }
                    }

                    tripUtils.saveIdleGPS(location);
                }
            } else {
                // Busy mode without a trip: a fix above 10 m/s starts the trip backdated to
                // busyStartTime and cancels the fallback to idle.
                if (!isStartTrip) {
                    boolean startTrip = startTrip(location);
                    if (startTrip) {
                        DriverUtils.saveDriverLog("忙时速度满足，开启行程");
                        busyTimer.cancel();
                        startTrip(busyStartTime);
                    }

                    // The first busy fix is saved as idle GPS; once a trip starts, the starting
                    // fix is saved as well and isFast is reset for the next busy period.
                    if (!isFast) {
                        isFast = true;
                        tripUtils.saveIdleGPS(location);
                    }

                    if (isStartTrip) {
                        isFast = false;
                        tripUtils.saveIdleGPS(location);
                    }

                } else if (isStartTrip) {
                    // During a trip the distance grows by the gap between consecutive fixes; when
                    // lastLocation is null the fix only seeds it. Example: gaps of 30 m and 45 m
                    // add 75 to distance.
                    if (lastLocation == null) {
                        lastLocation = location;
                    } else {
                        float distanceBtn = location.distanceTo(lastLocation);
                        distance += distanceBtn;
                        lastLocation = location;
                    }

                    // Above 2.235 m/s the vehicle counts as moving: the 5-minute stop deadline is
                    // reset and step detection is turned off.
                    if (location.getSpeed() > 2.235) {
                        tripTimer.cancel();
                        tripTimer.start();
                        stepManager.stop();
                    } else {
                        // At low speed a home provider ends the trip at once; otherwise step
                        // detection runs and can end it.
                        if (DriverUtils.isHome(location.getProvider())) {
                            DriverUtils.saveDriverLog("小速度内在家，结束行程");
                            tripTimer.cancel();
                            stopTrip();
                            return;
                        }
                        stepManager.start();
                    }
                    // Every trip fix is saved and the running distance is written to the trip
                    // record.
                    tripUtils.saveTripGPS(location);
                    tripUtils.updateTrip(distance);
                }

            }


        }
    }


    /**
     * Begins a trip at the given start time: notifies, reports status 1, resets distance, arms
     * tripTimer, switches location to 2 s polling and starts the sensors. A new gpsTimer and a
     * fresh useMobileEntry with the current driver and trip ids are created for each trip.
     */
    private void startTrip(long startTimeStap) {
        String msg = "开始时间：" + DriverUtils.simpleDateFormat.format(startTimeStap);

        NotificationUtils.showNotification(mContext, "行程开始", msg, 2017);

        setDriverStatus(1);

        driver_start_time = startTimeStap;
        distance = 0;

        tripTimer.cancel();
        tripTimer.start();

        isStartTrip = true;

        tripUtils.startTrip(startTimeStap);


        setFast();
        mySensor.start();

        gpsTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            // After the 5 s window, the collected speeds go to WelneRioUtils.speed and a true
            // result is logged; the list is cleared and impactDetected reset so the sensor
            // callback checks new windows again.
            @Override
            public void onFinish() {
                gps = false;
                int size = speedList.size();
                if (size > 0) {
                    double[] v = new double[size];
                    for (int i = 0; i < size; i++) {
                        v[i] = speedList.get(i);
                    }
                    boolean speed = WelneRioUtils.speed(v);
                    if (speed) {
                        DriverUtils.saveDriverLog("警告警告!!!!!!===>" + Arrays.toString(v));
                    }
                }
                speedList.clear();

                impactDetected = false;
            }
        };

        useMobileEntry = new UseMobileEntry();
        useMobileEntry.setDriverId(driveConfig.getDriver_id());
        useMobileEntry.setTripId(driveConfig.getTripId());
        startScreenListener();
    }

    /**
     * Switches to idle: location and Wi-Fi requests stop and, if GPS is on and the manager is not
     * closed, a new Looper thread restarts location at 60 s after 5 s; status -1 is reported.
     */
    private void setSlow() {
        pausing = true;
        isSlow = true;
        isFast = false;
        okLocation.stop();

        stopWifi();

        boolean gpsOpen = Utils.isGPSOpen(mContext);

        if (gpsOpen && !closed) {
            new Thread() {
                public void run() {
                    try {
                        sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    pausing = false;
                    Looper.prepare();
                    setLocationLooper(Looper.myLooper());
                    okLocation.start(60 * 1000);
                    Looper.loop();
                }
            }.start();
        }

        setDriverStatus(-1);

    }

    /**
     * Switches to busy polling: location stops and, after 5 s on a new Looper thread, restarts
     * every 2 s; isSlow false sends later fixes to the busy/trip branch.
     */
    private void setFast() {
        pausing = true;
        isSlow = false;
        okLocation.stop();

        stopWifi();

        new Thread() {
            public void run() {
                try {
                    sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                pausing = false;
                Looper.prepare();
                setLocationLooper(Looper.myLooper());

                okLocation.start(2 * 1000);
                Looper.loop();
            }
        }.start();
    }

    /**
     * Synchronized because mode-switch threads can call it concurrently; quitting the old Looper
     * ends that thread's loop, so only the newest location thread keeps running. Passing null, as
     * close() does, only quits the current one.
     */
    private synchronized void setLocationLooper(Looper looper) {
        if (locationLooper != null) {
            locationLooper.quit();
        }
        locationLooper = looper;
    }

    /**
     * Reports status 0 with the trip's start and end times, stops steps, sensors, both trip timers
     * and the screen listener, closes the trip in TripUtils, shows a summary notification and
     * returns to idle through setSlow.
     */
    private void stopTrip() {
        setDriverStatus(0);

        stepManager.stop();
        mySensor.stop();
        tripTimer.cancel();
        nullTimer.cancel();
        nullTimerTicking = false;
        if (screenListener != null) {
            screenListener.stop();
        }

        isStartTrip = false;

        tripUtils.endTrip();

        String msg = "开始时间：" + DriverUtils.simpleDateFormat.format(driver_start_time) + "\n结束时间：" + DriverUtils.simpleDateFormat.format(System.currentTimeMillis()) + "\n行驶距离：" + distance + "米";


        NotificationUtils.showNotification(mContext, "行程信息", msg, 2017);

        setSlow();

    }


    /**
     * closed is set first so that the stopTrip and setSlow path below does not start a new
     * location thread; the wake lock is released only after timers, sensors and location are torn
     * down.
     */
    public void close() {
        closed = true;
        stopWifi();

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        handler.removeCallbacksAndMessages(null);

        if (stepManager != null) {
            stepManager.stop();
        }
        if (mySensor != null) {
            mySensor.onDestroy();
        }
        if (okLocation != null) {
            okLocation.onDestroy();
        }
        // Quits the current location Looper so its thread ends.
        setLocationLooper(null);

        if (isStartTrip) {
            stopTrip();
        }

        if (wl != null) {
            wl.release();
        }

        if (mPhoneHandler != null) {
            mPhoneHandler.removeCallbacksAndMessages(null);
        }

        if (screenListener != null) {
            screenListener.stop();
        }


    }

    /**
     * Trip-start threshold: a speed strictly above 10 m/s.
     */
    private boolean startTrip(Location location) {
        return location.getSpeed() > 10.0;
    }

    /**
     * Sends the status as JSON through DriverUtils.driverStatusallBack when one is set: 1 at trip
     * start, 0 at trip stop with timestamp and timestampEnd, -1 on entering idle. The map is
     * reused, so keys written at a stop stay in later messages.
     */
    private void setDriverStatus(long driveStatus) {
        if (DriverUtils.driverStatusallBack != null) {
            if (driverMap == null) {
                driverMap = new HashMap<>();
            }
            driverMap.put("driveStatus", driveStatus);
            if (driveStatus == 0) {
                driverMap.put("timestamp", driver_start_time);
                driverMap.put("timestampEnd", System.currentTimeMillis());
            }
            DriverUtils.driverStatusallBack.callBack(new Gson().toJson(driverMap));
        }
    }

    /**
     * Each screen event sets the status and time on the shared useMobileEntry and inserts it; an
     * action outside the three cases keeps the previous status but is still inserted.
     */
    private void startScreenListener() {
        if (screenListener == null) {
            screenListener = new ScreenListener(mContext);
        }
        screenListener.start(new ScreenListener.ScreenStateListener() {
            @Override
            public void onChange(String action) {
                switch (action) {
                    case Intent.ACTION_SCREEN_ON://亮屏
                        useMobileEntry.setStatus(1);
                        DriverUtils.saveDriverLog("亮屏");
                        break;
                    case Intent.ACTION_SCREEN_OFF://灭屏
                        useMobileEntry.setStatus(0);
                        DriverUtils.saveDriverLog("灭屏");
                        break;
                    case Intent.ACTION_USER_PRESENT://解锁
                        useMobileEntry.setStatus(2);
                        DriverUtils.saveDriverLog("解锁");
                        break;
                }
                useMobileEntry.setTimestamp(System.currentTimeMillis());
                UseMobileHelper.getInstance().insert(useMobileEntry);

            }
        });
    }


    /**
     * Starts a trip at once, without the speed checks.
     */
    public void testTrip() {
        startTrip(System.currentTimeMillis());
    }

    /**
     * Turns call-state strings from msg.obj into call history rows, using the static driveConfig
     * set by the DriverManager constructor. A row is written only on the return to idle, with the
     * ringing or off-hook time recorded earlier.
     */
    public static class PhoneHandler extends Handler {

        private long lastTimeStap = 0;
        private String mState = "";

        @Override
        public void handleMessage(Message msg) {
            String state = (String) msg.obj;
            CallHistoryEntry callHistoryEntry = new CallHistoryEntry();
            callHistoryEntry.setDriverId(driveConfig.getDriver_id());
            callHistoryEntry.setApplicationId(driveConfig.getApplicationId());
            callHistoryEntry.setTripId(driveConfig.getTripId());
            callHistoryEntry.setTimestamp(System.currentTimeMillis());
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {//挂断
                DriverUtils.saveDriverLog("电话挂断");
                callHistoryEntry.setDisconnected(System.currentTimeMillis());
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(mState)) {
                    callHistoryEntry.setIncoming(lastTimeStap);
                } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(mState)) {
                    callHistoryEntry.setDialing(lastTimeStap);
                }
                mState = "";
            } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {//来电
                DriverUtils.saveDriverLog("电话来电：");
                lastTimeStap = System.currentTimeMillis();
                mState = state;
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {//拨打
                DriverUtils.saveDriverLog("拨打电话：");
                // Off-hook after ringing is an answered incoming call, so the ringing time and
                // state are kept; only off-hook without ringing marks an outgoing call.
                if (!TelephonyManager.EXTRA_STATE_RINGING.equals(mState)) {
                    lastTimeStap = System.currentTimeMillis();
                    mState = state;
                }
            }
            callHistoryEntry.setConnected(-1);
            // Example: ringing at t1 then idle gives a row with incoming set to t1; idle with no
            // earlier ringing or off-hook leaves both unset and nothing is stored.
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                if (callHistoryEntry.getIncoming() == 0l && callHistoryEntry.getDialing() == 0) {
                    DriverUtils.saveDriverLog("通话数据不完整");
                } else {
                    DriverUtils.saveDriverLog("通话数据完整：" + new Gson().toJson(callHistoryEntry));
                    CallHistoryHelper.getInstance().insert(callHistoryEntry);
                }
            }
        }
    }


}
