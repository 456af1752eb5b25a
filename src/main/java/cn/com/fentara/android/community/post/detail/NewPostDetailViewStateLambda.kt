/*
 * Suspendable reducer that returns a copy of the post-detail UI state with viewAllCommentId set to
 * the given id.
 */
package cn.com.fentara.android.community.post.detail

internal class NewPostDetailViewStateLambda
    : suspend (NewPostDetailUiState, Int) -> NewPostDetailUiState {

    override suspend fun invoke(state: NewPostDetailUiState, id: Int): NewPostDetailUiState {
        return state.copy(viewAllCommentId = id)
    }
}
