package cn.com.fentara.android.framework.cache;

import java.io.File;

/**
 * One entry of the file cache: the cached body of a URL and the time (ms) until which it is fresh.
 */
public class Cache {

    private final String url;
    private final File file;
    private final long expireTime;

    public Cache(String url, File file, long expireTime) {
        this.url = url;
        this.file = file;
        this.expireTime = expireTime;
    }

    public String getUrl() {
        return url;
    }

    /** The file that holds the cached body. */
    public File getFile() {
        return file;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expireTime;
    }
}
