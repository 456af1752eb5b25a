/*
 * A read-only property reference to VideoUiState.isOpenBottom; get casts its argument to
 * VideoUiState and returns the flag boxed.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object IsOpenBottomProperty : PropertyReference1Impl(VideoUiState::class.java, "isOpenBottom", "isOpenBottom()Z", 0) {

    override fun get(_this: Any?): Any {
        return (_this as VideoUiState).isOpenBottom
    }
}
