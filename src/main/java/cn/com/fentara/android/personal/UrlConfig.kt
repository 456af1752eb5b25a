/*
 * Holds absolute endpoint URLs used outside the Retrofit interface, for user info, the car-expert
 * application and SMS, achievements, sign-in, share and avatar tasks, hot-point content, search,
 * home user info and point creation. Each value joins the base that EnvUtil.getTargetUrl returns
 * for a fixed host with a path suffix. The strings are built when the object is first accessed and
 * then kept, so any environment switch made after that point does not change them.
 */
package cn.com.fentara.android.personal

import cn.com.fentara.android.browser.utils.EnvUtil

/**
 * Two joining styles appear here, and each depends on its host string. Most host arguments end
 * with "/" and their suffixes start without one. The hj host has no trailing slash, so its
 * suffixes such as "/api/proxy/send-sms" supply the separator themselves. Editing either part of a
 * pair without the other can drop or double the slash. The values are read-only vals, so callers
 * always get the same string for the lifetime of the process.
 */
object UrlConfig {

    /**
     * 编辑文章收录列表
     */
    val editorArticleList =
        "${EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/")}xsp/s/auto/info/nocache/webpage/editorArticleList.xsp"

    /**
     * 用户信息
     */
    val userInfo =
        "${EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/")}bff/user/info"

    /**
     * 汽车行家-获取用户行家信息
     */
    val hangJiaInfo =
        "${EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn")}/api/authors/join-infoApp"

    /* 发送验证码 */
    val sendSmsHJ =
        "${EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn")}/api/proxy/send-sms"

    /**
     * 申请行家
     */
    val applyTalent =
        "${EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn")}/api/authors/joinApp"

    /**
     * 申请行家配置接口
     */
    val protocolConfig =
        "${EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/")}configs/agreement_config"

    /*
     * 成就系统获取用户成就接口
     */
    val userAchieve =
        "${EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")}user-growth/sign/getUserAchieve"

    /*
     * 成就领取
     */
    val receiveAchieve =
        "${EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")}user-growth/sign/received"

    /*
 * 佩戴成就
 */
    val wearOrNotAchieve =
        "${EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")}user-growth/benefits/pick"

    /*
     * 获取个人中心配置
     */
    val myCenterConfiguration =
        "${EnvUtil.getTargetUrl("https://community-gateway.dalbelia.com.cn/")}app/community/getMyCenterConfiguration"

    /*
     * 签到信息
     */
    val getSignInfo =
        "${EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")}user-growth/sign/getSignInfo"

    /*
     * 分享
     */
    val doShareTask =
        "${EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")}user-growth/task/doShareTask"


    /*
     * 修改头像
     */
    val doModifyHeadPic =
        "${EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")}user-growth/task/doModifyHeadPic"
    /*
     * 热点列表数据
     */
    val hotPointList =
        "${EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")}content/hot/list"
    /*
     * 热点详情
     */
    val hotPointDetail =
        "${EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")}content/hot/detail"
    /*
     * 热点详情Pv统计
     */
    val hotPointPv =
        "${EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")}content/hot/updatePv"
    /*
     * 热点相关详情推荐
     */
    val hotPointContent =
        "${EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/")}xsp/s/auto/info/nocache/rs/recordHotContent.xsp"
    /*
      * 搜索发现内容数据
    */
    val homeSearchText =
        "${EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/")}xsp/s/auto/info/nocache/rs/search_recommend.xsp"

    /*
      * 首页个人信息
   */
    val newHomeUserInfo =
        "${EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/")}xsp/s/auto/info/nocache/my/getUserInfoSimple.xsp"

    /*
    * 新版用户创建方法
 */
    val newUserCreatePoint =
        "${EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/")}bff/user/createPoint"
    /*
    * 旧版用户创建
 */
    val oldUserCreatePoint =
        "${EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/")}bff/user/oldAppUserInfo"
    /*
   * 内容回流原业务
*/
    val originalList =
        "${EnvUtil.getTargetUrl("https://model-gateway.dalbelia.com.cn/")}library/message/getAutoColumnList"

}
