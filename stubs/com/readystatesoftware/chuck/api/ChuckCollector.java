// Stand-in for Chucker 2.x's old package (com.readystatesoftware.chuck.api), which no registry serves: the members this app calls, written from its callers.
// No inspector UI or store here: collected errors go to the log.
package com.readystatesoftware.chuck.api;

import android.content.Context;
import android.util.Log;

public class ChuckCollector {

    private static final String TAG = "Chuck";

    public ChuckCollector(Context context) {
    }

    public ChuckCollector showNotification(boolean showNotification) {
        return this;
    }

    public void onError(String tag, Throwable throwable) {
        Log.w(TAG, tag, throwable);
    }
}
