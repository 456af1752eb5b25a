package cn.com.fentara.android.framework.http.client;

/**
 * How a download uses the file cache of CacheManager: where the copy is kept (STORE_INTERNAL, the
 * app's cache folder, or STORE_EXTERNAL, the external cache folder), how long it stays fresh (in
 * seconds), and whether the network is asked even while a fresh copy exists (refresh).
 */
public class CacheParams {

    public static final int STORE_INTERNAL = 1;
    public static final int STORE_EXTERNAL = 2;

    private final int storeType;
    private final int expireSeconds;
    private final boolean refresh;

    public CacheParams(int storeType, int expireSeconds, boolean refresh) {
        this.storeType = storeType;
        this.expireSeconds = expireSeconds;
        this.refresh = refresh;
    }

    public int getStoreType() {
        return storeType;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
