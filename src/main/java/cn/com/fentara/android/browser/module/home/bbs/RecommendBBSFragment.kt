/*
 * Drives the forum square screen: a recent-forums row, a banner, an activity popup, and a post
 * list that switches between a hot list and tag-filtered sift lists, with ad items spliced into
 * first pages. On the first view creation, initView wires the views and then runs getAdInfo,
 * initCache, initRecycler and initData, so ads exist before cached lists are seeded into listMap.
 * Page data flows through loadBBSPageListData into updatePageData, updateRecentList and the
 * parent's joined list. loadHOTListData and loadChoosinessList share listMap, targetUrl and the
 * isRefresh flag. EventBus events and clicks then update the recent row, the popup or reply
 * counts, or open other screens.
 */
package cn.com.fentara.android.browser.module.home.bbs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsFoundActivity
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity
import cn.com.fentara.android.bbs.browser.module.bbs.Forums
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil
import cn.com.fentara.android.bbs.browser.utils.ToastUtils
import cn.com.fentara.android.browser.ad.AdFinals
import cn.com.fentara.android.browser.ad.AdUtils.AdInfo
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.LibConfig
import cn.com.fentara.android.browser.config.LibEnv
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.event.BBSPostReplyEvent
import cn.com.fentara.android.browser.http.BaseRequestHandler
import cn.com.fentara.android.browser.http.OKHttps
import cn.com.fentara.android.browser.model.BBSActivityResult
import cn.com.fentara.android.browser.model.BBSActivityResult.BBSActivityBean
import cn.com.fentara.android.browser.module.home.BaseHomeFragment
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout
import cn.com.fentara.android.browser.module.home.NewBBSMainFragment
import cn.com.fentara.android.browser.module.home.bbs.adapter.BBSRecentBrowseAdapter
import cn.com.fentara.android.browser.module.home.bbs.adapter.BBSSiftTagAdapter
import cn.com.fentara.android.browser.module.home.bbs.adapter.RecommendBBSAdapter2
import cn.com.fentara.android.browser.module.home.bbs.event.BBSEvent
import cn.com.fentara.android.browser.module.home.bbs.model.BBSJoinedModel
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquareChoiceModel
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquareListModel
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquarePageModel
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquareTabModel
import cn.com.fentara.android.browser.module.home.bbs.view.BBSActivityView
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity
import cn.com.fentara.android.browser.module.main.event.HomeTabEvent
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.adapter.ImageBannerAdapter
import cn.com.fentara.android.common.adapter.ImageBannerAdapter.ImageBannerModel
import cn.com.fentara.android.common.widget.NewCustomException

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.velrelin.android.basic.Mofang
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements View.OnClickListener for the post button, the more button and the activity popup. It
 * answers the ScrollTopListener query from the offset that the scroller listener records.
 */
class RecommendBBSFragment : BaseHomeFragment(), View.OnClickListener, HomeRelativeLayout.ScrollTopListener {

    private var id_scroll: ConsecutiveScrollerLayout? = null
    private var id_recently_rv: RecyclerView? = null
    private var id_tab_tips: RadioGroup? = null
    /**
     * Internal so other classes in the module can reach the post list; it stays hidden until
     * initData or a successful list load shows it.
     */
    internal var id_recycler_view: RecyclerView? = null
    private var id_activity_popup_view: BBSActivityView? = null
    private var id_rv_tags: RecyclerView? = null
    private var id_bbs_banner: Banner<ImageBannerModel, ImageBannerAdapter>? = null
    private var loadingView: NewCustomException? = null

    //适配器
    internal var mRecommendBBSAdapter: RecommendBBSAdapter2? = null
    private var mBBSSiftTagAdapter: BBSSiftTagAdapter? = null
    private var mBBSRecentBrowseAdapter: BBSRecentBrowseAdapter? = null
    private var mImageBannerAdapter: ImageBannerAdapter? = null

    var mParentFragment: NewBBSMainFragment? = null
    /**
     * True from onRefresh until the page request in loadBBSPageListData finishes. While it is set,
     * onRefresh ignores new calls and both list loaders skip their listMap shortcut, so page 1
     * comes from the network.
     */
    private var isRefresh = false
    /**
     * Inflated once and kept when the view is recreated, so the adapters, listMap and the
     * listeners set in initView survive.
     */
    private var root: View? = null
    /**
     * Last page model, from the disk cache in initCache or from the network; when it is set and no
     * refresh runs, loadBBSPageListData redraws from it without a request.
     */
    private var mBBSSquarePageModel: BBSSquarePageModel? = null
    /**
     * Empty view of the post list, created in initRecycler; the loaders use it for the loading
     * state, error text or the "暂无数据" hint.
     */
    internal var listCustomException: NewCustomException? = null

    /**
     * Copy of the page model's tabList, made in updatePageData. tagPoint indexes into it, so it
     * stays empty until page data has been applied once.
     */
    private val tags = ArrayList<BBSSquareTabModel>()

    @JvmField
    var featuredAd3: AdInfo? = null //jxrblb3
    private var changeClanAd: AdInfo? = null //ltgzyz
    private var carMaintenanceAd: AdInfo? = null //ltycbyxxl1
    @JvmField
    var infoAd5: AdInfo? = null //ltzxjx5
    @JvmField
    var featuredAd5: AdInfo? = null  //jxrblb5

    /**
     * Per-tab post lists, keyed by "最热" for the hot list and by the tab's value for sift tabs.
     * Each entry holds every page loaded so far with ad items already inserted, its last page
     * number and a loadMore flag. It serves both as the page-1 cache and as the source of the next
     * page number.
     */
    @JvmField
    val listMap = HashMap<String, BBSSquareListModel>()
    /**
     * Kept after loadBBSActivityData succeeds so onResume and the HomeTabEvent handler can rebind
     * the popup view.
     */
    private var mActivityData: BBSActivityBean? = null
    private var mActivityTid: String? = null

    /**
     * Index of the selected sift tag in tags, shared by tag clicks, onRefresh, the tab switch and
     * the load-more listener.
     */
    private var tagPoint = 0

    /**
     * Registers for the events handled by the onEvent methods as soon as the fragment attaches,
     * before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerEvent()
    }

  override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
          Log.d("车友圈广场-", "onCreateView: ----->")
        // An existing root is detached from its previous parent so the new container can add it
        // again. Only the first call inflates and runs initView, so listeners and initial loads
        // are set up once.
        root?.let {
            val parent = it.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(root)
            }
        } ?: let {
            root = View.inflate(activity, R.layout.fragment_newbbs_recommend, null)
            root?.let {
                initView(it)
            }

        }

        return root
    }

  override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("车友圈广场-", "onViewCreated: ----->")

    }

    override fun onResume() {
        super.onResume()
        Log.d("车友圈广场-", "onResume: ----->")
        try {
            // Rebinds the stored activity data on every resume; any exception thrown by binding is
            // swallowed.
            mActivityData?.let {
                id_activity_popup_view?.bindData(it)
            }
        } catch (e: Exception) {

        }
    }

    //刷新
    private var isScrollToTop = true
    /**
     * Reloads the page data and page 1 of whichever list is showing. Because isRefresh is set
     * first, both loaders bypass their stored copies. The flag is cleared only in the onFinish of
     * the page request, so another refresh before then does nothing.
     */
    fun  onRefresh() {
        if (isRefresh) {
            return
        }
        isRefresh = true
        loadBBSPageListData()
        mRecommendBBSAdapter?.let {
            if (it.isHot) {
              loadHOTListData(1)
            } else {
               loadChoosinessList(1, tagPoint)
            }
        }

    }


    /**
     * Wires views and listeners, then calls getAdInfo, initCache, initRecycler and initData in
     * that order. Ads must exist before cached lists get ad items, adapters must exist before data
     * is shown, and listMap must be filled before the hot load in initData checks it.
     */
    private fun initView(root: View) {
        id_scroll = root.findViewById(R.id.id_scroll)
        id_recently_rv = root.findViewById(R.id.id_recently_rv)
        id_tab_tips = root.findViewById(R.id.id_tab_tips)
        id_scroll?.setPermanent(true)
        //recycle嵌套
        id_recycler_view = root.findViewById(R.id.id_recycler_view)
        // The post list and the tag row start hidden; the list loaders show the list on success,
        // and choosing the sift tab shows the tags.
        id_recycler_view?.visibility = View.GONE
        root.findViewById<View>(R.id.btnPost).setOnClickListener(this)
        id_activity_popup_view = root.findViewById(R.id.viewActivityPopup)
        id_activity_popup_view?.setOnClickListener(this)
        //活动
        id_activity_popup_view?.visibility = View.GONE
        id_rv_tags = root.findViewById(R.id.id_rv_tags)
        id_bbs_banner = root.findViewById(R.id.id_bbs_banner)
        loadingView = root.findViewById(R.id.custom_exception)
        id_rv_tags?.visibility = View.GONE
        // Retrying from the page error view reloads only the page data, not the post list.
        loadingView?.setClickReLoadListener { loadBBSPageListData() }
        // Keeps isScrollToTop current: it is true only when the reported vertical offset is
        // exactly 0, and false for any other or null offset.
        id_scroll?.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            Log.d("车友圈广场", "setOnVerticalScrollChangeListener-initView: scrollY:" + scrollY)
            isScrollToTop =  scrollY?.let {
                it == 0
            } ?: let {
                 false
            }

        }

        // Switching tabs loads page 1 of the chosen list. When listMap already holds that list and
        // no refresh is running, the list is shown from memory without a request.
        id_tab_tips?.setOnCheckedChangeListener { group, checkedId ->
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            when (checkedId) {
                R.id.id_hot_btn -> {
                    id_rv_tags?.visibility = View.GONE
                    mRecommendBBSAdapter?.isHot = true
                    track("广场-热门tab")
                    //处理底部文字
                    mRecommendBBSAdapter?.loadMoreModule?.loadMoreComplete()
                     loadHOTListData(1)
                }
                R.id.id_sift_btn -> {
                    track("广场-精选tab")
                    // The parent's auto refresh is removed whenever the sift tab is chosen.
                    mParentFragment?.removeAutoRefresh()
                    id_rv_tags?.visibility = View.VISIBLE
                    mRecommendBBSAdapter?.isHot = false
                    loadChoosinessList(1, tagPoint)
                }
            }
        }
        root.findViewById<View>(R.id.id_more_btn).setOnClickListener(this)
        initBanner()
        getAdInfo()
        //初始化缓存
        initCache()
        initRecycler()
        initData()
    }

    /**
     * Seeds listMap and the page model from DataCache, using the same URLs the loaders build, so
     * the first display can come from cache. Ad items are inserted exactly as on the network path,
     * which is why getAdInfo must run first. Without a cached page model, the parent's auto
     * refresh is removed instead.
     */
    private fun initCache() {
        val tag = "最热"
        var getUrl = UrlBuilder.url(Urls.BBS_YOU_LIKE_POSTS_LIST)
            .param("pageNo", 1)
            .param("pageSize", 10)
            .param("inreview", 0)
            .param("id", 0)
            .param("v", Env.versionName)
            .param("type", "hot")
            .build()
        // This key matches the page-1 URL in loadHOTListData parameter for parameter; any
        // difference would make the lookup miss.
        var cachePortStr = DataCache.getCachePortStr(getUrl)
        if (!TextUtils.isEmpty(cachePortStr)) {
            var mModel = JsonUtil.toBean(cachePortStr, BBSSquareListModel::class.java)
            // Each insert is checked against the size after the previous insert. With 10 cached
            // posts, featuredAd3 goes to index 3 (size 11), infoAd5 to index 4 (size 12) and
            // featuredAd5 to index 5, so the three ads sit together after the third post. With
            // only 4 posts, just featuredAd3 is inserted.
            if (null != mModel && null != featuredAd3 && mModel.data.size > 3) { //广告1
                var c1 = BBSSquareChoiceModel(98, featuredAd3!!)
                mModel.data.add(3, c1)
            }
            if (null != mModel && null != infoAd5 && mModel.data.size > 4) { //广告2
                var c = BBSSquareChoiceModel(97, infoAd5!!)
                mModel.data.add(4, c)
            }
            if (null != mModel && null != featuredAd5 && mModel.data.size > 5) { //广告3
                var c = BBSSquareChoiceModel(99, featuredAd5!!)
                mModel.data.add(5, c)
            }
            listMap.put(tag, mModel)
        }
        getUrl = UrlBuilder.url(Urls.HOME_V535_URL)
            .param("v", Env.versionName).build()
        cachePortStr = DataCache.getCachePortStr(getUrl)
        Log.d("车友圈广场", "initCache: ----> " + cachePortStr)
        //展示接口缓存
        if (cachePortStr != null) {
            val mModel = JsonUtil.toBean(cachePortStr, BBSSquarePageModel::class.java)
            mBBSSquarePageModel = mModel
            val tabList = mModel?.tabList
            // Each tab's cached first page is looked up with the URL that loadChoosinessList
            // builds for page 1 of that tab.
            tabList?.forEach { model ->
                cachePortStr = DataCache.getCachePortStr(
                    UrlBuilder.url(Urls.BBS_YOU_LIKE_POSTS_LIST)
                        .param("pageNo", 1)
                        .param("pageSize", 10)
                        .param("tagName", model.value)
                        .param("inreview", 0)
                        .param("id", model.id)
                        .param("v", Env.versionName).build()
                )
                if (!TextUtils.isEmpty(cachePortStr)) {
                    val mListModel = JsonUtil.toBean(cachePortStr, BBSSquareListModel::class.java)
                    // Only the first tab gets the three featured ads, matching the tagPoint == 0
                    // branch of loadChoosinessList.
                    if (tabList.indexOf(model) == 0) {
                        if (null != mListModel && null != featuredAd3 && mListModel.data.size > 3) {//广告1
                            val c1 = BBSSquareChoiceModel(98, featuredAd3!!)
                            mListModel.data.add(3, c1)
                        }
                        if (null != mListModel && null != infoAd5 && mListModel.data.size > 4) {//广告2
                            val c = BBSSquareChoiceModel(97, infoAd5!!)
                            mListModel.data.add(4, c)
                        }
                        if (null != mListModel && null != featuredAd5 && mListModel.data.size > 5) { //广告3
                            val c = BBSSquareChoiceModel(99, featuredAd5!!)
                            mListModel.data.add(5, c)
                        }
                    }
                    // adType picks the item type: 0 gives 99, 1 gives 97 and 2 gives 96. Any other
                    // value keeps the default, which is 99 here and 98 for the 改装一族 ad below. The
                    // ad goes to index 4 only when the list has more than 4 items.
                    if ("用车保养" == model.value && null != carMaintenanceAd && mListModel != null && mListModel.data.size > 4) { //用车保养轮播图
                        Log.d("用车保养页", "initCache: " + carMaintenanceAd!!.adType)
                        var type = 99
                        when (carMaintenanceAd!!.adType) {
                            0 -> type = 99
                            1 -> type = 97
                            2 -> type = 96
                        }
                        Log.d("用车保养页", "initCache: type: " + type)

                        val c = BBSSquareChoiceModel(type, carMaintenanceAd!!)
                        mListModel.data.add(4, c)
                    }
                    if ("改装一族" == model.value && null != changeClanAd && mListModel != null && mListModel.data.size > 4) { //改装一族轮播图
                        var type = 98
                        when (changeClanAd!!.adType) {
                            0 -> type = 99
                            1 -> type = 97
                            2 -> type = 96
                        }
                        val c = BBSSquareChoiceModel(type, changeClanAd!!)
                        mListModel.data.add(4, c)
                    }
                    // Only a list that parsed is stored; an unparsable cache entry leaves the tab
                    // without a listMap entry, so its first load goes to the network.
                    if (mListModel != null) {
                        listMap[model.value] = mListModel
                    }
                }
            }
        } else {
            mParentFragment?.removeAutoRefresh()
        }
    }


    /**
     * Builds the five ad fields from strings read through SerializeUtils.decodeString. An empty
     * string leaves that ad null, and every insertion site skips null ads. The opt getters of
     * JSONObject return an empty string or 0 for missing keys.
     */
    private fun getAdInfo() {
        //精选热帖轮播图
        val jxrblb5 = SerializeUtils.decodeString(AdFinals.BBS_JXRBLB5)
        Log.d("车友圈广告", "getAdInfo: $jxrblb5")
        if (!TextUtils.isEmpty(jxrblb5)) {
            val js = JSONObject(jxrblb5)
            featuredAd5 = AdInfo()
            featuredAd5?.content = js.optString("media")
            featuredAd5?.title = js.optString("title")
            featuredAd5?.seq = js.optInt("seq")
            featuredAd5?.viewCounter = js.optString("vc-uri")
            featuredAd5?.view3dCounter = js.optString("vc3d-uri")
            featuredAd5?.click3dCounter = js.optString("cc3d-uri")
            featuredAd5?.clickCounter = js.optString("cc-uri")
            featuredAd5?.url = js.optString("to-uri")
            featuredAd5?.uniqueADkey = js.optString("uniqueADkey")
            featuredAd5?.showAdTag = js.optString("showAdTag")
        }
        //精选热帖轮播图
        var jxrblb3 = SerializeUtils.decodeString(AdFinals.BBS_JXRBLB3)
        Log.d("车友圈广告", "getAdInfo-jxrblb3: $jxrblb3")
        if (!TextUtils.isEmpty(jxrblb3)) {
            val js = JSONObject(jxrblb3)
            featuredAd3 = AdInfo()
            featuredAd3?.content = js.optString("media")
            featuredAd3?.title = js.optString("title")
            featuredAd3?.seq = js.optInt("seq")
            featuredAd3?.viewCounter = js.optString("vc-uri")
            featuredAd3?.view3dCounter = js.optString("vc3d-uri")
            featuredAd3?.click3dCounter = js.optString("cc3d-uri")
            featuredAd3?.clickCounter = js.optString("cc-uri")
            featuredAd3?.url = js.optString("to-uri")
            featuredAd3?.uniqueADkey = js.optString("uniqueADkey")
            featuredAd3?.showAdTag = js.optString("showAdTag")
        }
        //改装一族
        var ltgzyz = SerializeUtils.decodeString(AdFinals.BBS_LTGZYZ)
        Log.d("车友圈广告", "改装一族-getAdInfo-: $ltgzyz")
        // For this ad and the next, the bean that JsonUtil parses is the base, and the listed JSON
        // keys then overwrite its fields; a fresh AdInfo is used when the bean parse gives null.
        if (!TextUtils.isEmpty(ltgzyz)) {
            changeClanAd = JsonUtil.toBean(ltgzyz, AdInfo::class.java)
            val js = JSONObject(ltgzyz)
            if (changeClanAd == null) {
                changeClanAd = AdInfo()
            }
            changeClanAd?.adType = js.optInt("adType")
            changeClanAd?.content = js.optString("bigImg")
            changeClanAd?.title = js.optString("title")
            changeClanAd?.viewCounter = js.optString("vc-uri")
            changeClanAd?.view3dCounter = js.optString("vc3d-uri")
            changeClanAd?.click3dCounter = js.optString("cc3d-uri")
            changeClanAd?.clickCounter = js.optString("cc-uri")
            changeClanAd?.url = js.optString("to-uri")
            // adType 0 takes its content from "image", and adType 1 uses "bigImg" for both content
            // and media. Other types keep the "bigImg" content set above.
            when (changeClanAd?.adType) {
                0 -> changeClanAd?.content = js.optString("image")
                1 -> {
                    changeClanAd?.content = js.optString("bigImg")
                    changeClanAd?.media = js.optString("bigImg")
                }
            }
            Log.d("车友圈广告", "改装一族:getAdInfo-ltgzyz-js: " + JsonUtil.toJson(changeClanAd))
        }
        //用车保养
        val ltycbyxxl1 = SerializeUtils.decodeString(AdFinals.BBS_LTYCBYXXL1)
        Log.d("车友圈广告", "用车保养-getAdInfo: $ltycbyxxl1")
        if (!TextUtils.isEmpty(ltycbyxxl1)) {
            val js = JSONObject(ltycbyxxl1)
            carMaintenanceAd = JsonUtil.toBean(ltycbyxxl1, AdInfo::class.java)
            if (carMaintenanceAd == null) {
                carMaintenanceAd = AdInfo()
            }
            carMaintenanceAd?.adType = js.optInt("adType")
            carMaintenanceAd?.content = js.optString("bigImg")
            carMaintenanceAd?.title = js.optString("title")
            carMaintenanceAd?.viewCounter = js.optString("vc-uri")
            carMaintenanceAd?.view3dCounter = js.optString("vc3d-uri")
            carMaintenanceAd?.click3dCounter = js.optString("cc3d-uri")
            carMaintenanceAd?.clickCounter = js.optString("cc-uri")
            carMaintenanceAd?.url = js.optString("to-uri")
            when (carMaintenanceAd?.adType) {
                0 -> carMaintenanceAd?.content = js.optString("image")
                1 -> {
                    carMaintenanceAd?.content = js.optString("bigImg")
                    carMaintenanceAd?.media = js.optString("bigImg")
                }
            }
            Log.d(
                "车友圈广告", "用车保养" +
                        "getAdInfo-ltycbyxxl1-js: " + JsonUtil.toJson(carMaintenanceAd)
            )
        }
        //走进资讯
        val ltzxjx5 = SerializeUtils.decodeString(AdFinals.BBS_LTZXJX5)
        Log.d("车友圈广告", "getAdInfo: $ltzxjx5")
        // Only url and title are overwritten for this ad; every other field comes from the bean
        // parse.
        if (!TextUtils.isEmpty(ltzxjx5)) {
            infoAd5 = JsonUtil.toBean(ltzxjx5, AdInfo::class.java)
            val js = JSONObject(ltzxjx5)
            if (infoAd5 == null) {
                infoAd5 = AdInfo()
            }
            infoAd5?.url = js.optString("to-uri")
            infoAd5?.title = js.optString("title")
        }
    }

    /**
     * Needs initRecycler to have run, because it sets the tag adapter's selection and the loaders
     * fill the adapters. It starts the page request, the hot list (from listMap when initCache
     * filled it) and the activity popup request.
     */
    private fun initData() {
        mBBSSiftTagAdapter?.taigetPoint = tagPoint
        loadBBSPageListData()
        loadHOTListData(1)
        id_recycler_view?.visibility = View.VISIBLE
        loadBBSActivityData()

    }

    /**
     * The popup is bound only when the response has a url and at least a name or a summary. A
     * failure or an incomplete item leaves the earlier data and the popup's visibility as they
     * were.
     */
    private fun loadBBSActivityData() {
        OKHttps.get(Urls.BBS_ACTIVITY_VIEW_URL, object : BaseRequestHandler<BBSActivityResult>() {
            override fun onSuccess(data: BBSActivityResult?) {
                data?.let {
                    if (it.data != null
                        && !TextUtils.isEmpty(it.data.url)
                        && (!TextUtils.isEmpty(it.data.name) || !TextUtils.isEmpty(it.data.summary))
                    ) {
                        mActivityTid = it.data.tid
                        mActivityData = it.data
                        id_activity_popup_view?.bindData(it.data)
                    }
                }
            }

            override fun onFailure(errorMsg: String?, e: Exception?) {
            }
        })
    }

    /**
     * URL of the last list request from either loader. Each new hot or sift request first passes
     * the previous URL to removeRequested, so both tabs share this one slot.
     */
    private var targetUrl = ""

    /**
     * Loads page `page` of the hot list into listMap["最热"] and shows it. Outside a refresh, a
     * page-1 call returns the stored list at once when one exists. Responses replace the list on
     * page 1 and append to it otherwise. Ads are inserted only while the list is on page 1, and
     * onFinish settles the load-more footer for later pages.
     */
    private fun loadHOTListData(page: Int) {
        Log.d("最热列表", "loadHOTListData: ---->" + page)
        if (!TextUtils.isEmpty(targetUrl)) {
            OKHttps.getIns().removeRequested(targetUrl)
        }
        mRecommendBBSAdapter?.let {
            it.isHot = true
        }
        //设置缓存和不加载数据
        val tag = "最热"
        val listModel = listMap[tag]
        if (listModel != null && page == 1 && !isRefresh) {
            listCustomException?.setCustomHit("暂无数据")
            // The stored loadMore flag is restored, so an end-of-list state survives switching
            // tabs.
            mRecommendBBSAdapter?.loadMoreModule?.isEnableLoadMore = listModel.loadMore
            mRecommendBBSAdapter?.setNewInstance(listModel.data)

            return
        }
        //显示加载页
        listCustomException?.loading()
        // Only the hot request carries type=hot and id 0; its page-1 form is the key that
        // initCache reads.
        targetUrl = UrlBuilder.url(Urls.BBS_YOU_LIKE_POSTS_LIST)
            .param("pageNo", page)
            .param("pageSize", 10)
            .param("inreview", 0)
            .param("id", 0)
            .param("v", Env.versionName)
            .param("type", "hot")
            .build()
        OKHttps.get(targetUrl, object : BaseRequestHandler<BBSSquareListModel>(page == 1) {
            override fun onSuccess(data: BBSSquareListModel) {
                var hotListModel: BBSSquareListModel? = listMap["最热"]
                // With no stored list, or a first-page request, the response replaces it. Otherwise
                // the new page is appended only when its page number differs from the stored one,
                // so a repeated page number leaves the list unchanged.
                if (hotListModel == null || page == 1) {
                    hotListModel = data
                } else if (hotListModel.pageNoInt != data.pageNoInt) {
                    hotListModel.data.addAll(data.data)
                    hotListModel.pageNo = data.pageNo
                    hotListModel.pageNoInt = data.pageNoInt
                }
                //广告位插入数据
                if (1 == hotListModel.pageNoInt) {
                    if (null != featuredAd3 && hotListModel.data.size > 3) {//广告1
                        hotListModel.data.add(3, BBSSquareChoiceModel(98, featuredAd3!!))
                    }
                    if (null != infoAd5 && hotListModel.data.size > 4) {//广告2
                        hotListModel.data.add(4, BBSSquareChoiceModel(97, infoAd5!!))
                    }
                    if (null != featuredAd5 && hotListModel.data.size > 5) { //广告3
                        hotListModel.data.add(5, BBSSquareChoiceModel(99, featuredAd5!!))
                    }
                }
                // Judged by the fetched page alone, not the merged list: a page of 10 keeps
                // load-more on, and a page of 7 turns it off.
                hotListModel.loadMore = data.data.size >= 10
                mRecommendBBSAdapter?.loadMoreModule?.isEnableLoadMore = hotListModel.loadMore
                //保存列表
                listMap["最热"] = hotListModel
                listCustomException?.setCustomHit("暂无数据")
                mRecommendBBSAdapter?.setNewInstance(hotListModel.data)
                id_recycler_view?.visibility = View.VISIBLE
            }

            override fun onFailure(errorMsg: String?, e: Exception?) {
                // Only a failed first page clears the list and shows the error; a failed later
                // page keeps the items on screen while onFinish marks load-more as failed.
                if (page == 1) {
                    listCustomException?.setCustomHit(errorMsg)
                    mRecommendBBSAdapter?.setNewInstance(ArrayList())
                }
            }

            // Runs after either outcome; page-1 loads leave the load-more footer alone.
            override fun onFinish(isSuccess: Boolean) {
                if (page > 1) {
                    if (isSuccess) {
                        mRecommendBBSAdapter?.loadMoreModule?.loadMoreComplete()
                    } else {
                        mRecommendBBSAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }
        })
    }

    /**
     * Hands the joined forums to the parent fragment's attention page, with the fixed second
     * argument 444.
     */
    private fun updateJoined(joinedList: List<BBSJoinedModel>) {
        //更新关注
        Log.d("广场页2", "updateJoined--updateAttentionFragment: --->" + joinedList)
        mParentFragment?.updateAttentionFragment(joinedList, 444)
    }

    /**
     * Applies page data to the tab row and the banner and marks the page loading view done. tags
     * is replaced as a whole, so tagPoint then indexes the new tab list.
     */
    private fun updatePageData(data: BBSSquarePageModel) {
        mBBSSquarePageModel = data
        //处理tabs
        tags.clear()
        tags.addAll(data.tabList)
        mBBSSiftTagAdapter?.setNewInstance(data.tabList)
        //处理banner
        Log.d("精选车友圈", "updatePageData:---->data.activityList: " + data.activityList.size)
        // An empty activityList hides the banner instead of showing an empty carousel.
        if (data.activityList.isEmpty()) {
            id_bbs_banner?.visibility = View.GONE
        } else {
            id_bbs_banner?.visibility = View.VISIBLE
            mImageBannerAdapter?.setDatas(ArrayList<ImageBannerModel>(data.activityList))
            Log.d("精选车友圈", "updatePageData:---->mImageBannerAdapter: " + mImageBannerAdapter?.itemCount)
        }
        loadingView?.loaded()
    }

    /**
     * Loads page pageNum of the sift tab at tagPoint, with the same cache, merge and ad rules as
     * loadHOTListData. The first tab gets the three featured ads, and tabs whose value is 用车保养 or
     * 改装一族 get their own ad at index 4. When tagPoint is outside tags, for example before page
     * data has arrived, it only shows "接口异常".
     */
    private fun loadChoosinessList(pageNum: Int, tagPoint: Int) {
        Log.d("精选列表", "loadChoosinessList: page:" + pageNum + " tagPoint:" + tagPoint)
        if (!TextUtils.isEmpty(targetUrl)) {
            OKHttps.getIns().removeRequested(targetUrl)
        }
        if (tags.size > tagPoint) {
            mRecommendBBSAdapter?.let {
                it.isHot = false
            }
            val model = tags[tagPoint]
            //设置缓存和不加载数据
            val listModel = listMap[model.value]
            if (listModel != null && pageNum == 1 && !isRefresh) {
                listCustomException?.setCustomHit("暂无数据")
                mRecommendBBSAdapter?.loadMoreModule?.isEnableLoadMore = listModel.loadMore
                mRecommendBBSAdapter?.setNewInstance(listModel.data)
                return
            }
            //显示加载页
            if (!isRefresh) {
                listCustomException?.loading()
            }
            targetUrl = UrlBuilder.url(Urls.BBS_YOU_LIKE_POSTS_LIST)
                .param("pageNo", pageNum)
                .param("pageSize", 10)
                .param("tagName", model.value)
                .param("inreview", 0)
                .param("id", model.id).param("v", Env.versionName).build()
            Log.d("车友圈广场", "loadChoosinessList:----> url:$targetUrl")

            OKHttps.get(targetUrl,
                object : BaseRequestHandler<BBSSquareListModel>(pageNum == 1) {
                    override fun onSuccess(data: BBSSquareListModel) {
                        Log.d("车友圈广场", "loadChoosinessList:----> 1onSuccess:" + data)
                        Log.d("车友圈广场", "loadChoosinessList:----> 1size:" + data.data.size)

                        var tabListModel: BBSSquareListModel? = listMap[model.value]
                        // Same merge as the hot list: the response replaces the list on page 1 or
                        // when nothing is stored, is appended when the page number changes, and
                        // leaves the list unchanged for a repeated page number.
                        if (tabListModel == null || pageNum == 1) {
                            tabListModel = data
                        } else if (tabListModel.pageNoInt != data.pageNoInt) {
                            tabListModel.data.addAll(data.data)
                            tabListModel.pageNo = data.pageNo
                            tabListModel.pageNoInt = data.pageNoInt
                        }
                        //广告位插入数据
                        if (1 == tabListModel.pageNoInt) { //第一页
                            // tagPoint is this call's argument, so the featured ads go to
                            // whichever tab sits at index 0 of tags.
                            if (tagPoint == 0) {
                                if (null != featuredAd3 && tabListModel.data.size > 3) {//广告1
                                    val c1 = BBSSquareChoiceModel(98, featuredAd3!!)
                                    tabListModel.data.add(3, c1)
                                }
                                if (null != infoAd5 && tabListModel.data.size > 4) {//广告2
                                    val c = BBSSquareChoiceModel(97, infoAd5!!)
                                    tabListModel.data.add(4, c)
                                }
                                if (null != featuredAd5 && tabListModel.data.size > 5) { //广告3
                                    val c = BBSSquareChoiceModel(99, featuredAd5!!)
                                    tabListModel.data.add(5, c)
                                }
                            } else if ("用车保养" == model.value) { //用车保养轮播图
                                if (null != carMaintenanceAd && tabListModel.data.size > 4) {
                                    Log.d(
                                        "用车保养页",
                                        "onSuccess: ---> ltycbyxxl1!!.adType:" + carMaintenanceAd!!.adType
                                    )
                                    var type = 99
                                    when (carMaintenanceAd!!.adType) {
                                        0 -> type = 99
                                        1 -> type = 97
                                        2 -> type = 96
                                    }
                                    val c = BBSSquareChoiceModel(type, carMaintenanceAd!!)
                                    tabListModel.data.add(4, c)
                                }
                            } else if ("改装一族" == model.value) {  //改装一族轮播图
                                if (null != changeClanAd && tabListModel.data.size > 4) {
                                    // The default item type for this ad is 98 when adType lies
                                    // outside 0 to 2; the 用车保养 ad defaults to 99.
                                    var type = 98
                                    when (changeClanAd!!.adType) {
                                        0 -> type = 99
                                        1 -> type = 97
                                        2 -> type = 96
                                    }
                                    val c = BBSSquareChoiceModel(type, changeClanAd!!)
                                    tabListModel.data.add(4, c)
                                }
                            }
                        }
                        tabListModel.loadMore = data.data.size >= 10
                        mRecommendBBSAdapter?.loadMoreModule?.isEnableLoadMore = tabListModel.loadMore
                        //保存列表
                        listMap[model.value] = tabListModel
                        listCustomException?.setCustomHit("暂无数据")
                        mRecommendBBSAdapter?.setNewInstance(tabListModel.data)
                        id_recycler_view?.visibility = View.VISIBLE
                    }

                    override fun onFailure(errorMsg: String?, e: Exception?) {
                        Log.d("车友圈广场", "loadChoosinessList:----> onFailure:" + errorMsg)
                        if (pageNum == 1) {
                            listCustomException?.setCustomHit(errorMsg)
                            mRecommendBBSAdapter?.setNewInstance(ArrayList())
                        }

                    }

                    override fun onFinish(isSuccess: Boolean) {
                        if (isSuccess) {
                            if (pageNum > 1) {
                                mRecommendBBSAdapter?.loadMoreModule?.loadMoreComplete()
                            }
                        } else {
                            if (pageNum > 1) {
                                mRecommendBBSAdapter?.loadMoreModule?.loadMoreFail()
                            }
                        }
                    }
                })
        } else {
            listCustomException?.setCustomHit("接口异常")
        }
    }

    /**
     * Shows page data from mBBSSquarePageModel when it exists and no refresh is running; otherwise
     * it fetches the data. The cached path updates the joined list after a 500 ms delay, while the
     * network path does so at once. On a refresh, onFinish shows a toast with the result, tells a
     * NewBBSMainFragment parent to stop refreshing after 500 ms, and clears isRefresh, which
     * allows onRefresh to run again.
     */
    fun loadBBSPageListData() {
        Log.d("精选车友圈", "loadBBSPageListData: isRefresh---> $isRefresh ")
        if (mBBSSquarePageModel != null && !isRefresh) { //使用缓存
            Log.d("车友圈广场", "loadBBSPageListData:---->缓存")
            updatePageData(mBBSSquarePageModel!!)
            updateRecentList()
            ContextHelper.runOnUiThreadDelay({ //更新关注
                updateJoined(mBBSSquarePageModel!!.joined)
            }, 500)

        } else {
            // During a refresh the page keeps its content instead of showing the loading view.
            if (!isRefresh) {
                loadingView?.loading()
            }
            mParentFragment?.removeAutoRefresh()
            val targetUrl = UrlBuilder.url(Urls.HOME_V535_URL).param("v", Env.versionName).build();
            OKHttps.get(targetUrl, object : BaseRequestHandler<BBSSquarePageModel>() {
                override fun onSuccess(data: BBSSquarePageModel) {

                    updatePageData(data)
                    updateRecentList()
                    updateJoined(data.joined)
                }

                override fun onFailure(errorMsg: String?, e: Exception?) {
                    Log.d("精选车友圈", "onFailure: " + errorMsg)
                    loadingView?.setCustomHit(errorMsg)
                }

                override fun onFinish(isSuccess: Boolean) {
                    Log.d("精选车友圈", "onFinish:" + isSuccess)
                    if (isSuccess) {
                        loadingView?.loaded()
                    }
                    if (isRefresh) {
                        if (isSuccess) {
                            ToastUtils.show("刷新成功")
                        } else {
                            ToastUtils.show("刷新失败")
                            loadingView?.loaded()
                        }
                        ContextHelper.runOnUiThreadDelay({
                            // Uses the framework's parentFragment property here, not
                            // mParentFragment, and acts only when that parent is a
                            // NewBBSMainFragment.
                            parentFragment?.let {
                                if (it is NewBBSMainFragment) {
                                    it.stopRefresh()
                                }
                            }
                        }, 500)
                        isRefresh = false
                    }
                }
            })
        }

    }


    /**
     * Event type 202 redraws the recent-forums row from read history; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BBSEvent) {
        if (event.type == 202) {
            updateRecentList()
        }

    }

    /**
     * Tab index 2 rebinds the activity popup from the stored data; exceptions during binding are
     * swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomeTabEvent) {
        try {
            Log.d("车友圈页", "切换onEvent: " + event.tabIndex)
            if (2 == event.tabIndex) {
                mActivityData?.let { id_activity_popup_view?.bindData(it) }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * After a successful reply, raises replyCount on the first list item whose tid, as a string,
     * equals postId, and redraws only that row. An empty postId or a missing adapter does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BBSPostReplyEvent) {
        Log.d("刷新评论数", "onEvent: ----->" + JsonUtil.toJson(event))
        if (event.eventType == "event_reply_success") {
            if (null != mRecommendBBSAdapter) {
                if (TextUtils.isEmpty(event.postId)) {
                    return
                }
                val list = mRecommendBBSAdapter!!.data
                for (i in list.indices) {
                    val model = list[i]
                    if (event.postId == model.tid.toString()) {
                        model.replyCount++
                        mRecommendBBSAdapter!!.setData(i, model)
                        break
                    }
                }
                Log.d("刷新评论数", "onEvent: ----->")
            }
        }

    }

    /**
     * Builds the recent row: read history first, then recommended forums whose forumId is not
     * already in history, capped at 20. Example: 15 history entries and 10 recommendations, 3 of
     * them already read, give 22 candidates; the first 20 are shown, which is all 15 history
     * entries plus 5 recommendations. An empty result hides the row.
     */
    private fun updateRecentList() {
        //刷新最近浏览
        val readHistory = ReadHistoryUtil.getUnCollectedRead4Size()
        val historyObjects: MutableList<Forums> = ArrayList()
        val recommendForums: List<BBSSquarePageModel.RecommendForumsDTO>? = mBBSSquarePageModel?.recommendForums
        var isRepeat: Boolean
        if (readHistory != null && !readHistory.isEmpty()) {
            historyObjects.addAll(readHistory)
        }
        if (recommendForums != null && !recommendForums.isEmpty()) {
            for (dto in recommendForums) {
                if (readHistory != null && !readHistory.isEmpty()) {
                    isRepeat = false
                    for (history in readHistory) {
                        // The DTO's forumId is converted to a string for the comparison with the
                        // history entry's forumId.
                        if (dto.forumId.toString() == history.forumId) {
                            isRepeat = true
                        }
                    }
                    if (!isRepeat) historyObjects.add(dto)
                } else {
                    historyObjects.add(dto)
                }
            }
        }
        if (historyObjects.isEmpty()) {
            id_recently_rv?.visibility = View.GONE
        } else {
            id_recently_rv?.visibility = View.VISIBLE
            val list = ArrayList<Forums>()
            if (historyObjects.size > 20) {
                for (i in 0..19) {
                    list.add(historyObjects[i])
                }
            } else {
                list.addAll(historyObjects)
            }
            mBBSRecentBrowseAdapter?.setNewData(list)
        }
    }

    /**
     * A banner click is routed by URL prefix. Forum links on either host open the posts page with
     * the id taken from between the prefix and ".html". Store and task links go through
     * CreditActivity's login-checked entry points, and common-bridge-web links open the bridge web
     * view. Other custom-scheme links go to dispatchByUrl, and everything else goes to skipByUrl.
     * The generic scheme check comes last because it would also match the specific prefixes.
     */
    private fun initBanner() {
        mImageBannerAdapter = ImageBannerAdapter()
        id_bbs_banner?.setAdapter(mImageBannerAdapter)
        id_bbs_banner?.setIndicator(RectangleIndicator(mContext))
        id_bbs_banner?.setIndicatorRadius(0)
        id_bbs_banner?.setOnBannerListener { data, position ->
            track("运营位")
            Log.d("车友圈banner", "initBanner: data.geData(): " + data!!.geData())
            val url: String = data.geData()
            if (url.startsWith("https://bbs.carforum.example/forum-")) {
                val forumId = AppUriJumpUtils.subIdString(
                    url,
                    "https://bbs.carforum.example/forum-",
                    ".html"
                )
                var intent = Bundle()
                intent.putString("mForumId", forumId)
                IntentUtils.startActivity(
                    "cn.com.fentara.android.browser.module.home.bbs.PostsDetailActivity",
                    intent
                )
            } else if (url.startsWith("https://t-bbs.carforum.example/forum-")) {
                val forumId = AppUriJumpUtils.subIdString(
                    url,
                    "https://t-bbs.carforum.example/forum-",
                    ".html"
                )
                var intent = Bundle()
                intent.putString("mForumId", forumId)
                IntentUtils.startActivity(
                    "cn.com.fentara.android.browser.module.home.bbs.PostsDetailActivity",
                    intent
                )
            } else if (url.startsWith("pcautobrowser://store-click/")) {
                CreditActivity.gotoGoldCoinMallWithLoginCheck(url)
            } else if (url.startsWith("pcautobrowser://gold-task") || url.startsWith("pcautobrowser://task-aggregation") || url.startsWith(Urls.TASK_AGGREGATION_PAGE_URL)) {
                CreditActivity.gotoGoldCoinTaskWithLoginCheck(url)
            } else if (url.startsWith("pcautobrowser://common-bridge-web")) {
                // With the "?uri=" form, the target is everything after that marker; otherwise the
                // first 38 characters are dropped.
                val targetUrl = if (url.startsWith("pcautobrowser://common-bridge-web/?uri=")) {
                    url.substring("pcautobrowser://common-bridge-web/?uri=".length)
                } else {
                    url.substring(38)
                }
                val intent = AppUriJumpUtils.intent("cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity")
                val mBundle = Bundle()
                mBundle.putString("k_url", targetUrl)
                intent.putExtras(mBundle)
                requireActivity().startActivity(intent)
            } else if (url.startsWith("pcautobrowser")) {
                AppUriJumpUtils.dispatchByUrl(activity, null, url, 0, "车友圈_首页banner")
            } else {
                AppUriJumpUtils.skipByUrl(mContext as Activity, data.geData(), "车友圈_首页banner")
            }
        }
        id_bbs_banner?.addBannerLifecycleObserver(this)
    }

    /**
     * Sets up the recent row as a horizontal snapping pager, the post list with its empty view and
     * load-more, and the sift tag row. All three adapters must exist before initData runs.
     */
    private fun initRecycler() {
        mBBSRecentBrowseAdapter = BBSRecentBrowseAdapter()
        Recyclers.initRecyclerHorizontaLLinear(id_recently_rv) //横向取消分割线，加padding
        val padding = DisplayUtils.dp2px(4f)
        Recyclers.setPaddingDivider(id_recently_rv, padding)
        val pagerSnapHelper = PagerSnapHelper()
        // Clears any existing fling listener first, because attachToRecyclerView throws
        // IllegalStateException when one is already set.
        id_recently_rv?.onFlingListener = null
        pagerSnapHelper.attachToRecyclerView(id_recently_rv)
        id_recently_rv?.adapter = mBBSRecentBrowseAdapter

        //列表适配器
        mRecommendBBSAdapter = RecommendBBSAdapter2(activity)
        Recyclers.initRecyclerLinear(id_recycler_view)
        Recyclers.setDivider(id_recycler_view)
        id_recycler_view?.adapter = mRecommendBBSAdapter
        //空布局
        id_recycler_view?.let {
            listCustomException = NewCustomException(it.context)
            // A bottom padding of one fifth of the screen height lifts the empty view's content.
            listCustomException?.setPadding(0,0,0,Env.screenHeight/5)
            mRecommendBBSAdapter?.setEmptyView(listCustomException!!)
        }
        // With auto load and preLoadNumber 3, the load-more callback fires as the list nears its
        // end. The next page is the stored list's pageNoInt plus one, or page 1 when the tab has
        // nothing stored yet.
        mRecommendBBSAdapter?.loadMoreModule?.let {
            it.isAutoLoadMore = true
            it.isEnableLoadMore = true
            it.preLoadNumber = 3
            it.setOnLoadMoreListener {
                Log.d("加载更多", "initRecycler: ----->")
                mRecommendBBSAdapter?.let {
                    if (it.isHot) {
                        //hot列表
                        listMap["最热"]?.let {
                            loadHOTListData(it.pageNoInt + 1)
                        } ?: let {
                            loadHOTListData(1)
                        }
                    } else {
                        //精选列表
                        val tagModel = tags[tagPoint]
                        val tagListModel = listMap[tagModel.value]
                        // The sift branch completes the load-more state before requesting;
                        // onFinish in loadChoosinessList then completes or fails it again for
                        // later pages.
                        mRecommendBBSAdapter?.loadMoreModule?.loadMoreComplete()
                        tagListModel?.let {
                            loadChoosinessList(it.pageNoInt + 1, tagPoint)
                        }
                            ?: let {
                                loadChoosinessList(1, tagPoint)
                            }
                    }
                }
            }
        }


        mBBSSiftTagAdapter = BBSSiftTagAdapter()
        Recyclers.initRecyclerHorizontaLLinear(id_rv_tags) //横向取消分割线，加padding
        Recyclers.setPaddingDivider(id_rv_tags, Res.dp2px(4F))
        id_rv_tags?.adapter = mBBSSiftTagAdapter
        // Moves the highlight by redrawing the old and the new positions, then loads page 1 of the
        // chosen tag, which comes from listMap when it is stored.
        mBBSSiftTagAdapter?.setOnItemClickListener { adapter, view, position ->
            tagPoint = position
            mBBSSiftTagAdapter?.let {
                it.notifyItemChanged(it.taigetPoint)
                it.taigetPoint = position
                it.notifyItemChanged(it.taigetPoint)
            }

            loadChoosinessList(1, tagPoint)
        }

    }

    /**
     * Sends an element-click event with the given element name; tab switches, the banner, the post
     * button and the more button all report through it.
     */
    fun track(params: String) {
         val jsonObject =  JSONObject()
        jsonObject.put("dalbelia_element_name", params)
        DogCat.track("DalbeLiaCarCircleHomeElementClick", jsonObject)
   }

    /**
     * Same kind of event, with the page name added; any exception from building or sending it is
     * swallowed.
     */
    fun  onClickBBstrack(params: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("dalbelia_page_name", "车友圈")
            jsonObject.put("dalbelia_element_name", params)
            DogCat.track("DalbeLiaPageElementClick", jsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * The post button checks network, login and phone binding, in that order, and stops at the
     * first failure after opening the matching screen. Only when all three pass does it track the
     * click and open the post editor.
     */
    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v.id) {
            R.id.btnPost -> {
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    ToastUtils.show(
                        activity,
                        getString(com.pc.livelibrary.R.string.network_unavailable),
                        0
                    )
                    return
                }
                if (!AccountUtils.isLogin()) { //登录
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.startLoginActivity(
                        activity,
                        null
                    )
                    return
                }
                if (LibEnv.hadBind == 0) { //手机号验证
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.startActivity(
                        activity,
                        BbsValidateActivity::class.java,
                        null
                    )
                    return
                }
                track("发帖")
                BbsUITools.startPostSendActivity(
                    activity,
                    "",
                    "",
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                )
            }
            R.id.id_more_btn -> {
                track("全部车友圈")
                Mofang.onExtEvent(
                    ContextHelper.application,
                    LibConfig.POST_FORUM_HOME_HOT,
                    "event",
                    null,
                    0,
                    null,
                    null,
                    null
                )
                cn.com.fentara.android.bbs.browser.utils.IntentUtils.startActivity(
                    activity,
                    BbsFoundActivity::class.java,
                    null
                )
            }
            // Does nothing until loadBBSActivityData has stored a tid.
            R.id.viewActivityPopup -> if (!TextUtils.isEmpty(mActivityTid)) {
                val bundle = Bundle()
                bundle.putString("id", mActivityTid)
                cn.com.fentara.android.bbs.browser.utils.IntentUtils.startActivity(
                    activity,
                    PostsActivity::class.java,
                    bundle
                )
                onClickBBstrack("车友圈-活动点击")
            }
        }
    }

    /**
     * Returns the value the scroll listener keeps, which is true until the first scroll event
     * arrives.
     */
    override fun isScrollToTop(): Boolean {
        Log.d("车友圈广场","setOnVerticalScrollChangeListener-initView: isScrollToTop:" + isScrollToTop);
        return isScrollToTop;
    }
}
