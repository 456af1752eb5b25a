/*
 * Reducer that puts the page into a loading status, either a first load or a refresh.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.widget.PageLoadingStatus

internal class SetLoading(val fromInitOrRetry: Boolean) : (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        return preState.copy(
//            首次为 loading ，后为 refresh
            pageStatus = PageLoadingStatus.Loading(!fromInitOrRetry)
        )
    }
}
