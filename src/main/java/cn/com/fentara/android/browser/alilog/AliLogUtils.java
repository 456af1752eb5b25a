package cn.com.fentara.android.browser.alilog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for building the log records sent with AliServiceLog.
 */
public class AliLogUtils {

    /**
     * Turns the double quotes of a response body into single quotes so the body can sit inside a
     * log field. Null gives "".
     */
    public static String replaceDoubleQuotation(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\"", "'");
    }

    /**
     * Formats a currentTimeMillis stamp as "yyyy-MM-dd HH:mm:ss.SSS".
     */
    public static String getDateMilliSecondFromStamp(long stamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        return format.format(new Date(stamp));
    }
}
