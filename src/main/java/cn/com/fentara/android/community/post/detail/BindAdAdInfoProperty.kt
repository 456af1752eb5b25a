/*
 * Exposes NewPostDetailUiState.adInfo as a property reference whose get casts the receiver, so any
 * other receiver type throws ClassCastException.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindAdAdInfoProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "adInfo",
    "getAdInfo()Lcn/com/fentara/android/browser/ad/AdUtils\$AdInfo;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).adInfo
    }

}
