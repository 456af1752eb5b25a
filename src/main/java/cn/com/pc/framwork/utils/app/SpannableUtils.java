package cn.com.pc.framwork.utils.app;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Styled text.
 */
public class SpannableUtils {

    /**
     * text with the characters from start (inclusive) to end (exclusive) in the given size, in
     * pixels. Indices outside the text leave it unstyled.
     */
    public static SpannableString setTextSize(String text, int start, int end, int sizePx) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (start >= 0 && end > start && end <= span.length()) {
            span.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
