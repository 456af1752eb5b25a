package cn.com.fentara.android.bbs.browser.utils;

/**
 * The forum module's name for the app's text helpers; each method is the one of
 * {@link cn.com.fentara.android.browser.utils.StringUtils}.
 */
public class StringUtils {

    /** True for null, an empty or blank string, or the literal text "null". */
    public static boolean isEmpty(CharSequence str) {
        return cn.com.fentara.android.browser.utils.StringUtils.isEmpty(str);
    }

    /** Returns the string, or "" when it is null. */
    public static String replaceNullPoint(String str) {
        return cn.com.fentara.android.browser.utils.StringUtils.replaceNullPoint(str);
    }

    /** Turns the common HTML entities back into their characters. */
    public static String replaceSpecialchar(String str) {
        return cn.com.fentara.android.browser.utils.StringUtils.replaceSpecialchar(str);
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String str) {
        return cn.com.fentara.android.browser.utils.StringUtils.replaceBlank(str);
    }

    /** Limits the string to maxLength display units (non-ASCII counts two); a cut one ends with "...". */
    public static String getLimitSubstring(String str, int maxLength) {
        return cn.com.fentara.android.browser.utils.StringUtils.getLimitSubstring(str, maxLength);
    }
}
