/*
 * Singleton reducer that marks the post detail as deleted and keeps every other state field.
 */
package cn.com.fentara.android.community.post.detail

object RefreshDeletedState : (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(oldState: NewPostDetailUiState): NewPostDetailUiState {
        return oldState.copy(
            detailStatus = DetailStatus.DetailDeleted
        )
    }
}
