package com.velrelin.android.basic;

/**
 * Switch of the network-speed monitoring of the statistics SDK; the HTTP layer turns it on or
 * off and asks it whether to measure.
 */
public class MFNetSpeedMonitor {

    private static volatile boolean monitorEnable = false;

    public static void setMonitorEnable(boolean enable) {
        monitorEnable = enable;
        LogUtils.d("MFNetSpeedMonitor", "net speed monitor " + (enable ? "on" : "off"));
    }

    public static boolean isMonitorEnable() {
        return monitorEnable;
    }
}
