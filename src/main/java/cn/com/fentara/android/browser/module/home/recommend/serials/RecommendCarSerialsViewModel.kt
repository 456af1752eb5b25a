/*
 * Loads two kinds of home-page recommendation data and exposes them as LiveData. The car-series
 * list comes from RecommendCarSerialsRepository once, at construction, and lands in data.
 * loadRecommendConfigData first republishes a cached JSON copy from preferences, then requests
 * fresh data over HTTP. Each result goes both to homePageRecommendData and to EventBus as a
 * HomePageRecommendsEvent. A successful response overwrites the cache, so the next call starts
 * from it.
 */
package cn.com.fentara.android.browser.module.home.recommend.serials

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.HomePageRecommendsBean
import cn.com.fentara.android.browser.model.HomePageRecommendsResponseBean
import cn.com.fentara.android.browser.module.library.brand.HistoryLikeRepository
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.community.util.UrlsConfig

import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.greenrobot.eventbus.EventBus

class RecommendCarSerialsViewModel : ViewModel() {

    lateinit var owner: LifecycleOwner
    private val _data = MutableLiveData<List<RecommendCarSerials.RecommendCarSerialBean>>()
    val data: LiveData<List<RecommendCarSerials.RecommendCarSerialBean>> = _data
    val repoCarSerials = RecommendCarSerialsRepository()

    /**
     * Runs after repoCarSerials is initialized only because it is declared below that property;
     * moving this block above it would make load call through a null repository.
     */
    init {
        load()
    }

    /**
     * The callback writes _data with setValue, so it must be delivered on the main thread.
     */
    fun load() {
        repoCarSerials.loadCarSerialsBean {
            _data.value = it
        }
    }

    fun saveNewsHistory(visitedNews: Map<String, String>) {
        repoCarSerials.saveCarNewsReadHistoryToLocal(visitedNews)
    }

    /**
     * 获取buffer的资讯历史记录
     */
    fun loadNewsHistoryFromLocal(): Map<String, String> {
        return repoCarSerials.carNewsVisitedFromLocal()
    }

    val homePageRecommendData: MutableLiveData<HomePageRecommendsBean> = MutableLiveData()
    fun loadRecommendConfigData() {
        val uid = EncryptionAlgorithmUtil.encode(Env.deviceId)
        val distinctId = SensorsDataAPI.sharedInstance().getDistinctId()
        // 没有 distinctId 时退回匿名 id
        val userDistinctId = if (TextUtils.isEmpty(distinctId)) SensorsDataAPI.sharedInstance().getAnonymousId() else distinctId
        val hisloryCarSerialsIds = HistoryLikeRepository().loadHistoryFromLocal()
        // Falls back to a fixed version string when versionName is empty, so v is never sent
        // blank.
        var version = Env.versionName
        if (TextUtils.isEmpty(version)) {
            version = "8.5.25"
        }
        val url = UrlBuilder
            .url(UrlsConfig.RecommendSerials)
            .param("uid", uid).param("distinctId", userDistinctId)
            .param("cityId", LocationHelper.getSelectedCityId(37)).param("history", hisloryCarSerialsIds)
            .param("v", version).param("inReview",0)
            .build()

        //先使用缓存数据
        var mHomePageRecommendsBean:HomePageRecommendsBean? = null
        // Reads the cache that onSuccess writes under the same file and key; the empty default
        // means no cache and skips the early publish.
        val RecommendTopCarSerialBeanV4 = PreferencesUtils.getPreference(
            DalbeliaBrowser.context,
            "dalbelia",
            "recommend_top_car_serials_bean_ict_v5",
            ""
        )
        if (!TextUtils.isEmpty(RecommendTopCarSerialBeanV4)) {
            mHomePageRecommendsBean = JsonUtil.toBean(
                RecommendTopCarSerialBeanV4,
                HomePageRecommendsBean::class.java
            )
            // Publishes the cached bean synchronously before the request, so observers can render
            // before the network answers.
            homePageRecommendData.setValue(mHomePageRecommendsBean)
            EventBus.getDefault().post(HomePageRecommendsEvent(mHomePageRecommendsBean))
        }


        IOkHttps.getIns().get(url, null, object : BaseHttpHandler<HomePageRecommendsResponseBean>() {
            override fun onSuccess(response: HomePageRecommendsResponseBean) {
                // Only code 200 with non-null data counts as fresh; anything else falls back to
                // the cached bean.
                if (response.code == 200 && response.data != null) {
                    homePageRecommendData.setValue(response.data)
                    EventBus.getDefault().post(HomePageRecommendsEvent(response.data))
                    // Persists after publishing, replacing the previous cached JSON for the next
                    // call.
                    PreferencesUtils.setPreferences(
                        DalbeliaBrowser.context,
                        "dalbelia",
                        "recommend_top_car_serials_bean_ict_v5",
                        JsonUtil.toJson(response.data)
                    )
                } else {
                    // mHomePageRecommendsBean is null when no cache existed, so observers and
                    // subscribers can receive null here.
                    homePageRecommendData.setValue(mHomePageRecommendsBean)
                    EventBus.getDefault().post(HomePageRecommendsEvent(mHomePageRecommendsBean))
                }
            }

            override fun onError(msg: String) {
                // A network failure republishes the same cached value, so each call still ends
                // with a final emission even without a response.
                homePageRecommendData.setValue(mHomePageRecommendsBean)
                EventBus.getDefault().post(HomePageRecommendsEvent(mHomePageRecommendsBean))
            }
        })

    }
}
