/*
 * Reducer run when new car info has loaded: it writes the API model, the top info, the left
 * floating ad, the subsidy model and the config icons in one copy, and marks the page as loaded.
 * Note that info goes to topInfo here, not to bodyInfo as in SetCarInfoAndPlan.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyModel
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.module.brand.models.LabelBean
import cn.com.fentara.android.browser.module.library.serial.data.CarSerialParamIconBean
import cn.com.fentara.android.common.widget.PageLoadingStatus

internal class SetNewCarInfo(
    val info: CarSerialInfo?,
    private val model: NewCarSerialApiModel?,
    private val leftFloatAd: LabelBean?,
    private val configs: List<CarSerialParamIconBean>?,
    private val buyCarSubsidyModel: BuyCarSubsidyModel?,
) : (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        // Success is set even when model and info are null, so a failure must be shown through
        // SetNewCarInfoFail instead.
        return preState.copy(
            newCarInfo = model,
            topInfo = info,
            leftFloatAd = leftFloatAd,
            buyCarSubsidyModel = buyCarSubsidyModel,
            configs = configs.orEmpty(),
            pageStatus = PageLoadingStatus.Success
        )
    }
}
