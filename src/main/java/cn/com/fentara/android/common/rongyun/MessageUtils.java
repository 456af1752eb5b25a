package cn.com.fentara.android.common.rongyun;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formatting for the IM lists: the time label of a conversation and the unit of a price.
 */
public class MessageUtils {

    /**
     * Time label of a conversation row: "HH:mm" today, "昨天" yesterday, "MM-dd" earlier this year,
     * "yyyy-MM-dd" before that. A time of zero or less gives an empty label.
     */
    public static String getMessageTime(long time) {
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar startOfToday = Calendar.getInstance();
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        long today = startOfToday.getTimeInMillis();
        if (time >= today) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
        } else if (time >= today - 24 * 60 * 60 * 1000L) {
            return "昨天";
        }
        Calendar messageCa = Calendar.getInstance();
        messageCa.setTimeInMillis(time);
        if (messageCa.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(time);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    /**
     * Adds "万" to a bare number ("12.58" gives "12.58万"). Empty input gives "", and text that is
     * no number (it already has a unit, or says "暂无报价") stays as it is.
     */
    public static String addUnitForPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        String trimmed = price.trim();
        try {
            Double.parseDouble(trimmed);
            return trimmed + "万";
        } catch (NumberFormatException e) {
            return trimmed;
        }
    }
}
