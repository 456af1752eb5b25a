/*
 * Saves a network image into the snapshot directory and asks the media scanner to index it.
 * downloadImage derives a file name from the URL and skips the download when that file already
 * exists. Otherwise Glide decodes a bitmap, which is written to the file; then, on the UI thread,
 * the scan request is broadcast and a toast is shown. A listener interface for snapshot progress
 * is also declared here.
 */
package cn.com.fentara.android.common.rongyun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cn.com.pc.framwork.utils.ImageUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.utils.PermissionUtils;

import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ImageUtil {

    public final static int MAX_HEIGHT = 50000;
    private static final int MAX_SIZE_KB = 1024 * 10;

    public static void updateSystemImageDataBase(Context context, File file) {
        // Broadcasts a media-scanner request for the file so the system media store picks it up.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    public static void downloadImage(final Context context, String url) {
        // The cast requires the context to be an Activity.
        PermissionUtils.checkStoragePermission((Activity)context);
        String fileName = getImageNameFromUrl(url);
        if (fileName == null) {
            ToastUtil.show(context, "图片保存失败");
            return;
        }
        // Matching on file name alone: an existing file with the same name short-circuits to the
        // "already saved" toast without downloading.
        final File file = new File(Env.snapShotDir, fileName);
        if (!file.exists()) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The bitmap is written at quality 100 on Glide's callback; the
                            // broadcast and toast are then posted to the UI thread.
                            ImageUtils.writeToFile(resource, file.getAbsolutePath(), 100);
                            ContextHelper.INSTANCE.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateSystemImageDataBase(context, file);
                                    ToastUtil.show(context, "图片已保存于" + Env.snapShotDir.getAbsolutePath());

                                }
                            });

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            ContextHelper.INSTANCE.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateSystemImageDataBase(context, file);
                                    ToastUtil.show(context, "图片保存失败");

                                }
                            });
                        }
                    });
        } else {
            ToastUtil.show(context, "图片已保存！");
        }
    }

    /**
     * Takes the text after the last slash and appends ".jpg" unless it already ends in ".jpg" or
     * ".png". For example, ".../b.webp" becomes "b.webp.jpg", ".../C.PNG" becomes "C.PNG.jpg"
     * because the check is case-sensitive, and a URL ending in "/" gives ".jpg". A URL with no
     * slash returns null, and a null URL throws.
     */
    public static String getImageNameFromUrl(String url) {
        int index = url.lastIndexOf('/');
        if (index >= 0) {
            String fileName = url.substring(index + 1);
            if (!fileName.endsWith(".jpg") && !fileName.endsWith(".png")) {
                fileName += ".jpg";
            }
            return fileName;
        }
        return null;
    }

    /**
     * Snapshot callbacks: one before the snapshot, one after with a success flag and the file
     * path, plus overSize and tooLong notifications.
     */
    public interface SnapshotListener {
        void beforeSnapshot();

        void afterSnapShot(boolean success, String filePath);

        void overSize();

        void tooLong();
    }


}
