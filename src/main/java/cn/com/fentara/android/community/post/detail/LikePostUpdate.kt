/*
 * Reducer that overwrites the numeric like count, its display string and the liked flag together,
 * leaving the rest of the UI state as it was.
 */
package cn.com.fentara.android.community.post.detail

class LikePostUpdate(
    private val likeCount: Int,
    private val likeCountStr: String,
    private val isLike: Boolean
) : (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(pre: NewPostDetailUiState): NewPostDetailUiState {
        return pre.copy(
            likeCount = likeCount,
            likeCountStr = likeCountStr,
            isLike = isLike
        )
    }
}
