/*
 * A read-only property reference to VideoUiState.videoQuality; get casts its argument to
 * VideoUiState and returns the VideoQuality, which may be null.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object VideoQualityProperty : PropertyReference1Impl(VideoUiState::class.java, "videoQuality", "getVideoQuality()Lcn/com/fentara/android/video/data/VideoQuality;", 0) {

    override fun get(_this: Any?): Any? {
        return (_this as VideoUiState).videoQuality
    }
}
