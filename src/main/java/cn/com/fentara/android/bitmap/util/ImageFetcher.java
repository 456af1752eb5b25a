/*
 * Runs image loads for ImageViews. loadImage shows a memory-cache hit at once; otherwise it
 * records the view's wanted url in PENDING, shows the loading bitmap and queues a task on a shared
 * pool of three threads. The task waits out any pause, then reads the disk-cache file or downloads
 * it through downloadToFile. It decodes the file at the set size, puts the bitmap in the memory
 * cache and posts it to the main thread. Each step rechecks PENDING, so a recycled view shows only
 * the result for the url it was last bound to. The constructor runs ImageCache.init before any
 * load.
 */
package cn.com.fentara.android.bitmap.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads images from the network into ImageViews in the background: memory cache, then disk
 * cache, then a download (OkHttp) into the disk cache; each bitmap is decoded at about the
 * fetcher's image size. While work is paused (list flinging) the loads wait.
 */
public class ImageFetcher {

    private static final String TAG = "ImageFetcher";
    /**
     * Static, so all fetchers share these three threads; the waiting tasks of a paused fetcher
     * hold threads and can delay other fetchers' loads.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /**
     * Built lazily by client(), and only when PCHttpManager has no client.
     */
    private static OkHttpClient fallbackClient;

    /** The url each view waits for; a view bound to another url drops the older result. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<ImageView, String>();

    /**
     * Results are delivered through this handler because an ImageView may only be touched on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object pauseLock = new Object();
    /**
     * Guarded by pauseLock; every read and write holds that lock, so it needs no volatile.
     */
    private boolean pauseWork = false;
    /**
     * Volatile because worker threads and the main-thread post read it without a lock.
     */
    private volatile boolean exitTasksEarly = false;
    private int imageWidth;
    private int imageHeight;
    private Bitmap loadingBitmap;

    public ImageFetcher(Context context, int imageWidth, int imageHeight) {
        ImageCache.init(context);
        setImageSize(imageWidth, imageHeight);
    }

    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public void setLoadingImage(Bitmap bitmap) {
        this.loadingBitmap = bitmap;
    }

    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, false);
    }

    /**
     * Shows url in imageView. With onlyFromCache (save-traffic mode) nothing is downloaded: a
     * picture not yet cached keeps the loading image.
     */
    public void loadImage(final String url, final ImageView imageView, final boolean onlyFromCache) {
        if (url == null || imageView == null) {
            return;
        }
        Bitmap cached = ImageCache.getBitmapFromMemCache(url);
        // A cache hit clears any earlier pending url, so a still-running task for an old url
        // cannot overwrite this bitmap later.
        synchronized (PENDING) {
            if (cached != null) {
                PENDING.remove(imageView);
            } else {
                PENDING.put(imageView, url);
            }
        }
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        if (loadingBitmap != null) {
            imageView.setImageBitmap(loadingBitmap);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                waitWhilePaused();
                // Checked before touching disk or network, which skips the work for views rebound
                // in the meantime.
                if (exitTasksEarly || !isStillWanted(imageView, url)) {
                    return;
                }
                final Bitmap bitmap = fetchBitmap(url, onlyFromCache);
                if (bitmap == null) {
                    return;
                }
                // Cached even if the view no longer wants it, so a later bind of the same url is
                // served from memory.
                ImageCache.addBitmapToMemoryCache(url, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked on the main thread because the view may have been rebound
                        // while the post was queued.
                        if (!exitTasksEarly && isStillWanted(imageView, url)) {
                            synchronized (PENDING) {
                                PENDING.remove(imageView);
                            }
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static boolean isStillWanted(ImageView imageView, String url) {
        synchronized (PENDING) {
            return url.equals(PENDING.get(imageView));
        }
    }

    private void waitWhilePaused() {
        synchronized (pauseLock) {
            // Looping guards against spurious wakeups, and an exit request also releases the
            // waiters.
            while (pauseWork && !exitTasksEarly) {
                try {
                    pauseLock.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and returns; the task then carries on with its
                    // load unless it is exiting.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Pauses (true) or resumes (false) the background loads. */
    public void setPauseWork(boolean pause) {
        synchronized (pauseLock) {
            pauseWork = pause;
            if (!pause) {
                pauseLock.notifyAll();
            }
        }
    }

    /** While true, waiting and new loads end without touching their views. */
    public void setExitTasksEarly(boolean exit) {
        exitTasksEarly = exit;
        // Resuming wakes the paused tasks so they see the exit flag and end, instead of staying
        // blocked.
        if (exit) {
            setPauseWork(false);
        }
    }

    /** Drops the decoded bitmaps; the downloaded files stay on disk. */
    public void clearMemoryCache() {
        ImageCache.clearMemoryCache();
    }

    private Bitmap fetchBitmap(String url, boolean onlyFromCache) {
        File file = ImageCache.getDiskCacheFile(url);
        if (file == null) {
            return null;
        }
        // A zero-length file is treated as missing and downloaded again, unless the load is
        // cache-only.
        if (!file.isFile() || file.length() == 0) {
            if (onlyFromCache || !downloadToFile(url, file)) {
                return null;
            }
        }
        return BitmapDecoder.getBitmapByFilePath(file.getAbsolutePath(), imageWidth, imageHeight);
    }

    static synchronized OkHttpClient client() {
        // Prefers the app's shared client so its settings apply. The fallback adds
        // AppHttpHost.INTERCEPTOR with a 20 s connect timeout and a 30 s read timeout.
        if (PCHttpManager.okHttpClient != null) {
            return PCHttpManager.okHttpClient;
        }
        if (fallbackClient == null) {
            fallbackClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(AppHttpHost.INTERCEPTOR)
                    .build();
        }
        return fallbackClient;
    }

    /** Downloads url into file (through a temporary file); true on success. */
    static boolean downloadToFile(String url, File file) {
        // The thread id in the name keeps two threads downloading the same url from writing one
        // temporary file; for example, thread 42 writes the cache name plus ".42.tmp".
        File tmp = new File(file.getAbsolutePath() + "." + Thread.currentThread().getId() + ".tmp");
        Response response = null;
        try {
            response = client().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
            // Only the finished download is renamed into place, so readers of the cache file never
            // see a partial download; a failed rename returns false.
            return tmp.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "download " + url + ": " + e);
            return false;
        } finally {
            if (response != null) {
                response.close();
            }
            // Removes a temporary file left by a failed write or a failed rename; after a
            // successful rename it no longer exists.
            if (tmp.exists()) {
                tmp.delete();
            }
        }
    }
}
