/*
 * Reacts to connectivity-change broadcasts once a user id other than "unknown" is configured. A
 * 60-second countdown with isAtWork makes it ignore repeat broadcasts in that window. Otherwise it
 * initializes DriverUtils, starts the trip upload service and checks the network. If Wi-Fi is
 * connected or the SDK is not running, it logs the network name. If not, it restarts the driver
 * service unless DriverManager.Triping is set or loc_wifi is clear.
 */
package com.welnerio.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;

import com.welnerio.utils.DriveConfig;

public class WifiReceiver extends BroadcastReceiver {

    private DriveConfig driveConfig;//工具类

    /**
     * Held true for 60 seconds after a handled broadcast; it is per receiver instance.
     */
    private boolean isAtWork = false;
    private CountDownTimer countDownTimer;

    @Override
    public void onReceive(Context mContext, Intent intent) {

        driveConfig = DriveConfig.getInstance(mContext);

        if(!driveConfig.getUser_id().equals("unknown") && intent.getAction().equals(ConnectivityManager
                .CONNECTIVITY_ACTION)) {

            // Connectivity broadcasts often come in bursts; this drops the rest of a burst.
            if(isAtWork) {
                return;
            }

            isAtWork = true;

            work();

            //获取初始化参数
            DriverUtils.init(mContext);

            DriverUtils.startUploadTripService();

            // This branch is also taken when the SDK is not running, so in that case nothing is
            // restarted even without Wi-Fi.
            if (DriverUtils.isWifi() || !driveConfig.isSDKRunning()) {
                WifiManager wifiMgr = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                // A null connection info is logged as "unknown".
                DriverUtils.saveDriverLog("wifi连接：" + (wifiInfo != null ? wifiInfo.getSSID() : "unknown"));
            } else {
                DriverUtils.saveDriverLog("wifi断开，结束休眠");
                if(!DriverManager.Triping && DriverManager.loc_wifi) {
                    DriverUtils.restartDriverService();
                } else {
                    DriverUtils.saveDriverLog("行程中或定位检测行程中，暂不重启服务");
                }
            }
        }
    }

    /**
     * Cancelling before start restarts the full window, so isAtWork clears 60 seconds after the
     * latest call.
     */
    private void work() {
        if(countDownTimer == null) {
            // 60000 ms in total with 1000 ms ticks; the ticks do nothing and only onFinish
            // matters.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    isAtWork = false;
                }
            };
        }

        countDownTimer.cancel();
        countDownTimer.start();

    }
}
