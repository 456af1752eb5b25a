package cn.com.fentara.android.framework.cache;

import android.content.Context;

import cn.com.fentara.android.framework.http.client.CacheParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * File cache of downloaded URLs, and the app's cache folders: userAvatar (photos taken or cropped
 * for avatars and posts), offlineZip / offlineUnZip (offline reading packages). The folders are
 * set from the running application when the class loads; the application may set them again.
 * An entry is stored as "&lt;md5 of url&gt;" with its freshness limit in "&lt;md5&gt;.exp", in the
 * internal (type 1) or external (type 2) cache folder.
 */
public class CacheManager {

    public static File userAvatar;
    public static File offlineZip;
    public static File offlineUnZip;

    private static File internalDir;
    private static File externalDir;

    static {
        Context app = currentApplication();
        if (app != null) {
            init(app);
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Sets the cache folders below the app's own storage. */
    public static synchronized void init(Context context) {
        internalDir = new File(context.getCacheDir(), "file_cache");
        File ext = context.getExternalCacheDir();
        externalDir = ext != null ? new File(ext, "file_cache") : internalDir;
        File files = context.getExternalFilesDir(null);
        File base = files != null ? files : context.getFilesDir();
        if (userAvatar == null) {
            userAvatar = new File(base, "userAvatar");
        }
        if (offlineZip == null) {
            offlineZip = new File(base, "offline/zip");
        }
        if (offlineUnZip == null) {
            offlineUnZip = new File(base, "offline/unzip");
        }
    }

    static String key(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }

    private static File dir(int storeType) {
        if (internalDir == null) {
            Context app = currentApplication();
            if (app == null) {
                return null;
            }
            init(app);
        }
        return storeType == CacheParams.STORE_EXTERNAL ? externalDir : internalDir;
    }

    /** The entry of url (fresh or not), or null when there is none. */
    public static Cache getCacheFile(String url) {
        if (url == null) {
            return null;
        }
        String key = key(url);
        for (int type : new int[]{CacheParams.STORE_INTERNAL, CacheParams.STORE_EXTERNAL}) {
            File dir = dir(type);
            if (dir == null) {
                continue;
            }
            File file = new File(dir, key);
            if (file.isFile()) {
                return new Cache(url, file, readExpire(new File(dir, key + ".exp")));
            }
        }
        return null;
    }

    /** The cached body of url even when it is no longer fresh; null when there is none. */
    public static byte[] getCacheIgnoreExpire(String url) {
        Cache cache = getCacheFile(url);
        if (cache == null) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(cache.getFile());
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores the body of url (read to its end) for expireSeconds; returns the new entry. */
    public static synchronized Cache put(String url, InputStream body, int storeType, int expireSeconds)
            throws IOException {
        File dir = dir(storeType);
        if (dir == null) {
            throw new IOException("no cache folder");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String key = key(url);
        File tmp = new File(dir, key + ".tmp");
        OutputStream out = new FileOutputStream(tmp);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = body.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
        File file = new File(dir, key);
        if (file.exists()) {
            file.delete();
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot store " + file);
        }
        long expire = System.currentTimeMillis() + Math.max(0, expireSeconds) * 1000L;
        OutputStream exp = new FileOutputStream(new File(dir, key + ".exp"));
        try {
            exp.write(String.valueOf(expire).getBytes(Charset.forName("UTF-8")));
        } finally {
            exp.close();
        }
        return new Cache(url, file, expire);
    }

    private static long readExpire(File file) {
        if (!file.isFile()) {
            return 0;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] data = new byte[32];
                int n = in.read(data);
                return n > 0 ? Long.parseLong(new String(data, 0, n, Charset.forName("UTF-8")).trim()) : 0;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
