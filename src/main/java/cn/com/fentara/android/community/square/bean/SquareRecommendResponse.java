/*
 * Describes one post as returned for the square: author, text, counts, media, share texts, audit
 * status and a nested forwarded card. Helper methods derive values from the raw fields:
 * getShareUrl picks a link, getLevelInfo converts the private level record, and the status checks
 * map status strings to audit states.
 */
package cn.com.fentara.android.community.square.bean;

import android.text.TextUtils;

import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoApiModel;
import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoApiModelKt;
import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoModel;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.bean.ThemeApiModel;
import cn.com.fentara.android.community.vote.HotVoteApiModel;
import cn.com.fentara.android.community.vote.HotVoteModel;

import java.util.List;

public class SquareRecommendResponse {

    public String text;
    public String content;
    public long contentId;
    public String userIcon;
    public String nickname;
    public String avatar;
    public String userTitle;
    public long authorId;
    public String showCreateAt;
    public long createAt;

    /**
     * The like count arrives as display text here, while likeNum holds the number.
     */
    public String likeNumStr;
    public int commentNum;
    public int forwardNum;
    /**
     * The forwarded post uses this same type, so a card can nest another card.
     */
    public SquareRecommendResponse forwardingCard;
    public List<ThemeApiModel> themes;
    public List<ClubApiModel> clubs;

    public long duration;
    //视频
    public String videoUrl;

    public String accountType; //账号类型

    public String shareSinaText;//分享的文案
    public String shareWeChatText;
    public String shareWeChatMomentsText;
    public String shortUrl;

    public String minUrl;

    public String minPath;

    /**
     * Prefers shortUrl, then minUrl; if both are null or empty the result is an empty string,
     * never null.
     */
    public String getShareUrl() {
        if (!TextUtils.isEmpty(shortUrl)) {
            return shortUrl;
        }
        if (!TextUtils.isEmpty(minUrl)) {
            return minUrl;
        }
        return "";
    }

    public CarInfo carInfo;

    /**
     * Picture with full and thumbnail urls and its pixel size.
     */
    public static class Image {
        public String url;
        public String thumbnailUrl;
        public int height;
        public int width;
    }

    public static class CarInfo {

        public String name;
        public String logo;

    }

    public String appContent;
    public String status; // Auditing、AIFail、Decrypt 审核中，AuditPass、AIPass 审核通过
    public String statusText;

    public String quality;
    public String title;
    public String cover;
    public String screen;

    public String vodId;
    public int coverHeight;
    public int coverWidth;

    public List<Image> images;

    public HotVoteApiModel relateVote;           // 关联投票


    /**
     * Kept private behind a getter and setter; getLevelInfo converts it through asLevelInfoModel
     * on each call.
     */
    private LevelInfoApiModel levelInfoVO;

    public LevelInfoModel getLevelInfo() {
        return LevelInfoApiModelKt.asLevelInfoModel(getLevelInfoVO());
    }

    public LevelInfoApiModel getLevelInfoVO() {
        return levelInfoVO;
    }

    public void setLevelInfoVO(LevelInfoApiModel levelInfoVO) {
        this.levelInfoVO = levelInfoVO;
    }

    public HotVoteApiModel takePartVoteVO;

    public int safe;
    public int follow;
    public int followNum;
    public String pageViewStr;
    public int like;
    public int likeNum;

    public HotVoteModel vote;

    /**
     * True for the three in-review statuses; an unknown or null status counts as neither auditing
     * nor passed.
     */
    public boolean isAuditing() {
        return TextUtils.equals("Auditing", status)
                || TextUtils.equals("AIFail", status)
                || TextUtils.equals("Decrypt", status);
    }

    public boolean isAuditPass() {
        return TextUtils.equals("AuditPass", status)
                || TextUtils.equals("AIPass", status);
    }

    /**
     * Compares quality with Superior; a null quality gives false.
     */
    public boolean isSuperior() {
        return TextUtils.equals(quality, "Superior");
    }
}
