/*
 * Decides whether an ad tag should be hidden, based only on the tag string sent down.
 */
package cn.com.fentara.android.bbs.browser.ad;

import android.text.TextUtils;

/**
 * 是否显示非广告内容中间的广告标签
 */
public class AdShowAdTagUtils {

    /**
     * 下发的标签为"0"时返回true，不显示标签
     */
    public static boolean isAdTagGone(String adTag) {
        // Only the exact string "0" hides the tag; null, empty and any other value give false.
        if (!TextUtils.isEmpty(adTag) && "0".equals(adTag)) {
            return true;
        }
        return false;
    }
}
