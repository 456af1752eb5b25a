/*
 * Property-reference object that reads the imageEntities list from a NewPostDetailUiState receiver
 * through a cast in get.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindImagesImageEntities : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "imageEntities", "getImageEntities()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).imageEntities
}
