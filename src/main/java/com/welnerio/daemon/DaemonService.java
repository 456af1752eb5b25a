/*
 * Background service that, each time it is started while GPS is on, waits 10 seconds and then
 * checks whether the driver service is working. If it is not, the service logs, clears the
 * sleeping flag and starts the driver service again; if it is, it logs a heartbeat at most once
 * every five minutes. wakeUpFlag blocks a new countdown while one is pending, and START_STICKY
 * asks the system to recreate the service after it is killed.
 */
package com.welnerio.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.welnerio.others.DriverUtils;
import com.welnerio.utils.DriveConfig;
import com.welnerio.utils.Utils;

public class DaemonService extends Service {
    private boolean wakeUpFlag = false;
    private CountDownTimer timer = null;
    private DriveConfig driveConfig;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                DriverUtils.init(DaemonService.this);
                driveConfig = DriveConfig.getInstance(DaemonService.this);
                if (!DriverUtils.isWorked(DaemonService.this)) {
                    DriverUtils.saveDriverLog("---------->守护进程唤醒服务<----------");
                    DriveConfig.getInstance(DaemonService.this).sleeping(false);
                    DriverUtils.startDriverService();
                } else {
                    long nowTime = System.currentTimeMillis();
                    long beforeTime = driveConfig.getDaemonTime();
                    // A stored time of 0 means no heartbeat has been logged yet; for example, a
                    // gap of 300001 ms logs and stores now, while a gap of 200000 ms does nothing.
                    if(0==beforeTime||(nowTime-beforeTime)>300000){
                        driveConfig.setDaemonTime(nowTime);
                        DriverUtils.saveDriverLog("---------->守护进程运行中<----------");
                    }
                }
                wakeUpFlag = false;
            }

        };

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts that arrive while GPS is off, or while a countdown is still pending, are ignored.
        if (Utils.isGPSOpen(this) && !wakeUpFlag) {
            wakeUpFlag = true;
            timer.cancel();
            timer.start();
        }
        return START_STICKY;
    }
}
