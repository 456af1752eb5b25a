/*
 * Non-null interaction values produced by asInteractionModel, where any missing field becomes
 * zero.
 */
package cn.com.fentara.android.video.data

data class InteractionModel(
        val videoId: Long,
        val collected: Int,
        val isPraised: Int,
        val isfocus: Int,
        val commentCount: Int,
        val likeNum: Int
)
