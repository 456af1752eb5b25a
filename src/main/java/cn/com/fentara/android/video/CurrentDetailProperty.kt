/*
 * A read-only property reference to VideoUiState.currentDetail; get casts its argument to
 * VideoUiState and returns the VideoDetail, which may be null.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object CurrentDetailProperty : PropertyReference1Impl(VideoUiState::class.java, "currentDetail", "getCurrentDetail()Lcn/com/fentara/android/video/data/VideoDetail;", 0) {
    override fun get(_this: Any?): Any? {
        return (_this as VideoUiState).currentDetail
    }
}
