package com.pc.utils;

import android.content.Intent;
import android.text.TextUtils;

/**
 * Sharing through the system share sheet.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * A chooser for sending "title url" as plain text (the title as subject too). It carries
     * FLAG_ACTIVITY_NEW_TASK, so any context can start it.
     */
    public static Intent createSystemShareIntent(String url, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        String text = TextUtils.isEmpty(title) ? url : (TextUtils.isEmpty(url) ? title : title + " " + url);
        send.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        Intent chooser = Intent.createChooser(send, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooser;
    }
}
