package cn.com.fentara.android.bbs.browser.utils;

/**
 * The forum module's name for {@link cn.com.fentara.android.browser.utils.TimeUtils}, plus the
 * article-time format of the collection lists.
 */
public class TimeUtils extends cn.com.fentara.android.browser.utils.TimeUtils {

    /**
     * A publish time (ms) as the collection lists show it: "刚刚", "x分钟前", "x小时前", "1天前",
     * "2天前", then yyyy-MM-dd.
     */
    public static String getArticleTime(long pubTime) {
        return getTime(pubTime);
    }

    /**
     * Same as {@link #getArticleTime(long)} for a time sent as text; text that is no number is
     * shown as it is.
     */
    public static String getArticleTime(String pubTime) {
        if (pubTime == null || pubTime.trim().isEmpty()) {
            return "";
        }
        try {
            return getArticleTime(Long.parseLong(pubTime.trim()));
        } catch (NumberFormatException e) {
            return pubTime;
        }
    }
}
