package cn.com.fentara.android.browser.utils;

/**
 * The browser code's name for the closed-ad bookkeeping of
 * {@link cn.com.fentara.android.bbs.browser.utils.AdSpUtils}.
 */
public class AdSpUtils extends cn.com.fentara.android.bbs.browser.utils.AdSpUtils {
}
