/*
 * Singleton reducer that sets the detail status to error and leaves every other state field as it
 * was.
 */
package cn.com.fentara.android.community.post.detail

object RefreshErrorRetryState : (NewPostDetailUiState) -> NewPostDetailUiState{
    override fun invoke(oldState: NewPostDetailUiState): NewPostDetailUiState {
        return oldState.copy(
            detailStatus = DetailStatus.DetailError
        )
    }
}
