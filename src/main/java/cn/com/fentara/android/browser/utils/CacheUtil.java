package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import android.webkit.WebView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.common.config.Env;

import java.io.File;
import java.io.IOException;

/**
 * Description: 缓存工具类
 */
public class CacheUtil {


    /**
     * 清除所有缓存
     */
    public static void clearAllCache(final Context context, final FragmentManager fm,
            final Handler ccHandler) {
        // A WebView has to be created on the main thread, so this part runs on the caller thread.
        WebView webView = new WebView(context);
        webView.clearCache(true);
        ImageLoader.clearCache(context);
        // The HTTP cache and the directory are deleted on a background thread. The handler
        // receives message 0 when that work ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpManager.deleteCache();
                File zoomDirectory = new File(Environment.getExternalStorageDirectory(),
                        Env.sdName);
                deleteRecursively(zoomDirectory);
                ccHandler.sendEmptyMessage(0);

            }
        }).start();

    }


    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** HTTP cache size above which openCacheClearThread empties it. */
    private static final long AUTO_CLEAR_LIMIT = 100L * 1024 * 1024;

    /**
     * Starts a background thread that empties the HTTP cache once it has grown above
     * AUTO_CLEAR_LIMIT; a smaller cache is left alone.
     */
    public static void openCacheClearThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    okhttp3.Cache cache = HttpManager.getInstance().getOkHttpClient().cache();
                    if (cache != null && cache.size() > AUTO_CLEAR_LIMIT) {
                        HttpManager.deleteCache();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static String getAllCacheSize(Context context) {
        long cacheSize = 0;
        try {
            cacheSize = cacheSize + (ImageLoader.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cacheSize = cacheSize + (HttpManager.getInstance().getOkHttpClient().cache().size());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns megabytes with one decimal. For example, 5,767,168 bytes gives "5.5". A source
        // that throws adds 0.
        return String.valueOf(Math.round(((float) cacheSize / (float) (1024 * 1024)) * 10f) / 10f);
    }
}
