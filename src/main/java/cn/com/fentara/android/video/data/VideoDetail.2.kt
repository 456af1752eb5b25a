package cn.com.fentara.android.video.data

/** 推荐视频实体转领域模型。返回 null 表示实体或其 id 为空。 */
fun VideoApiModel.Video?.asRecommendVideo(): RecommendVideo? {
    val video = this
    // A null receiver and a null id both return null. Past this check, id is smart-cast to
    // non-null.
    if (video?.id == null) {
        return null
    }

    // commentCount becomes its decimal string, and a missing count becomes "".
    return RecommendVideo(
        id = video.id,
        coverImg = video.coverImg.orEmpty(),
        title = video.title.orEmpty(),
        pv = video.pv.orEmpty(),
        commentCount = video.commentCount?.toString().orEmpty(),
        time = video.time.orEmpty(),
        appUrl = video.appUrl.orEmpty(),
    )
}

/** 视频详情实体转领域模型。返回 null 表示实体或 [VideoApiModel.id] 为空。 */
fun VideoApiModel?.asVideoDetail(): VideoDetail? {
    val entity = this
    if (entity?.id == null) {
        return null
    }

    val videoUrls = mutableListOf<VideoQuality>()
    // Qualities are added in ascending order (Normal, High, SuperHigh), and null or blank URLs are
    // skipped. The list may be empty, so don't assume index 0 exists.
    if (!entity.url.isNullOrBlank()) {
        videoUrls.add(VideoQuality.Normal(entity.url))
    }
    if (!entity.hdUrl.isNullOrBlank()) {
        videoUrls.add(VideoQuality.High(entity.hdUrl))
    }
    if (!entity.fhdUrl.isNullOrBlank()) {
        videoUrls.add(VideoQuality.SuperHigh(entity.fhdUrl))
    }

    // Missing numbers default to 0, except type (5) and videoArticleFlag (1). Null nested list
    // elements are dropped, and so are recommended videos without an id. picShareDic,
    // aiVideoModel, isSmartVideo, startTime and time pass through unchanged, even when null.
    return VideoDetail(
        id = entity.id,
        type = entity.type ?: 5,
        name = entity.name.orEmpty(),
        coverImg = entity.coverImg.orEmpty(),
        introduction = entity.introduct.orEmpty(),
        videoUrls = videoUrls,
        createAt = entity.createAt.orEmpty(),
        viewNum = entity.viewNum ?: 0,
        authorId = entity.authorId ?: 0,
        authorName = entity.authorName.orEmpty(),
        authorIntro = entity.authorIntro.orEmpty(),
        authorUrl = entity.authorUrl.orEmpty(),
        authorHeadPic = entity.headPic.orEmpty(),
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
        videoList = entity.videoList.orEmpty()
            .mapNotNull { it.asRecommendVideo() },
        commentArray = entity.commentArray ?: emptyList(),
        collected = entity.collected ?: 0,
        praised = entity.isPraised ?: 0,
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
        smartVideo = entity.isSmartVideo,
        startTime = entity.startTime,
        time = entity.time,
    )
}
