/*
 * A read-only property reference to VideoDetailPlayUiState.hasAi; get casts its argument to
 * VideoDetailPlayUiState and returns the flag boxed, so other state types throw.
 */
package cn.com.fentara.android.video

import cn.com.fentara.android.video.fragment.VideoDetailPlayUiState

import kotlin.jvm.internal.PropertyReference1Impl

private object HasAiProperty : PropertyReference1Impl(VideoDetailPlayUiState::class.java, "hasAi", "getHasAi()Z", 0) {
    override fun get(_this: Any?): Any {
        return (_this as VideoDetailPlayUiState).hasAi
    }
}
