package com.velrelin.android.basic.update;

import android.app.Activity;

/**
 * Result of an update check (MFUpdateService.check); may be called from a worker thread.
 */
public interface MFUpdateListener {

    /** The check is over, whatever its result. */
    void onFinish();

    void onDetectedNothing(Activity activity);

    /** Only Wi-Fi checks were asked for and the device is not on Wi-Fi. */
    void onWifiOff(Activity activity);

    void onDetectedNewVersion(Activity activity, int verCode, String verName, String desc, String url);

    void onFailed(Activity activity);

    /** The user chose to update to the new version. */
    void onPerformUpdate(Activity activity, int verCode, String verName, String desc, String url);
}
