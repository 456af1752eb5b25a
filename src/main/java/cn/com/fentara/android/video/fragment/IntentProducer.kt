/*
 * Routes one play intent to the matching view model call, passing along the intent's fields such
 * as tab index or type and the auto-open flag.
 */
package cn.com.fentara.android.video.fragment

internal class IntentProducer(
    val intent: VideoDetailPlayIntent,
    val model: VideoDetailPlayViewModel
) {
    suspend fun produce() {
        // Intent types without a branch fall to else and are ignored; DoComment passes the whole
        // intent.
        when (intent) {
            is VideoDetailPlayIntent.UpdateTabIndexByIndex -> model.updateTabIndex(intent.index, intent.autoOpenBottom)
            is VideoDetailPlayIntent.UpdateTabIndexByTabType -> model.updateTabIndexByType(intent.type, intent.autoOpenBottom)
            is VideoDetailPlayIntent.DoComment -> model.doComment(intent)
            is VideoDetailPlayIntent.DoLike -> model.like()
            is VideoDetailPlayIntent.DoCollect -> model.collectOrNot()
            is VideoDetailPlayIntent.ChangePlayVideoItem -> model.changePlayVideo(intent.videoItemIntent)
            is VideoDetailPlayIntent.UpdateIsOpenBottom -> model.onBottomOpen(intent.isOpenBottom)
            else -> {
            }
        }
    }
}
