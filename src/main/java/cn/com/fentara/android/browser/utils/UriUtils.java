package cn.com.fentara.android.browser.utils;

/**
 * The browser code's name for {@link cn.com.fentara.android.bbs.browser.utils.UriUtils}
 * (file path of a content uri).
 */
public class UriUtils extends cn.com.fentara.android.bbs.browser.utils.UriUtils {
}
