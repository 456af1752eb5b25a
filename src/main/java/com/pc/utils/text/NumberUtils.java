/*
 * Static number helpers: fixed-decimal formatting, regex checks on numeric strings, milliseconds
 * to grouped seconds, BigDecimal rounding and a score-to-label lookup. getSecond shares one static
 * DecimalFormat.
 */
package com.pc.utils.text;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 提供与数字有关的工具
 */
public class NumberUtils {

    private static final String TAG = "NumberUtils";
    /**
     * Shared by every getSecond call, which reapplies its pattern each time.
     */
    private static DecimalFormat timeFormat = new DecimalFormat();

    /**
     * 保留两位小数
     *
     * @param dou
     * @return
     */
    public static String DecimalFormatTwo(double dou) {
        String str = "";
        try {
            // String.format rounds half up and uses the default locale, so the decimal separator
            // may differ.
            str = String.format("%.2f", dou);
        } catch (Exception e) {
            return str;
        }
        return str;
    }

    /**
     * 保留一位小数(四舍五入)
     *
     * @param dou
     * @return
     */
    public static String DecimalFormatOne(double dou) {
        String str = "";
        try {
            str = String.format("%.1f", dou);
        } catch (Exception e) {
            return str;
        }
        return str;
    }

    public static boolean isDoubleOrFloat(String str) {

        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Accepts an optional sign followed by digits and points in any order and number.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }


    public static boolean isNumeric(String str) {

        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Only ASCII digits match; empty input was already rejected above.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    /**
     * 将毫秒转换为秒
     *
     * @param time
     * @return
     */
    public static String getSecond(long time) {
        timeFormat.applyPattern("#,###");
        // Integer division drops the remainder, e.g. 1999 ms gives "1" and 1234567000 ms gives
        // "1,234,567".
        String second = timeFormat.format(time / 1000);
        return second;
    }

    /**
     * Returns the number rounded (half down) to <code>targetDigit</code> digits.
     *
     * @param targetDigit cannot be null.
     */
    public static Double roundDownNumber(Double targetNumber, Integer targetDigit) {
        try {
            // Going through Double.toString keeps the short decimal form, so 2.675 rounds half
            // down to 2.67 at two digits.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(targetNumber));
            targetNumber = bigDecimal.setScale(targetDigit, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        } catch (Exception e) {
            Log.e(TAG, "Exception happens when roundDownNumber " + e.toString());
        }
        Log.e(TAG, "roundDownNumber " + targetNumber);
        return targetNumber;
    }

    /**
     * 向下取整到0.5的倍数
     *
     * @param targetNumber
     * @return
     */
    public static Double roundRatingStarNumber(Double targetNumber) {
        try {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(targetNumber));
            BigDecimal tempBigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);
            //为了保持精确度，先变成整型，近一步操作。
            int nInt = (int) (tempBigDecimal.doubleValue() * 10);
            int mInt = 5;
            return nInt / mInt * mInt / 10.0;
        } catch (Exception e) {
            Log.e(TAG, "Exception happens when roundDownNumber " + e.toString());
            return targetNumber;
        }
    }


    public static String getDoubleStringLeftTwo(double d) {
        try
        {
            // "#.00" always writes two fraction digits and drops a zero integer part, e.g. 0.5
            // becomes ".50".
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(d);
        }catch (Exception e)
        {
            return String.valueOf(d);
        }
    }

    public static String getFloatStringLeftTwo(float d) {
        try
        {
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(d);
        }catch (Exception e)
        {
            return String.valueOf(d);
        }
    }

    /**
     * Each label covers a range (k-1, k], except that 0 to 1 is closed at both ends; scores
     * outside 0 to 5 give an empty string.
     */
    public static String getScoreLevelByScore(double score) {
        String level = "";
        if (score >= 0 && score <= 1)
            level = "极差";
        else if (score > 1 && score <= 2)
            level = "差";
        else if (score > 2 && score <= 3)
            level = "一般";
        else if (score > 3 && score <= 4)
            level = "良好";
        else if (score > 4 && score <= 5)
            level = "优秀";
        return level;
    }

    public static boolean isInt(double d) {
        if (0 == d) {
            return true;
        }
        // The remainder is zero when the value equals its integer part, e.g. 3.0 % 3 is 0 and 3.5
        // % 3 is 0.5; for 0 < |d| < 1 the divisor is 0, the remainder is NaN and the result is
        // false.
        return d % ((int) d) == 0;
    }
}
