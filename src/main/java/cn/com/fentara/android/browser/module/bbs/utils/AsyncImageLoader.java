/*
 * Loads thumbnails of local image files on a three-thread pool and hands each one to a callback on
 * the thread that asked for it, with two cache tiers in front. A request checks a byte-bounded
 * LruCache first, then a 40-entry soft-reference map that receives whatever the LruCache drops.
 * Only on a miss is the file read at the configured dp size, re-encoded and cached. futureMap
 * holds URLs in flight until their result message is handled, and finish ends all loading and
 * discards queued results.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import androidx.collection.LruCache;

import cn.com.fentara.common.android.utils.BitmapUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.common.android.utils.Logs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 下载图片，使用线程池和弱引用SofRef解决OOM问题
 * 
 */
public class AsyncImageLoader {
    private static final String TAG = "AsyncImageLoader";
    private Map<String, Future<String>> futureMap = new HashMap<String, Future<String>>();

    private int mWidth = 110;
    private int mHeight = 80;
    /**
     * A fixed pool of three threads, so at most three files decode at once; further tasks wait in
     * the pool's queue.
     */
    private ExecutorService executorService;
    // 上下文
    private Context context;

    private static final int SOFT_CACHE_CAPACITY = 40;
    /**
     * Static, so every loader shares one soft cache, and each constructor replaces it with a new
     * empty map.
     */
    private static LinkedHashMap<String, SoftReference<Bitmap>> sSoftBitmapCache;
    private LruCache<String, Bitmap> mMemoryCache;
    
    private int memClass;
    private int cacheSize;

    public AsyncImageLoader(Context context) {
        this(context, 110, 80);
    }

    /**
     * @param context
     * @param width
     *            最大宽度
     * @param height
     *            最大高度
     */
    public AsyncImageLoader(Context context, int width, int height) {
        this.executorService = Executors.newFixedThreadPool(3);
        this.context = context;
        this.mHeight = height;
        this.mWidth = width;

        // The third argument makes the map access-ordered, so each get moves an entry to the end
        // and removeEldestEntry drops the least recently used one; with 40 entries, the 41st put
        // evicts the oldest access.
        sSoftBitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>(
                SOFT_CACHE_CAPACITY, 0.75f, true) {
            private static final long serialVersionUID = 1L;

            @Override
            protected boolean removeEldestEntry(
                    Map.Entry<String, SoftReference<Bitmap>> eldest) {
                return size() > SOFT_CACHE_CAPACITY;
            }

        };
        
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        memClass = activityManager.getMemoryClass();
        // getMemoryClass is the app's heap limit in megabytes, and a quarter of it in bytes bounds
        // the LruCache; for example, a memory class of 64 gives 1024 * 1024 * 64 / 4 = 16,777,216
        // bytes.
        cacheSize = 1024 * 1024 * memClass / 4;
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
            	// Sizes are counted in bytes to match cacheSize; for example, a 220 by 160
            	// ARGB_8888 bitmap has 880 row bytes, so it counts 880 * 160 = 140,800.
            	return value.getRowBytes() * value.getHeight();
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // LruCache calls this on eviction, on replacement by put and on remove, so every
                // bitmap that leaves the memory tier moves into the soft tier.
                synchronized (sSoftBitmapCache) {
                    sSoftBitmapCache.put(key, new SoftReference<Bitmap>(oldValue));
                }
            }
        };
    }

    /** 添加bitmap到缓存中，使用LruCache */
    public boolean putBitmap(String key, Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (mMemoryCache) {
                mMemoryCache.put(key, bitmap);
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the memory tier, then the soft tier. A soft hit is returned without being put back
     * into the LruCache, and a reference the collector has cleared is removed.
     */
    public Bitmap getBitmap(String key) {
        Bitmap bitmap;
        synchronized (mMemoryCache) {
            bitmap = mMemoryCache.get(key);
            if (bitmap != null) {
                return bitmap;
            }
        }

        synchronized (sSoftBitmapCache) {
            SoftReference<Bitmap> bitmapReference = sSoftBitmapCache.get(key);
            if (bitmapReference != null) {
                bitmap = bitmapReference.get();
                if (bitmap != null) {
                    return bitmap;
                } else {
                    sSoftBitmapCache.remove(key);
                }
            }
        }
        return null;
    }

    /**
     * Removing from mMemoryCache triggers entryRemoved, which copies the bitmap into the soft
     * cache, so the soft-cache removal must come after it or the image would stay cached. The
     * running future is forgotten, not cancelled.
     */
    public void removeCache(String imageUrl) {
        futureMap.remove(imageUrl);
        mMemoryCache.remove(imageUrl);
        synchronized (sSoftBitmapCache) {
            sSoftBitmapCache.remove(imageUrl);
        }
    }

    public void loadBitmap(final String imageUrl, final ImageCallback callback) {

        System.currentTimeMillis();

        // A Handler built with no arguments binds to the calling thread's Looper, so loadBitmap
        // must run on a thread that has one, and imageLoaded runs on that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                TaskRunnable tr = (TaskRunnable) msg.obj;
                if (futureMap == null) {
                    return;
                }
                futureMap.remove(tr.getUrl());
                callback.imageLoaded(tr.getBitmap(), tr.getUrl());
            }
        };

        // A URL already in flight is not submitted again, and the callback given on the repeated
        // call is never invoked.
        if (!futureMap.containsKey(imageUrl)) {
            Future<String> future = executorService
                    .submit(new TaskRunnable(imageUrl, null) {

                        @Override
                        public String call() throws Exception {
                            String url = getUrl();
                            Bitmap bitmap = AsyncImageLoader.this.getBitmap(url);
                            if (bitmap != null) {
                                Message msg = Message.obtain();
                                setBitmap(bitmap);
                                msg.obj = this;
                                handler.sendMessage(msg);
                            } else {
                                try {
                                    System.currentTimeMillis();
                                    // If this throws, for example a null thumbnail reaching
                                    // compress, a message with a null bitmap is sent so the
                                    // URL leaves futureMap and the callback still runs.
                                    bitmap = getBitmapFromSDCard(url);
                                    putBitmap(imageUrl, bitmap);
                                    Message msg = Message.obtain();
                                    setBitmap(bitmap);
                                    msg.obj = this;
                                    handler.sendMessage(msg);
                                } catch (Exception e) {
                                    Logs.e(TAG, "getThumb error : " + e);
                                    Message msg = Message.obtain();
                                    setBitmap(null);
                                    msg.obj = this;
                                    handler.sendMessage(msg);
                                }
                            }
                            return url;
                        }

                    });
            // Even if the task finishes first, its message waits in this thread's queue until
            // loadBitmap returns, so the handler's remove always follows this put.
            futureMap.put(imageUrl, future);
        }

    }

    public interface ImageCallback {
        public void imageLoaded(Bitmap bitmap, String tag);
    }

    /** 取消所有任务 */
    public void cancelAllTask() {
        String key = null;
        for (Iterator<Map.Entry<String, Future<String>>> it = futureMap.entrySet()
                .iterator(); it.hasNext();) {
            Map.Entry<String, Future<String>> entry = it.next();
            key = entry.getKey();
            entry.getValue().cancel(true);
        }
        futureMap.clear();
    }

    /**
     * Tasks are cancelled while futureMap still exists, then the pool stops, then the map is
     * nulled so queued results are dropped. The loader cannot load again after this.
     */
    public void finish() {
        cancelAllTask();
        executorService.shutdownNow();
        futureMap = null;
    }

    /**
     * Writes bitmap as JPEG at quality compress (0 to 100) to the path in url, creating the file
     * if needed; exceptions are printed and swallowed, so the caller gets no failure signal.
     */
    public static void writeToFile(Bitmap bitmap, String url, int compress) {
        File f = new File(url);
        FileOutputStream fOut = null;
        try {
            f.createNewFile();
            fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, compress, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取图片缩略图，按照 mWidth*mHeight dp 来解析
     * 
     * @param photoPath
     * @return
     */
    private Bitmap getBitmapFromSDCard(String photoPath) {
        Bitmap bitmap = BitmapUtils.getImageThumbnail(photoPath,
                DisplayUtils.convertDIP2PX(context, mWidth),
                DisplayUtils.convertDIP2PX(context, mHeight));

        // 压缩为JPEG字节后重新解码
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] result = baos.toByteArray();
        return BitmapFactory.decodeByteArray(result, 0, result.length);
    }

    /**
     * Carries a request's URL and the bitmap set on the pool thread to the Handler, which reads
     * both from msg.obj. The base call returns null; loadBitmap supplies the work in an anonymous
     * subclass.
     */
    public class TaskRunnable implements Callable<String> {
        private String url;
        private Bitmap bitmap;

        public TaskRunnable(String url, Bitmap bitmap) {
            this.url = url;
            this.bitmap = bitmap;
        }

        @Override
        public String call() throws Exception {
            return null;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

    }
}
