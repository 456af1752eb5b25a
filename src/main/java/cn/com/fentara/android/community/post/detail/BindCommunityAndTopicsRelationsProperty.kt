/*
 * Property reference returning NewPostDetailUiState.postDetailRelations as a List after casting
 * the receiver to the state class.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindCommunityAndTopicsRelationsProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "postDetailRelations",
    "getPostDetailRelations()Ljava/util/List;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).postDetailRelations
    }

}
