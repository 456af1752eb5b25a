/*
 * Converts nullable API response objects into the non-null VideoDetail and RecommendVideo models
 * that the rest of the code reads. asVideoDetail fills a default for every missing value, builds
 * the playable quality list from up to three URLs, and runs nested entries through their own
 * converters, including asRecommendVideo. VideoDetail then passes its play medias, id, type and
 * topic URL on to VideoItem. Both converters return null when the source or its id is null, so
 * callers must handle that case.
 */
package cn.com.fentara.android.video.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the JSON key "play_medias_detail" onto playMedias, which overrides the VideoItem
 * member. The type field and the trailing AI and time fields are var, so they can be changed after
 * the object is built.
 */
data class VideoDetail(
    val id: Long,
    var type: Int,
    //视频名称
    val name: String = "",
    //封面
    val coverImg: String = "",
    //描述
    val introduce: String = "",
    //播放（多码率）
    @SerializedName("play_medias_detail") override val playMedias: List<VideoQuality> = emptyList(),
    //创建时间
    val createAt: String,
    //播放量
    val viewNum: Int,
    //用户id
    val authorId: Int,
    //用户名称
    val authorName: String,
    //作者简介
    val authorIntro: String,
    //用户url
    val authorUrl: String,
    //用户头像
    val headPic: String,
    val hotTopicInfo: HotTopicModel?,
    val serialId: Int,
    val serialName: String,
    //车型
    val categoryName: String,
    //车型系列
    val catetorySecName: String,
    //评论总数
    val commentCount: Int,
    //最低价格
    val lowestPrice: String,
    //方案
    val plan: String,
    val planUrl: String,
    //跳转文字
    val jumpPageText: String,
    //跳转URL
    val jumpPageUrl: String,
    val baiPic: String,
    //全景链接
    val fullviewLink: String,
    val configUrl: String,
    //话题ID
    val topicId: Int,
    //话题链接
    val topicUrl: String,
    val sgInfoList: List<SgInfoModel> = emptyList(),
    val recommendVideos: List<RecommendVideo> = emptyList(),
    val commentArray: List<String> = emptyList(),
    val collected: Int = 0,
    val isPraised: Int = 0,//点赞状态
    val isfocus: Int = 0,
    val videoArticleFlag: Int,//是否显示关联文章(评测,导购)
    val picShareDic: VideoApiModel.PicShareDic?,//分享数据
    val searchWord: String,
    val recommendSgList: List<RecommendSgInfoModel> = emptyList(),
    val sellStatus: Int,//销售状态
    val likeNum: Int,
    val levelPic: String,
    val successPic: String,
    val hatPic: String,
    var aiVideoModel: AiVideoModel? = null,
    var isSmartVideo: Boolean? = null,
    var startTime: Long? = null,
    var time: String? = null,
) : Serializable, VideoItem(playMedias, id, type, topicUrl)

/** 推荐视频实体转领域模型。返回 null 表示实体或其 id 为空。 */
fun VideoApiModel.Video?.asRecommendVideo(): RecommendVideo? {
    val video = this
    // After this check the compiler treats video.id as a non-null Long, so the constructor below
    // can use it directly.
    if (video?.id == null) {
        return null
    }

    // commentCount is numeric in the source but a string here: 12 becomes "12", and null becomes
    // "" because ?.toString() yields null before orEmpty.
    return RecommendVideo(
        id = video.id,
        coverUrl = video.coverImg.orEmpty(),
        title = video.title.orEmpty(),
        playCount = video.pv.orEmpty(),
        commentCount = video.commentCount?.toString().orEmpty(),
        duration = video.time.orEmpty(),
        appUrl = video.appUrl.orEmpty(),
    )
}

/** 视频详情实体转领域模型。返回 null 表示实体或 [VideoApiModel.id] 为空。 */
fun VideoApiModel?.asVideoDetail(): VideoDetail? {
    val entity = this
    // An entity without an id gives no detail at all, even when its other fields are filled.
    if (entity?.id == null) {
        return null
    }

    // Qualities are added in the fixed order Normal, High, SuperHigh, and null or blank URLs are
    // skipped. For example, url "a", hdUrl "" and fhdUrl "c" give [Normal(a), SuperHigh(c)]. With
    // no usable URL the list is empty.
    val videoUrls = mutableListOf<VideoQuality>()
    if (!entity.url.isNullOrBlank()) {
        videoUrls.add(VideoQuality.Normal(entity.url))
    }
    if (!entity.hdUrl.isNullOrBlank()) {
        videoUrls.add(VideoQuality.High(entity.hdUrl))
    }
    if (!entity.fhdUrl.isNullOrBlank()) {
        videoUrls.add(VideoQuality.SuperHigh(entity.fhdUrl))
    }

    // Missing values fall back to 0 or "", except type, which defaults to 5, and videoArticleFlag,
    // which defaults to 1. The sgInfoList and recommendSgList entries have nulls removed before
    // they are mapped. recommendVideos uses mapNotNull, so it also drops videos whose id is null.
    // commentArray, picShareDic, aiVideoModel, isSmartVideo, startTime and time are copied across
    // without any conversion.
    return VideoDetail(
        id = entity.id,
        type = entity.type ?: 5,
        name = entity.name.orEmpty(),
        coverImg = entity.coverImg.orEmpty(),
        introduce = entity.introduct.orEmpty(),
        playMedias = videoUrls,
        createAt = entity.createAt.orEmpty(),
        viewNum = entity.viewNum ?: 0,
        authorId = entity.authorId ?: 0,
        authorName = entity.authorName.orEmpty(),
        authorIntro = entity.authorIntro.orEmpty(),
        authorUrl = entity.authorUrl.orEmpty(),
        headPic = entity.headPic.orEmpty(),
        hotTopicInfo = entity.hotTopicInfo?.asHotTopicModel(),
        serialId = entity.serialId ?: 0,
        serialName = entity.serialName.orEmpty(),
        categoryName = entity.categoryName.orEmpty(),
        catetorySecName = entity.catetorySecName.orEmpty(),
        commentCount = entity.commentCount ?: 0,
        likeNum = entity.likeNum ?: 0,
        lowestPrice = entity.lowestPrice.orEmpty(),
        plan = entity.plan.orEmpty(),
        planUrl = entity.planUrl.orEmpty(),
        jumpPageText = entity.jumpPageText.orEmpty(),
        jumpPageUrl = entity.jumpPageUrl.orEmpty(),
        baiPic = entity.baiPic.orEmpty(),
        fullviewLink = entity.fullviewLink.orEmpty(),
        configUrl = entity.configUrl.orEmpty(),
        topicId = entity.topicId ?: 0,
        topicUrl = entity.topicUrl.orEmpty(),
        sgInfoList = entity.sgInfoList.orEmpty()
            .filterNotNull()
            .map { it.asSgInfoModel() },
        recommendVideos = entity.videoList.orEmpty()
            .mapNotNull { it.asRecommendVideo() },
        commentArray = entity.commentArray ?: emptyList(),
        collected = entity.collected ?: 0,
        isPraised = entity.isPraised ?: 0,
        isfocus = entity.isfocus ?: 0,
        videoArticleFlag = entity.videoArticleFlag ?: 1,
        picShareDic = entity.picShareDic,
        searchWord = entity.searchWord.orEmpty(),
        recommendSgList = entity.recommendSgList.orEmpty()
            .filterNotNull()
            .map { it.asRecommendSgInfoModel() },
        sellStatus = entity.sellStatus ?: 0,
        levelPic = entity.levelPic.orEmpty(),
        successPic = entity.successPic.orEmpty(),
        hatPic = entity.hatPic.orEmpty(),
        aiVideoModel = entity.aiVideoModel,
        isSmartVideo = entity.isSmartVideo,
        startTime = entity.startTime,
        time = entity.time,
    )
}
