/*
 * Drives one car serial page by keeping a single UI state flow that starts with the selected city.
 * Once initData supplies a serial id, it fires a batch of concurrent repository requests, and each
 * result updates that state on its own. getData only loads when the state holds both a non-blank
 * serial id and a city, so initData and updateLocation write those into the state first. A
 * successful serial info fetch also records the serial in read history and, for some sell
 * statuses, in local browsing history. Recommended serials are reported through LiveData rather
 * than the state flow.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.asBuyCarSubsidyModel
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.model.ReadHistory
import cn.com.fentara.android.browser.model.toCarSerialInfo
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.browser.module.library.brand.DisplayHistoryLike
import cn.com.fentara.android.browser.module.library.brand.HistoryLikeRepository
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RecommendSerialsBean
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.ReadHistoryUtil
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.location.SelectedCity
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.setState

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import cn.com.fentara.android.browser.module.brand.models.LabelBean
import cn.com.fentara.android.browser.module.library.serial.ui.CarSerialLeftTopAdView

class CarSerialViewModel : ViewModel() {

    internal val carSerialRepository = CarSerialRepository()

    /**
     * Only this class writes the backing flow; observers get the read-only view from uiState.
     */
    private val _uiState = MutableStateFlow(CarSerialUiState())
    val uiState: StateFlow<CarSerialUiState>
        get() = _uiState.asStateFlow()

    val integrationCounterData = IntegrationCounterData.create(PageType.SERIAL_PAGE)

    init {
        // The city is read at construction, so initData can load right away; a null city blocks
        // loading until updateLocation supplies one.
        val selectedCity = LocationHelper.getSelectedCity()
        _uiState.setState { initialState(selectedCity) }
    }

    /**
     * Nothing in this class posts to it; the view model itself is handed to uploadFormRequest.
     */
    val uploadFormStatue = MutableLiveData<String>()
    val recommendSerialsInfo = MutableLiveData<RecommendSerialsBean?>()

    fun initData(serialId: String?) {
        // The id must be written into state first, because getData reads it from there rather than
        // taking a parameter.
        _uiState.setState { initialSerialState(serialId) }

        getData(true)
    }

    private fun getData(fromInitOrRetry: Boolean) {
        val state = uiState.value
        // A blank id or missing city returns silently, without setting any loading state.
        val carSerialId = state.carSerialId.takeIf { it.isNotBlank() } ?: return
        val selectCity = state.selectCity ?: return

        loadData(carSerialId, selectCity, fromInitOrRetry)
    }

    fun retry() {
        getData(true)
    }

    private fun loadData(carSerialId: String, city: SelectedCity, fromInitOrRetry: Boolean) {
        // fromInitOrRetry is true for initData and retry, and false for a city change.
        _uiState.setState { loadingState(fromInitOrRetry) }

        // The ad lookup is synchronous and keyed by serial id; a null result leaves the previous
        // ad state as it was.
        AdUtils.getAd("auto.khd.chexiwzl.$carSerialId")?.let { ad ->
            _uiState.setState { adState(ad) }
        }

        // The requests run in viewModelScope, so they are cancelled when the view model is
        // cleared; state updates arrive in completion order, not list order.
        viewModelScope.launch {
            // This deferred is started before the others, but all of them still run concurrently
            // under awaitAll.
            val newModelDeferred = async { getNewCarInfo(carSerialId, city) }

            awaitAll(
                async { getFullCarInfo(carSerialId, city) },
                newModelDeferred,
                async { getRecommendSerials(carSerialId) },
                async { getLowestPriceRecommendSg(city.id, carSerialId) },
                async { getGuessYouLikeAd(carSerialId, city) },
                async { getSerialGuessLikeAD(carSerialId, city) },
                async { getHasEvaluation(carSerialId) },
                async { getAiQuestion(carSerialId) },
            )
        }
    }

    fun updateLocation(newLocation: SelectedCity? = null) {
        // With no argument, the city comes from LocationHelper.
        val updateCity = newLocation ?: LocationHelper.getSelectedCity()
        // Reloading happens only when the city id changes; if both ids are null they compare
        // equal, so nothing happens.
        if (uiState.value.selectCity?.id == updateCity?.id) return

        _uiState.setState { locationChangedState(updateCity) }

        // This must follow the state update, because showCityName is read from the new state.
        Env.marketParam = "pro=${updateCity?.pro}&city=${uiState.value.showCityName}"

        getData(false)
    }

    /**
     * Only a failed result sets the failed state; a success carrying a null body changes nothing.
     */
    internal suspend fun getNewCarInfo(carSerialId: String, city: SelectedCity) {
        var carSerialInfoRec = carSerialRepository.getCarSerialInfo(
            carSerialId,
            city.id,
            city.name
        )

        if (carSerialInfoRec.isSuccess) {
            carSerialInfoRec.getOrNull()?.let { p ->
                val carSerialInfo = p.toCarSerialInfo()
                val czMap2 = p.czMap2
                val configs = p.configs.orEmpty().filterNotNull()
                val buyCarSubsidyModel = p.sgPageOptRespVO?.asBuyCarSubsidyModel()

                _uiState.setState {
                    newCarInfoState(
                        carSerialInfo,
                        p,
                        czMap2,
                        configs,
                        buyCarSubsidyModel
                    )
                }

                // One exposure event is tracked per subsidy or coupon name, so two items send two
                // events.
                buyCarSubsidyModel?.getSubsidiesAndCoupons().orEmpty()
                    .map { it.name }
                    .forEach { CarSerialSensorHelper.trackDalbeLiaSeriesDetailExposure(carSerialId, it) }

                // History is written only after a successful fetch.
                addToHistoryDB(carSerialInfo)
            }
        } else {
            _uiState.setState { newCarInfoFailedState() }
        }
    }

    internal suspend fun getFullCarInfo(carSerialId: String, city: SelectedCity) {
        // This checks whether the serial already appears in the read list fetched here.
        val needRefresh = ReadHistoryUtil.getRead(4,false).filterNotNull()
        val contains = needRefresh.mapNotNull { it.readId }.toSet().contains(carSerialId)

        // The loading state gets true when the serial is not found in that list.
        _uiState.setState { fullCarInfoLoadingState(!contains) }

        val carSerialHomeModelRec =
            carSerialRepository.getCarSerialHomeModel(carSerialId, city.id, city.name) ?: return

        // A null planInfo becomes an empty string.
        val planInfo = carSerialHomeModelRec.planInfo ?: ""
        _uiState.setState { fullCarInfoState(carSerialHomeModelRec, planInfo) }
    }

    internal suspend fun getAiQuestion(carSerialId: String) {
        val aIQuestionBean = carSerialRepository.getAiQuestion(carSerialId)

        _uiState.setState { aiQuestionState(aIQuestionBean) }
    }

    internal suspend fun getHasEvaluation(carSerialId: String) {
        val tabCanShowRec = carSerialRepository.getTabShow(carSerialId)
        _uiState.setState { hasEvaluationState(tabCanShowRec) }
    }

    internal suspend fun getHasOwnerEvaluation(carSerialId: String) {
        // Not part of loadData's batch; it uses the city id from LocationHelper rather than the
        // page state's city.
        val cityId = LocationHelper.getSelectedCityId(195)
        val carEvaluationRec = carSerialRepository.getCommentDetail(carSerialId, cityId)

        _uiState.setState { hasOwnerEvaluationState(carEvaluationRec, carSerialId) }
    }

    internal suspend fun getGuessYouLikeAd(carSerialId: String, selectCity: SelectedCity) {
        carSerialRepository.getGuessYouLikeAd(carSerialId, selectCity)?.let { ad ->
            _uiState.setState { guessYouLikeAdState(ad) }
        }
    }

    internal suspend fun getSerialGuessLikeAD(carSerialId: String, selectCity: SelectedCity) {
        // The device id is sent encoded, never raw.
        val encodedDeviceId = EncryptionAlgorithmUtil.encode(Env.deviceId)
        val provinceId = selectCity.id
        // provinceId takes selectCity.id, while cityId combines pro and city with +.
        val cityId = selectCity.pro + selectCity.city

        // The result is stored whatever it is, so an empty or null reply still replaces the
        // earlier ad state.
        carSerialRepository.getSerialGuessLikeAD(carSerialId, encodedDeviceId, provinceId, cityId)
            .also { adRec ->
                _uiState.setState { serialGuessLikeAdState(adRec) }
            }
    }

    //提交表单
    fun uploadForm(
        dIds: String,
        modelId: String,
        name: String,
        phone: String,
        serialId: String,
        entryid: String
    ) {
        // This returns at once; the outcome is handled inside uploadFormRequest.
        viewModelScope.launch {
            uploadFormRequest(phone, dIds, modelId, name, serialId, entryid, this@CarSerialViewModel)
        }
    }

    val vsModelIds = arrayListOf<String>()
    internal suspend fun getRecommendSerials(serialId: String) {
        try {
            log("FFB--->开始网络请求", "上传收藏成功_推荐车系 serialId=$serialId&cityId=${LocationHelper.getSelectedCityId(133)}")
            // The error callback sets null, so observers clear any earlier recommendation instead
            // of keeping stale data.
            carSerialRepository.getRecommendSerials(serialId, success = {
                recommendSerialsInfo.value = it
                log("FFB--->网络请求成功", "收藏成功_推荐车系")
            }, error = {
                recommendSerialsInfo.value = null
                log("FFB--->网络请求失败", "收藏成功_推荐车系${it}")
            })
        } catch (e: Exception) {
            // Exceptions are caught and only logged, so this request cannot cancel its siblings in
            // the awaitAll batch.
            log("FFB--->收藏成功_推荐车系", Log.getStackTraceString(e))
        }
    }


    internal suspend fun getLowestPriceRecommendSg(cityId: String, sgId: String) {
        // A null result returns without touching the state.
        var lowestPriceRecommendSg =
            CommonRepository.getLowestPriceRecommendSgSuspend(cityId, sgId)
                ?: return

        _uiState.setState { lowestPriceRecommendState(lowestPriceRecommendSg) }
    }


    fun interceptFlow(): Boolean =
        uiState.value.askPriceAndSubsidiesRetModel?.interceptFlow ?: false


    private fun addToHistoryDB(carSerialInfo: CarSerialInfo) {
        // Both id and name must be non-empty, or nothing is recorded.
        if (!TextUtils.isEmpty(carSerialInfo.carSerialId) && !TextUtils.isEmpty(carSerialInfo.carSerialName)) {
            val readHistory = ReadHistory()
            readHistory.readType = ReadHistoryUtil.TYPE_CARSERISE
            readHistory.readId = carSerialInfo.carSerialId
            if (!TextUtils.isEmpty(carSerialInfo.carSerialName)) {
                readHistory.readTittl = carSerialInfo.carSerialName
            }
            if (!TextUtils.isEmpty(carSerialInfo.price)) {
                readHistory.extra = carSerialInfo.price
            }
            if (!TextUtils.isEmpty(carSerialInfo.baiPic_400x300)) {
                readHistory.serialPhoto = carSerialInfo.baiPic_400x300
            }
            val sellStatus = carSerialInfo.sellStatus
            // Only sell status "1" or "3" goes into local browsing history.
            if (!TextUtils.isEmpty(sellStatus) && (sellStatus == "1" || sellStatus == "3")) {
                //在售的数据放入最近浏览（本地）
                val serialsBean = DisplayHistoryLike.SerialsBean()
                // The id must be numeric text here, or parseInt throws NumberFormatException.
                serialsBean.id = Integer.parseInt(carSerialInfo.carSerialId!!)
                serialsBean.name = carSerialInfo.carSerialName
                serialsBean.isHistory = true
                // Picture fallback order: baiPic if non-blank; if blank, baiPic_400x300 if
                // non-blank; else touPic. A null baiPic yields "" without trying the others.
                serialsBean.pic = carSerialInfo.baiPic?.ifBlank {
                    carSerialInfo.baiPic_400x300?.ifBlank { carSerialInfo.touPic } ?: ""
                } ?: ""
                serialsBean.historyTime = System.currentTimeMillis()
                HistoryLikeRepository().saveHistoryToLocal(serialsBean)
            }
            // The read history entry is saved for every serial that passed the id and name check,
            // regardless of sell status.
            ReadHistoryUtil.setReadInType(readHistory, ReadHistoryUtil.TYPE_CARSERISE)
        }
    }
}

/**
 * Returns null for a null receiver or a blank picUrl; missing width or height becomes 0f and
 * missing strings become empty.
 */
fun LabelBean?.toCarSerialLeftTopAdState(): CarSerialLeftTopAdView.CarSerialLeftTopAdState? {
    if (this == null || this.picUrl.isNullOrBlank()) return null
    return CarSerialLeftTopAdView.CarSerialLeftTopAdState(
        picUrl.orEmpty(),
        this.text.orEmpty(),
        width?.toFloat() ?: 0f,
        height?.toFloat() ?: 0f,
        appUrl.orEmpty(),
        backgroundColor.orEmpty()
    )
}
