package cn.com.fentara.android.bitmap.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Two-level image cache: a process-wide memory cache of decoded bitmaps (an eighth of the heap)
 * and a disk cache of the downloaded files under the app's cache directory ("images").
 */
public class ImageCache {

    private static final String TAG = "ImageCache";
    private static final String DISK_CACHE_DIR = "images";

    private static LruCache<String, Bitmap> memoryCache;
    private static File diskCacheDir;

    public static synchronized void init(Context context) {
        if (memoryCache == null) {
            int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
            memoryCache = new LruCache<String, Bitmap>(Math.max(1024, maxKb / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return Math.max(1, value.getByteCount() / 1024);
                }
            };
        }
        if (context != null) {
            File base = context.getApplicationContext() != null
                    ? context.getApplicationContext().getCacheDir() : context.getCacheDir();
            File dir = new File(base, DISK_CACHE_DIR);
            if (dir.equals(diskCacheDir) && dir.isDirectory()) {
                return;
            }
            diskCacheDir = dir;
            if (!diskCacheDir.exists() && !diskCacheDir.mkdirs()) {
                android.util.Log.e(TAG, "cannot create " + diskCacheDir);
            }
        }
    }

    /** md5 of the url, the file name of its disk cache entry. */
    public static String hashKeyForDisk(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(key.hashCode());
        }
    }

    /** The disk cache file of url (it may not exist yet); null before {@link #init}. */
    public static synchronized File getDiskCacheFile(String url) {
        if (diskCacheDir == null || url == null) {
            return null;
        }
        return new File(diskCacheDir, hashKeyForDisk(url));
    }

    /** A stream over the cached download of url, or null when it is not on disk. */
    public static InputStream getInputStreamFromDiskCache(String url) {
        File file = getDiskCacheFile(url);
        if (file == null || !file.isFile() || file.length() == 0) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static synchronized Bitmap getBitmapFromMemCache(String key) {
        return memoryCache == null || key == null ? null : memoryCache.get(key);
    }

    public static synchronized void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (memoryCache != null && key != null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }

    public static synchronized void clearMemoryCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }
}
