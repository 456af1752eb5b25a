/*
 * Turns an activity's whole window gray by drawing its decor view through a hardware layer whose
 * paint has a zero-saturation color filter. checkTheme applies this only when isShowGrayModel is 1
 * and showGrayModelRange is 3. Both are public static fields, so they must hold those values
 * before checkTheme runs for an activity.
 */
package com.velrelin.android.develop.sns;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

public final class ThemeUtils {
    private static final String TAG = "主题工具";

    //弹窗界面是否全屏灰色
    //0：不变灰色；1：变成灰色
    public static int isShowGrayModel = 0;

    /**
     * 什么范围的app使用灰色
     * 3：全屏
     */
    public static int showGrayModelRange;


    /**
     * 检查activity是否使用灰色
     *
     * @param activity
     */
    public static void checkTheme(Activity activity) {
        //如果需要切换到灰色，并且是全局灰色
        if (1 == isShowGrayModel && 3 == showGrayModelRange) {
            // Any other pair of values leaves the activity unchanged.
            changeGlobalGray(activity);
        }
    }


    /**
     * 全局灰色
     *
     * @param activity
     */
    public static void changeGlobalGray(Activity activity) {
        try {
            // A finishing or destroyed activity is skipped because its window may already be torn
            // down.
            if (activity == null ||
                    activity.isFinishing() ||
                    activity.isDestroyed()) {
                Log.e(TAG, "全局灰色-changeGlobalGray-activity: " + "null");
                return;
            }
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            // Zero saturation maps every color to its gray level.
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(colorMatrixColorFilter);
            //置全频变灰
            View Compo = activity.getWindow().getDecorView();
            // A layer on the decor view filters everything it draws, including all child views.
            Compo.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } catch (Exception e) {
            // Any failure is only logged, and the activity keeps its colors.
            Log.e(TAG, "全局灰色-changeGlobalGray: ", e);
        }
    }

}
