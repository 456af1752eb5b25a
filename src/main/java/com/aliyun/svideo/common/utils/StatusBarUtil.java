package com.aliyun.svideo.common.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar helpers used by the recorder/material screens; the bar handling itself is
 * {@link StatusBarUtils}.
 */
public class StatusBarUtil {

    public static void transparencyBar(Activity activity) {
        StatusBarUtils.transparencyBar(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        StatusBarUtils.setStatusBarTransparent(activity);
    }

    public static void setStatusBarWhite(Activity activity) {
        StatusBarUtils.setStatusBarWhite(activity);
    }

    /** Dark icons over a full-screen (transparent) status bar. */
    public static void StatusBarLightModeFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
