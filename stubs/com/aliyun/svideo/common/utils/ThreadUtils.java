// Stand-in for the Aliyun short-video demo common module (AlivcCommon / svideo base, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            MAIN.postDelayed(runnable, delayMillis);
        }
    }

    public static void runOnSubThread(Runnable runnable) {
        if (runnable != null) {
            POOL.execute(runnable);
        }
    }
}
