/*
 * Puts an image into an ImageView through the app's image loader and reports the start, success or
 * failure to the forum's listener. Both disPlay overloads end in the three-argument form. That
 * form picks a file load or a URL load from the URI prefix and wraps the listener in the loader's
 * own callback.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.widget.ImageView;

import java.io.File;

import cn.com.pc.framwork.module.imageloader.ImageLoader;

/**
 * Shows an image in a view through the app's image loader and reports the load to the forum's
 * {@link ImageLoadingListener}. A "file://" URI is loaded from the file, any other from its URL.
 */
public class UniversalImageLoadTool {

    private static final String FILE_SCHEME = "file://";

    /**
     * A null view returns at once and the listener is not called. Otherwise onLoadingStarted
     * always comes first. A null or empty URI then gets onLoadingFailed and never reaches the
     * loader.
     */
    public static void disPlay(final String uri, final ImageView imageView, final ImageLoadingListener listener) {
        if (imageView == null) {
            return;
        }
        if (listener != null) {
            listener.onLoadingStarted(uri, imageView);
        }
        if (uri == null || uri.length() == 0) {
            if (listener != null) {
                listener.onLoadingFailed(uri, imageView);
            }
            return;
        }
        // Bridges the loader's argument-free success and error calls to the listener, passing back
        // the same uri and imageView.
        cn.com.pc.framwork.module.imageloader.ImageLoadingListener callback =
                new cn.com.pc.framwork.module.imageloader.ImageLoadingListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onLoadingComplete(uri, imageView);
                        }
                    }

                    @Override
                    public void onError() {
                        if (listener != null) {
                            listener.onLoadingFailed(uri, imageView);
                        }
                    }
                };
        if (uri.startsWith(FILE_SCHEME)) {
            ImageLoader.load(new File(uri.substring(FILE_SCHEME.length())), imageView, null, callback);
        } else {
            ImageLoader.load(uri, imageView, null, callback);
        }
    }

    /**
     * Same as the full form with no listener, so only the load itself happens.
     */
    public static void disPlay(String uri, ImageView imageView) {
        disPlay(uri, imageView, null);
    }
}
