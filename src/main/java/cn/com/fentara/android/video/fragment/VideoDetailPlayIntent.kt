/*
 * Defines the closed set of actions for video detail playback: data classes carry their arguments,
 * and argument-free actions are singleton objects, so a when over this sealed type can be
 * exhaustive.
 */
package cn.com.fentara.android.video.fragment

sealed interface VideoDetailPlayIntent {
    data class ChangePlayVideoItem(val videoItemIntent: VideoItemIntent) : VideoDetailPlayIntent
    data class UpdateTabIndexByTabType(val type: Int, val autoOpenBottom: Boolean) :
        VideoDetailPlayIntent

    data class UpdateTabIndexByIndex(val index: Int, val autoOpenBottom: Boolean) :
        VideoDetailPlayIntent

    /**
     * Only content is required, since floor defaults to null and both flags default to false.
     */
    data class DoComment(
        val content: String,
        val floor: Int?=null,
        val isOneKeyCmt: Boolean = false,
        val isInCommentList: Boolean = false
    ) : VideoDetailPlayIntent

    object DoLike : VideoDetailPlayIntent
    object DoCollect : VideoDetailPlayIntent
    data class UpdateIsOpenBottom(val isOpenBottom: Boolean) : VideoDetailPlayIntent
}
