package cn.com.fentara.android.browser.utils;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String helpers shared across the app.
 */
public final class StringUtils {

    /** Text size, in sp, that computeTextWidth measures with. */
    private static final float MEASURE_TEXT_SIZE_SP = 12f;

    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");
    private static final Pattern DECIMAL = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
    private static final Pattern DIGIT = Pattern.compile(".*\\d+.*", Pattern.DOTALL);

    private StringUtils() {
    }

    /** True for null, an empty or blank string, or the literal text "null". */
    public static boolean isEmpty(CharSequence str) {
        if (str == null) {
            return true;
        }
        String s = str.toString().trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /** Returns the string, or "" when it is null. */
    public static String replaceNullPoint(String str) {
        return str == null ? "" : str;
    }

    /** The plain text of an HTML fragment; "" for null. */
    public static String fromHtml(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    /** Turns the common HTML entities back into their characters. */
    public static String replaceSpecialchar(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&apos;", "'")
                .replace("&amp;", "&");
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK.matcher(str).replaceAll("");
    }

    /** Width in pixels of the text drawn at 12sp. */
    public static float computeTextWidth(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DisplayUtils.spTopx(MEASURE_TEXT_SIZE_SP));
        return paint.measureText(text);
    }

    /**
     * Cuts head and tail off the url, leaving the id between them,
     * e.g. ("https://host/bbs/topic-123.html", "https://host/bbs/topic-", ".html") gives "123".
     */
    public static String subIdString(String url, String head, String tail) {
        String id = "";
        if (TextUtils.isEmpty(url)) {
            return id;
        }
        id = head == null ? url : url.replace(head, "");
        if (TextUtils.isEmpty(id)) {
            return id;
        }
        return tail == null ? id : id.replace(tail, "");
    }

    /** True when the string is made of digits only. */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /** True when the string is an integer or decimal number (optionally negative). */
    public static boolean validateNumber(String str) {
        return str != null && DECIMAL.matcher(str.trim()).matches();
    }

    /** True when the string contains at least one digit. */
    public static boolean hasDigit(String str) {
        return str != null && DIGIT.matcher(str).matches();
    }

    /** The first count characters of the string (all of it when it is shorter). */
    public static String setStringCount(String str, int count) {
        if (str == null) {
            return "";
        }
        if (count < 0 || str.length() <= count) {
            return str;
        }
        return str.substring(0, count);
    }

    /**
     * Limits the string to maxLength display units, where a character outside ASCII counts two;
     * a cut string ends with "...".
     */
    public static String getLimitSubstring(String str, int maxLength) {
        if (str == null) {
            return "";
        }
        int units = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            units += c < 128 ? 1 : 2;
            if (units > maxLength) {
                return str.substring(0, i) + "...";
            }
        }
        return str;
    }

    /** True for null, or a string of only whitespace. */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * Length in full-width units, as Weibo counts: a full-width (non-ASCII) character is 1, two
     * half-width (ASCII) characters are 1, rounded up.
     */
    public static int lengthOfQuanJiao(String str) {
        if (str == null) {
            return 0;
        }
        int halfWidth = 0;
        int fullWidth = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) < 128) {
                halfWidth++;
            } else {
                fullWidth++;
            }
        }
        return fullWidth + (halfWidth + 1) / 2;
    }
}
