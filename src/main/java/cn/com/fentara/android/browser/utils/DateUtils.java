/*
 * Formats and parses date strings in three fixed patterns: full "yyyy-MM-dd HH:mm:ss", day-only
 * "yyyy-MM-dd", and a config variant with an underscore between date and time. Each pattern sits
 * in a ThreadLocal, so every thread gets its own SimpleDateFormat, because that class keeps
 * mutable parse state. isToday parses the full pattern, while IsToday and IsYesterday parse the
 * day-only pattern from getDateFormat, so callers must pass the format each check expects. Parse
 * failures become 0, null or false rather than exceptions.
 */
package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> configDateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
        }
    };

    public static String getNowTime() {
        return dateFormater.get().format(new Date());
    }

    public static String getConfigNowTime() {
        return configDateFormater.get().format(new Date());
    }

    /**
     * Returns epoch milliseconds for a string in the config pattern. Empty, null or unparseable
     * input all give 0, so a result of 0 does not tell a failure apart from the epoch itself.
     */
    public static long configDateToLong(String dateStr) {
        long time = 0;
        try {
            if (TextUtils.isEmpty(dateStr))
                return 0;
            time = configDateFormater.get().parse(dateStr).getTime();
        } catch (Exception ex) {
        }
        return time;
    }

    public static String getNowDay() {
        return dateFormater2.get().format(new Date());
    }

    /**
     * Compares only the day: the current time and the parsed value are both formatted as
     * "yyyy-MM-dd" and the two strings compared, so the time of day is ignored. Input must use the
     * full pattern; a day-only string fails to parse, toDate returns null, and the result is
     * false.
     */
    public static boolean isToday(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return false;
        }
        boolean flag = false;
        Date validityDate = toDate(dateStr);
        Date date = new Date();
        if (validityDate != null
                && dateFormater2.get().format(date).equals(dateFormater2.get().format(validityDate))) {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns null rather than throwing when the string does not match the full pattern, including
     * when it is null.
     */
    public static Date toDate(String time) {
        try {
            return dateFormater.get().parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    //判断是否是同一天的工具类
    public static boolean IsToday(String date) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        try {
            // Same day here means equal YEAR and equal DAY_OF_YEAR in the default time zone. Input
            // must be day-only "yyyy-MM-dd"; any parse error is printed and yields false.
            cal.setTime(getDateFormat().parse(date));
            if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
                int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                        - pre.get(Calendar.DAY_OF_YEAR);
                if (diffDay == 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //判断是否是昨天的工具类
    public static boolean IsYesterday(String date) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        // Moving "now" back one day before comparing keeps the year check correct across a year
        // boundary. On the first day of a year, pre falls into the previous year, so a date on the
        // last day of that year still matches.
        pre.add(Calendar.DATE, -1);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(getDateFormat().parse(date));
            if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
                int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                        - pre.get(Calendar.DAY_OF_YEAR);
                if (diffDay == 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The pattern has no year, so any date it parses lands in 1970.
     */
    public final static SimpleDateFormat LIVE_DATE_FORMATER = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Filled lazily by getDateFormat with a Locale.CHINA formatter, instead of through
     * initialValue like the formatters above.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

    /**
     * The first call on each thread creates the formatter; later calls on that thread return the
     * same instance.
     */
    public static SimpleDateFormat getDateFormat() {
        if (DateLocal.get() == null) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

}
