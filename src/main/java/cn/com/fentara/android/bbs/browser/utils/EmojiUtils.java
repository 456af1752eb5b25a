package cn.com.fentara.android.bbs.browser.utils;

/**
 * Finds emoji in user text (the forum's QQ-group form does not accept them).
 */
public class EmojiUtils {

    /** True when source holds at least one emoji or other symbol outside the text planes. */
    public static boolean isContainsEmoji(CharSequence source) {
        if (source == null) {
            return false;
        }
        int len = source.length();
        for (int i = 0; i < len; i++) {
            if (isEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Surrogates (supplementary planes, where emoji live), the symbol/dingbat blocks and the
     * variation selectors count as emoji; ordinary text characters do not.
     */
    private static boolean isEmojiCharacter(char c) {
        if (Character.isSurrogate(c)) {
            return true;
        }
        return (c >= 0x2100 && c <= 0x27BF)   // letterlike, arrows, misc technical, dingbats
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D || c == 0x20E3 || c == 0x3030 || c == 0x303D
                || c == 0x3297 || c == 0x3299;
    }
}
