/*
 * Checks a string against two formats: mainland numbers of 11 digits starting with 1 then 3 to 9,
 * and Hong Kong numbers of 8 digits starting with 5, 6, 8 or 9. isPhoneLegal accepts either one
 * and turns any exception, such as a null input reaching the matcher, into false.
 */
package cn.com.fentara.android.common.rongyun;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 手机验证
 */
public class PhoneValidate {

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isPhoneLegal(String str) {
        try {
            return isChinaPhoneLegal(str) || isHKPhoneLegal(str);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 中国大陆手机号码11位号码验证
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // matches() tests the whole string, so "13" plus nine digits passes while a twelfth
        // character fails.
        String regExp = "^[1][3-9]\\d{9}";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 香港手机号码8位数验证
     */
    public static boolean isHKPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^(5|6|8|9)\\d{7}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
