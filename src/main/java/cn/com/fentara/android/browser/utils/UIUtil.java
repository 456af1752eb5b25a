package cn.com.fentara.android.browser.utils;

/**
 * The browser code's name for the unit conversions of
 * {@link cn.com.fentara.android.bbs.browser.utils.UIUtil}.
 */
public class UIUtil extends cn.com.fentara.android.bbs.browser.utils.UIUtil {
}
