/*
 * Marks the share state as ready by setting canShareNow to true.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.share.VideoShareState

internal object ShareStateUpdate :
    (VideoShareState) -> VideoShareState {
    override fun invoke(it: VideoShareState): VideoShareState = it.copy(canShareNow = true)
}
