/*
 * Turns millisecond timestamps into display strings under Locale.CHINA and answers calendar
 * questions about them, all in the device's default time zone. Day and year tests format both the
 * timestamp and the current time with the same pattern and compare the strings. The private
 * helpers getToday, getYesterday and isThisYear supply those comparison strings to the public
 * formatters. Every call builds new SimpleDateFormat and Calendar objects, so no formatter state
 * is shared between calls.
 */
package cn.com.fendevio.tcloud.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonTimeUtil {

    private static final long _1h = 60 * 60 * 1000;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms is computed in int arithmetic and fits within the int
     * range before it is widened to long.
     */
    private static final long _24h = 24 * 60 * 60 * 1000;
    private static final long _60min = 60 * 60 * 1000;
    private static final long _1min = 60 * 1000;
    private static final long _1day = 24 * 60 * 60 * 1000;

    @SuppressLint("SimpleDateFormat")
    public static String getClueTime(long expTime) {
        // Compares calendar days rather than elapsed time: 00:01 today counts as today, while
        // 23:59 yesterday reaches the yesterday branch.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(expTime);
        String today = getToday();
        if (date.equals(today)) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            return formatter.format(expTime);
        } else if (date.equals(getYesterday()))
            return "昨天" + new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(expTime);
        else {
            // Reached for days before yesterday and for future days. The same year gives "MM-dd
            // HH:mm:ss"; any other year drops the seconds through getDateMinuteFromStamp.
            if (isThisYear(expTime)) {
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
                return formatter.format(expTime);
            } else {
                return getDateMinuteFromStamp(expTime);
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getFengtuanNoticeTime(long expTime) {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(expTime);
        String today = getToday();
        if (date.equals(today)) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            return formatter.format(expTime);
        } else if (isThisYear(expTime)) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA);
            return formatter.format(expTime);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);
            return formatter.format(expTime);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getAdTime(long expTime) {
        // The pattern has no letters after the date part, so "00:00-24:00" is printed literally.
        // Adding one day shows the date after the timestamp, e.g. 23:00 on one day yields the next
        // day's date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 00:00-24:00", Locale.CHINA);
        return formatter.format(expTime + _24h);
    }

    @SuppressLint("SimpleDateFormat")
    private static String getToday() {
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(today);
    }

    @SuppressLint("SimpleDateFormat")
    private static String getYesterday() {
        Calendar before = Calendar.getInstance();
        // Calendar.add rolls across month and year borders, so on the first of a month this gives
        // the last day of the previous month.
        before.add(Calendar.DATE, -1);
        Date yesterday = before.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(yesterday);
    }

    @SuppressLint("SimpleDateFormat")
    private static boolean isThisYear(long expTime) {
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.CHINA);
        // Compares only the four-digit year strings, so late December and early January of
        // adjacent years count as different years.
        return format.format(expTime).equals(format.format(today));
    }

    @SuppressLint("SimpleDateFormat")
    public static boolean isToday(long expTime) {
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(expTime).equals(format.format(today));
    }

    public static boolean isLatestWeek(long time) {
        Calendar before = Calendar.getInstance();
        // The cutoff is exactly seven days before now, including the time of day. The comparison
        // is strict, and any future timestamp also returns true.
        before.add(Calendar.DATE, -7);
        Date yesterday = before.getTime();
        return yesterday.getTime() < time;
    }

    public static String getTimeFromStamp(long stamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return formatter.format(stamp);
    }

    public static String getDateMinuteFromStamp(long stamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return formatter.format(stamp);
    }

    public static String getDateSecondFromStamp(long stamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return formatter.format(stamp);
    }

    public static String dateToWeek(long datetime) {
        String[] dayOfWeek = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = new Date(datetime);
        try {
            // Date is non-null here, so setTime is expected to succeed; any exception is only
            // printed, and the calendar keeps the current time.
            cal.setTime(datet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), giving indexes 0 to 6 into dayOfWeek;
        // the clamp keeps the index from going negative.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0) {
            w = 0;
        }
        return dayOfWeek[w];
    }

    public static String getDateMilliSecondFromStamp(long stamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        return formatter.format(stamp);
    }

    public static String getTimeInMilliSecond(long stamp) {
        // Suited to durations under an hour: 75,500 ms gives "01:15.500" when the default time
        // zone's offset is a whole number of hours, and whole hours are dropped.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss.SSS", Locale.CHINA);
        return formatter.format(stamp);
    }
}
