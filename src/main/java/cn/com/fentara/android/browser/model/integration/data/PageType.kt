package cn.com.fentara.android.browser.model.integration.data

/**
 * value is a camelCase string apart from the constant; string comparisons must use value, since
 * name() gives the upper-case form.
 */
enum class PageType(val value: String) {
  MODIFY_PERSONAL("modifyPersonal"), // 修改个人资料
  PUBLISH_PAGE("publishPage"), // 录入页
  VIDEO_PAGE("videoPage"), // 视频详情
  HOME_HOT_PAGE("homeHotPage"), // 首页热点tab
  HOME_PAGE("homePage"), // 首页
  LEGACY_COMMON_PROTOCOL("legacyCommonProtocol"), // 老版通用协议
  KNOW_CHOOSE_CAR("knowChooseCar"), // 认知择车
  CAR_RANK_PAGE("carRankPage"), // 车型排行
  PK_CAR("pkCar"), // pk 车
  CONDITION_CAR("conditionCar"), // 条件选车
  SCENE_CAR("sceneCar"), // 场景推荐
  POST_DETAIL("postDetail"), // 帖子详情
  TOPIC_DETAIL("topicDetail"), // 话题详情
  POST_GROUP("postGroup"), // 帖子总入口
  ARTICLE_PAGE("articlePage"), // 文章详情
  LIVE_DETAIL("liveDetail"), // 直播详情
  NEW_CAR("newCar"), // 新车
  TODAY_DISCUSSION("todayDiscussion"), // 今日话题
  AI_CHOOSE_CAR("aiChooseCar"), // ai选车
  SERIAL_PAGE("serialPage"), // 进车系
  POST_EDIT("postEdit"), // 发布帖子
  HOT_DETAIL_PAGE("hotDetailPage"), // 热点详情
  /**
   * The value here is "communityPage", not built from the constant name.
   */
  COMMUNITY_MAIN("communityPage"), // 车圈主页
  /**
   * The value here is "clubDetail", not "clubPage".
   */
  CLUB_PAGE("clubDetail") // 车友会详情

}
