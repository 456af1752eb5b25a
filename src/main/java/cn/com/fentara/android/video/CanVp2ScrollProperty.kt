/*
 * A read-only property reference to VideoUiState.canVp2Scroll; get casts its argument to
 * VideoUiState and returns the flag boxed.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object CanVp2ScrollProperty : PropertyReference1Impl(VideoUiState::class.java, "canVp2Scroll", "getCanVp2Scroll()Z", 0) {
    override fun get(_this: Any?): Any {
        return (_this as VideoUiState).canVp2Scroll
    }
}
