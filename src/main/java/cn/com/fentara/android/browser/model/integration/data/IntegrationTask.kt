/*
 * Catalogue of integration tasks, each pairing a numeric type code with the PageType where it
 * happens and a description. Type codes are unique but pages are not: HOME_PAGE and FEED_VIDEO
 * both map to PageType.HOME_PAGE, and three tasks share LEGACY_COMMON_PROTOCOL, so a page alone
 * cannot identify a task.
 */
package cn.com.fentara.android.browser.model.integration.data

enum class IntegrationTask(var type:Int, var page: PageType, var desc:String) {

    CHANGE_AVATAR(1, PageType.MODIFY_PERSONAL, "更换头像"),
    CHANGE_NICKNAME(2, PageType.MODIFY_PERSONAL, "更换昵称"),
    FILL_BIO(3, PageType.MODIFY_PERSONAL, "填写简介"),
    HAS_CAR(4, PageType.MODIFY_PERSONAL, "是否有车"),
    PUBLISH_POST(5, PageType.PUBLISH_PAGE, "发布动态"),
    BROWSE_RECOMMENDED_VIDEOS(6, PageType.VIDEO_PAGE, "浏览推荐视频"),
    HOT_LIST_HOME(7, PageType.HOME_HOT_PAGE, "浏览热榜首页"),
    HOME_PAGE(8, PageType.HOME_PAGE, "浏览首页"),
    COMMUNITY_HOME(9, PageType.COMMUNITY_MAIN, "浏览社区首页"),
    KNOW_CHOOSE_CAR_LIST(10, PageType.KNOW_CHOOSE_CAR, "浏览秒懂选车列表"),
    CAR_RANK_PAGE(11, PageType.CAR_RANK_PAGE, "浏览排行榜"),
    FEED_VIDEO(12, PageType.HOME_PAGE, "浏览信息流视频"),
    CAR_COMPARISON_TOOL(13, PageType.PK_CAR, "使用车型对比工具"),
    CONDITIONAL_CAR_TOOL(14, PageType.CONDITION_CAR, "使用条件选车工具"),
    SCENE_CAR_TOOL(15, PageType.SCENE_CAR, "使用场景选车工具"),
    SHARE_TARGET(16, PageType.LEGACY_COMMON_PROTOCOL, "分享指定详情"),
    SHARE_COMMON(17, PageType.LEGACY_COMMON_PROTOCOL, "分享非指定详情"),
    AI_CHOOSE_CAR(26, PageType.AI_CHOOSE_CAR, "AI选车"),
    RECOMMEND_CAR_SERIES(27, PageType.SERIAL_PAGE, "推荐车系"),       //推荐车系
    /**
     * Has the same description as PUBLISH_POST but its own type code and page.
     */
    PUBLISH_POST_DAILY(28, PageType.POST_EDIT, "发布动态"),
    BROWSE_ASSIGN_TASK(29, PageType.LEGACY_COMMON_PROTOCOL, "浏览指派任务")


}
