package cn.com.dalbelia.android.livelibrary.utils;

import java.util.regex.Pattern;

/**
 * Checks whether text is a number before it is parsed.
 */
public class NumberUtils {

    private static final Pattern INTEGER = Pattern.compile("^[-+]?\\d+$");
    private static final Pattern DECIMAL = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?$");

    /** Whole number (optionally signed), e.g. "12", "-3". */
    public static boolean isNumeric(String text) {
        return text != null && INTEGER.matcher(text.trim()).matches();
    }

    /** Decimal or whole number, e.g. "1.5", "-2", ".5", "3e2". */
    public static boolean isDoubleOrFloat(String text) {
        return text != null && DECIMAL.matcher(text.trim()).matches();
    }
}
