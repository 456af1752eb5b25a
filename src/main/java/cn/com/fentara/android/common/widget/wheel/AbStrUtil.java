package cn.com.fentara.android.common.widget.wheel;

/**
 * String helpers for the wheel.
 */
public class AbStrUtil {

    private AbStrUtil() {
    }

    /**
     * Display length of a string: a Chinese character (CJK ideograph or full-width form) counts 2,
     * any other character 1; null counts 0. For example "车型A" is 5.
     */
    public static int strLength(String value) {
        if (value == null) {
            return 0;
        }
        int valueLength = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 0x4E00 && c <= 0x9FFF) || (c >= 0x3000 && c <= 0x303F) || (c >= 0xFF00 && c <= 0xFFEF)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }
}
