/*
 * Holds the request URLs for video, comment, interaction, driving-ranking and AI-question
 * endpoints as one Kotlin object. Each private value is built once, when the object is first used,
 * from whatever EnvUtil.getTargetUrl returns for a host. A path is then appended to that result.
 * The public properties only read those values back, so callers get a stable string for the life
 * of the process.
 */
package cn.com.fentara.android

import cn.com.fentara.android.browser.utils.EnvUtil

object UrlConfig {

    /**
     * Written as a getter rather than `= VideoDetail` because the private values are declared
     * further down. A plain initializer here would run before them and read null; the getter reads
     * the value at call time, after the object has finished initializing.
     */
    val videoDetail: String get() = VideoDetail

    val videoRecommendList: String get() = VideoRecommendList

    val videoCommentList: String get() = VideoCommentList

    val interactionData: String get() = InteractionData

    val sendComment: String get() = SendComment

    val like: String get() = Like

    val unLike: String get() = UnLike

    val collect: String get() = Collect

    val cancelCollect: String get() = CancelCollect


    val addFocus: String get() = AddFocus

    val cancelFocus: String get() = CancelFocus

    val commentSupport: String get() = CommentSupport

    /**
     * Java callers see getAIVideoSlice instead of the default accessor name getAiVideoSlice.
     */
    @get:JvmName("getAIVideoSlice")
    val aiVideoSlice: String get() = AIVideoSlice

    val smartDriverDetail: String get() = SmartDriverDetail

    val videoRecommendContent: String get() = VideoRecommendContent

    val videoHotCommentList: String get() = VideoHotCommentList

    val carRank: String get() = CarRank

    val pkResult: String get() = PkResult

    val pkList: String get() = PkList

    val aiQuestion: String get() = AiQuestion

    /**
     * Evaluated once during object initialization, so anything EnvUtil.getTargetUrl depends on
     * must already be set up. A later change there does not alter this string.
     */
    private val VideoDetail = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/videoDetail"

    private val VideoRecommendList = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/recommendList"

    /**
     * Comment endpoints use a different host from the gateway, and each host is resolved
     * separately before its path is appended.
     */
    private val VideoCommentList = EnvUtil.getTargetUrl("https://cmt.carportal.example/") + "action/comment/list_cmt.jsp"

    private val InteractionData = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/interactionData"

    private val SendComment = EnvUtil.getTargetUrl("https://cmt.carportal.example/") + "action/comment/create_utf8.jsp"

    private val Like = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/like"

    private val UnLike = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/cancelLike"

    private val Collect = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/collect"

    private val CancelCollect = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/cancelCollect"

    private val CommentSupport = EnvUtil.getTargetUrl("https://cmt.carportal.example/") + "action/comment/support_json.jsp"

    private val AddFocus = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/createFocus"

    private val CancelFocus = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/cancelFocus"

    private val AIVideoSlice = EnvUtil.getTargetUrl("https://app-gateway.carportal.example/") + "bff/video/videoSplitDetail"

    //智能驾驶详情
    private val SmartDriverDetail = EnvUtil.getTargetUrl("https://model-gateway.carportal.example/") + "library/message/getAppSmartDriveDetail"

    //视频推荐内容列表
    private val VideoRecommendContent = EnvUtil.getTargetUrl("https://api.carportal.example/") + "activity/content/getIntelligentPageByYear"

    //视频热门评论
    private val VideoHotCommentList =
            "https://cmt.carportal.example/action/comment/list_good_json.jsp"

    //车型排行
    private val CarRank = EnvUtil.getTargetUrl("https://c-gateway.carportal.example/model/api/intelligent/driving/getModelRankingByYear")

    /**
     * Unlike most entries, the full URL including its path is passed to getTargetUrl, so nothing
     * is appended afterwards.
     */
    private val PkResult = EnvUtil.getTargetUrl("https://c-gateway.carportal.example/model/api/intelligent/driving/reportDataList")

    private val PkList = EnvUtil.getTargetUrl("https://c-gateway.carportal.example/model/api/intelligent/driving/getModelPKListByYear")

    //AI问答
    private val AiQuestion = EnvUtil.getTargetUrl("https://model-gateway.carportal.example/") + "bff/ai/question/playPage"

}
