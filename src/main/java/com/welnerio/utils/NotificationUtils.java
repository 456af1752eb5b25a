/*
 * Posts a notification with the app's icon, the title, and the message shown both as short text
 * and as expanded big text; a tap dismisses it.
 */
package com.welnerio.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Notifications of the driving SDK (trip started, trip summary).
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "welnerio_drive";

    /** Shows title and msg; a later notification with the same id replaces it. */
    public static void showNotification(Context context, String title, String msg, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no notification service the method returns without posting.
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel; creating one whose id already exists
            // adds no second channel, so doing it on every call is fine.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "行程", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(msg)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
