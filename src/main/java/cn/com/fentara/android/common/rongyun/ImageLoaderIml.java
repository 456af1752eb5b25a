/*
 * Contract for loading preview or full images into an ImageView at a given width and height, and
 * for clearing the memory cache. It is Serializable so an implementation can be held inside
 * serialized objects.
 */
package cn.com.fentara.android.common.rongyun;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoaderIml extends Serializable {
    /**
     * 加载预览图片
     */
    void displayImagePreview(Activity activity, String path, final ImageView imageView, int width, int height);

    /**
     * 加载图片
     */
    void displayImage(Activity activity, String path, final ImageView imageView, int width, int height);

    /**
     * 释放内存
     */
    void clearMemoryCache();
}
