/*
 * Reference to NewPostDetailUiState.showForwardCountStr; get casts its receiver to that state
 * class and returns the string.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindBottomForwardCountStrProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "showForwardCountStr",
    "getShowForwardCountStr()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).showForwardCountStr
    }

}
