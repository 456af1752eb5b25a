package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.fentara.android.browser.ad.AdJumpUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;

/**
 * Opens ad targets inside the app.
 */
public final class BrowserUtils {

    private BrowserUtils() {
    }

    /**
     * Opens the ad's target in the app (app links go to their screen, web links to the in-app web
     * view), from the given activity or else the one in front; with no activity at all the
     * system browser opens it.
     */
    public static void browserUrlWithInternal(Context context, AdUtils.AdInfo adInfo) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.getUrl())) {
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : ContextHelper.INSTANCE.currentActivity();
        if (activity != null && !activity.isFinishing()) {
            AdJumpUtils.adJump(adInfo.getUrl(), activity);
            return;
        }
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.getUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
