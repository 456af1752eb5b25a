/*
 * Chooses how to set the launcher badge from the lowercased Build.MANUFACTURER. One brand is
 * handed off entirely to MeizuModelImpl, whose notification is returned. The others are set either
 * through a call to the launcher's content provider or through a broadcast, and the broadcast is
 * sent only when some receiver can take it. Failures in those branches are only logged, and the
 * notification passed in is returned unchanged. Two brands on the last branch get no badge call at
 * all.
 */
package cn.com.fentara.android.common.badges;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

/**
 * Sets the launcher icon's badge in the way the phone's maker supports: Meizu through
 * MeizuModelImpl; Huawei/Honor through the launcher's badge provider; Samsung, HTC, Sony, vivo
 * and other launchers through their badge broadcasts. Except for Meizu, the notification is
 * returned so that it is posted too (launchers that count notifications show the number).
 */
public class IconBadgeNumManager implements IconBadgeNumModel {

    private static final String TAG = "IconBadgeNumManager";

    @Override
    public Notification setIconBadgeNum(Application application, Notification notification, int number) throws Exception {
        // Locale.ROOT keeps the lowercasing independent of the device language, and a null
        // manufacturer becomes "" instead of throwing in toLowerCase.
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (brand.contains(MobileBrand.MEIZU)) {
            // This branch sits outside the try, so anything MeizuModelImpl throws reaches the
            // caller through the declared throws Exception.
            return new MeizuModelImpl().setIconBadgeNum(application, notification, number);
        }
        // Everything else is inside this try, so a missing provider or a broadcast failure never
        // stops the notification from being returned.
        try {
            // Matching uses contains, so a manufacturer string such as "xyz-honor" also takes this
            // branch; the literal "honor" is checked alongside the constants.
            if (brand.contains(MobileBrand.HUAWEI) || brand.contains("honor") || brand.contains(MobileBrand.NOVA)) {
                setHuaweiBadge(application, number);
            } else if (brand.contains(MobileBrand.VIVO)) {
                Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
                intent.putExtra("packageName", application.getPackageName());
                // Utils returns "" when the app has no launcher activity, so the extra is then
                // empty rather than null.
                intent.putExtra("className", Utils.getInstance().getLaunchIntentForPackage(application));
                intent.putExtra("notificationNum", number);
                sendIfResolvable(application, intent);
            } else if (brand.contains(MobileBrand.SONY)) {
                Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME",
                        Utils.getInstance().getLaunchIntentForPackage(application));
                // For zero or negative numbers the flag is false, so the badge is hidden, while
                // MESSAGE still carries the number as text.
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", number > 0);
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(number));
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", application.getPackageName());
                sendIfResolvable(application, intent);
            } else if (!brand.contains(MobileBrand.XIAOMI) && !brand.contains(MobileBrand.GOOGLE)) {
                // Samsung, HTC, LG and most other launchers listen to this broadcast
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", number);
                intent.putExtra("badge_count_package_name", application.getPackageName());
                intent.putExtra("badge_count_class_name", Utils.getInstance().getLaunchIntentForPackage(application));
                sendIfResolvable(application, intent);
            }
        } catch (Exception e) {
            Log.d(TAG, "badge not set: " + e);
        }
        // Reached by every branch except the delegated one, including after a caught exception.
        return notification;
    }

    /**
     * The badge is passed as a Bundle through ContentResolver.call with the "change_badge" method;
     * an exception thrown here is caught in setIconBadgeNum.
     */
    private static void setHuaweiBadge(Application application, int number) {
        Bundle extras = new Bundle();
        extras.putString("package", application.getPackageName());
        extras.putString("class", Utils.getInstance().getLaunchIntentForPackage(application));
        extras.putInt("badgenumber", number);
        application.getContentResolver().call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, extras);
    }

    /**
     * Utils.canResolveBroadcast queries the receivers for the intent, so nothing is sent when no
     * launcher listens for that action.
     */
    private static void sendIfResolvable(Application application, Intent intent) {
        if (Utils.getInstance().canResolveBroadcast(application, intent)) {
            application.sendBroadcast(intent);
        }
    }
}
