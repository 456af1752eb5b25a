/*
 * Shows the home recommendation tab as a staggered grid of two columns, or three on wide screens,
 * fed by HomeRecommendViewModel.recommendLiveData. onCreate wires the observers and starts the
 * first network load, onStart fills an empty list from cache, scrolling near the bottom pages in
 * more items through loadData, and pull-to-refresh goes through refresh. The flags isLoading,
 * isLoadMore, isRefresh, isCache and needClear are set by these request paths and read by the
 * result observer, which uses appendList to decide whether the current items are kept or replaced.
 * An item decoration paints a background behind each row that depends on its adapter position.
 */
package cn.com.fentara.android.browser.module.home

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.module.newhome.utils.UiUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import cn.com.dalbelia.android.browser.databinding.LayoutFragmentRecommendBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.arch.items.OnItemClickListener
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.items.ScrollHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.hotpoint.utils.RecommendHotPointUtils
import cn.com.fentara.android.browser.module.home.model.HomeRecommendViewModel
import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendIconViewModel
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendComprehensiveViewHolder
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.module.newhome.BaseNewHomeItemFragment
import cn.com.fentara.android.browser.module.newhome.NewHomeConfigListener
import cn.com.fentara.android.browser.module.newhome.NewHomeFragment
import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel
import cn.com.fentara.android.browser.module.recommand.RecommendHeadView
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.RecommendHelper
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.dialog.HomeIndexFeedbackDialog
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh
import cn.com.fentara.android.common.widget.refreshweb.TwoLevelRefreshLevel
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.pc.livelibrary.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/** 内容曝光来源 */
var DALBELIA_CONTENT_EXPOSURE_SOURCE: String = "默认加载"

/** 首页是否是宽屏显示 */
fun isWideScreen(): Boolean = UiUtils.isWideScreen()

/** 获取card的宽度 */
fun getCardWidth(recyclerView: RecyclerView): Int {
    // With a staggered grid, the usable width is screen width minus 24dp of side padding minus one
    // 8dp gap per pair of neighbouring columns, shared equally. For example, on a 1080px screen at
    // 3px per dp with 2 spans: (1080 - 72 - 24) / 2 = 492px per card.
    return if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
        val spanCount = (recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount
        // 左右12dp的padding 外加每个item之间8dp的间隔 平分可使用的宽度
        val itemWidth =
            ((ScreenUtil.getScreenWidth(DalbeliaBrowser.context) - Res.dp2px(24f) - Res.dp2px(8f) * (spanCount - 1)).toFloat() / spanCount).toInt()
        itemWidth
    } else {
        // Any other layout manager gets one card spanning the screen width minus the 24dp side
        // padding.
        ScreenUtil.getScreenWidth(DalbeliaBrowser.context) - Res.dp2px(24f)
    }
}

/**
 * Acts as the adapter's bottom-scroll and item-click listener, as the scroll-top target for
 * HomeRelativeLayout, and as the target for home config changes and tab-refresh requests.
 */
@SensorsDataFragmentTitle(title = "推荐TAB页")
class HomeRecommendFragment : BaseNewHomeItemFragment(), ScrollHelper.OnScroll2BottomListener, OnItemClickListener,
    HomeRelativeLayout.ScrollTopListener, NewHomeConfigListener, HomeTabRefresh {
    /**
     * Built once per fragment instance, not per view. It registers this fragment for
     * bottom-of-list events and item clicks before any view exists.
     */
    private val _adapter = HomeRecommendAdapter().apply {
        lifecycleOwner = this@HomeRecommendFragment
        setOnScroll2BottomListener(this@HomeRecommendFragment)
        onItemClickListener = this@HomeRecommendFragment
    }
    /**
     * NewInstanceFactory builds each ViewModel through its no-argument constructor. viewModels
     * scopes the instances to this fragment, so they outlive view recreation.
     */
    private val viewModel by viewModels<HomeRecommendViewModel>(factoryProducer = { ViewModelProvider.NewInstanceFactory() })
    private val delaerViewModel by viewModels<DealerViewModel>(factoryProducer = { ViewModelProvider.NewInstanceFactory() })
    private val recommendIconViewModel by viewModels<RecommendIconViewModel>(factoryProducer = { ViewModelProvider.NewInstanceFactory() })
    private val recommendCarSerialsViewModelV2 by viewModels<RecommendCarSerialsViewModelV2>(factoryProducer = { ViewModelProvider.NewInstanceFactory() })

    /**
     * Assigned only in onCreateView when the adapter is empty. Every later use is guarded by
     * skeletonScreenShowed.
     */
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    private var skeletonScreenShowed = false
    /**
     * Lets onResume skip the refresh check on the first resume, because onCreate has just started
     * a load.
     */
    private var firstResume = true
    /**
     * Becomes true once a non-empty list from cache or network has been shown. After that,
     * failures and empty pages only remove the loading row instead of showing the full-page
     * exception view.
     */
    private var isHadLoad = false
    /**
     * The binding is inflated once and reused across view recreation, so the listener setup in
     * onViewCreated must run only once.
     */
    private var isHadInit = false

    /**
     * When true, the next result replaces the list instead of being appended to it.
     */
    private var isRefresh = false
    private var isLoadMore = false
    /**
     * Blocks a new refresh or page load while a request is in flight. The result observer clears
     * it.
     */
    private var isLoading = false
    /**
     * Timestamp of the last refresh attempt, used for the 3-second throttle in refresh().
     */
    private var lastLoadTime: Long = 0
    /**
     * lastState and rvScrollState hold the previous and current scroll state, so that only the
     * change into idle is reported to the activity.
     */
    private var lastState = SCROLL_STATE_IDLE
    private var rvScrollState = SCROLL_STATE_IDLE
    /**
     * Set when the first network page arrives while cached items are shown. appendList consumes it
     * and starts from an empty list.
     */
    private var needClear = false
    /**
     * True while the shown items came from the cache rather than the network.
     */
    private var isCache = false
    private var _binding: LayoutFragmentRecommendBinding? = null

    companion object {
        const val TAG = "HomeRecommendFragmentTAG"
        /**
         * Kept in the companion object, so the value is shared by every instance of this fragment.
         */
        var cacheDataShowing = false
        /**
         * Stores the tab config as a serializable argument under "configData".
         */
        fun newInstance(config: TabConfigModel): HomeRecommendFragment {
            val args = Bundle()
            args.putSerializable("configData", config)
            val fragment = HomeRecommendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Throws NullPointerException until onCreateView has inflated _binding. _binding is never set
     * back to null, so it stays usable after the first inflation.
     */
    private val binding: LayoutFragmentRecommendBinding get() = _binding!!

    private var scrollState = SCROLL_STATE_IDLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate .... savedInstanceState == null ${savedInstanceState == null}")


        (parentFragment as? NewHomeFragment)?.let {
            uiConfigListener = it.uiConfigListener
        }
        // The owners are set on the three ViewModels before two of them are handed to the adapter.
        delaerViewModel.owner = this
        recommendIconViewModel.owner = this
        recommendCarSerialsViewModelV2.owner = this
        _adapter.setViewModel2(recommendIconViewModel)
        _adapter.setRecommendCarSerialsViewModel1(recommendCarSerialsViewModelV2)

        // A fresh LiveData is installed before observing, so the observer below is attached to
        // this instance.
        viewModel.recommendLiveData = MutableLiveData()

        // Every result, success or failure, first clears the loading flags and stops the refresh
        // animation.
        viewModel.recommendLiveData.observe(this) { result ->
            isLoadMore = false
            isLoading = false
            finishFresh()
            if (result.isSuccess) {
                // A successful response turns bottom detection back on, in case an earlier "-3"
                // error had turned it off.
                _adapter.scrollHelper?.enable = true
                _adapter.setViewModel1(delaerViewModel)
                val data = result.getOrNull()
                // transformData converts the response into RecyclerItems. handleHomeData receives
                // the raw rsData and the current refresh and loaded flags.
                val list = viewModel.transformData(data)
                data?.let {
                    ViewHolderViewPresenter.handleHomeData(
                        it.rsData,
                        isRefresh,
                        isHadLoad,
                        "首页",
                        "推荐",
                        data.simpleArticles
                    )
                }
                // If cached items are showing, needClear makes appendList drop them instead of
                // appending the network page after them.
                if (list.isNotEmpty()) {
                    isHadLoad = true
                    if (isCache) {
                        isCache = false
                        needClear = true
                    }
                    cacheDataShowing = false
                    if (binding.acex.visibility == View.VISIBLE) {
                        binding.acex.setVisible(false, false)
                    }
                    // networkUpdate=true makes appendList notify the activity's scroll handling
                    // once the diff has been applied.
                    appendList(list, true)
                    //下来刷新且list大于0 才显示
                    if (isRefresh && list.isNotEmpty()) {
                        // For example, 12 new items produce "已为您推荐12条新内容". The message is only
                        // shown for a refresh.
                        val sizeStr = String.format("已为您推荐%d条新内容", list.size)
                        showToast(sizeStr)
                    }
                } else if (!isHadLoad) {
                    //第一次加载
                    binding.acex.setVisible(false, true)
                    binding.acex.showNoDataExceptionView()
                } else {
                    //去掉加载中的item
                    removeLoading()
                }
            } else {
                val e = result.exceptionOrNull()
                // Only these ApiException codes get a toast: "-1" means too frequent, "-2" means
                // the network is unavailable, and "-3" means no more content. "-3" also disables
                // scrollHelper so that reaching the bottom stops requesting. Other codes and
                // exceptions show nothing.
                if (e is ApiException) {
                    if (TextUtils.equals(e.code, "-1")) {
                        showToast("请求太频繁了，稍后再试试")
                    } else if (TextUtils.equals(e.code, "-2")) {
                        val errorData = getString(R.string.network_unavailable)
                        showToast(errorData)
                    } else if (TextUtils.equals(e.code, "-3")) {
                        showToast("已经没有了，明天再来看看吧")
                        _adapter.scrollHelper?.enable = false
                    }
                }
                // A failed first load shows the network-exception view. Tapping it calls reload
                // through the listener set in onViewCreated.
                if (!isHadLoad) {
                    //第一次加载
                    binding.acex.setNetworkException()
                    binding.acex.setVisible(false, true)
                } else {
                    //去掉加载中的item
                    removeLoading()
                }
            }
            // The flag must be cleared before initRecyclerView runs, because that method attaches
            // _adapter only when no skeleton is showing.
            if (skeletonScreenShowed) {
                skeletonScreen.hide()
                skeletonScreenShowed = false
                initRecyclerView()
            }
        }
        // A non-null ad binds the second-floor image and the header text. A null ad disables
        // two-level pulling.
        viewModel.twoLevelAdLiveData.observe(this) {
            if (it != null) {
                binding.secondFloor.bindData(it.filePath, it.isAd)
                binding.refreshHeaderViewV2.adRefreshText = it.title
            }
            binding.header.setEnableTwoLevel(it != null)
        }
        // When the tab is visible, it refreshes through onTabRefresh, which scrolls and animates.
        // Otherwise it calls refresh() directly, without the header animation.
        viewModel.ifNeedRefreshLiveData.observe(this) {
            if (it == true) {
                if (isResumed()) {
                    onTabRefresh()
                } else {
                    refresh()
                }
            }
        }
        // The first request starts in onCreate, before any view exists. reload defers its
        // scroll-to-top until the fragment is resumed.
        reload()
        viewModel.loadTwoLevelAd()


        // Only an Int event equal to 10086 triggers a reload. All other event values are ignored.
        commonEvent.observe(this) {
            when (it) {
                is Int -> {
                    if (it == 10086) {
                        Log.e("ST--->拿到权限重新请求", "gg")
                        reload()
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(
            tag,
            "onCreateView ... _binding == null is ${_binding == null} savedInstanceState == null is ${savedInstanceState == null} "
        )

        // The view is inflated only on the first call and the same root is returned afterwards. On
        // first creation the adapter is still empty, because onStart's cache fill comes later, so
        // the skeleton appears.
        if (_binding == null) {
            _binding = LayoutFragmentRecommendBinding.inflate(inflater, container, false)

            if (_adapter.currentList.isEmpty()) {
                // Shows 10 shimmering placeholder rows. The skeleton occupies the RecyclerView's
                // adapter slot until it is hidden.
                skeletonScreen = Skeleton.bind(binding.recy)
                    .adapter(_adapter)
                    .count(10)
                    .frozen(false)
                    .load(cn.com.dalbelia.android.browser.R.layout.item_home_recommend_skeleton_arch)
                    .shimmer(true)
                    .angle(0)
                    .duration(2000)
                    .color(cn.com.dalbelia.android.browser.R.color.white_50)
                    .build().show() as RecyclerViewSkeletonScreen
                skeletonScreenShowed = true

            }
            // Runs once per inflation of the binding, not on each view recreation.
            RecommendHotPointUtils.setLaunchCount()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the binding is retained, the listeners and two-level header setup are installed
        // only on the first view creation.
        if (!isHadInit) {
            isHadInit = true
            initRecyclerView()
            binding.acex.setClickReLoadListener { reload() }
            binding.refreshLayout.setOnRefreshListener { refresh() }
            configContentTop()
            setOnMultiListener(binding.refreshLayout)
            binding.header.setEnableTwoLevel(false)
            binding.header.setEnablePullToCloseTwoLevel(false)
            binding.header.setCallbacks(object : TwoLevelRefreshLevel.Callbacks {
                override fun onTwoLevelStatus() {
                    // Two seconds after the two-level state is entered, it opens the ad URL
                    // without a transition and increments all four ad counters. Nothing happens if
                    // there is no ad, the URL is empty, or the activity is gone or finishing.
                    view.postDelayed({
                        val twoLevelAd = viewModel.twoLevelAd
                        if (twoLevelAd != null && !TextUtils.isEmpty(twoLevelAd.url) && activity != null
                            && !activity!!.isFinishing
                        ) {
                            AppUriJumpUtils.dispatchByUrl(activity!!, null, twoLevelAd.url)
                            activity!!.overridePendingTransition(0, 0)
                            AdUtils.incCounterAsyn(twoLevelAd.clickCounter)
                            AdUtils.incCounterAsyn(twoLevelAd.click3dCounter)
                            AdUtils.incCounterAsyn(twoLevelAd.viewCounter)
                            AdUtils.incCounterAsyn(twoLevelAd.view3dCounter)
                        }
                    }, 2000)
                }

                // The bottom tab state is switched off while the second floor is released, and
                // back on in onTwoLevelFinish.
                override fun onTwoLevelReleased() {
                    (activity as? DalbeliaMainTabActivity)?.switchHomeBottomTabState(false)
                }

                override fun onTwoLevelFinish() {
                    (activity as? DalbeliaMainTabActivity)?.switchHomeBottomTabState(true)
                }
            })
        }
    }

    override fun onStop() {
        super.onStop()
        // The second floor is closed on every stop.
        binding.header.finishTwoLevel()
    }

    /**
     * Called from onViewCreated and again after the skeleton hides. It installs the layout
     * manager, span count, prefetch and item decoration, and attaches the adapter only when no
     * skeleton holds the adapter slot.
     */
    private fun initRecyclerView() {
        val rv = binding.recy
        if (!skeletonScreenShowed) {
            rv.adapter = _adapter
        }

        var spanCount = 2
        if (isWideScreen()) {
            spanCount = 3
        }
        // Removing the item animator means list updates appear without change animations.
        rv.itemAnimator = null
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the grid does not re-balance spans by itself. The scroll listener
        // calls invalidateSpanAssignments near the top instead.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

        rv.layoutManager = layoutManager
        rv.layoutManager?.isItemPrefetchEnabled = true
        // Removing the decoration before adding it keeps repeated calls from stacking the offsets.
        rv.removeItemDecoration(rvItemDecoration)
        rv.addItemDecoration(rvItemDecoration)
        binding.scrollerLayout.setOnVerticalScrollChangeListener(scrollListener)
    }

    /**
     * Normal cards get 4dp on each side, giving the 8dp gap between columns assumed in
     * getCardWidth. Full-span rows get no side inset, and every item gets a 6dp bottom gap (two
     * times 3dp).
     */
    private val rvItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        private val dp8 = Res.dp2px(8f)
        private val dp3 = Res.dp2px(3f)
        private val dp4 = Res.dp2px(4f)
        private val bottomSpace = dp3 * 2

        private val paint: Paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        private val path = Path()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // 相对于列表的索引
            val position: Int = parent.getChildAdapterPosition(view)
            val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex = lp.spanIndex
            val layoutManager = parent.layoutManager as StaggeredGridLayoutManager
            val spanCount = layoutManager.spanCount


            if (!lp.isFullSpan) {
                outRect.left = dp4
                outRect.right = dp4
            } else {
                outRect.left = 0
                outRect.right = 0
            }
            outRect.bottom = bottomSpace
        }

        // Paints a band behind each attached child, extended by bottomSpace so the gap below it is
        // covered too. Nothing is drawn while fewer than 3 children are attached.
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            if (parent.childCount < 3) return
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i)
                val childAdapterPosition = parent.getChildAdapterPosition(childAt)
                when (childAdapterPosition) {
                    0 -> {
                        paint.color = Color.parseColor("#FFFFFF")
                        val f = RectF(
                            0f, childAt.top.toFloat(), parent.right.toFloat(),
                            childAt.bottom.toFloat() + bottomSpace
                        )
                        // A missing or unparseable tabBarColor counts as transparent.
                        val transparent = runCatching {
                            Color.alpha(Color.parseColor(tabConfigModel.tabBarColor)) == 0
                        }.getOrDefault(true)
                        // The first row gets 16dp rounded top corners only when the tab bar is
                        // transparent and there is no middle image. Otherwise its corners are
                        // square.
                        val topRoundPartRadius =
                            if (BaseNewHomeItemFragment.hasMiddleImage(tabConfigModel) || !transparent) {
                                0f
                            } else {
                                Res.dp2px(16f).toFloat()
                            }
                        // Path.addRoundRect takes x/y radius pairs for the top-left, top-right,
                        // bottom-right and bottom-left corners, so only the top corners are
                        // rounded.
                        val arr = floatArrayOf(
                            topRoundPartRadius, topRoundPartRadius,
                            topRoundPartRadius, topRoundPartRadius,
                            0f, 0f,
                            0f, 0f
                        )
                        path.reset()
                        path.addRoundRect(f, arr, Path.Direction.CW)
                        c.drawPath(path, paint)
                    }

                    // The second row blends from white into the #F3F5F8 page colour used for the
                    // rest of the list.
                    1 -> {
                        val gradient = LinearGradient(
                            0f, childAt.top.toFloat(), 0f, childAt.bottom.toFloat() + bottomSpace,
                            Color.parseColor("#FFFFFF"), Color.parseColor("#F3F5F8"),
                            Shader.TileMode.CLAMP
                        )
                        paint.shader = gradient
                        c.drawRect(
                            0f, childAt.top.toFloat(), parent.right.toFloat(),
                            childAt.bottom.toFloat() + bottomSpace, paint
                        )
                        // The shader is cleared because the same Paint is reused for solid fills
                        // on the following rows.
                        paint.shader = null
                    }

                    else -> {
                        paint.color = Color.parseColor("#F3F5F8")
                        // left, top, right, bottom, paint
                        c.drawRect(
                            0f, childAt.top.toFloat(), parent.right.toFloat(),
                            childAt.bottom.toFloat() + bottomSpace, paint
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignored while a request is running. A call within 3 seconds of the last attempt is refused,
     * and it also moves lastLoadTime: after an attempt at 10000ms, a call at 11500ms is refused
     * (1500 < 3000), so the next allowed call is at 14500ms or later.
     */
    fun refresh() {
        if (isLoading) {
            finishFresh()
            return
        }
        if (System.currentTimeMillis() - lastLoadTime < 3000) {
            lastLoadTime = System.currentTimeMillis()
            finishFresh()
            showToast("新内容准备中，请休息一会儿再看")
            return
        }
        lastLoadTime = System.currentTimeMillis()
        // Scrolls to the top, reloads the feed and the car-serial header data, and marks the next
        // result as a replacing refresh.
        binding.recy.scrollToPosition(0)
        isLoading = true
        viewModel.reLoadData()
        recommendCarSerialsViewModelV2.loadRecommendConfigData()
        recommendCarSerialsViewModelV2.loadComprehensiveData()
        DALBELIA_CONTENT_EXPOSURE_SOURCE = "下拉刷新"
        commonEvent.postValue("updateHomeFocus")
        isRefresh = true
        RecommendHelper.getInstance().resetDistance()
    }

    /**
     * Unlike refresh, it has no throttle or in-flight check. It is used for the first load, the
     * retry button and the 10086 event.
     */
    fun reload() {
        isLoading = true
        viewModel.reLoadData()
        isRefresh = true
        postOnResume {
            binding.recy.scrollToPosition(0)
        }
    }

    /**
     * The cache is used only while the adapter is empty. isCache makes the first successful
     * network page replace these items rather than follow them.
     */
    override fun onStart() {
        super.onStart()
        if (_adapter.currentList.isEmpty()) {
            val cacheData = viewModel.getCacheData()
            cacheData?.let {
                ViewHolderViewPresenter.handleHomeData(
                    cacheData.rsData,
                    isRefresh,
                    isHadLoad,
                    "首页",
                    "推荐",
                    cacheData.simpleArticles,
                )
                Log.d("推荐列表", "加载缓存")
                val list = viewModel.transformData(cacheData)
                if (list.isNotEmpty()) {
                    isHadLoad = true
                    isCache = true
                    Log.d("推荐列表", "加载缓存成功 size = ${list.size}")
                    cacheDataShowing = true
                    appendList(list)
                    // If the cache filled the list, the skeleton is removed here, before any
                    // network result arrives.
                    if (skeletonScreenShowed) {
                        skeletonScreen.hide()
                        skeletonScreenShowed = false
                        initRecyclerView()
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(RecommendHeadView.Event(3))
        RecommendHelper.getInstance().resetDistance()

        Log.d(TAG, "onDestroy .... ")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG, "onAttach .... ")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(TAG, "onDetach .... ")
    }

    /**
     * Returns at once while any request is in flight. Otherwise it appends one loading row at the
     * end if none is present, then asks the ViewModel for the next page.
     */
    private fun loadData() {
        if (isLoadMore || isLoading) {
            return
        }
        val loadingItem = _adapter.currentList.find {
            it.type == cn.com.dalbelia.android.browser.R.layout.item_home_rec_loading_one_column
        }
        if (loadingItem == null) {
            if (isCache) {
                needClear = false
            }
            appendList(
                mutableListOf(
                    RecyclerItem(
                        "item_home_rec_loading_one_column",
                        cn.com.dalbelia.android.browser.R.layout.item_home_rec_loading_one_column,
                        "加载中..."
                    )
                )
            )
        }
        // isRefresh is cleared so the page result is appended. The in-flight flags are set after
        // the request is issued.
        isRefresh = false
        viewModel.loadData()
        DALBELIA_CONTENT_EXPOSURE_SOURCE = "上拉加载"
        isLoadMore = true
        isLoading = true
    }

    override fun onBottom() {
    }



    /**
     * On a change into idle, the activity is notified. While scrolling, the activity's pause hook
     * and the feedback dialog get the total distance, a scroll down near the end preloads, and an
     * inability to scroll further down triggers loadData directly.
     */
    private val scrollListener = ConsecutiveScrollerLayout.OnScrollChangeListener { v, scrollY, oldScrollY, state ->
        lastState = rvScrollState
        rvScrollState = state
        if (rvScrollState == SCROLL_STATE_IDLE && lastState != rvScrollState) {
            (activity as DalbeliaMainTabActivity).onListScroll(binding.recy, false, true)
        }
        RecommendHelper.getInstance().scrollDistance(scrollY)
        if (rvScrollState != SCROLL_STATE_IDLE) {
            (activity as DalbeliaMainTabActivity).onListScrollPause(binding.recy)
            HomeIndexFeedbackDialog.homeOnScrolled(
                activity!!,
                RecommendHelper.getInstance().totalScrollDistance
            )
            if (scrollY > oldScrollY) {
                //异步内存重用，多次更新情况下，binding 可能不存在
                _binding?.run {
                    val layoutManager = recy.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val lastCompletelyVisibleItemPos: Int = layoutManager.findLastVisibleItemPosition()
                        // The preload fires when the last visible position is within preLoadLength
                        // items of the end. For example, with 40 items and a threshold of 16, a
                        // last position of 24 or more triggers onPreFetch.
                        if (lastCompletelyVisibleItemPos >= layoutManager.itemCount - preLoadLength()) {
                            onPreFetch()
                        }
                    } else if (layoutManager is StaggeredGridLayoutManager) {
                        val lastPositionArr: IntArray = layoutManager.findLastVisibleItemPositions(null)
                        var lastPosition = 0
                        // The last position is the larger of the first two span entries.
                        lastPosition = lastPositionArr[0]
                        if (lastPositionArr.size > 1) {
                            lastPosition = lastPosition.coerceAtLeast(lastPositionArr[1])
                        }
                        if (lastPosition >= layoutManager.itemCount - preLoadLength()) {
                            onPreFetch()
                        }
                    }
                }
            }

            if (!binding.recy.canScrollVertically(1)) {//滚动到底部
                binding.recy.stopNestedScroll()
                loadData()
            }

        }

        if (scrollY < oldScrollY) {
            // runCatching swallows a failed cast when the layout manager is not a
            // StaggeredGridLayoutManager.
            kotlin.runCatching {
                var recommendIndex = 0
                val manager: StaggeredGridLayoutManager =
                    binding.recy.layoutManager as StaggeredGridLayoutManager
                val positions: IntArray = manager.findFirstVisibleItemPositions(null)
                positions[0].let {
                    recommendIndex = it
                    if (positions.size > 1) {
                        recommendIndex = recommendIndex.coerceAtMost(positions[1])
                    }
                }

                // When the topmost visible position is within the header range, span assignments
                // are invalidated so the staggered columns realign near the top.
                if (recommendIndex <= HomeRecommendOneColumnFragment.recommendTopItemCount) {
                    manager.invalidateSpanAssignments()
                }
            }
        }
    }

    /**
     * The preload threshold is 16 items from the end.
     */
    override fun preLoadLength(): Int {
        return 1 * 16
    }


    /**
     * Moves the indicator background by y. With a middle image, it scales bgIv by (height + 2y) /
     * height: for a height of 300 and y = 30, the scale is 360 / 300 = 1.2.
     */
    fun setViewPagerIndicatorTranslationY(y: Float) {

        binding.indicatorBgIv.translationY = y
        if (BaseNewHomeItemFragment.hasMiddleImage(tabConfigModel)) {
            val lp = binding.bgIv.layoutParams
            val scale = (lp.height + 2 * y) / lp.height
            binding.bgIv.let {
                it.scaleX = scale
                it.scaleY = scale
            }
            binding.middleBgIv.translationY = y
        }

    }

    /**
     * Clears isRefresh before loading so the preloaded page is appended.
     */
    override fun onPreFetch() {//预加载
        isRefresh = false
        loadData()
    }

    /**
     * The base list is empty when needClear is set (which also consumes the flag) or when
     * isRefresh is true. Otherwise it is a copy of the current items. An empty base always gets
     * the icons header and the car-serials item first, and any loading row is dropped before the
     * new items are added. For example, [icons, serials, a, b, loading] plus [c, d] becomes
     * [icons, serials, a, b, c, d].
     */
    fun appendList(list: List<RecyclerItem>, networkUpdate: Boolean = false) {
        var datas = if (needClear) {
            needClear = false
            mutableListOf<RecyclerItem>()
        } else {
            if (isRefresh) {
                mutableListOf<RecyclerItem>()
            } else {
                _adapter.currentList.toMutableList()
            }
        }
        if (datas.size == 0) {
            datas.add(
                RecyclerItem(
                    "1",
                    cn.com.dalbelia.android.browser.R.layout.item_home_recommend_top_icons_two_v2,
                    "recommend_icons",
                    "recommend_icons"
                ) as RecyclerItem
            )
            datas.add(
                RecyclerItem(
                    "2",
                    RecommendComprehensiveViewHolder.type,
                    "recommend_car_serials",
                    "recommend_car_serials"
                ) as RecyclerItem
            )
        }
        var loadingItem = datas.find {
            it.type == cn.com.dalbelia.android.browser.R.layout.item_home_rec_loading_one_column
        }
        if (loadingItem != null) {
            datas.remove(loadingItem)
        }
        if (isRefresh) {
            datas = datas.take(3).toMutableList()
        }
        datas.addAll(list)
        // The callback runs after the diff has been committed. Only network results then trigger
        // the activity's scroll handling.
        _adapter.submitList(datas) {
            if (networkUpdate) {
                (activity as DalbeliaMainTabActivity).onListScroll(binding.recy, false, true)
            }
        }

    }


    /**
     * Submits a new list only when a loading row is actually present.
     */
    fun removeLoading() {

        val datas = _adapter.currentList.toMutableList()
        val loadingItem = datas.find {
            it.type == cn.com.dalbelia.android.browser.R.layout.item_home_rec_loading_one_column
        }
        if (loadingItem != null) {
            datas.remove(loadingItem)
            _adapter.submitList(datas)
        }
    }

    /**
     * The toast is dropped unless the parent is a NewHomeFragment whose pager is on page 1.
     */
    private fun showToast(toastStr: String) {
        (parentFragment as? NewHomeFragment)?.run {
            if (viewPager != null && viewPager.currentItem == 1) {
                showToastALL(toastStr)
            }
        }
    }

    private fun finishFresh() {

        binding.refreshLayout.finishRefresh()

    }

    /**
     * Ignored while the toast is already visible. A null or empty text keeps the previous text. It
     * hides after 1.5 seconds unless the fragment has lost its context.
     */
    fun showRecommendToast(toastStr: String? = null) {
        if (binding.toastTv.visibility == View.VISIBLE) {
            return
        }
        if (!TextUtils.isEmpty(toastStr)) {
            binding.toastTv.text = toastStr
        }
        binding.toastTv.visibility = View.VISIBLE
        binding.toastTv.postDelayed({
            if (context == null) {
                return@postDelayed
            }
            binding.toastTv.visibility = View.GONE
        }, 1500)
    }

    /**
     * The item data is cast to RsDataBean, so clicks on items carrying other data types throw. The
     * catch block swallows that, after the integration click has been counted.
     */
    override fun onItemClick(itemView: View, position: Int) {// recyclerview中item 点击
        try {
            IntegrationViewModel.onHomeRecommendedListClick()

            val recyclerViewItem = _adapter.getItemData(position)
            val params = recyclerViewItem.data as HomeRecommendEntity.RsDataBean
            //自定义神策全埋点
            val prop = JSONObject()
            prop.put("dalbelia_source", "首页_推荐TAB页")
            DogCat.setViewProperties(itemView, prop)

            AppShareViewJumpUtils.setJumpSharedView(itemView, 16f)

            ViewHolderViewPresenter.onItemViewClick(params, position)


            if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val lp = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Only the first click on a non-full-span card while Env.firstLoad is false
                // records the content index and ends the "dalbelia_get_content_time" timer.
                // Env.firstLoad then stays true.
                if (!lp.isFullSpan && !Env.firstLoad) {
                    Env.firstLoad = true
                    val mSensorsAPI = SensorsDataAPI.sharedInstance()
                    val properties = JSONObject()
                    properties.put("dalbelia_get_content_index", position)
                    mSensorsAPI.track("dalbelia_get_content_index", properties)
                    SensorsDataAPI.sharedInstance().trackTimerEnd("dalbelia_get_content_time")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemChildClick(child: View, position: Int) {

    }


    /**
     * Reports top when the list cannot scroll further upward.
     */
    override fun isScrollToTop(): Boolean {
        if (!binding.recy.canScrollVertically(-1)) {
            return true
        }
        return false
    }

    override fun configContentTop() {
        configTop(
            binding.bgIv,
            binding.topView,
            binding.middleCoverView,
            binding.rvContainerLl,
            binding.indicatorBgIv,
            binding.middleBgIv,
            binding.middleCoverBottomView,
            binding.refreshLayout,
            binding.dividerLineView
        )
        // Passes the middle-image state to the icon ViewModel after the top views are configured.
        recommendIconViewModel.hasMiddleImage = BaseNewHomeItemFragment.hasMiddleImage(tabConfigModel)
    }

    override fun onResume() {
        super.onResume()
        val counterData: IntegrationCounterData = viewModel.integrationCounterData
        // The root is held through a WeakReference, so the counter data does not keep the view
        // alive.
        counterData.rootView = WeakReference(binding.root)
        IntegrationViewModel.onPageIn(counterData)


        EventBus.getDefault().post(RecommendHeadView.Event(1))

        Log.d("wrh", "onResume... ")
        // From the second resume on, the ViewModel decides whether to refresh. Its answer arrives
        // through ifNeedRefreshLiveData.
        if (firstResume) {
            firstResume = false
        } else {
            viewModel.loadIfNeedRefresh()
        }

    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(RecommendHeadView.Event(2))

    }


    /**
     * Does nothing before the view exists. Otherwise it scrolls to middleCoverView and starts the
     * header's refresh.
     */
    override fun onTabRefresh() {
        _binding?.let {
            it.scrollerLayout.scrollToChild(it.middleCoverView)
            it.refreshLayout.autoRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView .... ")
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)

    }

    /**
     * After the screen width class changes, it switches between 3 and 2 spans and rebinds every
     * item.
     */
    override fun updateUi() {
        super.updateUi()
        _binding?.let {
            val layoutManager = it.recy.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                val spanCount = if (isWideScreen()) 3 else 2
                layoutManager.spanCount = spanCount
                _adapter.notifyDataSetChanged()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EventBus.getDefault().post(RecommendHeadView.Event(4))

    }
}
