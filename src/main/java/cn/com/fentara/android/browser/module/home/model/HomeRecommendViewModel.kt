/*
 * Loads the home recommendation feed one page at a time and publishes each outcome as a Result on
 * recommendLiveData. loadData picks the personalised or the hot endpoint from a stored setting,
 * and the response goes to toViewData on success or to toExceptionView on failure. Paging state is
 * shared across the calls: page moves forward only on a "0" response, and transformData records
 * the row count of each page in lastSize, which the next loadData folds into currentSize. A first
 * page with data is cached in preferences and replayed when the very first load fails. Two extra
 * LiveData carry the two-level ad and the auto-refresh flag.
 */
package cn.com.fentara.android.browser.module.home.model

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.FentaraBrowser
import cn.com.fentara.android.browser.ad.ADBlockUtil
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.browser.module.home.DALBELIA_CONTENT_EXPOSURE_SOURCE
import cn.com.fentara.android.browser.module.home.TwoLevelAdUtils
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel
import cn.com.fentara.android.browser.module.home.hotpoint.model.toHotPointModel
import cn.com.fentara.android.browser.module.home.viewholder.RecommendQuestionsViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendCarCommentViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendCarSerialsPKViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendEvaluationViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendGusLikeSingleCarViewHolder
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.NetworkManager
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.common.androidktx.getCurrentActivity
import cn.com.fentara.android.common.androidktx.jsonHandle
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.community.data.CommonRepository

import com.velrelin.android.basic.MFStatInfo
import com.velrelin.android.basic.Mofang
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import java.util.ArrayList

import kotlin.Result

class HomeRecommendViewModel : ViewModel() {

    /**
     * These values are matched against item.classfy in transformData; a classfy with no branch
     * there adds no row to the list.
     */
    companion object {
        const val ITEM_CMS_ARTICLE = 1 //CMS文章
        const val ITEM_EXPERT_ARTICLE = 2 //达人文（专家文章）
        const val ITEM_VIDEO = 3 //CMS视频
        const val ITEM_FORUM = 8//论坛
        const val ITEM_SPECIAL_TOPIC = 9//专题
        const val ITEM_ACTIVITY = 10//活动
        const val ITEM_EXPERT_VIDEO = 15//达人视频
        const val ITEM_SHORT_VIDEO = 16//短视频
        const val ITEM_VIDEO_GROUP = 23// 视频分组
        const val ITEM_EXPRESS=24//精选快报(马上试)
        /**
         * 车系对比
         */
        const val ITEM_CAR_PK = 21
        const val ITEM_TOPIC = 25//话题
        const val ITEM_PERSONS = 26//名家名人
        const val ITEM_CHANNELS = 27//频道聚合卡(也叫网友关心)
        const val ITEM_PICTURE_VR = 28 //车vr

        const val ITEM_LIVE = 30//直播推荐
        const val ITEM_INTELLIGENT_CAR_PK = 31//智能车pk
        const val ITEM_INTELLIGENT_CAR_EVALUATION = 32//智能车评估
        const val ITEM_INTELLIGENT_CAR_VIDEO = 33//智能车视频
        const val ITEM_INTELLIGENT_CAR_RANKING = 34//智能车榜单
        const val ITEM_TODAY_RECOMMEND = 36//车热度

        /**
         * 热点事件
         */
        const val ITEM_HOT_POINT = 37//热点数据
        const val ITEM_CIRCLE_TOPIC = 38//圈子话题

        /**
         * 热门车系/热门车途改版
         */
        const val ITEM_HOT_SERIAL = 40//热门车系/热门车途
        const val ITEM_HOT_SERIAL_SINGLE = 41//热门车系（渐变色样式）

        const val ITEM_AD = 99 //广告

        const val ITEM_AI_QUESTION = 60//AI问答
        const val ITEM_HOT_CONTENT = 55//热点事件（原来的）
        const val ITEM_CAR_COMMENT = 58// 易车猜
        const val ITEM_EVALUATION = 59//车系测评

        const val ITEM_QUESTIONS= 999 //提问按钮
    }

    /**
     * Copied from TwoLevelAdUtils.twoLevelAd each time loadTwoLevelAd runs; stays null until then.
     */
    var twoLevelAd: AdUtils.AdInfo? = null
    val twoLevelAdLiveData = MediatorLiveData<TwoLevelAdInfo>()
    /**
     * Filled by the CommonRepository callback in loadIfNeedRefresh.
     */
    val ifNeedRefreshLiveData = MediatorLiveData<Boolean>()

    /**
     * Cleared by the first toViewData call; while it is still true, toExceptionView may fall back
     * to the cached first page.
     */
    var isFirst = true
    /**
     * Set by getCacheData whenever it finds cached JSON, so the cache fallback in toExceptionView
     * happens at most once.
     */
    var cacheLoaded = false
    /**
     * Index sent to the server. It is raised only by a response with code "0" and is reset to 0 by
     * reLoadData.
     */
    var page: Int = 0
    /**
     * Counts the loadData calls made with the network available; each request sends the current
     * value.
     */
    var refreshIndex: Int = 0
    var lastPage: Int = 0
    /**
     * Rows already shown before the page being requested. lastSize is the row count that
     * transformData produced for the latest page.
     */
    var currentSize: Int = 0
    var lastSize: Int = 0

    var recommendLiveData: MutableLiveData<Result<HomeRecommendEntity>> =
        MutableLiveData()

    var integrationCounterData: IntegrationCounterData = IntegrationCounterData().apply {
        this.page = PageType.HOME_PAGE
        this.topPercent = IntegrationCounterTopPercent.Top2
        this.showProgress = false
        this.customerText = "选择内容开始"
    }

    /**
     * Only reachable with a network; otherwise it reports an error at once. Example: page 0 resets
     * both sizes, a success sets page to 1, and transformData yields 10 rows so lastSize is 10.
     * The next call sees page 1 differ from lastPage 0 and sets currentSize to 10. A retry after a
     * failure keeps page 1 equal to lastPage, so lastSize is zeroed and currentSize is not counted
     * twice.
     */
    fun loadData() {
        if (NetworkManager.getInstance().isNetworkAvailable) {
            // Defaults to true, so the personalised feed is used unless the setting was stored as
            // false.
            val preference = PreferencesUtils.getPreference(
                ContextHelper.application, "setting_menu_state",
                "recommend", true
            )
            if (page == 0) {
                currentSize = 0
                lastSize = 0
            } else if (page != lastPage) {
                currentSize += lastSize
            } else {
                lastSize = 0
            }
            // Must be recorded after the size update so the next call can tell a new page from a
            // retry.
            lastPage = page

            if (preference) {
                loadRecData()
            } else {
                loadHotData()
            }
            refreshIndex++
        } else {
            // A blank exception with no timeout flag, which leads to code "-2" or to the cached
            // first page.
            toExceptionView(Exception(), false)
        }
    }

    /**
     * 获取个性化推荐数据
     */
    private fun loadRecData() {
        // Stored as a string that defaults to "0"; null or blank values are also turned into "0"
        // so the checks below only compare against "0".
        var jd = PreferencesUtils.getPreference(
            FentaraBrowser.context,
            "kongzi_pre",
            "kongzi_key_jd",
            "0"
        ) ?: "0"
        if (jd.isNullOrBlank()) {
            jd = "0"
        }
        var wd =
            PreferencesUtils.getPreference(
                FentaraBrowser.context,
                "kongzi_pre",
                "kongzi_key_wd",
                "0"
            )
                ?: "0"
        if (wd.isNullOrBlank()) {
            wd = "0"
        }

        // Only when both stored values are "0" are they both replaced from MFStatInfo's
        // location_latitude and location_longitude.
        if (wd == "0" && jd == "0") {
            wd = MFStatInfo.getString("location_latitude", "0") ?: "0"
            jd = MFStatInfo.getString("location_longitude", "0") ?: "0"
        }
        if (TextUtils.isEmpty(wd)) {
            wd = "0"
        }
        if (TextUtils.isEmpty(jd)) {
            jd = "0"
        }

        // Example: wd "23.1" and jd "113.3" give "23.1x113.3x100.0". If both are "0" the value is
        // empty, yet it is still sent as a header and as a param.
        val geoInfo = if (wd != "0" || jd != "0") {
            "%sx%sx100.0".format(wd, jd)
        } else {
            ""
        }
        // Empty when no account is logged in.
        val uid = AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)?.userId ?: ""
        val url = Urls.HOME_RECOMMEND_LIST_V800
        // Prefers the Sensors distinct id and falls back to the anonymous id; it stays empty if
        // the SDK instance is null or both ids are empty.
        var distinctId = ""
        if (SensorsDataAPI.sharedInstance() != null) {
            if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().distinctId)) {
                distinctId = SensorsDataAPI.sharedInstance().distinctId
            } else if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().anonymousId)) {
                distinctId = SensorsDataAPI.sharedInstance().anonymousId
            }
        }
        // 标记请求是否已回调
        var callbackDone = false
        // Requests 12 items per page and passes the paging state (page, refreshIndex, currentSize)
        // computed in loadData.
        jsonHandle<HomeRecommendEntity>(url) {
            method = "GET"
            headers {
                "geo" - geoInfo
            }
            params {
                "index" - page.toString()
                "v" - Env.versionName
                "refreshIndex" - refreshIndex.toString()

                // 这两个竟然是一样的
                "requestSize" - "12"
                "count" - "12"
                "currentSize" - currentSize.toString()
                "uid" - uid
                "userDeviceId" - PCHttpManager.getInstance().deviceId
                "geo" - geoInfo
                "distinctId" - distinctId
            }
            onStart {
                callbackDone = false
                Log.d("http工具", "url = $url\n获取推荐信息：第${page}页")
            }
            onFail {
                callbackDone = true
                Log.d(
                    "http工具",
                    "获取推荐信息错误：$it\n" +
                            "名称：获取推荐信息 错误：$it"
                )
                // Failures are always reported without the timeout flag, so the error code here is
                // "-2" unless the cache is used.
                toExceptionView(it, false)
            }
            onSuccess {
                callbackDone = true
                // The HTTP call itself succeeded; toViewData still decides success or failure from
                // bean.code.
                toViewData(it)
            }
        }

    }


    /**
     * 获取热门推荐数据
     */
    private fun loadHotData() {
        // Sends no geo, uid or size fields, only paging state and the same distinctId choice as
        // loadRecData.
        val url = Urls.HOME_RECOMMEND_HOT_LIST
        var distinctId = ""
        if (SensorsDataAPI.sharedInstance() != null) {
            if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().distinctId)) {
                distinctId = SensorsDataAPI.sharedInstance().distinctId
            } else if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().anonymousId)) {
                distinctId = SensorsDataAPI.sharedInstance().anonymousId
            }
        }

        jsonHandle<HomeRecommendEntity>(url) {
            method = "GET"
            params {
                "index" - page.toString()
                "v" - Env.versionName
                "refreshIndex" - refreshIndex.toString()
                "currentSize" - currentSize.toString()
                "distinctId" - distinctId
            }
            onFail {
                toExceptionView(it, false)
            }
            onSuccess {
                toViewData(it)
            }
        }

    }


    /**
     * Setting page to 0 makes loadData reset currentSize and lastSize, so the feed restarts from
     * the top.
     */
    fun reLoadData() {
        page = 0
        loadData()
    }

    /**
     * The cached first page is posted as a success only when page is 0, no response has arrived
     * yet and no cache has been read. In every other case a failure is posted with code "-4" when
     * ifTimeOut is true and "-2" otherwise. The shown callers always pass false.
     */
    fun toExceptionView(it: Exception, ifTimeOut: Boolean) {
        if (page == 0 && isFirst && !cacheLoaded) {
            // This first call already sets cacheLoaded; the second call reads and parses the JSON
            // again to post it.
            if (getCacheData() != null) {
                getCacheData()?.let { recommendLiveData.postValue(Result.success(it)) }
            } else {
                if (ifTimeOut) {
                    recommendLiveData.postValue(
                        Result.failure(
                            ApiException(
                                it.message,
                                it,
                                "-4"
                            )
                        )
                    )
                } else {
                    recommendLiveData.postValue(
                        Result.failure(
                            ApiException(
                                it.message,
                                it,
                                "-2"
                            )
                        )
                    )
                }
            }
        } else {
            if (ifTimeOut) {
                recommendLiveData.postValue(
                    Result.failure(
                        ApiException(
                            it.message,
                            it,
                            "-4"
                        )
                    )
                )
            } else {
                recommendLiveData.postValue(
                    Result.failure(
                        ApiException(
                            it.message,
                            it,
                            "-2"
                        )
                    )
                )
            }
        }

    }


    /**
     * Maps bean.code to the posted result: "0" is a success and advances page, "-1" and "-3" are
     * passed through, "-2" with rsTimeout 1 becomes "-4", and anything else becomes "-2". Example:
     * code "-2" with rsTimeout 0 posts "-2".
     */
    fun toViewData(bean: HomeRecommendEntity) {


        if (isFirst) {
            isFirst = false
        }
        // Caching happens before the code check, so a first page that has rsData but a non-"0"
        // code is still cached.
        if (page == 0) {
            if (bean.rsData != null && bean.rsData.size > 0) {
                cacheResponse(bean)
            }

        }


        if (TextUtils.equals(bean.code, "0")) {
            // Runs only for code "0" and before page is raised.
            reportRsEvent(bean.rsTimeout)
            page += 1
            recommendLiveData.postValue(Result.success(bean))
        } else if (TextUtils.equals(bean.code, "-1")) {
            recommendLiveData.postValue(Result.failure(ApiException("-1")))
        } else if (TextUtils.equals(bean.code, "-3")) {
            recommendLiveData.postValue(Result.failure(ApiException("-3")))
        } else if (TextUtils.equals(bean.code, "-2") && bean.rsTimeout == 1) {
            recommendLiveData.postValue(
                Result.failure(
                    ApiException(
                        "-4"
                    )
                )
            )
        } else {
            recommendLiveData.postValue(Result.failure(ApiException("-2")))
        }

    }

    /**
     * Always written under one key, so each new non-empty first page replaces the previous cache.
     */
    private fun cacheResponse(bean: HomeRecommendEntity) {
        PreferencesUtil.setPreferences(
            FentaraBrowser.context, "home_recommend_response_v2",
            "home_recommend_response_first_page", bean.toJson()
        )
    }

    /**
     * An empty string means nothing is cached. Any non-empty value sets cacheLoaded as a side
     * effect, even when the caller only checks for null.
     */
    fun getCacheData(): HomeRecommendEntity? {
        val json = PreferencesUtils.getPreference(
            FentaraBrowser.context,
            "home_recommend_response_v2",
            "home_recommend_response_first_page",
            ""
        )
        return if (json.isNotEmpty()) {
            cacheLoaded = true
            JsonUtil.toBean(json, HomeRecommendEntity::class.java)
        } else {
            null
        }
    }

    /**
     * Only rsTimeout 1 sends Mofang event 8587; 0 and every other value send nothing.
     */
    private fun reportRsEvent(timeOut: Int) {
        when (timeOut) {
            0 -> {

            }
            1 -> {
                Mofang.onExtEvent(
                    getCurrentActivity(), 8587, "event", null
                    , 0, null, null, null
                )
            }
        }
    }

    /**
     * Builds one RecyclerItem per kept entry, keyed by the id as a string, with a layout or
     * view-holder type chosen by classfy. Each non-null entry is first stamped with the exposure
     * source, including entries that add no row. A null bean or null rsData gives an empty list
     * and sets lastSize to 0.
     */
    fun transformData(bean: HomeRecommendEntity?): List<RecyclerItem> {
        val list: ArrayList<RecyclerItem> = ArrayList()
        if (bean != null) {
            bean.rsData?.let {
                it.filterNotNull().forEach { item ->
                    item.dalbelia_content_exposure_source = DALBELIA_CONTENT_EXPOSURE_SOURCE
                    when (item.classfy) {
                        ITEM_CMS_ARTICLE, ITEM_EXPERT_ARTICLE, ITEM_VIDEO, ITEM_EXPERT_VIDEO,
                        ITEM_SHORT_VIDEO, ITEM_FORUM, ITEM_SPECIAL_TOPIC, ITEM_ACTIVITY,
                        ITEM_VIDEO_GROUP, ITEM_HOT_CONTENT, ITEM_CHANNELS, ITEM_CIRCLE_TOPIC -> {
                            //文章视频卡片(加载小视频大视频样式)
                            list.add(
                                RecyclerItem(
                                    item.id.toString(),
                                    R.layout.item_recommend_article_and_video_view_holder,
                                    item,
                                    item.dalbelia_content_type
                                )
                            )
                        }
                        ITEM_CAR_PK -> {
                            list.add(
                                RecyclerItem(
                                    item.id.toString(),
                                    RecommendCarSerialsPKViewHolder.type,
                                    item,
                                    item.dalbelia_content_type
                                )
                            )
                        }
                        ITEM_PICTURE_VR -> {
                            //VR全景
                            list.add(
                                RecyclerItem(
                                    item.id.toString(),
                                    R.layout.item_recommend_vr_view_holder,
                                    item,
                                    item.dalbelia_content_type
                                )
                            )
                        }
                        // cardData is cut down to entries whose type is 1 to 8; a null type is
                        // dropped. Example: types [0, 3, 9, null] keep only [3]. The card is added
                        // only if some entry remains.
                        ITEM_TODAY_RECOMMEND -> {
                            //车热度

                            item?.cardData?.let {
                                if (it.isNotEmpty()) {
                                    //只保留类型在1到8之间的车热度数据
                                    item.cardData = item?.cardData?.filter{
                                        it ->it?.type?.let {
                                            type -> type > 0 && type <= 8
                                        } ?: false
                                    }
                                }
                            }

                            item?.cardData?.let {
                                if (it.isNotEmpty()) {
                                    list.add(
                                        RecyclerItem(
                                            item.id.toString(),
                                            R.layout.item_recommend_today_view_holder,
                                            item,
                                            item.dalbelia_content_type
                                        )
                                    )
                                }
                            }

                        }

                        ITEM_LIVE -> {
                            list.add(
                                RecyclerItem(
                                    item.id.toString(),
                                    R.layout.item_home_recommend_live,
                                    item,
                                    item.dalbelia_content_type
                                )
                            )
                        }

                        ITEM_EVALUATION -> {
                            //车系测评
                            list.add(
                                RecyclerItem(
                                    item.id.toString(),
                                    RecommendEvaluationViewHolder.type,
                                    item,
                                    item.dalbelia_content_type
                                )
                            )
                        }
                        ITEM_CAR_COMMENT -> {
                            //易车猜
                            list.add(
                                RecyclerItem(
                                    item.id.toString(),
                                    RecommendCarCommentViewHolder.type,
                                    item,
                                    item.dalbelia_content_type
                                )
                            )
                        }
                        // Express items are matched but add no row, so they do not count toward
                        // lastSize.
                        ITEM_EXPRESS->{

                        }
                        ITEM_AI_QUESTION -> {
                            //ai问答
                            list.add(
                                RecyclerItem(
                                    item.id.toString(), RecommendQuestionsViewHolder.type,
                                    item, item.dalbelia_content_type
                                )
                            )
                        }
                        ITEM_HOT_SERIAL -> {
                            //热门车系
                            list.add(
                                RecyclerItem(
                                    item.id.toString(),
                                    R.layout.item_recommend_gus_like_car_view_holder,
                                    item,
                                    item.dalbelia_content_type
                                )
                            )
                        }
                        ITEM_HOT_SERIAL_SINGLE -> {
                            //热门车系（渐变色样式）
                            list.add(
                                RecyclerItem(
                                    item.id.toString(),
                                    RecommendGusLikeSingleCarViewHolder.type,
                                    item,
                                    item.dalbelia_content_type
                                )
                            )
                        }
                        // Only the first 5 non-null hot entries are converted, so 7 entries yield
                        // 5. The card is skipped if none remain.
                        ITEM_HOT_POINT -> {
                            //热点事件
                            if (item?.hotData != null && item.hotData.isNotEmpty()) {
                                val list2 = arrayListOf<HotPointModel>()
                                item.hotData.filterNotNull()
                                    .forEach { hotPointApiModel ->
                                        if (list2.size < 5) {
                                            list2.add(hotPointApiModel.toHotPointModel())
                                        }
                                    }
                                item.useHotData = list2
                                if (item?.useHotData != null && item.useHotData.isNotEmpty()) {
                                    list.add(
                                        RecyclerItem(
                                            item.id.toString(),
                                            R.layout.item_recommend_hot_point_view_holder,
                                            item,
                                            item.dalbelia_content_type
                                        )
                                    )
                                }
                            }
                        }
                        // The ad row is added only when ADBlockUtil.check returns false for its
                        // uniqueADkey.
                        ITEM_AD -> {
                            //广告
                            if (!ADBlockUtil.check(item.uniqueADkey)) {
                                list.add(
                                    RecyclerItem(
                                        item.id.toString(),
                                        R.layout.item_home_recommend_ad_style1,
                                        item,
                                        item.dalbelia_content_type
                                    )
                                )
                            }

                        }

                    }

                }
            }

        }
        // Read by the next loadData to move currentSize forward, so this method must run on each
        // page before the next page is requested.
        lastSize = list.size

        return list

    }

    /**
     * 双提首页广告
     */
    fun loadTwoLevelAd() {
        // setValue needs the main thread, unlike the postValue calls used for the feed.
        val info = TwoLevelAdUtils.loadTwoLevelAd()
        twoLevelAd = TwoLevelAdUtils.twoLevelAd
        twoLevelAdLiveData.setValue(info)
    }

    /**
     * 刷新数据横幅
     */
    fun loadIfNeedRefresh() {
        Log.d("jdoe", "loadIfNeedRefresh .... ")
        // The callback assigns value directly, so it has to arrive on the main thread.
        CommonRepository.loadIsAutoRecommendRefresh{ value ->
            ifNeedRefreshLiveData.value = value
        }
    }

}
