/*
 * Seeds the view state before reloading: reuses a previous UI state with the current video flag if
 * one exists, otherwise marks the detail as loading, then refreshes in both cases.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.util.setState

class NewPostDetailRefreshBlock(
    private val preContent: NewPostDetailUiState?,
    private val model: NewPostDetailViewModel,
    private val isVideo: Boolean
) {

    suspend operator fun invoke() {
        if (preContent != null) {
            model._viewState.setState { preContent.copy(isVideo = isVideo) }
        } else {
            model._viewState.setState { copy(detailStatus = DetailStatus.DetailLoading) }
        }
        model.refresh()
    }
}
