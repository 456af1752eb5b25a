/*
 * Topic detail data bound by the topic header and navigation views, with a helper that picks which
 * URL to share.
 */
package cn.com.fentara.android.community.topic.bean;

import android.text.TextUtils;

import java.util.List;

public class TopicDetailBean {

    public long id;
    public String name;
    public int contentNum;
    public int showMark;
    public String markUrl;
    public String markName;
    public int sumPageView;
    public String sumPageViewStr;
    public String idStr;
    public int sortWeight;
    public String summary;
    public String shortUrl;
    public String minUrl;
    public String minPath;
    public String topUrl;
    public String iconUrl;
    public String shareWeChatText;
    public String shareWeChatMomentsText;
    public String shareSinaText;
    public boolean needClub;
    public int updateNum;
    public List<ClubRelateThemeSimpleVO> relateClubs;
    public List<TagAsksDTO> tagAsks;

    /**
     * Prefers shortUrl, then minUrl, else an empty string; TextUtils.isEmpty treats null and empty
     * alike, so a null shortUrl with minUrl set returns minUrl.
     */
    public String getShareUrl() {
        if (!TextUtils.isEmpty(shortUrl)) {
            return shortUrl;
        } else if (!TextUtils.isEmpty(minUrl)) {
            return minUrl;
        }
        return "";
    }

    /**
     * Simple club reference listed in relateClubs.
     */
    public static class ClubRelateThemeSimpleVO {

        public long clubId;
        public String clubName;
        public String iconUrl;
    }

    /**
     * One related question entry in tagAsks.
     */
    public static class TagAsksDTO {

        public long id;
        public String name;
        public int sumPageView;

    }
}
