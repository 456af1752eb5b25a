/*
 * Sets the Meizu icon badge by broadcasting a BADGE_COUNT_UPDATE intent with the count, the
 * package name and the launch class. The broadcast is sent only when some receiver resolves it.
 * Any exception is swallowed, and null is always returned, so a caller that posts only on a
 * non-null result has nothing to post.
 */
package cn.com.fentara.android.common.badges;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

/**
 * 魅族版本的角标管理器
 */
public class MeizuModelImpl implements IconBadgeNumModel {

    private static final String NOTIFICATION_ERROR = "not support : " +
            MobileBrand.MEIZU;

    @Override
    public Notification setIconBadgeNum(Application application, Notification notification, int number) throws Exception {

        try {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", number);
            intent.putExtra("badge_count_package_name", application.getPackageName());
            intent.putExtra("badge_count_class_name", Utils.getInstance().getLaunchIntentForPackage(application));
            if (Build.VERSION.SDK_INT >= 26) {
                // 让后台的接收者也能收到广播
                intent.addFlags(0x01000000);
            }

            // The check prevents sending a broadcast that no receiver handles. Both branches log
            // the intent at error level, and only the message text differs.
            if (Utils.getInstance().canResolveBroadcast(application, intent)) {
                Log.e("\u684c\u9762\u89d2\u6807", "setIconBadgeNum: ---> \u542f\u52a8 \u9b45\u65cf" + intent.toString());
                application.sendBroadcast(intent);
            } else {
                Log.e("\u684c\u9762\u89d2\u6807", "setIconBadgeNum: ---> \u9b45\u65cf" + intent.toString());
            }
        } catch (Exception e) {

        }
        // The method returns null on success and on failure alike, so the return value says
        // nothing about whether the badge changed.
        return null;
    }
}
