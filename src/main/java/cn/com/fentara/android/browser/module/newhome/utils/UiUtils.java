/*
 * Both methods report a wide screen when width divided by height reaches 0.8, using either the
 * app-wide context or a supplied one.
 */
package cn.com.fentara.android.browser.module.newhome.utils;

import android.content.Context;

import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.ScreenUtil;

public class UiUtils {


    public static boolean isWideScreen() {
        // Casting to float avoids integer division: 1080/1920 gives 0.5625, so false, while
        // 1600/1800 gives about 0.89, so true.
        return ((float) ScreenUtil.getScreenWidth(DalbeliaBrowser.context)) / ScreenUtil.getScreenHeight(DalbeliaBrowser.context) >= 0.8f;
    }

    public static boolean isWideScreen(Context context) {
        return ((float) ScreenUtil.getScreenWidth(context)) / ScreenUtil.getScreenHeight(context) >= 0.8f;
    }
}
