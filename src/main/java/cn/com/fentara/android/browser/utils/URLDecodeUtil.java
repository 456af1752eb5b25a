package cn.com.fentara.android.browser.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL decoding that tolerates malformed input: a stray '%' or '+' is kept as it is instead of
 * failing.
 */
public final class URLDecodeUtil {

    private URLDecodeUtil() {
    }

    /** The UTF-8 decoded text; the input unchanged when it can't be decoded; "" for null. */
    public static String decodeURL(String url) {
        if (url == null) {
            return "";
        }
        try {
            // A '%' not followed by two hex digits is escaped first so the rest still decodes.
            String safe = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // '+' is kept as a plus (URLDecoder would turn it into a space).
            safe = safe.replace("+", "%2B");
            return URLDecoder.decode(safe, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
