package cn.com.fentara.android.bbs.browser.utils;

/**
 * The forum module's name for the app's environment switch; the hosts, session cookie/param
 * names and target-url mapping are those of {@link cn.com.fentara.android.browser.utils.EnvUtil}.
 */
public class EnvUtil extends cn.com.fentara.android.browser.utils.EnvUtil {
}
