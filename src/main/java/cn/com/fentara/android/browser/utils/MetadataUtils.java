package cn.com.fentara.android.browser.utils;

/**
 * The browser code's name for the page metadata parser
 * ({@link cn.com.fentara.android.bbs.browser.utils.MetadataUtils}).
 */
public class MetadataUtils extends cn.com.fentara.android.bbs.browser.utils.MetadataUtils {
}
