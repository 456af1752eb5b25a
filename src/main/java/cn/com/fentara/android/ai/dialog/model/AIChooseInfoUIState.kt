/*
 * Immutable snapshot of the car info dialog, holding the passed-in parameter, the loaded photos
 * and the selected photo index.
 */
package cn.com.fentara.android.ai.dialog.model

import cn.com.fentara.android.ai.dialog.AIChooseCarInfoDialog
import cn.com.fentara.android.ai.model.AiSgPicResultModel
import cn.com.fentara.android.ai.model.SearchPlusResultModel

data class AIChooseInfoUIState(
    val param: AIChooseCarInfoDialog.AIChooseCarInfoDialogParam? = null,
    val images: List<AiSgPicResultModel.Photo> = emptyList(),
    val index: Int = 0
) {

    /**
     * Computed once when the state is built, and false when param is null or has no sgIds.
     */
    val hasImage = !param?.sgIds.isNullOrEmpty()

    val searchResult: List<SearchPlusResultModel>
        get() = param?.searchResult ?: emptyList()
}
