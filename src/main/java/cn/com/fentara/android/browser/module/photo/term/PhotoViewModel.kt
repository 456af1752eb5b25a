/*
 * Backs a car-series photo viewer screen. initBundle copies the launch selections (type, model,
 * color, series and URLs) into fields, and request(...) then uses them to load photo types and
 * colors or the models for the current type through PhotoDataSource, publishing the results as
 * LiveData. Setting mType updates mTypeId, which feeds the _typeId flow. That flow is combined
 * with the AI question map so showQuestion always reflects the current type. jumpBtn2 uses the
 * same selection fields to open either the price-query or the test-drive screen and posts an
 * analytics map. initBundle must run before request or jumpBtn2, since both read serialId,
 * mModelId, mModel and mColor.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.model.CarPhotoOptionColor
import cn.com.fentara.android.browser.model.CarPhotoOptionModel
import cn.com.fentara.android.browser.model.CarPhotoOptionType
import cn.com.fentara.android.browser.model.Model
import cn.com.fentara.android.browser.model.PhotosItem
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity
import cn.com.fentara.android.browser.module.library.model.CarModelService
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.module.photo.term.model.Color
import cn.com.fentara.android.browser.module.photo.term.model.PhotoTypes
import cn.com.fentara.android.browser.module.photo.term.model.Type
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.common.config.Config

import com.velrelin.android.basic.Mofang

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PhotoViewModel : BaseViewModel() {

    val dataSource = PhotoDataSource()

    var modelId: String? = null
    var serialId: String? = null
    var photoPos = 0
    var mScreenImgUrl: String? = null
    var mUrlHeader: String? = null
    var mPhotoModel: String? = null
    var mModel:CarPhotoOptionModel? = null
    var mColor:CarPhotoOptionColor? = null
    /**
     * A null assignment leaves mTypeId at its old value. A non-null one also goes through the
     * mTypeId setter, so showQuestion is re-evaluated.
     */
    var mType:CarPhotoOptionType? = null
        set(value) {
            // selecting a type also updates the current type id
            if (value != null) {
                mTypeId = value.id
            }
            field = value
        }
    var mPath: String? = null
    var count: String? = null //车的图片数量
    var colorId:String? = null
    var mSerialName: String? = null
    var mModelId: String? = null

    private val _types = MutableLiveData<PhotoTypes>()
    val types:LiveData<PhotoTypes>
        get() = _types

    private val _colors = MutableLiveData<List<Color>>()
    val colors:LiveData<List<Color>>
        get() = _colors

    private val _nsColors = MutableLiveData<List<Color>>()
    val nsColors:LiveData<List<Color>>
        get() = _nsColors

    private val _models = MutableLiveData<List<Model>>()
    val models:LiveData<List<Model>>
        get() = _models

    var photoTypes: PhotoTypes? = null

    /**
     * Mirrors mTypeId for the combine below. It starts empty, and a null mTypeId is stored as "",
     * so no question shows until the map holds that key.
     */
    private val _typeId = MutableStateFlow("")


    /**
     * Returns an empty list when photoTypes or its types are null. Otherwise it drops the type
     * with id "99" and any type whose name contains "视频说明书".
     */
    fun getTypeList(): List<Type> {
        return photoTypes?.types?.toList()?.filter { type -> type.id != "99" && !type.name.contains("视频说明书") }
            ?: ArrayList()
    }

    /**
     * Applies getTypeList and then also removes names containing "详解". It returns a new list, so
     * callers may change it without touching photoTypes.
     */
    fun getTypesList():MutableList<Type>{
        val list = ArrayList<Type>()
        val typeList = getTypeList().toMutableList()
        for (t in typeList){
            if (!t.name.contains("详解")){
                list.add(t)
            }
        }

        return list
    }

    /**
     * Maps a type id to its question entries. It is replaced after every request call with the
     * result of dataSource.getAiQuestion.
     */
    private val _questionMap = MutableStateFlow<Map<String, List<AIQuestionEntryItem>?>>(
            emptyMap()
    )

    /**
     * Emits again whenever either the map or the type id changes, and draws a new random entry
     * each time. The result is null when the id is missing or its list is null or empty.
     */
    val showQuestion = combine(_questionMap, _typeId) { map, id ->

        if (map.containsKey(id)) map[id]?.randomOrNull()
        else null

    }.asLiveData()


    /**
     * Every write is pushed to _typeId, so setting the type id directly also refreshes
     * showQuestion.
     */
    var mTypeId: String? = null
        set(value) {
            field = value
            _typeId.value = value ?: ""
        }


    fun initBundle(bundle: Bundle) {
        // A safe cast, so a missing or wrong-typed option falls back to type "1" and, through the
        // mType setter, also sets mTypeId to "1".
        mType = bundle.getSerializable("curTypeOption") as? CarPhotoOptionType
        if (mType==null)
            mType = CarPhotoOptionType("1", "外观")

        mModel = bundle.getSerializable("curModelOption") as CarPhotoOptionModel
        mColor = bundle.getSerializable("curColorOption") as CarPhotoOptionColor

        serialId = bundle.getString("carSerialId")
        photoPos = bundle.getInt("position")
        mScreenImgUrl = bundle.getString("screenImgUrl")
        mUrlHeader = bundle.getString("urlHeader")
        mPhotoModel = bundle.getString("modelName")
        mPath = bundle.getString("smallPath")
        mSerialName = bundle.getString("serialName")
        mModelId = bundle.getString("modelId")

        Log.e("进来时的typeId",mType?.id + "sss" )
    }



    /**
     * A requestType of 0 loads types and colors with empty type and color filters. Any other value
     * loads models for mTypeId and the selected color. Status values are written to mStatus from
     * the base class.
     */
    fun request(requestType: Int) {

        viewModelScope.launch {

            // The tag is "1" only when mModelId is exactly "0". For example, a null or "123"
            // mModelId gives "0".
            val tag = if (TextUtils.equals(mModelId, "0")) {
                "1"
            } else "0"
            try {
                if (requestType == 0) {//查询type
                    mStatus.value = 10
                    dataSource.fetch(serialId, "", mModelId, "", tag, {
                        photoTypes = it
                        // Null color lists from the server do not clear the colors already
                        // published.
                        if (it.colors != null)
                            _colors.value = it.colors
                        if (it.nscolors != null)
                            _nsColors.value = it.nscolors
                        _types.value = it
                        mStatus.value = 11
                    },{
                        mStatus.value = 20
                    })
                } else {//查询models
                    // When no color is selected, "0" is sent.
                    val colorId = mColor?.id ?: "0"
                    dataSource.fetch(serialId, mTypeId, "0", colorId, tag,
                            {   mStatus.value = 11
                                // Takes the count from the type whose id equals mTypeId. If no
                                // type matches, count keeps its previous value.
                                if (!it.types.isNullOrEmpty()) {
                                    for (type in it.types) {
                                        if (TextUtils.equals(type.id, mTypeId)) {
                                            count = type.count
                                            Log.e("数量是多少", count?:"")
                                        }
                                    }
                                }

                                if (it.models != null)
                                    _models.value = it.models

                            },{
                                mStatus.value = 20
                            })
                }
            } catch (e: Exception) {
                mStatus.value = 0
                Log.e("ST--->异常处理", Log.getStackTraceString(e))
            }
            // Runs after either branch, and also after an exception has been caught above, so the
            // question map is refreshed on every call.
            val result = dataSource.getAiQuestion(serialId)
            _questionMap.value = result
        }

    }

    //根据选择的型号跳转
     fun jumpBtn2(
        activity: FragmentActivity,
        itemA: PhotosItem.PhotosItemA?,
        currentModelName: String,
        currentModelId: String
    ) {
        // Nothing happens, and no analytics are posted, when itemA is null.
        itemA?.let {
            val params = CarModelService.CarModelParams()
            val map = hashMapOf<String, String>()
            var mSelectModelName: String? = currentModelName
            var mSelectModelId: String? = currentModelId
            var modelName = mModel?.name
            val selectedModelId = mModel?.id
            // Falls back to the model name from the bundle when the selected option has no name.
            if (modelName.isNullOrEmpty()) {
                modelName = mPhotoModel
            }
            // the passed-in model is only used when "all models" is selected
            if (!TextUtils.equals(mModel?.name, "全部车型")) {
                mSelectModelName = modelName
                mSelectModelId = selectedModelId
            }

            map["dalbelia_series_id"] = serialId!!
            // A sellState of 0 or 2 leads to the price-query screen and 1 to the test-drive
            // screen. Any other value opens nothing, but the map with only the series id is still
            // posted.
            when (it.sellState) {
                0, 2 -> {
                    //获取底价
                    map["eventName"] = "DalbeLiaGetlowPriceClick"
                    map["dalbelia_page_name"] = "图库-图片终端页-${mType?.name}"
                    map["dalbelia_source"] = "获取底价"
                    map["dalbelia_dealer_id"] = "-1"
                    // Records a fixed extension event through Mofang before the price-query screen
                    // opens. Its arguments do not depend on the item.
                    Mofang.onExtEvent(
                        activity,
                        4370,
                        "event",
                        "",
                        0,
                        null,
                        null,
                        null
                    )
                    params.setCarModelTitle(mSelectModelName)
                        .setCarSerialId(serialId)
                        .setCarModelId(mSelectModelId)
                            .setCarModelPhoto(mPath)
                            .setCls(CarModelQueryPriceActivity::class.java)
                            .setPreUrl(mUrlHeader)
                            .setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_TOP)
                            CarModelService.toCarModelQueryPriceActivity(activity, params, "车系询底价")

                }

                1 -> {
                    //预约试驾
                    map["eventName"] = "DalbeLiaBookTestDriveClick"
                    map["dalbelia_page_name"] = "图库-图片终端页-${mType?.name}"
                    map["dalbelia_source"] = "预约试驾"
                    // Unlike the price branch, this one asks the target screen to let the user
                    // choose a city.
                    params.setCarSerialId(serialId)
                        .setFrom(Config.TEST_DRIVE_SUCCESS_CAR_SERIAL)
                        .setCarModelPhoto(mPath)
                        .setCarModelTitle(mSelectModelName)
                        .setCarModelId(mSelectModelId)
                        .setPreUrl(mUrlHeader)
                        .setNeedChooseCity(true)



                    CarModelService.toCarModelReserveDriveActivity(activity, params)
                }
            }
            // Sent after navigation has started, with whatever keys the matched branch added.
            map.toSensorPost()
        }


    }

}
