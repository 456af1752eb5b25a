package cn.com.fentara.android.video.data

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
