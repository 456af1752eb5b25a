/*
 * State reducer that returns a copy of the detail UI state with only the ad info replaced.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.browser.ad.AdUtils

class LoadAdUpdate(private val adInfo: AdUtils.AdInfo) : (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(oldState: NewPostDetailUiState): NewPostDetailUiState {
        return oldState.copy(
            adInfo = adInfo
        )
    }
}
