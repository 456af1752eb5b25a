/*
 * Describes a detail-page tab; tabType takes one of the companion constants.
 */
package cn.com.fentara.android.video.data

import cn.com.fentara.android.common.CompareEqualItem

data class VideoDetailTab(val tabName: String, val tabType: Int, val tabSubText: String = "") :
    CompareEqualItem<VideoDetailTab> {

    companion object {
        const val NORMAL_INTRODUCE = 0
        const val COMMENT = 1
        const val AI_SUMMARY = 2
        const val AI_CONTENT = 3
        const val BIG_INTRODUCE = 4
        const val RANK = 5

        const val PK_RESULT = 6
    }

    /**
     * The tab name is ignored, so tabs with the same type and subtext count as equal.
     */
    override fun isEqual(other: VideoDetailTab): Boolean {
        return this.tabType == other.tabType && this.tabSubText == other.tabSubText
    }

}
