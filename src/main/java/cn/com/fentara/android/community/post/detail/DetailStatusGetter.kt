/*
 * Reads the detail status from a NewPostDetailUiState without changing it.
 */
package cn.com.fentara.android.community.post.detail

internal object DetailStatusGetter {
    fun get(state: NewPostDetailUiState): DetailStatus {
        return state.detailStatus
    }
}
