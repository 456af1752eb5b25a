/*
 * Reducer that copies the UI state with isShowNewComment set to the given flag.
 */
package cn.com.fentara.android.community.post.detail

class ShowCommentTypeUpdate(private val isShowNewComment: Boolean) :
    (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(pre: NewPostDetailUiState): NewPostDetailUiState {
        return pre.copy(isShowNewComment = isShowNewComment)
    }
}
