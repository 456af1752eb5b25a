/*
 * Supplies a new VideoShareModule each time it is invoked, through a function-typed singleton.
 */
package cn.com.fentara.android.video

import cn.com.fentara.android.video.share.VideoShareModule

internal object VideoShareModuleProvider : () -> VideoShareModule {
    override fun invoke(): VideoShareModule = VideoShareModule()
}
