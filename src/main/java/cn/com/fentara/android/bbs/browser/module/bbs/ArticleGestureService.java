/*
 * Sorts a fling into one of three outcomes from its start and end points and its horizontal speed.
 * A fast fling that moves left more than twice as far as it moves vertically returns true. A fast
 * rightward fling of that shape calls onBackPressed on the given activity and returns false. Every
 * other gesture returns false.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.view.MotionEvent;

public class ArticleGestureService {
    /**
     * Threshold for the absolute horizontal velocity; only flings faster than this can reach the
     * true or back-press branches.
     */
    private static final int mvelocityX = 300;

    public static boolean onFling(Activity activity, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean isReturn;
        float x0 = e1.getX();
        float x1 = e2.getX();
        float y0 = e1.getY();
        float y1 = e2.getY();
        // Every branch needs y1 and y0 to differ, so a perfectly level fling falls to the final
        // else. Example: x0=500, x1=100, y0=300, y1=250, velocityX=-800 gives 400 > 2*50, so the
        // result is true.
        if (Math.abs(velocityX) > mvelocityX && y1 < y0 && x0 > x1 && (x0 - x1) > (y0 - y1) * 2) {
            // 快速向左上滑动
            isReturn = true;
        } else if (y1 < y0 && x0 > x1 && (x0 - x1) < (y0 - y1)) {
            isReturn = false;
        } else if (Math.abs(velocityX) > mvelocityX && y1 > y0 && x0 > x1 && (x0 - x1) > (y1 - y0) * 2) {
            // 快速向左下滑动
            isReturn = true;
        } else if (y1 > y0 && x0 > x1 && (x0 - x1) < (y1 - y0)) {
            isReturn = false;
        } else if (x1 > x0 && y0 > y1 && (x1 - x0) < (y0 - y1)) {
            isReturn = false;
        } else if (Math.abs(velocityX) > mvelocityX && x1 > x0 && y0 > y1 && (x1 - x0) > (y0 - y1) * 2) {
            // 快速向右滑动时返回
            activity.onBackPressed();
            isReturn = false;
        } else if (x1 > x0 && y1 > y0 && (x1 - x0) < (y1 - y0)) {
            isReturn = false;
        } else if (Math.abs(velocityX) > mvelocityX && x1 > x0 && y1 > y0 && (x1 - x0) > (y1 - y0) * 2) {
            // 快速向右滑动时返回
            activity.onBackPressed();
            isReturn = false;
        } else {
            isReturn = false;
        }
        return isReturn;
    }
}
