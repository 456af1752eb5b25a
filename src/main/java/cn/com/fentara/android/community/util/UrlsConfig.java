/*
 * Holds the network endpoint addresses used by the community code as string constants. Each
 * constant is built once, when the class is first loaded, by passing a host address through
 * EnvUtil.getTargetUrl. The first four constants pass the complete endpoint address. All the
 * others pass only a host root ending in a slash and append a relative path to whatever
 * getTargetUrl returns. Because the fields are static final, a result from getTargetUrl is fixed
 * for the life of the class, and later changes that affect it are not picked up.
 */
package cn.com.fentara.android.community.util;

import cn.com.fentara.android.browser.utils.EnvUtil;

public class UrlsConfig {

    /**
     * The four constants from here to ExpertList hand the whole address, path included, to
     * getTargetUrl, so whatever it changes may touch the path as well. The constants from NavBar
     * onward only let it see the host root.
     */
    public static final String SquareConfigPosition = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/app/community/configPosition");

    public static final String SquareList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/app/recommend/listRecommend");

    public static final String SquareExpertList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/app/recommend/user/square/list");

    public static final String ExpertList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/app/recommend/user/list");

    /**
     * From here on the relative path has no leading slash, so the joined address is only well
     * formed if getTargetUrl's result keeps the trailing slash of the root it was given. For
     * example, the root plus "app/club/navBar" gives root/app/club/navBar.
     */
    public static final String NavBar = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/club/navBar";

    public static final String ContentList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/tags/contentList";

    public static final String ContentDetail = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/club/detail";

    public static final String AdList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/ad/list";

    public static final String TopAd = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/community/topAd";

    public static final String TopicDetail = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/theme/detail";

    public static final String AllClubs = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/club/allClubs";

    public static final String ClubFilter = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/club/filter";

    public static final String AddClubOrNot = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/club/addClub";

    public static final String TopicList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/theme/list";

    public static final String TopicCategoryList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/theme/category/list";

    public static final String SearchResult = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/search/result";

    public final static String ClubView = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/club/view";

    public final static String ClubShare = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/club/share";

    public final static String HotCommunityList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/community/getCommunityHotList";

    public final static String GetUnReadMsg = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/user/getMyUnReadMgs";

    public final static String RecommendSerials = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/community/getRecommendSerials";

    /**
     * Unlike its neighbour RecommendSerials, this constant uses a different host root and a path
     * outside the "app/" tree, so the two cannot be switched by changing only the path.
     */
    public final static String RecommendSerialsV8 = EnvUtil.getTargetUrl("https://api.carsite.example/") + "content/aiSearch/recommendGoodCars";

    /**
     * This constant and the next share the same host root and the "app/ad/" prefix, and differ
     * only in the final path segment.
     */
    public final static String ConfigPositionExpose = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/ad/expose";
    public final static String ConfigPositionClick = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/ad/view";

    public final static String ActNotice = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/act/message/syncNotice";

    public final static String ActPop = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/ad/pop";

    /**
     * The two upload constants each use their own host root rather than the shared community root,
     * so they resolve separately from the other community endpoints.
     */
    public final static String GetUploadVideoSign = EnvUtil.getTargetUrl("https://upload.carsite.example/") + "prepareUpload.do";

    public final static String GetUploadImageSign = EnvUtil.getTargetUrl("https://upc2.picsite.example/") + "api/images";

    public final static String FocusUserOrNot = EnvUtil.getTargetUrl("https://bip.carsite.example/") + "intf/focus.jsp";

    /**
     * The concatenation is split over two lines, and the relative path on the next line is still
     * joined to the root returned here.
     */
    public final static String SystemMessageList = EnvUtil.getTargetUrl("https://mrobot.carsite.example/") +
            "xsp/s/auto/info/nocache/bbs/getSysNoticeV2.xsp";

    public final static String ConversationList = EnvUtil.getTargetUrl("https://bip.carsite.example/") + "intf/message.jsp";

    public final static String PostDetail = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/topic/issue";

    public final static String SendComment = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/social/addComment";

    public final static String ChatUserInfo = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/user/chat/user/info";

    public final static String Report = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/illegal/report";

    public final static String PersonContent = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/user/personContent";

    /**
     * This constant uses a host root of its own, separate from the one used by FocusUserOrNot,
     * although both names concern following.
     */
    public final static String UserFocusOrNot = EnvUtil.getTargetUrl("https://app-gateway.carsite.example/") + "bff/user/focus";

    public final static String TodayTalkList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/community/getTodayTalkList";

    public final static String GetVoteList = EnvUtil.getTargetUrl("https://community-gateway.carsite.example/") + "app/theme/getVoteList";

}
