package cn.com.fendevio.tcloud.audience;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text and url helpers of the live rooms.
 */
public class TCLiveHelper {

    /**
     * Counter as shown in a room: below 10000 as is, else in 万 with one decimal (12345 -> "1.2万").
     */
    public static String getShowCount(long count) {
        if (count < 0) {
            count = 0;
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal value = new BigDecimal(count).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        String text = value.stripTrailingZeros().toPlainString();
        return text + "万";
    }

    /** Text cut to at most maxLength characters, with "..." when cut. */
    public static String getLimitString(String text, int maxLength) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }

    /**
     * Url the player plays: secure and without spaces; plain http pull urls are played over https.
     */
    public static String getFinalPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result = url.trim();
        if (result.startsWith("http://")) {
            result = "https://" + result.substring("http://".length());
        }
        return result;
    }
}
