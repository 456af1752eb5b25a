/*
 * Tracks whether the app is in the foreground or background. Activity code calls onActivityResume
 * and onActivityStop, which flip the shared static isBackground flag only on a real transition.
 * onAppStateChange then pushes the new value to each non-null registered listener.
 */
package com.pc.utils;

import android.util.Log;

import java.util.ArrayList;

/**
 * 应用运行在前台 还是后台
 */
public final class AppRunInBackgroundUtils {
    /**
     * 是否处于后台
     */
    public static boolean isBackground = true;

    /**
     * 应用运行状态 切换 监听器
     */
    private static ArrayList<OnAppRunInBackgroundListener> onAppRunInBackgroundListenerList = new ArrayList<>();
    public static final String TAG = "应用后台工具";

    /**
     * 应用运行在前台 还是后台
     * 监听器
     * <p>
     * 实时记录  进入 后台  还是前台
     */
    public interface OnAppRunInBackgroundListener {
        void onAppRunInBackground(boolean isBackground);
    }


    /**
     * The flag starts true, so the first resume reports false, and later resumes while already in
     * the foreground report nothing.
     */
    public static void onActivityResume() {
        if (isBackground) {
            isBackground = false;
            // 监听应用状态切换 (前、后台)
            onAppStateChange(isBackground);
        }
    }

    public static void onActivityStop(boolean isAppRunning) {
        // For example, after a resume, stop(true) notifies true, while stop(false) leaves the flag
        // false and notifies no one.
        if (!isBackground && isAppRunning) {
            isBackground = true;
            // 监听应用状态切换 (前、后台)
            onAppStateChange(isBackground);
        }
    }

    public static void addOnAppRunInBackgroundListenerList(OnAppRunInBackgroundListener onAppRunInBackgroundListener) {
        // contains uses equals, so a listener that is already registered is not added twice.
        if (onAppRunInBackgroundListenerList != null
                && !onAppRunInBackgroundListenerList.contains(onAppRunInBackgroundListener)) {
            onAppRunInBackgroundListenerList.add(onAppRunInBackgroundListener);
        }
    }

    public static void removeOnAppRunInBackgroundListenerList(OnAppRunInBackgroundListener onAppRunInBackgroundListener) {
        if (onAppRunInBackgroundListenerList != null) {
            onAppRunInBackgroundListenerList.remove(onAppRunInBackgroundListener);
        }
    }

    public static void onAppStateChange(boolean isBackground) {
        if (onAppRunInBackgroundListenerList != null) {
            Log.d(TAG, "onAppStateChange "
                    + " isBackground: " + isBackground
                    + "   size:" + onAppRunInBackgroundListenerList.size());
            // Looping over a copy lets a callback add or remove listeners without a
            // ConcurrentModificationException on the live list.
            for (OnAppRunInBackgroundListener onAppRunInBackgroundListener : new ArrayList<>(onAppRunInBackgroundListenerList)) {
                if (onAppRunInBackgroundListener != null) {
                    onAppRunInBackgroundListener.onAppRunInBackground(isBackground);
                }
            }
        }
    }
}
