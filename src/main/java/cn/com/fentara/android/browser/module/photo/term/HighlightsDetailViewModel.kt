/*
 * Holds the state of a model-highlights detail screen. initBundle reads ids from the launch
 * bundle, then request posts the model and city ids; on a usable response, handleData pushes the
 * pieces into LiveData before mStatus is set. The stored stateId then decides which screen the two
 * button handlers open and which analytics event jumpBtn2 sends. initBundle must run before
 * request and the jump methods, since they read serialId, mModelId and mSerialName.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity
import cn.com.fentara.android.browser.module.library.model.CarModelService
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsDetailDataModel
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsDetailDataModel.HighlightsPriceBean
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsDetailDataModel.HighlightsSpotDetail
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsDetailModel
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.toSensorPost
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps

class HighlightsDetailViewModel : BaseViewModel() {

    var serialId: String? = null
    var mModelId: String? = null
    var configId: String? = null
    var mSerialName: String? = null
    var mUrlHeader: String? = null
    /**
     * Spot list from the last successful response, kept alongside the spotDetail LiveData for
     * direct reads.
     */
    var spotList: List<HighlightsSpotDetail>? = null
    /**
     * State code from the response. gotoAskPriceActivity and jumpBtn2 branch on the values 0 to 3;
     * any other value, or no response yet, skips those branches.
     */
    private val _stateId = MutableLiveData<Int>()
    val stateId: LiveData<Int>
        get() = _stateId
    private val _enquiry = MutableLiveData<Int>()
    val enquiry: LiveData<Int>
        get() = _enquiry
    private val _jrPlan = MutableLiveData<String?>()
    val jrPlan: LiveData<String?>
        get() = _jrPlan
    /**
     * Link that arrives with jrPlan in the same response, stored as a plain field rather than as
     * LiveData.
     */
    var jrPlanUrl: String? = null
    private val _modelPrice = MutableLiveData<HighlightsPriceBean?>()
    val modelPrice: LiveData<HighlightsPriceBean?>
        get() = _modelPrice
    var modelName: String? = null
    /**
     * Passed as the model photo to both jumpBtn2 targets; mUrlHeader likewise supplies the
     * previous-page URL.
     */
    var mPath: String? = null
    private val _spotDetail = MutableLiveData<HighlightsDetailDataModel.HighlightsListDetail?>()
    val spotDetail: LiveData<HighlightsDetailDataModel.HighlightsListDetail?> = _spotDetail
    var count: String? = null
    var mScreenImgUrl: String? = null

    fun initBundle(bundle: Bundle) {
        serialId = bundle.getString(Config.KEY_CAR_SERIAL_ID)
        mModelId = bundle.getString("modelId")
        configId = bundle.getString(Config.HIGHLIGHTS_CONFIG_ID)
        mSerialName = bundle.getString(Config.KEY_SERIAL_NAME)
    }

    fun request() {
        val params = HashMap<String, Any>()
        // A null mModelId is sent as the text "null", because toString on a nullable value gives
        // that.
        params["modelId"] = mModelId.toString()
        val selectedCityId: String = LocationHelper.getSelectedCityId(116)
        params["cityId"] = selectedCityId
        IOkHttps.getIns()
            .postJson(Urls.CAR_MODEL_HIGH_LIGHTS_DETAIL, params, object : BaseHttpHandler<HighlightsDetailModel?>() {
                override fun onSuccess(response: HighlightsDetailModel?) {
                    // Success needs data with a non-empty spotList. Anything else goes through
                    // this handler's own onError, so a bad payload and a failed call end in the
                    // same status value.
                    if (response?.data != null) {
                        if (response.data?.spotDetail != null && response.data?.spotDetail?.spotList != null && (response.data?.spotDetail?.spotList?.size ?: 0) > 0) {
                            // The LiveData are filled before mStatus changes, so observers of the
                            // status already find the data in place.
                            response.data?.let { handleData(it) }
                            mStatus.value = 11
                        } else {
                            this.onError("data is null")
                        }
                    } else {
                        this.onError("response is null")
                    }
                }

                override fun onError(msg: String?) {
                    Log.e("HighlightsRepository", "onError----> $msg")
                    mStatus.value = 20
                }
            })
    }

    /**
     * Copies the response fields into the LiveData and plain fields; request calls it only after
     * confirming spotDetail and a non-empty spotList.
     */
    private fun handleData(highlightsListDataModel: HighlightsDetailDataModel) {
        spotList = highlightsListDataModel.spotDetail.spotList
        _spotDetail.value = highlightsListDataModel.spotDetail
        _stateId.value = highlightsListDataModel.stateId
        _jrPlan.value = highlightsListDataModel.jrPlan
        jrPlanUrl = highlightsListDataModel.jrPlanUrl
        _modelPrice.value = highlightsListDataModel.modelPrice
        modelName = highlightsListDataModel.spotDetail.modelName
        _enquiry.value = highlightsListDataModel.enquiry
    }

    /**
     * Type is set only when item is non-null and stateId is known. For example, stateId 2 gives
     * Type 0 and stateId 3 gives Type 1. A null item or any other state opens the ask-price screen
     * with just the serial and model ids.
     */
    fun gotoAskPriceActivity(activity: FragmentActivity, item: HighlightsSpotDetail?) {
        val bundle = Bundle()
        if (item != null) {
            when (stateId.value) {
                1, 2 -> {
                    bundle.putInt("Type", 0)
                }
                0, 3 -> {
                    bundle.putInt("Type", 1)
                }
            }
        }
        bundle.putString("SerialId", serialId)
        bundle.putString("ModelId", mModelId)
        IntentUtils.startActivity(activity, AskPriceActivity::class.java, bundle)
    }

    /**
     * A null item returns before anything is sent. For stateId 1 or 2 it opens the query-price
     * screen with dealer id -1; for 0 or 3 it opens the test-drive booking with city choice
     * enabled. For any non-null item the map is then posted, holding at most the series id when
     * stateId matches none of these.
     */
    fun jumpBtn2(activity: FragmentActivity, item: HighlightsSpotDetail?) {
        if (item == null) {
            return
        }
        val params: CarModelService.CarModelParams = CarModelService.CarModelParams()
        val map: MutableMap<String, Any> = HashMap()
        if (serialId != null) {
            map["dalbelia_series_id"] = serialId.orEmpty()
        }
        when (stateId.value) {
            1, 2, 0, 3 -> {
                map["eventName"] = (if (stateId.value == 1 || stateId.value == 2) "DalbeLiaGetlowPriceClick" else "DalbeLiaBookTestDriveClick")
                map["dalbelia_page_name"] = (if (stateId.value == 1 || stateId.value == 2) "车型库-亮点详情页-$mSerialName" else "车型库-亮点详情页-$mSerialName")
                map["dalbelia_source"] = (if (stateId.value == 1 || stateId.value == 2) "获取底价" else "预约试驾")
                if (stateId.value == 1 || stateId.value == 2) {
                    map["dalbelia_dealer_id"] = "-1"
                    params
                        .setCarModelTitle(modelName)
                        .setCarSerialId(serialId)
                        .setCarModelId(mModelId)
                        .setCarModelPhoto(mPath)
                        .setCls(CarModelQueryPriceActivity::class.java)
                        .setPreUrl(mUrlHeader)
                        .setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_TOP)
                    CarModelService.toCarModelQueryPriceActivity(activity, params, "车系询底价")
                } else {
                    params.setCarSerialId(serialId)
                        .setFrom(Config.TEST_DRIVE_SUCCESS_CAR_SERIAL)
                        .setCarModelPhoto(mPath)
                        .setCarModelTitle(modelName)
                        .setCarModelId(mModelId)
                        .setPreUrl(mUrlHeader)
                        .setNeedChooseCity(true)
                    CarModelService.toCarModelReserveDriveActivity(activity, params)
                }
            }
        }
        toSensorPost(map)
    }
}
