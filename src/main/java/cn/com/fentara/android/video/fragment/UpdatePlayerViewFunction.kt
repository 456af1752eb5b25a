/*
 * Suspending wrapper that passes the full-screen and open-bottom flags by name to the fragment's
 * updatePlayerView.
 */
package cn.com.fentara.android.video.fragment

internal class UpdatePlayerViewFunction(private val fragment: VideoDetailPlayFragment) {
    suspend operator fun invoke(isFullScreen: Boolean, isOpenBottom: Boolean) {
        fragment.updatePlayerView(
            isFullScreen = isFullScreen,
            isOpenBottom = isOpenBottom
        )
    }
}
