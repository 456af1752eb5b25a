/*
 * Holds Android permission name strings as constants so code can refer to them by field instead of
 * repeating literals; four begin with the app package name and the fifth ends with it.
 */
package cn.com.dalbelia.android.browser;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "cn.com.dalbelia.android.browser.permission.C2D_MESSAGE";
        public static final String MESSAGE = "cn.com.dalbelia.android.browser.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "cn.com.dalbelia.android.browser.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "cn.com.dalbelia.android.browser.permission.PROCESS_PUSH_MSG";
        public static final String browser = "getui.permission.GetuiService.cn.com.dalbelia.android.browser";
    }
}
