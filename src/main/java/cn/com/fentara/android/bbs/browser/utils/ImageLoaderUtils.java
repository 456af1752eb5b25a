package cn.com.fentara.android.bbs.browser.utils;

/**
 * The forum module's name for {@link cn.com.fentara.android.browser.utils.ImageLoaderUtils}.
 */
public class ImageLoaderUtils extends cn.com.fentara.android.browser.utils.ImageLoaderUtils {
}
