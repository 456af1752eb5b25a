package cn.com.fentara.android.browser.model.integration.data

val PersonalTaskList= listOf(
    IntegrationTask.CHANGE_NICKNAME,
    IntegrationTask.FILL_BIO,
    IntegrationTask.CHANGE_AVATAR,
    IntegrationTask.HAS_CAR)

val PUBLISHTaskList= listOf(
    IntegrationTask.PUBLISH_POST,
    IntegrationTask.PUBLISH_POST_DAILY
)

/**
 * Holds two tool tasks but not CAR_COMPARISON_TOOL.
 */
val BrowseTaskList= listOf(
    IntegrationTask.BROWSE_RECOMMENDED_VIDEOS,
    IntegrationTask.HOT_LIST_HOME,
    IntegrationTask.HOME_PAGE,
    IntegrationTask.COMMUNITY_HOME,
    IntegrationTask.KNOW_CHOOSE_CAR_LIST,
    IntegrationTask.CAR_RANK_PAGE,
    IntegrationTask.FEED_VIDEO,
    IntegrationTask.BROWSE_ASSIGN_TASK,
    IntegrationTask.RECOMMEND_CAR_SERIES,  //推荐车系
    IntegrationTask.CONDITIONAL_CAR_TOOL,
    IntegrationTask.SCENE_CAR_TOOL


)

/**
 * Both entries also appear in BrowseTaskList.
 */
val ListTaskList= listOf(
    IntegrationTask.HOME_PAGE,
    IntegrationTask.HOT_LIST_HOME
)
