package cn.com.pc.framwork.utils.network;

import java.util.HashMap;
import java.util.Map;

/**
 * The framework's name for the URL helpers (cn.com.fentara.android.browser.utils.URLUtils), with
 * the query parsing of an URL of a given scheme/prefix.
 */
public class URLUtils extends cn.com.fentara.android.browser.utils.URLUtils {

    /**
     * The query parameters of url when it starts with prefix (e.g. "pcaction://manage-bbs-topic");
     * an empty map otherwise.
     */
    public static Map<String, String> getParams(String prefix, String url) {
        if (url == null || prefix == null || !url.startsWith(prefix)) {
            return new HashMap<String, String>();
        }
        return getParams(url.substring(prefix.length()));
    }
}
