/*
 * State reducer that copies the detail UI state with its admin info replaced; passing null clears
 * it.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.entity.AdminInfo

class RefreshAdminUpdate(private val adminInfo: AdminInfo?) : (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(oldState: NewPostDetailUiState): NewPostDetailUiState {
        return oldState.copy(
            adminInfo = adminInfo
        )
    }
}
