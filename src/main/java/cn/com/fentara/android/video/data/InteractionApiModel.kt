/*
 * Holds nullable interaction fields; asInteractionModel turns them into a non-null
 * InteractionModel.
 */
package cn.com.fentara.android.video.data

data class InteractionApiModel(
        val videoId: Long?,
        val collected: Int?,
        val isPraised: Int?,
        val isfocus: Int?,
        val commentCount: Int?,
        val likeNum: Int?

)
