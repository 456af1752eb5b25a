/*
 * Adds downloaded media to the device gallery through MediaStore. insertImage hands the picture
 * save to the four-argument overload and then bumps a counter for it. saveVideoToAlbum takes one
 * of two routes by Android version: from Android 10 it copies the file's bytes into a new
 * MediaStore row, and before that it registers the file where it lies and asks the media scanner
 * to index it.
 */
package cn.com.fentara.android.browser.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saving pictures and videos to the gallery. The picture savers are those of
 * {@link cn.com.fentara.android.bbs.browser.utils.ImageUtils}.
 */
public class ImageUtils extends cn.com.fentara.android.bbs.browser.utils.ImageUtils {

    private static final String TAG = "ImageUtils";
    private static final String ALBUM = "Dalbelia";

    /** Saves the picture at url to the gallery and counts the save under counterId. */
    public static void insertImage(Context context, String url, String title, String savePath, int counterId) {
        insertImage(context, url, title, savePath);
        // A counterId of 0 or below skips counting; the save above has already run either way.
        if (counterId > 0) {
            CountUtils.incCounterAsyn(counterId, url);
        }
    }

    /** Adds a downloaded video file to the gallery (Movies/Dalbelia). Returns false on failure. */
    public static boolean saveVideoToAlbum(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        ContentResolver cr = context.getContentResolver();
        // From Android 10 a new gallery entry is created and filled by copying, instead of
        // pointing MediaStore at the file's own path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // The entry lands in "Movies/Dalbelia"; the MIME type is video/mp4 whatever the file's
            // extension.
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + ALBUM);
            Uri uri = null;
            try {
                uri = cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // A null URI means no row was created, so there is nothing to delete.
                if (uri == null) {
                    return false;
                }
                try (InputStream in = new FileInputStream(file); OutputStream out = cr.openOutputStream(uri)) {
                    if (out == null) {
                        // The row exists but can't be written, so it is deleted to keep an empty
                        // entry out of the gallery.
                        cr.delete(uri, null, null);
                        return false;
                    }
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                // Reached only after try-with-resources has closed both streams, so the copy is
                // flushed before true is returned.
                return true;
            } catch (Exception e) {
                Log.w(TAG, "saveVideoToAlbum failed", e);
                // A failure during the copy leaves a partly written row, which is removed; uri is
                // still null when insert itself threw.
                if (uri != null) {
                    cr.delete(uri, null, null);
                }
                return false;
            }
        }
        ContentValues values = new ContentValues();
        // Before Android 10 the DATA column names the file in place and nothing is copied; the
        // scan broadcast then lets the gallery index it.
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        try {
            cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            Log.w(TAG, "saveVideoToAlbum failed", e);
            return false;
        }
    }
}
