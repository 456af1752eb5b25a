/*
 * Loads two home-screen recommendation feeds with a cache-then-network pattern. Each loader reads
 * a JSON cache from the "dalbelia" preferences and, if one is there, posts it at once. It then
 * fetches fresh data, which replaces the LiveData value and the cache when the result is
 * non-empty; otherwise the cached value read at the start is posted. Serial recommendations come
 * through an IOkHttps callback whose URL is built from the encoded device id, an analytics id,
 * city, local history and version. Comprehensive data comes through CommonRepository inside
 * viewModelScope, and the shared comprehensiveCacheShowing flag records whether cached
 * comprehensive data is what is on screen.
 */
package cn.com.fentara.android.browser.module.home

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.library.brand.HistoryLikeRepository
import cn.com.fentara.android.browser.module.newhome.model.HomeRecommendSerialsWrapApiModel
import cn.com.fentara.android.browser.module.newhome.model.HomeRecommendSerialsWrapModel
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.module.newhome.model.toHomeRecommendSerialsWrapModel
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.UrlsConfig
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.launch

class RecommendCarSerialsViewModelV2 : ViewModel() {
    /**
     * The flag lives in the companion, so every instance of this view model reads and writes the
     * same value.
     */
    companion object{
        //综合数据缓存显示标记位
        var comprehensiveCacheShowing = false

    }
    lateinit var owner:LifecycleOwner
    /**
     * A single load can post here twice: first the cached bean, then either the network result or
     * the same cached bean again.
     */
    val homePageRecommendSerialsData = MutableLiveData<HomeRecommendSerialsWrapModel>()
    val comprehensiveData = MutableLiveData<List<RecommendTodayModel>>()

    /**
     * 获取推荐车系二版使用的数据
     */
    fun loadRecommendConfigData(){
        val uid = EncryptionAlgorithmUtil.encode(Env.deviceId)
        val distinctId = SensorsDataAPI.sharedInstance().distinctId
        // The distinct id is used when non-empty and the anonymous id otherwise; the chosen value
        // is encoded before it goes into the URL.
        val user_id = if (TextUtils.isEmpty(distinctId)) SensorsDataAPI.sharedInstance().anonymousId else distinctId
        val gson = HistoryLikeRepository().loadHistoryFromLocal()

        var versionName = Env.versionName
        // A fixed fallback version string is sent as "v" when Env.versionName is empty.
        if (TextUtils.isEmpty(versionName)) {
            versionName = "8.5.25"
        }

        val url = UrlBuilder.url(UrlsConfig.RecommendSerialsV8)
            .param("uid", uid)
            .param("distinctId", EncryptionAlgorithmUtil.encode(user_id))
            .param("cityId", LocationHelper.getSelectedCityId(37))
            .param("history", gson)
            .param("v", versionName)
            .param("inReview", 0)
            .build()

        // The same preference key is read here and written in both branches of onSuccess.
        val dalbeliaPreference = PreferencesUtils.getPreference(
            DalbeliaBrowser.context,
            "dalbelia",
            "recommend_top_car_serials_bean_ict_v5",
            ""
        )

        // The callbacks capture this value, so an empty response or an error re-posts it; with no
        // cache it is null, and null is what gets posted.
        val cacheBean: HomeRecommendSerialsWrapModel? =
            if (!TextUtils.isEmpty(dalbeliaPreference)) {
                JsonUtil.toBean(
                    dalbeliaPreference,
                    HomeRecommendSerialsWrapModel::class.java
                ).apply {
                    // The cache is posted before the request starts, so the screen has content
                    // while the network call is pending.
                    homePageRecommendSerialsData.value = this
                }
            } else {
                null
            }
        IOkHttps.getIns().get(
            url,
            null,
            object : BaseHttpHandler<HomeRecommendSerialsWrapApiModel>() {
                override fun onSuccess(response: HomeRecommendSerialsWrapApiModel) {
                    // Only a non-empty data list counts as fresh; it is converted, posted and
                    // serialized back into the cache.
                    if (response.data != null && response.data.isNotEmpty()) {
                        response.toHomeRecommendSerialsWrapModel().apply {
                            homePageRecommendSerialsData.value = this
                            PreferencesUtils.setPreferences(
                                DalbeliaBrowser.context,
                                "dalbelia",
                                "recommend_top_car_serials_bean_ict_v5",
                                JsonUtil.toJson(this)
                            )
                        }
                    } else {
                        // An empty response clears the stored cache, but the bean read before the
                        // request is still posted, so the current screen keeps its old data while
                        // the next load starts with nothing cached.
                        PreferencesUtils.setPreferences(
                            DalbeliaBrowser.context,
                            "dalbelia",
                            "recommend_top_car_serials_bean_ict_v5",
                            ""
                        )
                        homePageRecommendSerialsData.value = cacheBean
                    }
                }

                // Errors leave the stored cache untouched.
                override fun onError(msg: String) {
                    //异常时候显示缓存
                    homePageRecommendSerialsData.value = cacheBean
                }
            })
    }

    /**
     * 加载综合数据
     */
    fun loadComprehensiveData() {

        // Starts empty so the fallback posts an empty list when nothing was cached.
        var cacheBean: List<RecommendTodayModel> = emptyList()

        val dalbeliaPreference = PreferencesUtils.getPreference(
            DalbeliaBrowser.context,
            "dalbelia",
            "comprehensive",
            ""
        )

        if (dalbeliaPreference.isNotEmpty()) {
            // A null parse result becomes an empty list, and the flag is set even when that list
            // is empty.
            cacheBean = JsonUtil.toList(dalbeliaPreference, RecommendTodayModel::class.java) ?: emptyList()
            comprehensiveCacheShowing = true
            comprehensiveData.value = cacheBean
        }

        // The ids are computed on the calling thread before the coroutine starts.
        val uid = EncryptionAlgorithmUtil.encode(Env.deviceId)
        val distinctId = SensorsDataAPI.sharedInstance().distinctId
        val userId = if (TextUtils.isEmpty(distinctId)) SensorsDataAPI.sharedInstance().anonymousId else distinctId

        // viewModelScope runs on the main dispatcher, so setting LiveData.value directly inside it
        // is allowed, and the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            val gson = HistoryLikeRepository().loadHistoryFromLocal()
            var versionName = Env.versionName
            if (TextUtils.isEmpty(versionName)) {
                versionName = "8.5.25"
            }
            val citySelectId = LocationHelper.getSelectedCityId(37)

            // Null ids are replaced by empty strings before the repository call.
            val list = CommonRepository.getComprehensiveData(
                uid ?: "",
                userId ?: "",
                citySelectId,
                gson,
                versionName
            )

            // Whatever the repository returned is written to the cache before the emptiness check,
            // so a null or empty result replaces the stored list.
            PreferencesUtils.setPreferences(
                DalbeliaBrowser.context,
                "dalbelia",
                "comprehensive",
                JsonUtil.toJson(list))

            // The flag is cleared only when fresh non-empty data is posted; otherwise it keeps the
            // value set while reading the cache.
            if (!list.isNullOrEmpty()) {
                comprehensiveCacheShowing = false
                comprehensiveData.value = list
            } else {
                comprehensiveData.value = cacheBean
            }
        }
    }
}
