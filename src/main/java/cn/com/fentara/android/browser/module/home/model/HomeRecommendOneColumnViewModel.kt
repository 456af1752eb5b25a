/*
 * Loads the home feed one page at a time from either a recommendation endpoint or a hot-list
 * endpoint, chosen by a stored setting, and publishes each outcome as a Result through a LiveData.
 * loadData adjusts the paging counters and starts the request. Its callbacks end in toViewData on
 * success or toExceptionView on failure, and both post to _data. The first page is cached in
 * preferences and shown before the network answers on the first load, or used when that load
 * fails. transformData maps items to RecyclerItem layouts and records the item count, which the
 * next loadData adds into currentSize, so the UI must call transformData on each page before
 * asking for the next one.
 */
package cn.com.fentara.android.browser.module.home.model

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.FentaraBrowser
import cn.com.fentara.android.browser.ad.ADBlockUtil
import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.home.DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.NetworkManager
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.common.androidktx.getCurrentActivity
import cn.com.fentara.android.common.androidktx.httpGet
import cn.com.fentara.android.common.androidktx.toBean
import cn.com.fentara.android.common.androidktx.toJson

import com.velrelin.android.basic.MFStatInfo
import com.velrelin.android.basic.Mofang
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * 描述：  分页onRefresh onLoadMore 先缓存第一页数据，然后进行请求，跟Api交互，产生结果进行通知UI(状态管理)
 */
class HomeRecommendOneColumnViewModel : ViewModel() {
    /**
     * Backing field for data. Results are posted with postValue, so the network callbacks may run
     * off the main thread.
     */
    private val _data = MutableLiveData<Result<HomeRecommendEntity>>()
    val data: LiveData<Result<HomeRecommendEntity>>
        get() = _data

    /**
     * 记录刷新次数/刷新时保存
     */
    var refreshIndex = 0
    /**
     * Index of the next page, sent as "index". Only a response with code "0" advances it, and
     * reLoadData resets it to 0.
     */
    var page: Int = 0
    /**
     * Running count of items already mapped from earlier pages, sent as "currentSize".
     */
    var currentSize = 0
    /**
     * Number of RecyclerItems produced by the last transformData call; it is not the raw item
     * count.
     */
    var lastSize = 0
    /**
     * The page that the previous loadData asked for. A repeated page means a retry, so its items
     * must not be counted twice.
     */
    var lastPage = 0
    /**
     * True until any response reaches toViewData. Together with page 0 and cacheLoaded, it gates
     * the cache fallback.
     */
    var isFirst = true

    //是否加载过缓存
    var cacheLoaded = false


    /**
     * Example: page 0 resets both counters. It succeeds, page becomes 1 and transformData yields
     * 10, so lastSize is 10. The next call sees page 1 and lastPage 0, takes else, and currentSize
     * becomes 10. If that request fails, page stays 1, and the retry matches lastPage, so lastSize
     * is zeroed and currentSize stays 10.
     */
    fun loadData() {
        // With no network, no request is made and refreshIndex is not incremented. The failure
        // path may still show the cached first page.
        if (NetworkManager.getInstance().isNetworkAvailable) {
            // The "recommend" flag defaults to true, which selects the recommendation endpoint.
            val isRecommend = PreferencesUtils.getPreference(ContextHelper.application, "setting_menu_state", "recommend", true)
            when (page) {
                0 -> {
                    lastSize = 0
                    currentSize = 0
                }
                lastPage -> {
                    lastSize = 0
                }
                else -> {
                    currentSize += lastSize
                }
            }
            // Recorded before the request, so the next call can tell a retry from a new page.
            lastPage = page

            if (isRecommend) {
                loadRecData()
            } else {
                loadHotData()
            }
            // Incremented on every call that has network, whatever the request's outcome.
            refreshIndex++
        } else {
            toExceptionView(Exception(), false)
        }
    }


    //推荐列表
    private fun loadRecData() {
        // "0" is the default and means no saved coordinate.
        var wd = PreferencesUtils.getPreference(FentaraBrowser.context, "kongzi_pre", "kongzi_key_wd", "0")
        var jd = PreferencesUtils.getPreference(FentaraBrowser.context, "kongzi_pre", "kongzi_key_jd", "0")
        // The statistics SDK's location is used only when both saved values are "0".
        if ("0" == wd && "0" == jd) {
            //没有保存的经纬度时,使用统计SDK记录的定位信息
            wd = MFStatInfo.getString("location_latitude", "0")
            jd = MFStatInfo.getString("location_longitude", "0")
        }
        // An empty value from either source is treated as "0".
        if (TextUtils.isEmpty(wd)) {
            wd = "0"
        }

        if (TextUtils.isEmpty(jd)) {
            jd = "0"
        }
        var location: String? = ""
        // Example: wd "30.1" and jd "120.2" give "30.1x120.2x100.0". When both are "0", location
        // stays "".
        if ("0" != wd || "0" != jd) {
            location = "${wd}x${jd}x100.0"
        }
        // Empty when no login account is found.
        val userId = AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)?.userId ?: ""
        val api = Urls.HOME_RECOMMEND_LIST_V532
        //神策id
        var distinctId = ""
        // Uses the distinct id first, then the anonymous id, and otherwise leaves it empty.
        if (SensorsDataAPI.sharedInstance() != null) {
            if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().distinctId)) {
                distinctId = SensorsDataAPI.sharedInstance().distinctId
            } else if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().anonymousId)) {
                distinctId = SensorsDataAPI.sharedInstance().anonymousId
            }
        }

        //是否已先展示了缓存数据
        var cacheShown = false
        api.httpGet<HomeRecommendEntity> {
            headers {
                "Appver" - "${Env.appName}/${Env.versionName}"
                "Appname" - Env.packageName
                "deviceStatus" - (location ?: "")
            }
            params {
                "index" - page.toString()
                "v" - Env.versionName
                "refreshIndex" - refreshIndex.toString()
                "currentSize" - currentSize.toString()
                "location" - (location ?: "")
                "userId" - userId
                "distinctId" - distinctId
            }
            // Runs only on the very first load of page 0 before any cache read. It posts the
            // cached page at once, or a failure ApiException with no code when nothing is cached.
            // getCacheData sets cacheLoaded when a cache exists, so this runs once.
            onStart {
                if (page == 0 && isFirst && !cacheLoaded) {

                    if (getCacheData() != null) {
                        getCacheData()?.let {
                            cacheShown = true
                            _data.postValue(Result.success(it))
                        }

                    } else {
                        _data.postValue(Result.failure(ApiException()))
                    }
                }
            }
            // When cached data is already on screen, the network failure is not posted, so the
            // cached list stays visible.
            onFail {
                if (!cacheShown) {
                    toExceptionView(it, false)
                }
            }
            onSuccess {
                toViewData(it)
            }
        }
    }

    //热门列表
    private fun loadHotData() {
        // Unlike loadRecData, this sends no location or app headers and shows no cache on start.
        val api = Urls.HOME_RECOMMEND_HOT_LIST
        var distinctId = ""
        if (SensorsDataAPI.sharedInstance() != null) {
            if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().distinctId)) {
                distinctId = SensorsDataAPI.sharedInstance().distinctId
            } else if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().anonymousId)) {
                distinctId = SensorsDataAPI.sharedInstance().anonymousId
            }
        }
        api.httpGet<HomeRecommendEntity> {
            params {
                "index" - page.toString()
                "v" - Env.versionName
                "refreshIndex" - refreshIndex.toString()
                "currentSize" - currentSize.toString()
                "distinctId" - distinctId
            }

            // On a first load of page 0 with no cache read yet, toExceptionView can still fall
            // back to the cache.
            onFail {
                toExceptionView(it, false)
            }
            onSuccess {
                toViewData(it)
            }
        }
    }


    /**
     * Setting page 0 makes loadData reset both counters. isFirst and cacheLoaded are left as they
     * are, so the cache fallback does not run again after the first load.
     */
    fun reLoadData() {
        page = 0
        loadData()
    }

    //请求失败时的处理
    internal fun toExceptionView(it: Exception, timeout: Boolean) {
        // The cache is used only for the first page load before any response and before any cache
        // read. Otherwise an error code is posted.
        if (page == 0 && isFirst && !cacheLoaded) {
            //先用缓存数据
            if (getCacheData() != null) {
                getCacheData()?.let {
                    _data.postValue(Result.success(it))
                }
            } else {
                //再提示对应错误类型
                if (timeout) {
                    // "-4" equals Status_TimeOut and "-2" equals Status_Error. Each caller in this
                    // class passes timeout false.
                    _data.postValue(Result.failure(ApiException(it.message, it, "-4")))
                } else {
                    _data.postValue(Result.failure(ApiException(it.message, it, "-2")))
                }

            }

        } else {
            // Same mapping as above, applied when the cache fallback does not apply.
            if (timeout) {
                _data.postValue(Result.failure(ApiException(it.message, it, "-4")))
            } else {
                _data.postValue(Result.failure(ApiException(it.message, it, "-2")))
            }
        }

    }

    //跟API层面交互的
    internal fun toViewData(it: HomeRecommendEntity) {
        // Cleared on any response, whatever its code, which disables both cache fallbacks
        // afterwards.
        isFirst = false
        // Caching happens before the status check, so a page 0 response with data overwrites the
        // cache even when its code is not "0".
        if (page == 0 && !it.rsData.isNullOrEmpty()) {
            cacheResponse(it)
        }

        // Maps the status string: "0" is success, "-1" and "-3" are passed through, "-2" becomes
        // "-4" when rsTimeout is 1, and anything else becomes "-2".
        if (TextUtils.equals(it.code, "0")) {
            //page只在请求成功时更新
            reportRsEvent(it.rsTimeout)
            // Advanced only here, so a failed page is requested again with the same index.
            page += 1
            _data.postValue(Result.success(it))
        } else if (TextUtils.equals(it.code, "-1")) {
            _data.postValue(Result.failure(ApiException("-1")))
        } else if (TextUtils.equals(it.code, "-3")) {
            _data.postValue(Result.failure(ApiException("-3")))
        } else if (TextUtils.equals(it.code, "-2")) {
            if (it.rsTimeout == 1) {//超时码
                _data.postValue(Result.failure(ApiException("-4")))
            } else {
                _data.postValue(Result.failure(ApiException("-2")))
            }
        } else {
            _data.postValue(Result.failure(ApiException("-2")))
        }
    }

    /**
     * classfy values that transformData uses to pick a layout. Items whose classfy is not listed
     * in the when produce no row.
     */
    companion object {
        const val ITEM_CMS_ARTICLE: Int = 1;//（文章）
        const val ITEM_EXPERT_ARTICLE: Int = 2;//（文章）
        const val ITEM_VIDEO: Int = 3;//（视频）
        const val ITEM_LIVE = 30//(直播)
        const val ITEM_EXPERT_VIDEO: Int = 15;//（专栏视频）
        const val ITEM_SHORT_VIDEO: Int = 16;//（小视频）
        const val ITEM_HOT_SERIAL = 40//热门车系
        const val ITEM_FORUM = 8;//（论坛帖子）
        const val ITEM_SPECIAL_TOPIC = 9;//（专题）
        const val ITEM_ACTIVITY = 10;//（活动）
        const val ITEM_CAR_PK = 21;//（车型PK）
        const val ITEM_PICTURE_PICS = 22;//（有图新闻）
        const val ITEM_VIDEO_GROUP = 23;//（小视频组）
        const val ITEM_EXPRESS = 24;//（车展）
        const val ITEM_TOPIC = 25;//（话题）
        const val ITEM_PERSONS = 26;//（人物）
        const val ITEM_CHANNELS = 27;//（频道）
        const val ITEM_PICTURE_VR = 28;//（vr图）
        const val ITEM_INTELLIGENT_CAR_PK = 31;//（智能车车型PK）
        const val ITEM_INTELLIGENT_CAR_EVALUATION = 32;//（智能车测评）
        const val ITEM_INTELLIGENT_CAR_VIDEO = 33;//（智能车视频）
        const val ITEM_INTELLIGENT_CAR_RANKING = 34;//（智能车榜单）
        const val ITEM_HOT_COMMUNITY = 35;//（热门社区）
        const val ITEM_AD = 99;
    }


    /**
     * 缓存第一页response
     */
    private fun cacheResponse(bean: HomeRecommendEntity) {
        // The whole entity is stored as one JSON string and replaced on each qualifying page 0
        // response.
        val json = bean.toJson()
        PreferencesUtil.setPreferences(FentaraBrowser.context, "home_recommend_response_v2", "home_recommend_response_first_page", json)

    }

    /**
     * 拿到缓存response
     * @return HomeRecommendEntity?
     */
    fun getCacheData(): HomeRecommendEntity? {
        // An empty default means nothing is cached.
        val firstResponseJson = PreferencesUtils.getPreference(FentaraBrowser.context, "home_recommend_response_v2", "home_recommend_response_first_page", "")
        var data: HomeRecommendEntity? = null
        if (firstResponseJson.isNotEmpty()) {
            // Set whenever a stored string exists, before parsing. Calling this method, even only
            // to test for null, therefore switches off both first-load cache paths.
            cacheLoaded = true
            data = firstResponseJson.toBean<HomeRecommendEntity>()
        }
        return data
    }

    /**
     * 超时时上报统计事件
     */
    private fun reportRsEvent(rsTimeout: Int) {
        // Only rsTimeout 1 reports an event. 0 and any other value do nothing.
        when (rsTimeout) {
            0 -> {
            }
            1 -> {
                Mofang.onExtEvent(getCurrentActivity(), 8587, "event", null, 0, null, null, null)
            }
        }
    }


    /**
     * 推荐流组装数据
     */
    fun transformData(bean: HomeRecommendEntity?): MutableList<RecyclerItem> {
        // Each rsData item is tagged with the exposure source, then mapped to one layout by
        // classfy. A null bean or null rsData gives an empty list and sets lastSize to 0.
        val toList = ArrayList<RecyclerItem>()
        bean?.rsData?.forEach {

            //额外增加前端自己定义的字段  广告回调和相关曝光需要改广告的类型放在这个里面
            it.dalbelia_content_exposure_source = DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM

            when (it.classfy) {
                ITEM_CMS_ARTICLE, ITEM_EXPERT_ARTICLE -> {
                    // Exactly 3 guide pictures select the three-picture layout. A null list, or 0,
                    // 1, 2 or 4 or more pictures, falls to the one-column layout.
                    when (it.guidePics?.size) {
                        3 -> {
                            toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_article_three_picture_style, it, it.dalbelia_content_type))
                        }
                        //无图或1图
                        else -> {
                            toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_article_one_column_style, it, it.dalbelia_content_type))
                        }
                    }
                }
                ITEM_VIDEO, ITEM_EXPERT_VIDEO -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_video_one_column_style, it, it.dalbelia_content_type))
                }
                ITEM_SHORT_VIDEO -> {
                    // A zero width or height selects the default little-video layout. Only width
                    // greater than height picks the other layout. For example, 1280x720 picks it,
                    // while 720x1280 or 500x500 does not.
                    when (it.imageWidth) {
                        0 -> {
                            toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_little_video_one_column_style, it, it.dalbelia_content_type))
                        }
                        else -> {
                            when (it.imageHeight) {
                                0 -> {
                                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_little_video_one_column_style, it, it.dalbelia_content_type))
                                }
                                else -> {
                                    //横屏视频
                                    if (it.imageWidth > it.imageHeight) {
                                        toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_vertical_little_video_style, it, it.dalbelia_content_type))
                                    } else {
                                        //竖屏视频或者正方形
                                        toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_little_video_one_column_style, it, it.dalbelia_content_type))
                                    }
                                }
                            }

                        }
                    }


                }
                ITEM_FORUM -> {
                    // imgType 1 or any other value not listed adds no row, so the post is dropped.
                    when (it.imgType) {
                        0 -> toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_bbs_small_picture_style, it, it.dalbelia_content_type))
                        2 -> toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_bbs_three_picture_style, it, it.dalbelia_content_type))
                        3 -> toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_bbs_big_small_style, it, it.dalbelia_content_type))
                    }
                }
                // Same three-picture rule as articles, with activity layouts.
                ITEM_SPECIAL_TOPIC, ITEM_ACTIVITY -> {
                    when (it.guidePics?.size) {
                        3 -> {
                            toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_activity_three_picture_style, it, it.dalbelia_content_type))
                        }
                        //无图或1图
                        else -> {
                            toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_activity_one_column_style, it, it.dalbelia_content_type))
                        }
                    }
                }
                ITEM_CAR_PK -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_car_pk_one_column_style, it, it.dalbelia_content_type))
                }
                ITEM_PICTURE_PICS -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_picture_big_small_style, it, it.dalbelia_content_type))
                }
                ITEM_VIDEO_GROUP -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_little_video_group, it, it.dalbelia_content_type))
                }
                ITEM_LIVE -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_live_one_column_style, it, it.dalbelia_content_type))
                }
                ITEM_EXPRESS -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_express_news_style, it, it.dalbelia_content_type))
                }
                ITEM_TOPIC -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_special_topic_style, it, it.dalbelia_content_type))
                }
                ITEM_PERSONS -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_persons_style, it, it.dalbelia_content_type))
                }
                ITEM_CHANNELS -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_channels_style, it, it.dalbelia_content_type))
                }
                ITEM_PICTURE_VR -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_picture_vr_style, it, it.dalbelia_content_type))
                }
                ITEM_INTELLIGENT_CAR_PK -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_intelligent_car_pk, it, it.dalbelia_content_type))
                }
                ITEM_INTELLIGENT_CAR_EVALUATION -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_intelligent_car_evaluation_report, it, it.dalbelia_content_type))
                }
                ITEM_INTELLIGENT_CAR_VIDEO -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_intelligent_car_video, it, it.dalbelia_content_type))
                }
                ITEM_INTELLIGENT_CAR_RANKING -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_intelligent_car_ranking, it, it.dalbelia_content_type))
                }
                ITEM_HOT_SERIAL -> {
                    toList.add(RecyclerItem(it.id.toString(), R.layout.home_recommend_information_channel_guslikeitem, it, it.dalbelia_content_type))
                }
                // Ads for which ADBlockUtil.check is true are dropped. A full-width ad uses the
                // old style whatever its adType.
                ITEM_AD -> {
                    if (!ADBlockUtil.check(it.uniqueADkey)) {
                        if (it.isFullWidth) {
                            toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_ad_old_style, it, it.dalbelia_content_type))
                        } else {
                            // adType 1 and 4 share the big-picture layout. Any other value not
                            // listed adds no row.
                            when (it.adType) {
                                0 -> {
                                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_ad_one_column_style, it, it.dalbelia_content_type))
                                }
                                1 -> {
                                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_ad_big_picture_style, it, it.dalbelia_content_type))
                                }
                                2 -> {
                                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_ad_three_picture_style, it, it.dalbelia_content_type))

                                }
                                3 -> {
                                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_ad_video_style, it, it.dalbelia_content_type))
                                }
                                4 -> {
                                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_home_recommend_ad_big_picture_style, it, it.dalbelia_content_type))

                                }
                                5 -> {
                                    toList.add(RecyclerItem(it.id.toString(), R.layout.ad_scroll_view_one_column_style, it, it.dalbelia_content_type))
                                }
                                else -> {

                                }

                            }
                        }
                    }
                }
                ITEM_HOT_COMMUNITY -> {
                    // This row carries the fixed string "hot_community" as its id and data instead
                    // of the item itself.
                    toList.add(RecyclerItem(it.id.toString(), R.layout.item_hot_community, "hot_community", "hot_community"))
                }
            }

        }
        // Counts produced rows only, so skipped items and blocked ads are left out of the next
        // currentSize.
        lastSize = toList.size
        return toList
    }


}

/**
 * Status strings that toViewData and toExceptionView compare against and post: success, limit,
 * error, empty and timeout.
 */
const val Status_Success = "0"

const val Status_Limit = "-1"

const val Status_Error = "-2"

const val Status_Empty = "-3"

const val Status_TimeOut = "-4"
