/*
 * A read-only property reference to VideoUiState.videoSpeed; get casts its argument to
 * VideoUiState and returns the Speed, which may be null.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object VideoSpeedProperty : PropertyReference1Impl(VideoUiState::class.java, "videoSpeed", "getVideoSpeed()Lcn/com/fentara/android/video/data/Speed;", 0) {

    override fun get(_this: Any?): Any? {
        return (_this as VideoUiState).videoSpeed
    }
}
