/*
 * Reducer that returns a copy of the UI state with only isFocus replaced by the given value.
 */
package cn.com.fentara.android.community.post.detail

class FocusUpdate(private val newFocus: Boolean) : (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(pre: NewPostDetailUiState): NewPostDetailUiState {
        return pre.copy(isFocus = newFocus)
    }
}
