/*
 * Makes the same state change as RefreshErrorRetryState: the detail status becomes error and the
 * other fields stay unchanged.
 */
package cn.com.fentara.android.community.post.detail

object RefreshErrorState : (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(oldState: NewPostDetailUiState): NewPostDetailUiState {
        return oldState.copy(
            detailStatus = DetailStatus.DetailError
        )
    }
}
