/*
 * Holds the new home screen's LiveData and fills it from repository calls: search suggestions, a
 * simple user-info model and the AI red-packet flag. The first two use repository callbacks that
 * set values directly. The AI config flow is collected in viewModelScope through
 * ActivitySwitchCollector, which posts the flag, and that collection is cancelled when the view
 * model is cleared.
 */
package cn.com.fentara.android.browser.module.newhome

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.ai.AiCarSelectionRepository
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.newhome.model.NewHomeSimpleUserInfoModel
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.community.data.CommonRepository
import kotlinx.coroutines.launch

class NewHomeViewModel : ViewModel() {

    val searchTextListLiveData: MediatorLiveData<ArrayList<SearchTextModel>> =
        MediatorLiveData<ArrayList<SearchTextModel>>()

    val userInfoLiveData: MediatorLiveData<NewHomeSimpleUserInfoModel?> =
        MediatorLiveData<NewHomeSimpleUserInfoModel?>()

    val showAiRedPacketsLiveData = MediatorLiveData<Boolean>()


    private val searchTextList = ArrayList<SearchTextModel> ()

    fun loadSearchText() {
        CommonRepository.getHomeSearchTextFinal(EncryptionAlgorithmUtil.encode(Env.deviceId),LocationHelper.getSelectedCityId(10)) {
            // The private copy is cleared and refilled on each result, so it mirrors only the
            // latest list. The LiveData receives the callback's own list, not this copy.
            searchTextList.clear()
            searchTextList.addAll(it)
            searchTextListLiveData.value = it
        }
    }

    fun getUserInfo() {
        CommonRepository.newHomeUserInfo {
            userInfoLiveData.value = it
        }
    }



    fun loadAiConfig(){
        viewModelScope.launch {
            AiCarSelectionRepository.getConfigInfoFlow().collect(ActivitySwitchCollector(this@NewHomeViewModel))
        }
    }


}
