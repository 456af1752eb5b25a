package cn.com.fentara.android.video.data

import cn.com.fentara.android.util.TimeConvert

/**
 * Counts are strings, not numbers; the lists are non-null but may be empty.
 */
data class VideoBigIntroduce(
    val titleImg:String,//课程图片
    val columnImg:String,//头像
    val updateTime:String,//更新时间
    val articleCount:String,//文章数量
    val playCount:String,//播放数量
    val description:String,//介绍
    val yearEpisodes:List<VideoYearEpisode>,//课程目录
    val yearRecommendContents:List<VideoYearRecommendContent>,//相关课程
    val yearStages:List<VideoStage>//阶段列表
)

/**
 * Every missing string field becomes "", so callers never receive null text from this model.
 */
fun VideoSmartDriverDetailApiModel.asVideoBigIntroduce() = VideoBigIntroduce(
    image = smartDriveImage ?: "",
    columnImage = smartDriveColumnImage ?: "",
    updateTime = lastUpdateTime ?: "",
    totalNum = totalNumStr ?: "",
    totalPv = totalPv ?: "",
    summary = summary ?: "",
    stageList = smartDriveYearList.orEmpty().mapNotNull { it?.asVideoYearEpisode() },
    recommendList = smartDriveYearList.orEmpty().mapNotNull { it?.asVideoYearRecommendContent() },
    filteredStages = years.orEmpty().mapNotNull { it?.asVideoStage() }
)

private fun VideoSmartDriverDetailApiModel.SmartDriveYear.asVideoYearRecommendContent(): VideoYearRecommendContent {
    return VideoYearRecommendContent(
        year = year ?: "",
        seriesList = serialGroupList.orEmpty().mapNotNull { it?.asVideoFilterCarSerial() },
        tagList = tagList.orEmpty().mapNotNull { it?.asVideoFilterScene() }
    )
}

private fun VideoSmartDriverDetailApiModel.SmartDriveYear.SerialGroup.asVideoFilterCarSerial(): VideoFilterCarSerial? {
    // An id of 0 counts the same as a missing one, and the group is dropped.
    return if (this.serialGroupId == null || this.serialGroupId == 0L) {
        null
    } else {
        VideoFilterCarSerial(
            name = name ?: "",
            cover = cover ?: "",
            id = serialGroupId!!
        )
    }
}

private fun VideoSmartDriverDetailApiModel.SmartDriveYear.Tag.asVideoFilterScene(): VideoFilterScene {
    return VideoFilterScene(
        tag = name ?: "",
        tagId = tagId ?: ""
    )
}

private fun VideoSmartDriverDetailApiModel.SmartDriveYear.asVideoYearEpisode(): VideoYearEpisode {
    return VideoYearEpisode(
        year = this.year ?: "",
        lastUpdateTip = this.lastUpdateTip ?: "",
        videoList = this.contentList.orEmpty().mapNotNull { it?.asVideoEpisode() }
    )
}

private fun VideoSmartDriverDetailApiModel.SmartDriveYear.Content.asVideoEpisode(): VideoEpisode? {
    // An article id of 0 counts as missing, and the episode is dropped.
    if (this.articleId == null || this.articleId == 0L) {
        return null
    }
    // Any stream with a blank resolution or url discards the whole episode
    val dataList = videoStoreInfos.orEmpty().filterNotNull().map {
        val resolution = it.resolution ?: ""
        val url = it.url ?: ""
        if (resolution.isBlank() || url.isBlank()) {
            // This return leaves asVideoEpisode itself, not just the map lambda.
            return null
        }
        // Any other label maps to null and is filtered out, so qualityList can be empty.
        when (resolution) {
            "标清" -> {
                VideoQuality.Normal(url)
            }
            "高清" -> {
                VideoQuality.High(url)
            }
            "超清" -> {
                VideoQuality.SuperHigh(url)
            }
            else -> null
        }
    }.filterNotNull()
    return VideoEpisode(
        id = articleId!!,
        type = this.type ?: 3,
        deepLink = articleLink ?: "",
        shortTitle = shortTitle ?: "",
        title = title ?: "",
        photo = videoUrl ?: "",
        qualityList = dataList
    )
}

fun VideoYearStageApiModel.asVideoStage() = VideoStage(
    stage = stage ?: "",
    year = year ?: ""
)

/**
 * A null receiver gives null, and missing cover sizes default to 0.
 */
fun VideoRecommendContentApiModel?.asVideoRecommendContent(): VideoRecommendContent? {
    return this?.let {
        VideoRecommendContent(
            title = it.title ?: "",
            length = it.duration?.let { duration -> TimeConvert.changeTimeStr(duration * 1000) } ?: "",
            photo = it.cover ?: "",
            deepLink = it.appUrl ?: "",
            contentId = it.contentId ?: "",
            width = it.coverWidth ?: 0,
            height = it.coverHeight ?: 0
        )
    }
}
