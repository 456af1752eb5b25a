/*
 * Defines the share and admin-action entries as shared constants and groups them into fixed menus.
 * Each menu is built with List.of or Collections.emptyList, so it cannot be changed, and add or
 * remove calls throw UnsupportedOperationException. The same bean instances appear in several
 * menus, and their fields are public. Writing to a field such as targetName therefore changes that
 * entry in every menu that holds it. The picture-post menu drops QQ Zone and More and puts
 * Save_Pic in place of the poster. SecondCommunityShareList is empty, so an adapter given it shows
 * no cells.
 */
package cn.com.fentara.android.community.share.bean;

import cn.com.dalbelia.android.browser.R;

import java.util.Collections;
import java.util.List;

/**
 * 分享相关定位列表
 */
public class ShareListFinal {

    /**
     * Poster and PosterForAi both carry TYPE_PIC and the same label, and only the icon differs.
     * Code that switches on shareTarget cannot tell them apart.
     */
    public static final ShareTargetBean Poster = new ShareTargetBean(R.drawable.img_share_pic, ShareTargetBean.ShareTarget.TYPE_PIC, "分享海报");
    public static final ShareTargetBean PosterForAi = new ShareTargetBean(R.drawable.img_share_ai_pic, ShareTargetBean.ShareTarget.TYPE_PIC, "分享海报");
    /**
     * TYPE_SAVE_PIC gets the same text as TYPE_PIC from getShareTargetName, but the menu shows its
     * own label here.
     */
    public static final ShareTargetBean Save_Pic = new ShareTargetBean(R.drawable.img_share_save_pic, ShareTargetBean.ShareTarget.TYPE_SAVE_PIC, "保存本地");
    /**
     * These labels are what ShareAdapter displays, and some differ from getShareTargetName. For
     * example, Weibo shows 微博 here, while the method returns 新浪微博.
     */
    public static final ShareTargetBean Wx = new ShareTargetBean(R.drawable.img_share_friend, ShareTargetBean.ShareTarget.TYPE_FRIEND, "微信好友");
    public static final ShareTargetBean Wx_Circle = new ShareTargetBean(R.drawable.img_share_circle, ShareTargetBean.ShareTarget.TYPE_CIRCLE, "朋友圈");
    public static final ShareTargetBean Weibo = new ShareTargetBean(R.drawable.img_share_weibo, ShareTargetBean.ShareTarget.TYPE_WEI_BO, "微博");
    public static final ShareTargetBean QQ = new ShareTargetBean(R.drawable.img_share_qq, ShareTargetBean.ShareTarget.TYPE_QQ, "QQ好友");
    public static final ShareTargetBean QZone = new ShareTargetBean(R.drawable.img_share_qzone, ShareTargetBean.ShareTarget.TYPE_ZONE, "QQ空间");
    /**
     * More closes the poster and community menus but is absent from the picture-post menu.
     */
    public static final ShareTargetBean More = new ShareTargetBean(R.drawable.img_share_more, ShareTargetBean.ShareTarget.TYPE_MORE, "更多");
    public static final ShareTargetBean Forward = new ShareTargetBean(R.drawable.img_share_forward, ShareTargetBean.ShareTarget.TYPE_FORWARD, "转发");
    /**
     * The label here reads 复制链接, while getShareTargetName returns 复制连接 for TYPE_COPY.
     */
    public static final ShareTargetBean Copy = new ShareTargetBean(R.drawable.img_share_copy, ShareTargetBean.ShareTarget.TYPE_COPY, "复制链接");
    public static final ShareTargetBean Report = new ShareTargetBean(R.drawable.img_share_report, ShareTargetBean.ShareTarget.TYPE_REPORT, "举报");
    public static final ShareTargetBean Delete = new ShareTargetBean(R.drawable.img_share_delete, ShareTargetBean.ShareTarget.TYPE_DELETE, "删除");
    /**
     * The four admin entries appear only in AdminActionList.
     */
    public static final ShareTargetBean Change_Quality = new ShareTargetBean(R.drawable.img_share_change_quality, ShareTargetBean.ShareTarget.TYPE_CHANGE_QUALITY, "质量调整");
    public static final ShareTargetBean Reject = new ShareTargetBean(R.drawable.img_share_reject, ShareTargetBean.ShareTarget.TYPE_REJECT, "打回修改");
    /**
     * Admin_Delete reuses the delete icon but has its own type code, so it is handled apart from a
     * user's Delete.
     */
    public static final ShareTargetBean Admin_Delete = new ShareTargetBean(R.drawable.img_share_delete, ShareTargetBean.ShareTarget.TYPE_ADMIN_DELETE, "运营删除");
    public static final ShareTargetBean Edit_Topics = new ShareTargetBean(R.drawable.img_share_edit_topics, ShareTargetBean.ShareTarget.TYPE_EDIT_TOPICS, "修改话题");

    /**
     * 主帖分享列表 分享海报
     */
    public static final List<ShareTargetBean> TopPostShareList = List.of(Poster, Wx, Wx_Circle, Weibo, QQ, QZone, More);

    /**
     * 主帖分享列表(AI) 分享海报
     */
    public static final List<ShareTargetBean> TopPostShareListForAi = List.of(PosterForAi, Wx, Wx_Circle, Weibo, QQ, QZone, More);

    /**
     * 主帖分享如果是图片就只分享图片
     */
    public static final List<ShareTargetBean> TopPostPicShareList = List.of(Save_Pic, Wx, Wx_Circle, Weibo, QQ);


    /**
     * 社区分享列表-社区和话题分享
     */
    public static final List<ShareTargetBean> TopCommunityShareList = List.of(Wx, Wx_Circle, Weibo, QQ, QZone, More);


    /**
     * 二级分享列表 社区和话题二级页面
     */
    public static final List<ShareTargetBean> SecondCommunityShareList = Collections.emptyList();

    /**
     * 管理员弹出框的操作列表
     */
    public static final List<ShareTargetBean> AdminActionList = List.of(Change_Quality, Reject, Admin_Delete, Edit_Topics);
}
