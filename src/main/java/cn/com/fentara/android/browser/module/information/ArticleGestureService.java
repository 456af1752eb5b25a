/*
 * Treats a fling as a back gesture when it is mostly horizontal and moves right by more than 200
 * pixels, calling onBackPressed on the given activity. Always returns false, so the fling is never
 * reported as consumed.
 */
package cn.com.fentara.android.browser.module.information;

import android.app.Activity;
import android.view.MotionEvent;

public class ArticleGestureService  {
    private static final int mvelocityX = 1500;

    public static boolean onFling(Activity activity,MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float e1x = e1.getX();
        float e2x = e2.getX();
        float e1y = e1.getY();
        float e2y = e2.getY();
        // 像素点触发影响左右滑动的y方向敏感性
        float skidding_tolerance = 3f;
        float X_shift = e1.getRawX() - e2.getRawX();
        float Y_shift = e1.getRawY() - e2.getRawY();
        // From x 100 to 400 with a 50-pixel vertical change, the ratio is 6, above the tolerance
        // of 3, and the move is 300 pixels rightward, so back is triggered; a leftward fling never
        // triggers it.
        if(Math.abs(X_shift / Y_shift) > skidding_tolerance && e1.getRawX() + 200 < e2.getRawX()){
            activity.onBackPressed();
        }

        return false;
    }
}
