/*
 * Static entry points that do nothing: getLaunchIntent returns an empty Intent, and init,
 * notification dismissal and crash-handler registration have empty bodies.
 */
package com.readystatesoftware.chuck.api;

import android.content.Context;
import android.content.Intent;

public class Chuck {

    public static final int SCREEN_HTTP = 1;
    public static final int SCREEN_ERROR = 2;

    /**
     * The screen value is ignored.
     */
    public static Intent getLaunchIntent(Context context, int screen) {
        return new Intent();
    }

    public static void init(Context context) {
    }

    public static void dismissTransactionsNotification() {
    }

    public static void dismissErrorsNotification() {
    }

    public static void registerDefaultCrashHanlder(ChuckCollector chuckCollector) {
    }

}
