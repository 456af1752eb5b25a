/*
 * Reducer built once with a fixed focus flag; each call returns a copy of the state with isFocus
 * replaced by that flag.
 */
package cn.com.fentara.android.community.post.detail

internal class UpdateUserFocusLambda(
    private val isFocus: Boolean,
) : (NewPostDetailUiState) -> NewPostDetailUiState {

    override fun invoke(setState: NewPostDetailUiState): NewPostDetailUiState {
        return setState.copy(isFocus = isFocus)
    }
}
