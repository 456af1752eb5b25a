/*
 * Converts millisecond timestamps and durations into display strings: fixed-pattern dates,
 * relative "minutes/hours ago" labels, and mm:ss or HH:mm:ss clock text. Each method builds its
 * own SimpleDateFormat with Locale.US and the default time zone, so no formatter state is shared
 * and calls can be made in any order. Day checks format both instants as yyyy-MM-dd and compare
 * the strings. Relative labels are measured against System.currentTimeMillis.
 */
package cn.com.fentara.android.browser.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转化
 */
public class NewTimeUtils {
    /**
     * Durations in milliseconds; time (12 hours) is the upper bound for the "hours ago" label in
     * getTime.
     */
    private static final long _1min = 60 * 1000;
    private static final long _60min = 60 * _1min;
    private static final long _1h = _60min;

    private static final long _15min = 15 * 60 * 1000;
    private static final long _30min = 30 * 60 * 1000;

    private static final long _1day = 24 * 60 * 60 * 1000;

    private static final long time = _1h * 12;
    private static final long _24h = _1day;
    private static final long _48h = _1day * 2;

    private static final long _72h = _1day * 3;

    public static  String getTimeFromStamp(long time) {
        SimpleDateFormat mSDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String result = mSDateFormat.format(time);
        return result;
    }
    public static  String getTimeFromStampWithHour(long time) {
        SimpleDateFormat mSDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        String result = mSDateFormat.format(time);
        return result;
    }
    /**
     * Picks a label from the absolute gap to now, so future timestamps are labelled the same as
     * past ones. Example: a gap of 9,000,000 ms is not under 60 minutes but lies between 1 and 12
     * hours, giving 9,000,000 / 3,600,000 = 2 hours ago; gaps beyond 12 hours fall back to the
     * yyyy-MM-dd date.
     */
    public static String getTime(long time) {
        SimpleDateFormat mSDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String result = mSDateFormat.format(time);
        long currentTime = System.currentTimeMillis();
        long dif = currentTime - time;
        dif = Math.abs(dif);

        // Any gap under one minute, including zero, is shown as 1 minute ago.
        if (dif < _1min) {
            result = "1分钟前";
        } else if (dif < _60min) {
            result = (int) (dif / _1min) + "分钟前";
        } else if (dif > _1h && dif <= NewTimeUtils.time) {
            result = (int) (dif / _1h) + "小时前";
        } else {
            result = getTimeFromStamp(time);
        }

        return result;
    }

    public static  String getNewTime(long time) {
        SimpleDateFormat mSDateFormat = new SimpleDateFormat("MM月dd日", Locale.US);
        String result = mSDateFormat.format(time);
        return result;
    }
    public static String getTimeWithHour(long time) {
        return getTime(time);
    }

    /**
     * The 24-hour gap check rules out instants far apart before the string comparison. Two
     * instants within a day must still share a date string, so 23:50 and 00:10 the next day return
     * false.
     */
    public final static boolean isCurrentDay(long currentTimeStamp, long time) {
        long dif = time - currentTimeStamp;
        dif = Math.abs(dif);
        if (dif < _1day) {
            if (getTimeFromStamp(currentTimeStamp).equals(
                    getTimeFromStamp(time))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是今日
     * @param time 时间戳
     */
    public final static boolean isCurrentDay(long time) {
        // Compares the formatted date with today's date, taken from the current Calendar in the
        // default time zone.
        if (getTimeDay(time).equals(getToday())){
            return true;
        }
        return false;
    }

    private static String getTimeDay(long time) {
        SimpleDateFormat mSDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String result = mSDateFormat.format(time);
        return result;
    }

    /**
     * Calendar.add rolls across month and year boundaries, so the first day of a month yields the
     * last day of the previous one.
     */
    private static String getYesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        Date date = c.getTime();

        SimpleDateFormat mSDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String result = mSDateFormat.format(date);

        return result;
    }

    private static String getDayBeforeYesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -2);
        Date date = c.getTime();

        SimpleDateFormat mSDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String result = mSDateFormat.format(date);

        return result;
    }

    private static String getToday() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();

        SimpleDateFormat mSDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String result = mSDateFormat.format(date);

        return result;
    }
    public static int getMonth() {
        Calendar c = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so one is added to give 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }
    public static int getYear() {
        Calendar c = Calendar.getInstance();

        return c.get(Calendar.YEAR);
    }

    /**
     * Keeps the text before the first space and splits it on slashes, so "a/b/c 10:00" becomes
     * "a-b-c". Parts are not zero-padded, and null is returned when fewer than three parts exist.
     */
    public static String parserTime(String str) {
        if (str == null) {
            return null;
        }
        String[] ay = str.split(" ");
        if (ay != null) {
            String[] ymd = ay[0].split("/");
            if (ymd != null && ymd.length >= 3) {
                return ymd[0] + "-" + ymd[1] + "-" + ymd[2];
            }
        }
        return null;
    }

    /**
     * 时间转换
     * @param ms 毫秒
     */
    public static String changeFormat(int ms) {
        long msecond = ms;
        String hh = "";
        String mm = "";
        String ss = "";

        long m = 1000 * 60;
        long h = 1000 * 60 * 60;
        // Splits the milliseconds into whole hours, minutes and seconds by subtraction. For
        // example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, returned as 01:02:05.
        // Leftover milliseconds under a second are dropped.
        long hour = msecond / h;
        long minute = (msecond - hour * 3600 * 1000) / m;
        long second = (msecond - hour * 3600 * 1000 - minute * 60 * 1000) / 1000;

        if (second >= 60) {
            second = second % 60;
            minute += (second / 60);
        }
        if (minute >= 60) {
            minute = minute % 60;
            hour += (minute / 60);
        }
        // Values under 10 get a leading zero so each field is at least two digits.
        if (hour < 10)
            hh = "0" + hour;
        else
            hh = hour + "";
        if (minute < 10)
            mm = "0" + minute;
        else
            mm = minute + "";
        if (second < 10)
            ss = "0" + second;
        else
            ss = second + "";

        // When hours are zero, only mm:ss is returned, so 65,000 ms gives 01:05.
        if (hh.equals("00")) {
            return mm + ":" + ss;
        } else {
            return hh + ":" + mm + ":" + ss;
        }
    }

}
