package cn.com.fentara.android.bbs.browser.utils;

/**
 * The forum module's name for {@link cn.com.fentara.android.browser.utils.InternalConfigUtil}
 * (local JSON config files and their JSON_TYPE).
 */
public class InternalConfigUtil extends cn.com.fentara.android.browser.utils.InternalConfigUtil {
}
