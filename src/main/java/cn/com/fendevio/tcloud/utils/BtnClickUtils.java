/*
 * Treats a click less than 600 ms after the last accepted one as a repeat; only accepted clicks
 * update the single shared timestamp.
 */
package cn.com.fendevio.tcloud.utils;

/**
 * 避免按钮快速点击
 */
public class BtnClickUtils {

    private static long mLastClickTime = 0;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if (0 < timeD && timeD < 600) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }
}
