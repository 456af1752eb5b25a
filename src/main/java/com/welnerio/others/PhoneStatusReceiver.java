/*
 * Reacts to system power broadcasts. On boot it initialises DriverUtils, clears the sleeping flag
 * in DriveConfig and starts the driver service, in that order. On shutdown it only writes a log
 * line, and any other action is ignored.
 */
package com.welnerio.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnerio.utils.DriveConfig;

/**
 * 功能：手机状态回调
 */
public class PhoneStatusReceiver extends BroadcastReceiver {
    public PhoneStatusReceiver() {
    }

    @Override
    public void onReceive(Context mContext, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_BOOT_COMPLETED:
                DriverUtils.saveDriverLog("---------->手机开机<----------");
                DriverUtils.init(mContext);
                DriveConfig driveConfig = DriveConfig.getInstance(mContext);
                // Clearing the sleeping flag before the service starts means the service begins
                // with the flag set to false after a reboot.
                driveConfig.sleeping(false);
                DriverUtils.startDriverService();

                break;
            case Intent.ACTION_SHUTDOWN:
                DriverUtils.saveDriverLog("---------->手机关机<----------");
                break;
            default:
                break;
        }

    }
}
