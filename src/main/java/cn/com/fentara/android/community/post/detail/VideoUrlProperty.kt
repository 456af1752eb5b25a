/*
 * Exposes NewPostDetailUiState's String videoUrl getter as a Kotlin property reference.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object VideoUrlProperty :
    PropertyReference1Impl(NewPostDetailUiState::class.java, "videoUrl", "getVideoUrl()Ljava/lang/String;", 0) {
    /**
     * The receiver cast throws for any other type.
     */
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).videoUrl
}
