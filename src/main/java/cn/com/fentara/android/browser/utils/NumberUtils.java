/*
 * Formats a double to two decimals using the default locale.
 */
package cn.com.fentara.android.browser.utils;

public class NumberUtils {
    /**
     * 保留两位小数 四舍五入
     */
    public static String DecimalFormatTwo(double d){
        return String.format("%.2f", d);
    }
}
