/*
 * Formats a duration in milliseconds as a zero-padded minutes:seconds string.
 */
package cn.com.fentara.android.util;

public class TimeConvert {

    private static final int second = 1000;

    private static final int minute = 60 * second;

    public static String changeTimeStr(long time) {
        StringBuilder stringBuilder = new StringBuilder();
        if (time >= minute) {
            // Integer division already drops the remainder, so floor changes nothing; e.g. 125000
            // ms gives 2 minutes and 5 seconds, printed "02:05", and 100 minutes or more print
            // with three digits.
            int minuteTemp = (int) Math.floor(time / minute);
            if (minuteTemp <= 9) {
                stringBuilder.append("0");
            }
            stringBuilder.append(minuteTemp);
        } else {
            stringBuilder.append("00");
        }
        stringBuilder.append(":");
        int secondTemp = Math.round(time % minute / second);
        if (secondTemp <= 9) {
            stringBuilder.append("0");
        }
        stringBuilder.append(secondTemp);
        return stringBuilder.toString();
    }
}
