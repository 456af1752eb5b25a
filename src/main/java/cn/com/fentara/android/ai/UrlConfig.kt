/*
 * Gathers the endpoint URLs the AI chat feature calls. Each one passes a default base address to
 * EnvUtil.getTargetUrl and appends a fixed path. Because UrlConfig is a Kotlin object, every
 * stored property is computed once, when the object is first accessed, and whatever getTargetUrl
 * returns then is kept for the rest of the process. Three base addresses appear: one for the chat,
 * content and activity paths, one for the vehicle-data paths under bff/ai and library, and one for
 * the config resource.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.browser.utils.EnvUtil

/**
 * Each base literal ends with a slash and no appended path starts with one, so the result has a
 * single separator only if the value getTargetUrl returns keeps that trailing slash.
 */
object UrlConfig {
    // ---- AI / Chat ----
    val createAiChat: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/create"
    /**
     * The streaming answer path is under v3, while create, list, history and share stay under v1,
     * so these paths cannot share one version segment.
     */
    val aiAnswerStream: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v3/stream"
    val aiChatHistory: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/list"
    /**
     * getCarSelectCategoryList just below has no stored copy; its getter returns this value on
     * every read, so both names always give the identical string.
     */
    val questionList: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/index/question"
    /** 推荐问题分组与用车场景（与 questionList 同一接口） */
    val getCarSelectCategoryList: String
        get() = questionList
    val getHistoryByChatId: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/history"
    /**
     * Ends in ListSgPhoto under library/serialGroup; getCarImages further down differs from it
     * only in that last segment (sgPhoto).
     */
    val getSgPics: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "library/serialGroup/ListSgPhoto"
    val getShareInfo: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/share"
    /**
     * This is the only entry on the third base, and its path ends in a .xsp resource instead of a
     * plain segment.
     */
    val config: String =
        EnvUtil.getTargetUrl("https://mrobot.autoportal.example/") + "xsp/s/auto/info/nocache/ai/config.xsp"
    //红包
    val packetList: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "activity/red/packet/list"
    /**
     * Together with packetList, this uses the first base but sits under activity paths instead of
     * ai or content.
     */
    val redEnvelopePending: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "activity/carShowLottery/redEnvelope/pending"
    //--------model-------------
    val getAiCarVrInfo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/sgVrInfo"
    val getAiCarInfo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/serialGroupInfo"
    val getPkCarInfos: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/pk/serialGroupInfo"
    /**
     * The segment sgPrarmList is sent exactly as spelled here.
     */
    val getCarSerialParams: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/sgPrarmList"
    val getCarImages: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "library/serialGroup/sgPhoto"
    val getCarRecommend: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/serialMessageList"
    val getCarBonusPolicy: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/sgBonusInfo"
    val getBrandBonus: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/brandBonusInfo"
    val getCarGalleryInfo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/galleryInfo"
    val getAppOrderEntrance: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/appOrderEntrance"
    //车系经销商报价信息接口
    val getDealerModel: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getDealerListBySgId"
    val getTableData: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/generateTableDataByTag"
    val getTopModelPhotoListBySgNameAndYear: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getTopModelPhotoListBySgNameAndYear"
    //车系相关视频列表
    val getRecommendSerialVideo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getSgVideos"

    /**
     * This and getPkCarInfos are the only two entries under the bff/ai/pk prefix.
     */
    val getPkCarModelInfo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/pk/modelInfo"
    //车系销量
    val getSaleCardDetailBySgName: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getSaleCardDetailBySgName"
    //车系竞品排行
    val getCarRank: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getCompeteRank"
    //智能配备
    val getIntelligentEquipCardDetail: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getIntelligentEquipCardDetail"
    //多车系竞品对比
    val getAiMuchCompeteBySg: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getAiMuchCompeteBySg"
    // ---- User Action ----
    val praise: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/like"
    /**
     * praise, dislike, feedback and praiseList all share the content/ai/choose prefix that
     * questionList also uses.
     */
    val dislike: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/unLike"
    val feedback: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/feedback"
    val praiseList: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/getLikeList"

    /**
     * Still under ai/chat/v1 (voice_assistant), separate from the v3 stream path in
     * aiAnswerStream.
     */
    val aiCallStream: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/voice_assistant"

    /**
     * questionSimple sits beside questionList under content/ai/choose/index.
     */
    val aiCallRecommendQuestion: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/index/questionSimple"
}
