package com.aliyun.svideo.editor.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts that may be requested from any thread; the toast is shown on the main thread.
 */
public class FixedToastUtils {

    /**
     * Shows message and returns its Toast (so the caller can cancel it).
     */
    public static Toast show(Context context, String message) {
        final Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(toast::show);
        }
        return toast;
    }
}
