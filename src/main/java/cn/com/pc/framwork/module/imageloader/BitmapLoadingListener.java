package cn.com.pc.framwork.module.imageloader;

import android.graphics.Bitmap;

/**
 * Result of one ImageLoader.getBitmap call.
 */
public interface BitmapLoadingListener {
    void onSuccess(Bitmap bitmap);

    void onError();
}
