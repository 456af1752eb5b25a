/*
 * A read-only property reference to VideoUiState.isSmartVideo; get casts its argument to
 * VideoUiState and returns the flag boxed.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object IsSmartVideoProperty : PropertyReference1Impl(VideoUiState::class.java, "isSmartVideo", "isSmartVideo()Z", 0) {

    override fun get(_this: Any?): Any {
        return (_this as VideoUiState).isSmartVideo
    }
}
