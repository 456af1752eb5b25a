package cn.com.pc.framwork.utils.app;

/**
 * The framework's name for the soft-keyboard helper (cn.com.fentara.android.browser.utils.SoftInputUtils).
 */
public class SoftInputUtils extends cn.com.fentara.android.browser.utils.SoftInputUtils {
}
