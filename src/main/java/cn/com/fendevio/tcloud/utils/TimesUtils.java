/*
 * Formats dates and epoch-millisecond stamps into short Chinese-style strings, and builds a
 * countdown from now to a target time. Each method makes its own SimpleDateFormat, so no formatter
 * is shared between calls.
 */
package cn.com.fendevio.tcloud.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间获取方法
 */
public class TimesUtils {
    /**
     * 86400*1000 is computed in int arithmetic; 86,400,000 fits in an int before widening to long.
     */
    public static final long ONE_DAY = 86400*1000;
    public static final long ONE_HOUR = 3600*1000;
    public static final long ONE_MIN = 60*1000;


    public  static String getHourTime(Date date){
        return new SimpleDateFormat("HH:mm").format(date);
    }


    public static String getDateMinuteFromStamp(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(stamp);
    }

    public static String getWeekTime(Date date){
    // The string returned by CommonTimeUtil.dateToWeek for this instant becomes the format pattern
    // applied to the date.
    return new SimpleDateFormat(CommonTimeUtil.dateToWeek(date.getTime()),Locale.CHINA).format(date);

    }

    public  static String getMonthTime(Date date){
    return new SimpleDateFormat("MM",Locale.CHINA).format(date);
    }

    public  static String getDetialTime(Date date){
    return new SimpleDateFormat("dd",Locale.CHINA).format(date);

    }

    public static String getMouthDayTime(Date date){
    return new SimpleDateFormat("M月dd日",Locale.CHINA).format(date);

    }

    /**
     * Unboxes timestamp, so a null argument throws NullPointerException; the result matches
     * getDetialByDate for the same instant.
     */
    public  static  String getDetialTime(Long timestamp){
    String detialTime="";
    Date date=new Date(timestamp);
    String mouthDay=getMouthDayTime(date);
    String time=getHourTime(date);
    detialTime=mouthDay+" "+getWeekTime(date)+" "+time+" ";
    return detialTime;
    }
    public  static  String getDetialByDate(Date date){
        String detialTime="";
        String mouthDay=getMouthDayTime(date);
        String time=getHourTime(date);
        detialTime=mouthDay+" "+getWeekTime(date)+" "+time+" ";
        return detialTime;
    }

    //获取剩余时间
    public static String getRemainTime(long countTime) {
        long currentTime =System.currentTimeMillis();

        String remainTime;
        // A target equal to or before now gives the ended text.
        if(currentTime < countTime) {
            long remindingTime=countTime-currentTime;

            long ld = 86400000L;
            long days = remindingTime / ld;
            long lh = 3600000L;
            // Example: 90,060,000 ms left gives 1 day, 3,660,000 / 3,600,000 = 1 hour, and 60,000
            // / 60,000 = 1 minute, so "1天1小时1分之后开始".
            long hours = remindingTime % ld / lh;
            long lm = 60000L;
            long minutes = remindingTime % lh / lm;
            StringBuilder remainBuilder = new StringBuilder();
            if(days > 0L) {
                remainBuilder.append(days + "天");
            }

            if(hours > 0L) {
                remainBuilder.append(hours + "小时");
            }

            // Seconds are dropped, so under one minute left leaves only the suffix.
            if(minutes > 0L) {
                remainBuilder.append(minutes + "分");
            }

            remainTime = remainBuilder.append("之后开始").toString();
        } else {
            remainTime = "已结束";
        }
        return remainTime;
    }

}
