package cn.com.fentara.android.ai

import cn.com.fentara.android.browser.utils.EnvUtil

/**
 * All values are computed once, on first access to this object. Each joins the base from
 * EnvUtil.getTargetUrl to a path, so the base ends in "/" and the path has no leading "/". A base
 * that changes after first access is not picked up here.
 */
object UrlConfig {
    // ---- AI / Chat ----
    val CreateAiChat: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/create"
    /**
     * The streaming answer uses chat v3, while create, list, history and share use v1, so the
     * versions move independently.
     */
    val AiAnswerStream: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v3/stream"
    val AiChatHistory: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/list"
    val QuestionList: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/index/question"
    val GetHistoryByChatId: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/history"
    /**
     * ListSgPhoto and GetCarImages' sgPhoto are separate paths under the same library prefix.
     */
    val GetSgPics: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "library/serialGroup/ListSgPhoto"
    val GetShareInfo: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/share"
    /**
     * This is the only value built on the mrobot host rather than api or model-gateway.
     */
    val Config: String =
        EnvUtil.getTargetUrl("https://mrobot.autoportal.example/") + "xsp/s/auto/info/nocache/ai/config.xsp"
    //红包
    val PacketList: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "activity/red/packet/list"
    val RedEnvelopePending: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "activity/carShowLottery/redEnvelope/pending"
    //--------model-------------
    val GetAiCarVrInfo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/sgVrInfo"
    val GetAiCarInfo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/serialGroupInfo"
    val GetPkCarInfos: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/pk/serialGroupInfo"
    /**
     * The server matches the path segment sgPrarmList exactly as spelled, so changing its letters
     * changes the request.
     */
    val GetCarSerialParams: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/sgPrarmList"
    val GetCarImages: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "library/serialGroup/sgPhoto"
    val GetCarRecommend: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/serialMessageList"
    val GetCarBonusPolicy: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/sgBonusInfo"
    val GetBrandBonus: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/brandBonusInfo"
    val GetCarGalleryInfo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/galleryInfo"
    val GetAppOrderEntrance: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/appOrderEntrance"
    //车系经销商报价信息接口
    val GetDealerModel: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getDealerListBySgId"
    val GetTableData: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/generateTableDataByTag"
    val GetTopModelPhotoListBySgNameAndYear: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getTopModelPhotoListBySgNameAndYear"
    //车系相关视频列表
    val GetRecommendSerialVideo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getSgVideos"

    val GetPkCarModelInfo: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/pk/modelInfo"
    //车系销量
    val GetSaleCardDetailBySgName: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getSaleCardDetailBySgName"
    //车系竞品排行
    val GetCarRank: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getCompeteRank"
    //智能配备
    val GetIntelligentEquipCardDetail: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getIntelligentEquipCardDetail"
    //多车系竞品对比
    val GetAiMuchCompeteBySg: String =
        EnvUtil.getTargetUrl("https://model-gateway.autoportal.example/") + "bff/ai/getAiMuchCompeteBySg"
    // ---- User Action ----
    val Praise: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/like"
    val Dislike: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/unLike"
    val Feedback: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/feedback"
    val PraiseList: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/getLikeList"

    /**
     * The voice assistant stream is on chat v1, unlike AiAnswerStream on v3.
     */
    val AiCallStream: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "ai/chat/v1/voice_assistant"

    /**
     * questionSimple is a separate path from QuestionList's index/question.
     */
    val AiCallRecommendQuestion: String =
        EnvUtil.getTargetUrl("https://api.autoportal.example/") + "content/ai/choose/index/questionSimple"
}
