/*
 * Loads images for the picture picker through Glide, from a single lazily created instance. Each
 * method first checks that the context can still start a load and returns silently when it cannot.
 * The grid and album cover loaders add fixed sizes, cropping and a placeholder.
 */
package cn.com.fentara.android.community.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.DisplayUtils;

/**
 * 相册选择器（PictureSelector）的图片加载引擎，用 Glide 加载。
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The first call creates the instance; later calls return the same one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /** 页面已销毁时不再发起加载 */
    private static boolean isValid(Context context) {
        // Glide.with rejects an Activity that is already destroyed, so finishing or destroyed
        // Activities skip the load.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Other contexts only need to be non-null.
        return context != null;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!isValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!isValid(context)) {
            return;
        }
        // override decodes at the given size instead of the view's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!isValid(context)) {
            return;
        }
        // Decoded as a bitmap at 180 by 180, halved by sizeMultiplier to about 90 by 90, then
        // center-cropped with 8 dp rounded corners.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(8f)))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!isValid(context)) {
            return;
        }
        // Grid thumbnails are decoded at 200 by 200 and center-cropped.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!isValid(context)) {
            return;
        }
        // Pause and resume are skipped for an invalid context, as every load is.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!isValid(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
