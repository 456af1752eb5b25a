/*
 * Input filter for a price field: it keeps digits and at most one point, with no more than two
 * digits after the point. Whatever filter returns replaces the typed text, so "" drops the input,
 * sourceText accepts it, and a slice of dest keeps the existing characters unchanged.
 */
package cn.com.fentara.android.browser.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 价格输入过滤，保留两位小数
 */
public class PriceInputFilterUtils implements InputFilter {

    /**
     * 小数点后边位数
     */
    public static final int POINTER_LENGTH = 2;
    /**
     * 正则表达式：数字和点
     */
    Pattern p = Pattern.compile("([0-9]|\\.)*");

    private static final String POINTER = ".";
    private static final String ZERO = "0";

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        // An empty source is a deletion. Deleting the first character of e.g. "5.20" would leave
        // ".20", so "0" is inserted instead and the field becomes "0.20".
        if (TextUtils.isEmpty(sourceText)) {
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return ZERO;
            }
            return "";
        }

        Matcher matcher = p.matcher(source);
        if(destText.contains(".")){
            if (matcher.matches()) {
                // A second point is refused once dest already contains one.
                if(POINTER.equals(source.toString())){
                    return "";
                }
                //小数点后面位数
                int pointIndex = destText.indexOf(POINTER);
                // Counts the digits after the point as they would be after the edit. E.g. typing
                // "5" at position 4 of "3.14" gives 4-0+1-1-1 = 3 > 2, so the empty slice at 4..4
                // is returned and the key is dropped. Edits before the point are never limited.
                if (dstart > pointIndex && (destText.length() - (dend - dstart) + sourceText.length() - pointIndex - 1) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                } else {
                    if (!POINTER.equals(source) || end != -1) {
                        return sourceText;
                    }
                }
            }
        }else{
            if (matcher.matches()) {
                // With no point yet, a point or a zero typed at position 0 is refused.
                if (POINTER.equals(sourceText) && dstart == 0) {
                    return "";
                }
                if (ZERO.equals(sourceText) && dstart == 0) {
                    return "";
                }
                return sourceText;
            }
        }
        // Text with anything other than digits and points ends here and is dropped completely.
        return "";
    }
}
