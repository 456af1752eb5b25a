/*
 * Holds HTTP constants (buffer size, log tag, user agent, gzip and deflate encoding) and
 * invokeText, which ignores its argument and returns an empty string.
 */
package cn.com.fentara.android.browser.utils;

import cn.com.fentara.android.common.config.Env;

import java.io.IOException;

public class GBKHttpUtil {
    public static final int BUFFER = 1024;
    private static final String TAG = Env.logTagPrefix + GBKHttpUtil.class.getSimpleName();
    private static final String USER_AGENT = Env.userAgent;
    private static final String Accept_Encoding = "gzip, deflate";

    public static String invokeText(String catalog) throws IOException {
        return "";
    }
}
