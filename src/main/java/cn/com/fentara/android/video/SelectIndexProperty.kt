/*
 * A read-only property reference to VideoUiState.selectIndex; get casts its argument to
 * VideoUiState and returns the index boxed.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object SelectIndexProperty : PropertyReference1Impl(VideoUiState::class.java, "selectIndex", "getSelectIndex()I", 0) {
    override fun get(_this: Any?): Any {
        return (_this as VideoUiState).selectIndex
    }
}
