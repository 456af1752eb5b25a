package cn.com.dalbelia.android.livelibrary;

import cn.com.fentara.android.browser.utils.EnvUtil;

/**
 * Environment of the live library: the test environment uses the staging stream hosts.
 */
public class PCLiveManager {

    /** True in the app's test environment (EnvUtil.isTest). */
    public static boolean isIsTest() {
        return EnvUtil.isTest;
    }
}
