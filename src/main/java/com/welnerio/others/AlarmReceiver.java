/*
 * Restarts the driving service when a scheduled alarm fires: it logs the event, initialises
 * DriverUtils, clears the stored sleeping flag and then starts the service.
 */
package com.welnerio.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnerio.utils.DriveConfig;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context mContext, Intent intent) {
        DriverUtils.saveDriverLog("---------->闹钟倒计时结束<----------");
        DriverUtils.init(mContext);
        DriveConfig.getInstance(mContext).sleeping(false);
        DriverUtils.startDriverService();
    }


}
