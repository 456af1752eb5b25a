/*
 * Shows a number on the app icon by passing a notification that carries the count to
 * IconBadgeNumManager. setBadgeNum builds a notification with no title or text on channel
 * "dalbelia", and on Android 8 and later first creates that channel. Only a non-null result from
 * the manager leads to the rest: the notification is posted under id 32154, reported to the
 * Sensors Analytics push helper, and then cancelled at once. Any exception in that sequence is
 * printed and swallowed, so the caller never learns whether a badge was shown.
 */
package cn.com.fentara.android.common.badges;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public final class BadgeUtils {

    /**
     * 设置角标
     */
    public static void setBadgeNum(int number) {
        // The application context held by ContextHelper is used instead of a caller's context, so
        // it must be set before this runs or getSystemService throws a NullPointerException.
        Context context = ContextHelper.application;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // 判断是否获取NotificationManager失败
        if (notificationManager != null) {
            IconBadgeNumManager manager = new IconBadgeNumManager();
            // 创建Builder,并设置属性
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "dalbelia");

            // The title and text are left empty because the notification exists only to carry the
            // count set by setNumber.
            String title = "";
            String content = "";
            builder.setSmallIcon(R.drawable.app_icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setTicker(title)
                    .setAutoCancel(true)
                    .setNumber(number);

            // 创建Notification对象
            Notification notification = builder.build();
            // setIconBadgeNum declares throws Exception, and creating the channel can also fail,
            // so both sit inside this block.
            try {
                // Android 8及以上先创建通知渠道
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id must match the builder's "dalbelia", or the notification has no
                    // channel to post to. Recreating an existing channel on each call is harmless.
                    NotificationChannel channel = new NotificationChannel("dalbelia", "\u91cd\u8981\u6d88\u606f", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                }
                // A null result skips posting entirely. The same id 32154 is used for notify,
                // tracking and cancel, so the cancel removes exactly the notification just posted.
                Notification modelNotification = manager.setIconBadgeNum(ContextHelper.application, notification, number);
                // 判断该品牌手机是否有角标
                if (modelNotification != null) {
                    // 显示Notification
                    notificationManager.notify(32154, notification);
                    //神策采集通知栏展示数据
                    PushAutoTrackHelper.onNotify(notificationManager, 32154, notification);
                    // 角标不应该一直有，应该用完就去掉它
                    notificationManager.cancel(32154);
                }
            } catch (Exception ignored) {
                // Errors are only printed here, so setBadgeNum always returns normally.
                ignored.printStackTrace();
            }
        }
    }
}
