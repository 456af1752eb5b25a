/*
 * Supplies state for the scene-selection screen through a StateFlow holding the selected city and
 * a LiveData holding search text. The city is read once in init and again whenever
 * updateSelectCity is called. Search text is fetched only when loadSearchText is called, and the
 * repository callback writes the result into the LiveData.
 */
package cn.com.fentara.android.scene_selection

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.browser.module.newhome.SearchTextModel
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.setState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SceneSelectionMainViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(SceneSelectionMainUiState())
    /**
     * Callers get a read-only view, so only this class can change the state.
     */
    val uiState: StateFlow<SceneSelectionMainUiState>
        get() = _uiState.asStateFlow()

    /**
     * No sources are added here; its value changes only through loadSearchText.
     */
    val searchTextListLiveData = MediatorLiveData<ArrayList<SearchTextModel>>()

    val integrationCounterData = IntegrationCounterData.create(PageType.SCENE_CAR)

    init {
        updateSelectCity()
    }

    /**
     * Call again after the selected city changes; copy keeps any other state fields unchanged.
     */
    fun updateSelectCity() {
        val city = LocationHelper.getSelectedCity()
        _uiState.setState {
            copy(selectCity = city)
        }
    }

    fun loadSearchText() {
        // The device id is encoded before it is sent with the request.
        val encodeDid = EncryptionAlgorithmUtil.encode(Env.deviceId)
        val cityId = LocationHelper.getSelectedCityId(10)
        // The callback sets value rather than posting it, so it must run on the main thread.
        CommonRepository.getHomeSearchTextFinal(
            encodeDid,
            cityId
        ) { t ->
            this.searchTextListLiveData.value = t
        }
    }
}
