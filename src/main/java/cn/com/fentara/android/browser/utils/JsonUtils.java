package cn.com.fentara.android.browser.utils;

/**
 * Gson helpers; the same as the bbs copy, under the name the browser code uses.
 */
public class JsonUtils extends cn.com.fentara.android.bbs.browser.utils.JsonUtils {
}
