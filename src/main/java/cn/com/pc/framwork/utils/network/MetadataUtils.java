package cn.com.pc.framwork.utils.network;

/**
 * The framework's name for the HTML metadata parser (cn.com.fentara.android.bbs.browser.utils.MetadataUtils).
 */
public class MetadataUtils extends cn.com.fentara.android.bbs.browser.utils.MetadataUtils {
}
