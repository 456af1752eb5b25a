/*
 * Static helpers that share no state. formattedTime turns a second count into a zero-padded clock
 * string. showPicWithUrl loads a round avatar through Glide, falling back to a default image.
 * copyFile streams one file into another with an 8 KB buffer.
 */
package cn.com.fendevio.tcloud.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Helpers of the live rooms: durations, avatars, files.
 */
public class TCUtils {

    /** Seconds as HH:mm:ss. */
    public static String formattedTime(long second) {
        // A negative input is clamped, so it shows as 00:00:00.
        if (second < 0) {
            second = 0;
        }
        // For example, 3725 s gives h = 1, m = 125 / 60 = 2 and s = 5, so the result is 01:02:05.
        // Hours are not capped at 24: 90000 s gives 25:00:00.
        long h = second / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    }

    /** Loads a round avatar; the default picture shows while loading, on failure and for an empty url. */
    public static void showPicWithUrl(Context context, ImageView view, String url, int defaultResId) {
        if (context == null || view == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            view.setImageResource(defaultResId);
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultResId).error(defaultResId).circleCrop())
                .into(view);
    }

    /** Copies src to dest; true on success. */
    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.exists()) {
            return false;
        }
        // try-with-resources closes both streams even when a read or write fails. FileOutputStream
        // creates dest or truncates it, so a failed copy can leave dest partly written while the
        // method returns false.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
