/*
 * A read-only property reference to VideoUiState.isFullScreen; get casts its argument to
 * VideoUiState and returns the flag boxed.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object IsFullScreenProperty : PropertyReference1Impl(VideoUiState::class.java, "isFullScreen", "isFullScreen()Z", 0) {

    override fun get(_this: Any?): Any {
        return (_this as VideoUiState).isFullScreen
    }
}
