/*
 * Groups one year's recommended serials and scenes, with an equality check for list comparison.
 */
package cn.com.fentara.android.video.data

import cn.com.fentara.android.common.CompareEqualItem

data class VideoYearRecommendContent(
    val year: String,
    val serials: List<VideoFilterCarSerial>,
    val scenes: List<VideoFilterScene>
) : CompareEqualItem<VideoYearRecommendContent> {

    override fun isEqual(other: VideoYearRecommendContent): Boolean {
        // Lists are compared by size only, so equal lengths with different items still count as
        // equal.
        return year == other.year && serials.size == other.serials.size && scenes.size == other.scenes.size
    }
}
