/*
 * Maps nullable API models into the non-null VideoBigIntroduce and its nested year, episode, stage
 * and recommendation types. asVideoBigIntroduce is the entry point: it walks the detail's year
 * list twice, once for episodes and once for recommendations, and maps the separate years list
 * into stages. Missing text becomes empty and missing numbers become zero, while null list entries
 * and entries without a usable id are dropped instead of failing.
 */
package cn.com.fentara.android.video.data

import cn.com.fentara.android.util.TimeConvert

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
 * A null year list gives empty episode and recommendation lists, and each non-null year produces
 * exactly one entry in both.
 */
fun VideoSmartDriverDetailApiModel.asVideoBigIntroduce() = VideoBigIntroduce(
    titleImg = smartDriveImage ?: "",
    columnImg = smartDriveColumnImage ?: "",
    updateTime = lastUpdateTime ?: "",
    articleCount = totalNumStr ?: "",
    playCount = totalPv ?: "",
    description = summary ?: "",
    yearEpisodes = smartDriveYearList.orEmpty().mapNotNull { it?.asVideoYearEpisode() },
    yearRecommendContents = smartDriveYearList.orEmpty().mapNotNull { it?.asVideoYearRecommendContent() },
    yearStages = years.orEmpty().mapNotNull { it?.asVideoStage() }
)

private fun VideoSmartDriverDetailApiModel.SmartDriveYear.asVideoYearRecommendContent(): VideoYearRecommendContent {
    return VideoYearRecommendContent(
        year = year ?: "",
        serials = serialGroupList.orEmpty().mapNotNull { it?.asVideoFilterCarSerial() },
        scenes = tagList.orEmpty().mapNotNull { it?.asVideoFilterScene() }
    )
}

/**
 * Returns null for a missing or zero group id, so the caller's mapNotNull drops that car serial;
 * the !! is reached only after that check.
 */
private fun VideoSmartDriverDetailApiModel.SmartDriveYear.SerialGroup.asVideoFilterCarSerial(): VideoFilterCarSerial? {
    return if (this.serialGroupId == null || this.serialGroupId == 0L) {
        null
    } else {
        VideoFilterCarSerial(
            carSerialName = name ?: "",
            carImage = cover ?: "",
            carSerialId = serialGroupId!!
        )
    }
}

private fun VideoSmartDriverDetailApiModel.SmartDriveYear.Tag.asVideoFilterScene(): VideoFilterScene {
    return VideoFilterScene(
        scene = name ?: "",
        tagId = tagId ?: ""
    )
}

private fun VideoSmartDriverDetailApiModel.SmartDriveYear.asVideoYearEpisode(): VideoYearEpisode {
    return VideoYearEpisode(
        year = this.year ?: "",
        lastUpdateTip = this.lastUpdateTip ?: "",
        episodes = this.contentList.orEmpty().mapNotNull { it?.asVideoEpisode() }
    )
}

/**
 * An episode with a missing or zero article id is skipped, in the same way as serial groups.
 */
private fun VideoSmartDriverDetailApiModel.SmartDriveYear.Content.asVideoEpisode(): VideoEpisode? {
    if (this.articleId == null || this.articleId == 0L) {
        return null
    }
    // Any stream with a blank resolution or url discards the whole episode
    val dataList = videoStoreInfos.orEmpty().filterNotNull().map {
        val resolution = it.resolution ?: ""
        val url = it.url ?: ""
        if (resolution.isBlank() || url.isBlank()) {
            // This return leaves asVideoEpisode itself, not only the lambda, because map is
            // inline; a stream labelled 高清 with an empty url therefore makes the whole call return
            // null.
            return null
        }
        // Only the three listed labels become qualities; any other label maps to null, and
        // filterNotNull removes that stream without discarding the episode.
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
        videoId = articleId!!,
        type = this.type ?: 3,
        commentUrl = articleLink ?: "",
        shortTitle = shortTitle ?: "",
        longTitle = title ?: "",
        playUrl = videoUrl ?: "",
        playMedias = dataList
    )
}

fun VideoYearStageApiModel.asVideoStage() = VideoStage(
    stage = stage ?: "",
    year = year ?: ""
)

/**
 * A null receiver returns null instead of throwing, and the duration is multiplied by 1000 before
 * it is formatted, so a duration of 90 is passed on as 90000.
 */
fun VideoRecommendContentApiModel?.asVideoRecommendContent(): VideoRecommendContent? {
    return this?.let {
        VideoRecommendContent(
            videoTitle = it.title ?: "",
            videoDuration = it.duration?.let { duration -> TimeConvert.changeTimeStr(duration * 1000) } ?: "",
            videoImage = it.cover ?: "",
            jumpUrl = it.appUrl ?: "",
            contentId = it.contentId ?: "",
            coverWidth = it.coverWidth ?: 0,
            coverHeight = it.coverHeight ?: 0
        )
    }
}
