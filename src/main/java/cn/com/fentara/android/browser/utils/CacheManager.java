package cn.com.fentara.android.browser.utils;

/**
 * Cache locations of the app. userAvatar is the folder for avatar and post photos (taken or
 * cropped); the application sets it at start-up. The same folders as (and inherited from) the
 * framework's cn.com.fentara.android.framework.cache.CacheManager, so both names see one value.
 */
public final class CacheManager extends cn.com.fentara.android.framework.cache.CacheManager {

    private CacheManager() {
    }
}
