/*
 * Reducer that turns an owner comment response into the commentTabListModel held in the UI state.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.module.library.serial.model.CommentTabListModel
import cn.com.fentara.android.community.bean.BaseResponse

internal class SetOwnerEvaluation(val response: BaseResponse<CommentTabListModel?>?, val carSerialId: String) :
    (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        // A null response, null data or null reBuild result falls back to a model built from four
        // nulls, so the state always gets a model. Otherwise reBuild gets the serial id and an
        // empty string.
        val model = response?.data?.reBuild(carSerialId, "") ?: CommentTabListModel(null, null, null, null)
        return preState.copy(
            commentTabListModel = model,
        )
    }
}
