package cn.com.fentara.android.browser.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框数字的限制
 */
public class RangeInputFilterUtils implements InputFilter {

    private static final String ZERO = "0";
    private static final String POINTER = ".";

    // 小数点长度
    public static final int POINTER_LENGTH = 2;

    /**
     * Matches only runs of digits and points, so any chunk containing another character is dropped.
     */
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    public RangeInputFilterUtils() {

    }

    /**
     * Returns the text to insert; "" rejects the input.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        final String sourceStr = source.toString();
        final String destStr = dest.toString();

        // 删除首位且其后为小数点时，首位补回 0
        if (TextUtils.isEmpty(sourceStr)) {
            // Deleting "5" from "5.3" would leave ".3"; returning "0" yields "0.3".
            if (dstart == 0 && destStr.indexOf(POINTER) == 1) {
                return "0";
            }
            return "";
        }

        // 正则
        Matcher matcher = pattern.matcher(source);

        if (destStr.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                // 已有小数点时不能再输入小数点
                if (POINTER.equals(source.toString())) {
                    return "";
                }
                // Example: typing "4" at the end of "1.23" would leave 3 decimal places, which exceeds 2.
                int pointIndex = destStr.indexOf(POINTER);
                if (dstart > pointIndex && (destStr.length() - (dend - dstart) + sourceStr.length() - pointIndex - 1) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceStr) && dstart == 0) {
                    return "";
                }
                // 没有小数点时首位不能输入 0
                if (ZERO.equals(sourceStr) && dstart == 0) {
                    // With no point present, a leading zero is refused.
                    return "";
                }
            }
        }


        // The typed text replaces the range dstart..dend, so only the typed text is returned.
        return sourceStr;
    }
}
