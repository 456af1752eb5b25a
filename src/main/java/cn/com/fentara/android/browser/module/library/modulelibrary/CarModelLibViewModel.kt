/*
 * Backs the car-model library screen by showing home and new-energy page data cached on disk at
 * creation, then requesting fresh copies, caching each successful response and publishing it
 * through LiveData. The two pages keep separate status streams: mStatus for home data and status2
 * for new-energy data. Each starts at 10 and becomes 11 when data is shown, or 20 when a request
 * fails with nothing cached. AI entry cards and live brand data come from separate HTTP clients
 * and are posted without caching. OkHttp callbacks run on background threads, which is why their
 * results are posted rather than set.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.browser.module.library.modulelibrary

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.ai.widget.AiSelectionEntryView
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.library.brand.HistoryLikeRepository
import cn.com.fentara.android.browser.module.library.modulelibrary.model.AiEntry
import cn.com.fentara.android.browser.module.library.modulelibrary.model.CarModelElectInfo
import cn.com.fentara.android.browser.module.library.modulelibrary.model.CarModelHomeInfo
import cn.com.fentara.android.browser.module.library.modulelibrary.model.CarModelLibDataSource
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse

import com.google.gson.reflect.TypeToken
import com.pc.livelibrary.models.LiveBrandPortModel
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps
import com.pc.utils.json.JsonUtil

import java.io.IOException

import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class CarModelLibViewModel : BaseViewModel() {
    private val dataSource = CarModelLibDataSource()

    private val _carModelHomeInfo = MutableLiveData<CarModelHomeInfo>()
    private val _aiEntry = MutableLiveData<List<AiSelectionEntryView.AiSelectionEntryState>>()

    val carModelHomeInfo: LiveData<CarModelHomeInfo> = _carModelHomeInfo
    val aiEntry: LiveData<List<AiSelectionEntryView.AiSelectionEntryState>> = _aiEntry

    /**
     * Exposed as a mutable LiveData with no writer in this class, so any value comes from callers
     * setting it directly.
     */
    val collectInfo = MutableLiveData<List<CarSerialFavoritebean.CarSerialFavoriteItem>>()

    private val _carModelElectInfo = MutableLiveData<CarModelElectInfo>()
    private val _liveBrandPortModel = MutableLiveData<LiveBrandPortModel>()
    val liveBrandPortModel: LiveData<LiveBrandPortModel> = _liveBrandPortModel
    val carModelElectInfo: LiveData<CarModelElectInfo> = _carModelElectInfo
    private val _status2 = MutableLiveData<Int>()
    val status2: LiveData<Int> = _status2
    /** 从本地缓存读取的数据 */
    var homeInfo: CarModelHomeInfo? = null
    /**
     * The new-energy counterpart of homeInfo, filled only in init and checked by the fetch error
     * callback.
     */
    var electInfo: CarModelElectInfo? = null

    init {
        // Set synchronously so an observer sees the loading state before any cached or network
        // result. A direct assignment like this must run on the main thread.
        mStatus.value = 10
        var url =
            UrlBuilder.url(Urls.CAR_CHOOSE).param("v", Env.versionName).build()
        // The cache key is the request URL including the app version, so after an upgrade the old
        // entry is not found and homeInfo stays null.
        if (SerializeUtils.hasCache(url))homeInfo = SerializeUtils.getBean(url, CarModelHomeInfo::class.java)
        if (homeInfo != null){
            mStatus.value = 11
            _carModelHomeInfo.value = homeInfo
        }else log("FFB-->homeInfo", "为空")
        // Fetching after the cache is published lets cached data appear first. A later network
        // success replaces it, while a failure leaves it on screen because the error callback
        // posts 20 only when homeInfo is null.
        fetchCarModelHomeInfo()
        // Posted rather than set. If the post at 83 follows before the main thread runs, LiveData
        // delivers only the last posted value, 11.
        _status2.postValue(10)

        url = UrlBuilder.url(Urls.CAR_NP_CHOOSE).param("v", Env.versionName).build()
        if (SerializeUtils.hasCache(url)) electInfo = SerializeUtils.getBean(
            url,
            CarModelElectInfo::class.java
        )
        if (electInfo != null){
            _status2.postValue(11)
            _carModelElectInfo.value = electInfo
        }else log("FFB-->electInfo", "为空")
        fetchCarModelElectInfo()
        // loadAiEntry is not called at creation, so AI entries appear only after a caller invokes
        // it.
        loadPcLiveData()
    }

    fun loadAiEntry() {
        val repo = HistoryLikeRepository()
        repo.loadLocalList()
        val url = UrlBuilder.ParamsBuilder(Urls.SELECT_CAR_AI_ENTRY).build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            // A transport failure posts nothing, so aiEntry keeps its previous value, or none on
            // first load.
            override fun onFailure(call: Call, e: IOException) {
                // no-op
            }

            override fun onResponse(call: Call, response: Response) {
                // Any read or parse exception yields null, and so does a response whose isSuccess
                // is false; null is then posted either way. Null items are dropped before mapping,
                // so a data list of [a, null] becomes one entry state.
                val list = runCatching {
                    val responseStr = response.body()?.string().orEmpty()
                    val type = object : com.google.gson.reflect.TypeToken<BaseResponse<List<AiEntry>>>() {}.type
                    val data = JsonUtil.fromJson<BaseResponse<List<AiEntry>>>(responseStr, type)
                    data
                }.getOrNull()?.takeIf { it.isSuccess() }?.data?.filterNotNull()?.map { it.toAiSelectionEntryState() }
                _aiEntry.postValue(list)
            }

        })
    }
    fun loadPcLiveData() {
        IOkHttps.getNewIns(this)
            .get(Urls.GET_LIVE_FOR_BRAND2_URL, object : BaseHttpHandler<LiveBrandPortModel>() {
                override fun onSuccess(response: LiveBrandPortModel) {
                    Log.d("太平直播", "onSuccess: ---> response:" +response)
                    _liveBrandPortModel.postValue(response)
                }

                // Errors are only logged, so liveBrandPortModel keeps whatever it last held.
                override fun onError(msg: String) {
                    Log.d("太平直播", "onSuccess: ---> response:" +msg)
                }
            })
    }
    /**
     * 请求网络数据并缓存，失败时若无缓存数据则置为错误状态
     */

    fun fetchCarModelHomeInfo() {
        viewModelScope.launch {
            try {
                log(
                    "FFB--->开始网络请求",
                    "找车页接口 https://app.example/xsp/s/auto/info/nocache/price/carChoosev532.xsp"
                )
                // On success the raw JSON string is cached under the same versioned URL key that
                // init reads, so the next launch starts from it. Status 11 is posted before the
                // parsed object.
                dataSource.getCarModelHomeInfo(
                    success = { resp ->
                        val url = UrlBuilder.url(
                            Urls.CAR_CHOOSE
                        ).param("v", Env.versionName).build()
                        SerializeUtils.cacheDataStr(url, resp)
                        mStatus.postValue(11)
                        _carModelHomeInfo.postValue(
                            GSON.fromJson(resp, object : TypeToken<CarModelHomeInfo>() {}.type)
                        )
                        log(
                            "FFB--->网络请求成功",
                            "找车页接口"
                        )
                    },
                    error = {
                        if (homeInfo == null) {
                            mStatus.postValue(20)
                        }
                        log(
                            "FFB--->网络请求失败",
                            "找车页接口 $it"
                        )
                    }
                )
            } catch (e: Exception) {
                // Unlike the error callback, this path posts 20 even when cached home data is
                // already shown.
                mStatus.postValue(20)
                log(
                    "FFB--->找车页接口异常处理",
                    Log.getStackTraceString(e)
                )
            }
        }
    }

    /**
     * 请求网络数据并缓存，失败时若无缓存数据则置为错误状态
     */
    fun fetchCarModelElectInfo() {
        viewModelScope.launch {
            try {
                log(
                    "FFB--->开始网络请求",
                    "新能源页接口 https://app.example/xsp/s/auto/info/nocache/price/carChooseNPv532.xsp"
                )
                // Mirrors the home request but writes status2 and the new-energy cache key, and
                // checks electInfo on error.
                dataSource.getCarModelElectInfo(
                    success = { resp ->
                        val url = UrlBuilder.url(
                            Urls.CAR_NP_CHOOSE
                        ).param("v", Env.versionName).build()
                        SerializeUtils.cacheDataStr(url, resp)
                        _status2.postValue(11)
                        _carModelElectInfo.postValue(
                            GSON.fromJson(resp, object : TypeToken<CarModelElectInfo>() {}.type)
                        )
                        log(
                            "FFB--->网络请求成功",
                            "新能源页接口"
                        )
                    },
                    error = {
                        if (electInfo == null) {
                            _status2.postValue(20)
                        }
                        log(
                            "FFB--->网络请求失败",
                            "新能源页接口 $it"
                        )
                    }
                )
            } catch (e: Exception) {
                // Posts 20 regardless of electInfo, unlike the error callback above.
                _status2.postValue(20)
                log(
                    "FFB--->新能源页接口异常处理",
                    Log.getStackTraceString(e)
                )
            }
        }
    }
}

internal fun AiEntry.toAiSelectionEntryState(): AiSelectionEntryView.AiSelectionEntryState {
    // Colors fall back to three default gradient stops when the list is null, empty or all nulls.
    // For example, colors = [null] filters to an empty list and takes the defaults, while
    // ["#000000", null] keeps a single color.
    val colorsValue = colors.orEmpty().filterNotNull().ifEmpty {
        listOf("#FFF1E4", "#F0F4FE", "#F7F9FF")
    }
    // Null strings become empty strings, and imageRate is passed through unchanged.
    return AiSelectionEntryView.AiSelectionEntryState(
        icon = picUrl.orEmpty(),
        text = text.orEmpty(),
        url = appUrl.orEmpty(),
        gradientColors = colorsValue,
        imageRate = imageRate
    )
}
