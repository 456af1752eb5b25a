/*
 * Reducer held as a single object, since it has no inputs; it sets the page status to failed and
 * leaves all loaded data as it was.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.widget.PageLoadingStatus

internal object SetNewCarInfoFail : (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        return preState.copy(
            pageStatus = PageLoadingStatus.Fail()
        )
    }
}
