// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android.sdk.util), which no registry serves: the members this app calls, written from its callers.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
