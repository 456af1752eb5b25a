/*
 * Defines every action the big-introduction video screen can send: loading data, the first-level
 * choice of a year or of a trending-content year, picking an episode, and the second-level
 * car-model and scene filters. The two filter actions carry a whole list of selections rather than
 * one item.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.data.VideoFilterCarSerial
import cn.com.fentara.android.video.data.VideoFilterScene
import cn.com.fentara.android.video.data.VideoYearRecommendContent

/**
 * Because the interface is sealed, a `when` over these actions can cover every case without an
 * else branch.
 */
sealed interface VideoBigIntroductionIntent {

    /**
     * 拉取数据
     */
    object GetData : VideoBigIntroductionIntent

    /**
     * 一级筛选：年份
     */
    data class ChooseYear(val year: String) : VideoBigIntroductionIntent

    /**
     * 一级筛选：热搜内容
     */
    data class ChooseRecommendContentYear(val year: VideoYearRecommendContent) : VideoBigIntroductionIntent

    /**
     * 选择集数
     */
    data class ChooseEpisode(val episode: VideoEpisode) : VideoBigIntroductionIntent

    /**
     * 二级筛选：车型品牌
     */
    data class UpdateSelectFilterCarSerial(val filterCarSerials: List<VideoFilterCarSerial>) :
        VideoBigIntroductionIntent

    /**
     * 二级筛选：场景
     */
    data class UpdateSelectFilterScene(val filterScenes: List<VideoFilterScene>) :
        VideoBigIntroductionIntent
}
