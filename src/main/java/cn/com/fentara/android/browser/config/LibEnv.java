package cn.com.fentara.android.browser.config;

import cn.com.fentara.android.browser.utils.EnvUtil;

/**
 * The shared-module state under the name that the newer code imports. All shared state lives in
 * {@link cn.com.fentara.android.bbs.browser.config.LibEnv}; this subclass makes the same static
 * fields reachable as browser.config.LibEnv, so both names read and write one set of values, and
 * adds the few values that only the newer code uses.
 */
public class LibEnv extends cn.com.fentara.android.bbs.browser.config.LibEnv {

    /**
     * Base of the mobile API host (no trailing slash), switched to the test or local host like
     * the other URLs.
     */
    public static String baseMrobotUrl = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn");

    /**
     * Whether a web page's session cookie is dropped when the page is left. A page that hands a
     * link on to another app screen clears it, so the login carries over.
     */
    public static boolean removeSession = true;
}
