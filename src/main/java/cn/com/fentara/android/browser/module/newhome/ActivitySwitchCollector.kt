/*
 * Posts true to the view model's red-packet LiveData only when an emitted config has
 * activitySwitch 1; a null config posts false.
 */
package cn.com.fentara.android.browser.module.newhome

import cn.com.fentara.android.ai.model.AiConfigModel
import kotlinx.coroutines.flow.FlowCollector

class ActivitySwitchCollector(val viewModel:NewHomeViewModel):FlowCollector<AiConfigModel?> {
    override suspend fun emit(value: AiConfigModel?) {
        viewModel.showAiRedPacketsLiveData.postValue(value?.activitySwitch == 1)
    }

}
