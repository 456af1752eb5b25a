package cn.com.fentara.android.browser.utils;

import java.util.regex.Pattern;

/**
 * Plain text from HTML: tags, scripts and styles removed, entities turned back into characters.
 */
public final class HTMLSpirit {

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    private HTMLSpirit() {
    }

    /** The text without HTML tags (and without script / style content), trimmed; "" for null. */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        String text = SCRIPT.matcher(html).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        text = TAG.matcher(text).replaceAll("");
        return ReplaceSpecialchar(text).trim();
    }

    /** Turns the common HTML entities back into their characters; "" for null. */
    public static String ReplaceSpecialchar(String text) {
        return StringUtils.replaceSpecialchar(text);
    }
}
