/*
 * Schedules the next upload when DriverUtils.checkTerm() passes. It sets a wakeup alarm 15 minutes
 * ahead that broadcasts to UploadAlarmReceiver, and that receiver starts UploadDriverDataService.
 */
package com.welnerio.others;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.welnerio.utils.Utils;

public class UploadAlarmService extends IntentService {

    public UploadAlarmService() {
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        DriverUtils.init(this);
        if (DriverUtils.checkTerm()) {
            final AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent uploadIntent = new Intent(this, UploadAlarmReceiver.class);
            // Request code 0 and no flags yield the same PendingIntent each time, so scheduling
            // again replaces a pending alarm instead of adding a second one.
            PendingIntent sender = PendingIntent.getBroadcast(this, 0, uploadIntent, 0);
            // 15 * 60 * 1000 = 900000 ms on the elapsed-realtime clock, which keeps running while
            // the device sleeps.
            long triggerAtTime = SystemClock.elapsedRealtime() + 15 * 60 * 1000;
            // Ordinary alarms are deferred while the device dozes; setAndAllowWhileIdle lets this
            // one fire anyway.
            if (Utils.isDozing(this)) {
                am.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, sender);
            } else {
                // Exact timing from API 19 on; lower levels use set().
                if (Build.VERSION.SDK_INT >= 19) {
                    am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, sender);
                } else {
                    am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, sender);
                }
            }

            DriverUtils.saveDriverLog("--------------->上传服务开启<---------------");
        }
    }
}
