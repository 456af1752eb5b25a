/*
 * Turns millisecond timestamps, durations and date strings into display text and date checks
 * against the device clock. Calendar days are compared by formatting both instants as "yyyy-MM-dd"
 * and comparing the strings, with the private helpers getToday, getYesterday and
 * getDayBeforeYesterday supplying the reference days. Relative labels ("just now", seconds,
 * minutes, hours or days ago) come from a chain of threshold tests on the difference from
 * System.currentTimeMillis. Three public static formatters are shared across calls, and every
 * other method builds its own SimpleDateFormat per call. The string-parsing methods catch parse
 * errors and return the input text, false, 0 or null.
 */
package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Millisecond spans used as thresholds. _60min equals _1h, and _24h equals _1day, so either
     * name of a pair gives the same value.
     */
    private static final long _1s = 1000;
    private static final long _3s = 3000;
    private static final long _1min = 60 * _1s;
    private static final long _60min = 60 * _1min;
    private static final long _1h = _60min;
    private static final long _12h = 12 * _1h;
    private static final long _24h = 24 * _1h;
    private static final long _1day = 24 * _1h;
    private static final long _48h = 48 * _1h;


    /**
     * Shared formatters. The first two are the layouts strYMFHM2Date accepts, with and without a
     * space between date and time. yyyyMMdd backs getTimeFromStamp and getMsgTime.
     */
    public static SimpleDateFormat YMDHMformat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static SimpleDateFormat YMDHMformat2 = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.US);
    public static SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);


    /**
     * Passes object to DateFormat.format, which accepts a Date or a Number. The long callers below
     * pass a boxed millisecond value, which is read as epoch millis.
     */
    public static String getTimeFormat(SimpleDateFormat simpleDateFormat, Object object) {
        return simpleDateFormat.format(object);
    }

    public static String getTimeFromStamp(long mills) {
        return getTimeFormat(yyyyMMdd, mills);
    }

    public static String getTimeFromStampWithHour(long mills) {
        return getTimeFormat(YMDHMformat, mills);
    }

    public static String getTimeFromStamps(long mills) {
        // Two-digit year and month run together, then a slash and the day, in the device time
        // zone.
        return new SimpleDateFormat("yyMM/dd", Locale.US).format(new Date(mills));
    }

    public static String getTimeFromStampWithHours(long mills) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(mills));
    }

    public static String getTimeFromStampWithMs(long mills) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(mills));
    }

    public static String getTimeFromStampWithHourMinuteS(long mills) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(mills));
    }

    public static String getTimeFromStampWithHourMinuteGMT(long mills) {
        // The GMT zone stops the device offset from being added. A duration in milliseconds
        // therefore prints as its own hours, minutes and seconds: 3,725,000 ms gives 01:02:05. HH
        // holds only 0-23, so 24 hours or more wraps around.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(new Date(mills));
    }

    public static String getHourAndMinute(long mills) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(mills));
    }

    public static String getTimeFromStampByDot(long mills) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(mills));
    }

    //获取当前天
    public static String getDate() {
        // Today's day in the "yyMM/dd" layout of getTimeFromStamps.
        return getTimeFromStamps(System.currentTimeMillis());
    }

    public static String getTime(long backgroundTime) {
        // With needHour false, the fallback for older times is date only.
        return getTime(backgroundTime, false);
    }

    //返回精确到天的，以几小时几分钟前格式化日期
    public static String getTime(long backgroundTime, boolean needHour) {
        String currentTimesTamp = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(
                backgroundTime));
        // Absolute value, so a time in the future gets the same label as a past time the same
        // distance away.
        long diff = Math.abs(System.currentTimeMillis() - backgroundTime);
        // Tests run in order. Within 3 s gives "just now", under a minute gives whole seconds,
        // under an hour whole minutes, and above an hour up to a day whole hours. Past a day, the
        // item's calendar day is matched against two days ago and then yesterday; otherwise the
        // date is shown, with hour and minute when needHour is set. Example: diff 7,500,000 ms is
        // 2 h 5 min, giving "2小时前".
        return diff <= _3s
                ? "刚刚"
                : diff < _1min
                ? (diff / _1s) + "秒前"
                : diff < _60min
                ? (int) (diff / _1min) + "分钟前"
                : (diff > _60min && diff <= _1day)
                ? (int) (diff / _1h) + "小时前"
                : (currentTimesTamp.equals(getDayBeforeYesterday()))
                ? "2天前"
                : (currentTimesTamp.equals(getYesterday()))
                ? "1天前"
                : needHour
                ? getTimeFromStampWithHour(backgroundTime)
                : getTimeFromStamp(backgroundTime);
    }

    //返回精确到天的，以几小时几分钟前格式化日期
    public static String getHotPointTime(long backgroundTime, String needtime) {
        try {
            String currentTimesTamp = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(
                    backgroundTime));
            // The difference is signed here. A time in the future gives a negative diff, which
            // passes the first test and reads as "刚刚".
            long diff = (System.currentTimeMillis() - backgroundTime);
            // Up to one minute gives "刚刚". Then come whole minutes under an hour and whole hours
            // up to a day. After that, yesterday's calendar day gets the yesterday label plus
            // HH:mm, and anything else is shown as yyyy-MM-dd.
            return diff <= 60 * 1000
                    ? "刚刚"
                    : diff < _1h
                    ? (int) (diff / _1min) + "分钟前"
                    : (diff > _1h && diff <= _1day)
                    ? (int) (diff / _1h) + "小时前"
                    : (currentTimesTamp.equals(getYesterday()))
                    ? "昨天 "
                    + getHourAndMinute(backgroundTime)
                    : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(
                    backgroundTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when something in the try block throws; the caller's fallback text is
        // returned then.
        return needtime;
    }

    //聊天时间
    public static String getMsgTime(long msg) {
        // Uses the shared yyyyMMdd formatter, so the result is a fixed yyyy-MM-dd string
        // comparable with getToday.
        String currentTimesTamp = yyyyMMdd.format(new Date(msg));
        long diff = Math.abs(System.currentTimeMillis() - msg);
        // Items from today get seconds, minutes or hours ago, computed from the absolute
        // difference. Items from other days get the yesterday label, the day-before label, or
        // yyyy-MM-dd HH:mm. Both sides of the endsWith test share the same fixed layout, so it
        // matches when the strings are equal.
        return (currentTimesTamp.equals(getToday()))
                ? (diff < _1min)
                ? ((int) (diff / _1s)) + "秒前"
                : (diff < _1h)
                ? ((int) (diff / _1min)) + "分钟前"
                : (diff > _1h && diff <= _1day)
                ? ((int) (diff / _1h)) + "小时前"
                : ""
                : (currentTimesTamp.equals(getYesterday()))
                ? "昨天"
                : (currentTimesTamp.endsWith(getDayBeforeYesterday()))
                ? "前天"
                : getTimeFromStampWithHour(msg);
    }

    public static String getExpertArticleTime(long backgroundTime) {
        String time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(backgroundTime));
        long diff = Math.abs(System.currentTimeMillis() - backgroundTime);
        // Calendar-day test against the device's current date.
        boolean isToday = time.equals(getToday());
        String today = "今天";
        if (isToday) {
            // Today's items within two hours either side show "刚刚"; the rest of today shows "今天".
            // Other days show yyyy-MM-dd.
            if (diff <= 2 * _60min) {
                today = "刚刚";
            }
            return today;
        } else {
            return getTimeFromStamp(backgroundTime);
        }
    }

    /**
     * Same as getTime; both overloads delegate unchanged.
     */
    public static String getTimeWithHour(long backgroundTime) {
        return getTime(backgroundTime);
    }

    public static String getTimeWithHour(long backgroundTime, boolean needHour) {
        return getTime(backgroundTime, needHour);
    }

    //两个时间是否在同一天
    public static boolean isCurrentDay(long time, long current) {
        // Requires both a gap under 24 hours and equal yyyy-MM-dd strings in the device zone. The
        // day strings alone decide, because two instants on the same calendar day are always less
        // than 24 hours apart, barring a clock shift.
        return (Math.abs(current - time) < _24h)
                && getTimeFromStamp(time).equals(getTimeFromStamp(current));
    }

    //某天是否是今天
    public static boolean isCurrentDay(long time) {
        // Compares the item's yyyy-MM-dd against the current date built the same way.
        return getTimeDay(time).equals(getToday());
    }

    public static String getTimeDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    //获取昨天的规格化数据：yyyy-MM-dd
    private static String getYesterday() {
        // Calendar.add on DATE moves back one calendar day and rolls month and year as needed. The
        // result is then reduced to yyyy-MM-dd for string comparison.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static String getDayBeforeYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Same as getYesterday, but two days back.
        calendar.add(Calendar.DATE, -2);
        Date date = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    //获得今天
    private static String getToday() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static int getMonth() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1-12.
        return now.get(Calendar.MONTH) + 1;
    }

    public static int getYear() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR);
    }

    public static String parserTime(String time) {
        // 形如 yyyy/M/d H:mm:ss
        if (time == null)
            return null;
        // Only the text before the first space is kept, dropping the time part.
        String[] tmps = time.split(" ");
        if (tmps != null) {
            // The date part is split on '/', and the first three pieces are joined with '-'
            // without zero padding. Example: "9/8/7 1:00:00" gives "9-8-7". Input with fewer than
            // three pieces, including an empty string, returns null.
            tmps = tmps[0].split("/");
            if (tmps != null && tmps.length >= 3)
                return tmps[0] + "-" + tmps[1] + "-" + tmps[2];
        }
        return null;
    }


    public static String changeFormat2(long v1) {
        // Splits the duration into whole hours (v2), then minutes (m1) from the remainder, then
        // whole seconds (s1), dropping leftover milliseconds. The variables named year, month and
        // day hold hours, minutes and seconds. Example: 3,725,000 ms gives 1 h, 125,000 ms left, 2
        // min, 5 s, so "01:02:05". Hours of 100 or more print all their digits.
        long v2 = (v1) / (60 * 60 * 1000);
        long v3 = (v1) - v2 * 60 * 60 * 1000;
        long m1 = v3 / (60 * 1000);
        long s1 = (v3 - m1 * 60 * 1000) / 1000;
        if (s1 >= 60) {
            long m4 = s1 % 60;
            long m5 = s1 / 60;
            s1 = m4;
            m1 = m1 + m5;
        }
        if (m1 >= 60) {
            long m4 = m1 % 60;
            long m5 = m1 / 60;
            m1 = m4;
            v2 = v2 + m5;
        }
        String year = v2 < 10 ? "0" + v2 : String.valueOf(v2);
        String month = m1 < 10 ? "0" + m1 : String.valueOf(m1);
        String day = s1 < 10 ? "0" + s1 : String.valueOf(s1);
        return year + ":" + month + ":" + day;

    }

    //如果是小于1小时则显示分秒格式如03:08
    //如果大于1小时则显示时分秒格式如01:02:05
    public static String changeFormat(long v1) {
        // Same split as changeFormat2.
        long v2 = (v1) / (60 * 60 * 1000);
        long v3 = (v1) - v2 * 60 * 60 * 1000;
        long m1 = v3 / (60 * 1000);
        long s1 = (v3 - m1 * 60 * 1000) / 1000;
        if (s1 >= 60) {
            long m4 = s1 % 60;
            long m5 = s1 / 60;
            s1 = m4;
            m1 = m1 + m5;
        }
        if (m1 >= 60) {
            long m4 = m1 % 60;
            long m5 = m1 / 60;
            m1 = m4;
            v2 = v2 + m5;
        }
        String year = v2 < 10 ? "0" + v2 : String.valueOf(v2);
        String month = m1 < 10 ? "0" + m1 : String.valueOf(m1);
        String day = s1 < 10 ? "0" + s1 : String.valueOf(s1);
        // The hour field is dropped when it pads to "00". Example: 188,000 ms gives 0 h, 3 min, 8
        // s, so "03:08".
        return year.equals("00") ? month + ":" + day : year + ":" + month + ":" + day;

    }

    public static boolean isToday(long time) {
        Date dates = new Date(time);
        Date nowData = new Date(System.currentTimeMillis());
        // Day strings use the default locale, unlike the Locale.US helpers; digits are the same
        // for both in common locales.
        return Date2String(dates).equals(Date2String(nowData));
    }

    public static String Date2String(Date data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(data);
    }

    public static String getTimeStringForTalkingRecord(long createTime) {
        String time = getTimeDay(createTime);
        // Yesterday and the day before get their label plus HH:mm, today gets just HH:mm, and
        // other days get yyyy-MM-dd HH:mm. The day tests are mutually exclusive, so their order
        // does not matter.
        return time.equals(getYesterday()) ? "昨天 " + getHourAndMinute(createTime)
                : time.equals(getDayBeforeYesterday()) ? "前天 " + getHourAndMinute(createTime)
                : time.equals(getToday()) ? getHourAndMinute(createTime) : getTimeFromStampWithHour(
                createTime
        );
    }

    public static String getTimeStringForTalkingRecord2(long createTime) {
        String time = getTimeDay(createTime);
        // Day labels carry a trailing space; other days return yyyy-MM-dd without time.
        return time.equals(getYesterday()) ? "昨天 "
                : time.equals(getDayBeforeYesterday()) ? "前天 "
                : time.equals(getToday()) ? "今天 " : getTimeFromStamp(createTime);
    }

    public static boolean isIn10Minutes(long time1, long time2) {
        // Inclusive at exactly ten minutes, and the order of the arguments does not matter.
        return (Math.abs(time1 - time2) <= (10 * 60 * 1000));
    }



    public static String getGroupChatTime(long time) {
        StringBuilder result = new StringBuilder();
        // hh is the 12-hour clock (01-12). A leading zero is stripped next, so 03:07 becomes 3:07.
        String time12H = new SimpleDateFormat("hh:mm", Locale.US).format(new Date(time));
        if ("0".equals(time12H.substring(0, 1))) {
            time12H = time12H.substring(1);
        }
        Date date = new Date();
        // Midnight at the start of today in the device zone. Every branch below is a fixed offset
        // from this instant.
        long todayStartTime = getStartTimeOfDay(date.getTime());

        // Noon today splits afternoon from morning. The next four windows are 12-hour spans going
        // back two days, each prefixed with the weekday name of the time, not the word
        // "yesterday". Anything before midnight two days ago falls to the full-date branch.
        if (time >= (todayStartTime + _12h)) {
            //今天下午xx:xx
            result.append("下午");
            result.append(time12H);
        } else if (time >= todayStartTime) {
            //今天上午xx:xx
            result.append("上午");
            result.append(time12H);
        } else if (time >= (todayStartTime - _12h)) {
            //昨天下午xx:xx
            result.append(getDayOfWeek(time));
            result.append(" 下午");
            result.append(time12H);
        } else if (time >= (todayStartTime - _24h)) {
            //昨天上午xx:xx
            result.append(getDayOfWeek(time));
            result.append(" 上午");
            result.append(time12H);
        } else if (time >= (todayStartTime - _24h - _12h)) {
            //星期 下午xx:xx
            result.append(getDayOfWeek(time));
            result.append(" 下午");
            result.append(time12H);
        } else if (time >= (todayStartTime - _48h)) {
            //星期 上午xx:xx
            result.append(getDayOfWeek(time));
            result.append(" 上午");
            result.append(time12H);
        } else {
            // In this layout, index 12 is the first hour digit: four year digits, a character, two
            // month digits, a character, two day digits, a character and a space make 12
            // characters.
            String time12F = new SimpleDateFormat("yyyy年MM月dd日 hh:mm", Locale.US).format(new Date(
                    time));
            // Removes a leading zero from the hour only, e.g. "…日 03:07" becomes "…日 3:07".
            if ("0".equals(time12F.substring(12, 13))) {
                time12F = time12F.substring(0, 12) + time12F.substring(13);
            }
            // Afternoon is decided against that day's own midnight. The label is inserted after
            // the space at index 11, before the hour.
            if ((time - getStartTimeOfDay(time)) >= _12h) {
                //yyyy年MM月dd日 下午xx:xx
                result.append(time12F.substring(0, 12));
                result.append("下午");
                result.append(time12F.substring(12));
            } else {
                //yyyy年MM月dd日 上午xx:xx
                result.append(time12F.substring(0, 12));
                result.append("上午");
                result.append(time12F.substring(12));
            }
        }
        return result.toString();
    }

    public static String getDayOfWeek(long time) {
        String[] weeks = {
                "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array, which
        // starts with Sunday.
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Returns midnight at the start of the calendar day containing time, in the device's default
     * time zone.
     */
    public static long getStartTimeOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }




    /**
     *  求距离今天多长时间
     * @param backGroundTime （毫秒）
     * @return 形如 1.刚刚 2.2秒前 3.2分钟前 4.2小时前 5. 1天前 6.月-日（今年） 7.yyyy-MM-dd（不是今年）
     */

    public static String getNormalFormat(long backGroundTime) {
        //把毫秒先转成日期，再由日期转成毫秒
        Date date=new Date(backGroundTime);
        backGroundTime=date.getTime();
        //1.求出相差多少秒
        long x=(System.currentTimeMillis()-backGroundTime)/1000;//本次得到的秒数直接就保留下来，永远不变
        String reaultStr=null;
        if(x<3){//刚刚
            reaultStr="刚刚";
        }else if(x<60){//s前
            reaultStr=x+"秒前";
        }else if(x<60*60){//分钟前
            reaultStr=(int)(x/60)+"分钟前";
        }else if(x<60*60*24){//小时前
            reaultStr=(int)(x/(60*60))+"小时前";
        }else if(x<60*60*24*3){//天前
            reaultStr=(int)(x/(60*60*24))+"天前";
        }else if(isThisYear(backGroundTime)){
            SimpleDateFormat format= new SimpleDateFormat("MM-dd", Locale.CHINA);
            reaultStr=format.format(date);
        }else{//今年以外的日期
            SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            reaultStr=format.format(date);
        }
        return reaultStr;
    }

    public static boolean isThisMonth(long backGroundTime){
        return isThisTime(backGroundTime,"yyyy-MM");
    }

    public static boolean isThisYear(long backGroundTime) {
        return isThisTime(backGroundTime,"yyyy");
    }

    /**
     * Formats both the time and now with the same pattern and compares the strings. "yyyy-MM"
     * therefore means same month of the same year, and "yyyy" means same year.
     */
    private static boolean isThisTime(long time,String pattern){
        Date date=new Date(time);
        SimpleDateFormat sdf=new SimpleDateFormat(pattern,Locale.CHINA);
        String param=sdf.format(date);
        String now=sdf.format(new Date());
        return param.equals(now);
    }




    /**
     * Checks whether now falls in a window given as date-time strings. Two empty bounds mean no
     * window and return true.
     */
    public static boolean contains(String begin, String end) {

        if (TextUtils.isEmpty(begin) && TextUtils.isEmpty(end)) {
            return true;
        }

        Date nowDate = new Date();
        // Each bound becomes null when empty or unparseable, and that bound is then treated as
        // absent.
        Date beginDate = strYMFHM2Date(begin);
        Date endDate = strYMFHM2Date(end);
        Log.d("日期工具", "contains: begin--->" + beginDate + " beginDate:" + begin);
        Log.d("日期工具", "contains: end--->" + endDate + " endDate:" + end);
        if ((beginDate != null) && (endDate != null)) {
            // Begin is inclusive and end is exclusive. With only one usable bound, only that side
            // is checked. If neither bound parses while at least one was non-empty, the method
            // returns false.
            return nowDate.compareTo(beginDate) >= 0 && nowDate.compareTo(endDate) < 0;
        } else if ((beginDate != null) && (endDate == null)) {
            return nowDate.compareTo(beginDate) >= 0;
        } else if ((beginDate == null) && (endDate != null)) {
            return nowDate.compareTo(endDate) < 0;
        }

        return false;

    }

    public static boolean contains(long begin, long end) {

        // Non-positive values stand for unset bounds; both unset means always inside.
        if (begin <= 0 && end <= 0) {
            return true;
        }

        // Any pair with end before begin returns true without reading the clock, which includes a
        // positive begin with end 0.
        if (end < begin) {
            return true;
        }

        long current = System.currentTimeMillis();
        // Both ends inclusive here, unlike the string overload, which excludes end.
        return current >= begin && current <= end;

    }

    public static Date strYMFHM2Date(String time) {
        if (!TextUtils.isEmpty(time)) {
            // 15 characters matches "yyyy-MM-ddHH:mm" with no space. Any other length is tried
            // against the spaced "yyyy-MM-dd HH:mm" form.
            if (time.length() == 15) {
                //日期与时间之间无空格
                try {
                    return YMDHMformat2.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                //正常格式
                try {
                    return YMDHMformat.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        // Null for empty input or when the chosen pattern fails to parse.
        return null;
    }


    public static String getDisplayTimeForCommentCreateTime(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return textDate;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return textDate;
            }
            long dateInMs = date.getTime();
            long nowInMs = System.currentTimeMillis();

            // Signed whole seconds between now and the parsed time.
            long interval = (nowInMs - dateInMs) / 1000;
            String result = textDate;
            if (interval < 60) { //1 分钟内
                if (interval < 0) {
                    // A time in the future shows as one second ago.
                    result = 1 + "秒前";
                } else {
                    result = interval + "秒前";
                }
            } else if (interval < 60 * 60) { //1小时内
                result = (interval / 60) + "分钟前";
            } else if (interval < 60 * 60 * 24) {
                result = (interval / (60 * 60)) + "小时前";
            } else if (interval < 60 * 60 * 24 * 7) { //1 星期内
                // Days ago up to a week. Older items keep the original text. Example: interval
                // 90,000 s gives 1 day.
                result = (interval / (60 * 60 * 24)) + "天前";
            }
            return result;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return textDate;
    }

    public static String getDisplayTimeForPublishTime(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return textDate;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return textDate;
            }
            long dateInMs = date.getTime();
            long nowInMs = System.currentTimeMillis();

            long interval = (nowInMs - dateInMs) / 1000;
            String result = textDate;
            // Under 24 hours, including any time in the future, reads "今天". Under a week gives
            // whole days ago; otherwise the input text is returned.
            if (interval < 60 * 60 * 24) {
                result = "今天";
            } else if (interval < 60 * 60 * 24 * 7) { //1 星期内
                result = (interval / (60 * 60 * 24)) + "天前";
            }
            return result;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return textDate;
    }

    public static boolean isDateLeft30Days(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Parses as midnight at the start of that day in the device zone. That midnight is
            // what the countdown is measured to.
            Date date = format.parse(textDate);
            if (date == null) {
                return false;
            }
            long dateInMs = date.getTime();
            long nowInMs = System.currentTimeMillis();

            long interval = (dateInMs - nowInMs) / 1000;
            // True only when that midnight is still ahead and less than 30 × 86,400 s away.
            if (interval < (60 * 60 * 24 * 30) && (nowInMs < dateInMs)) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static long getCalendarStartTime(String calendarDate) {

        if (TextUtils.isEmpty(calendarDate)) {
            return 0;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(calendarDate);
            if (date == null) {
                return 0;
            }
            //9pm
            return date.getTime() + 21 * 60 * 60 * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long getCalendarEndTime(String calendarDate) {

        if (TextUtils.isEmpty(calendarDate)) {
            return 0;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(calendarDate);
            if (date == null) {
                return 0;
            }
            //10pm
            return date.getTime() + 22 * 60 * 60 * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static String getSellDate(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return textDate;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return textDate;
            }
            // Month and day without zero padding; parse failure returns the input unchanged.
            SimpleDateFormat targetFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
            return targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return textDate;
    }

    public static String getSellDateHasYear(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return textDate;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return textDate;
            }
            // Same as getSellDate with the year added in front.
            SimpleDateFormat targetFormat = new SimpleDateFormat("y年M月d日", Locale.CHINA);
            return targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return textDate;
    }

    public static boolean isDateLeftOneDay(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return false;
            }
            long dateInMs = date.getTime();
            long nowInMs = System.currentTimeMillis();

            long interval = (dateInMs - nowInMs) / 1000;
            // True only when that day's midnight is ahead by less than 24 hours, in effect during
            // the calendar day before it. Any exception, not just a parse error, returns false.
            if (interval < 60 * 60 * 24 && (nowInMs < dateInMs)) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getLeftDays(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return 0;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return 0;
            }
            long dateInMs = date.getTime();
            long nowInMs = System.currentTimeMillis();

            if (nowInMs < dateInMs) {

                long interval = (dateInMs - nowInMs) / 1000;

                // Whole days left plus one, so 10 hours away gives 1 and 30 hours away gives 2.
                // Once that midnight has passed, the result is 0.
                return (int) (interval / (60 * 60 * 24)) + 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long getLeftTime(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return (0);
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return (0);
            }
            long dateInMs = date.getTime();
            long nowInMs = System.currentTimeMillis();

            if (nowInMs < dateInMs) {
                // Milliseconds until that day's midnight. It is 0 once the midnight is reached,
                // and also for empty or unparseable input.
                return (dateInMs - nowInMs);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (0);
    }


    public static boolean isDatePassed(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return false;
            }

            // Compared with the start of the day, so the date counts as passed from its first
            // millisecond onward.
            if (System.currentTimeMillis() > date.getTime()) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isDatePassedIncludingThatDay(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return false;
            }

            // Adds a fixed 24 hours, so the date counts as passed only after the whole day is
            // over.
            long endOfDay = date.getTime() + 24 * 60 * 60 * 1000;
            if (System.currentTimeMillis() > endOfDay) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean isToday(String textDate) {

        if (TextUtils.isEmpty(textDate)) {
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(textDate);
            if (date == null) {
                return false;
            }

            Date nowDate = new Date(System.currentTimeMillis());
            // Both dates are reformatted with Date2String, so the comparison is by calendar day
            // rather than by the raw input text.
            if (Date2String(date).equals(Date2String(nowDate))) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

}
