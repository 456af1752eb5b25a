/*
 * Shows the home screen's single-column recommendation feed: a staggered list with one span that
 * starts with fixed header rows, followed by content rows that the view model loads page by page.
 * When the adapter is empty, onStart fills it from a cache, and a skeleton placeholder covers the
 * list until the first result arrives. The result observer set up in onCreate is the single place
 * where network results, empty pages and errors change the list; pull-down refresh, tab refresh
 * and scroll-to-bottom all feed into it. The flags isRefresh, isLoadMore, isCache and needClear
 * are shared between these paths, and appendList reads them to decide whether to replace the
 * current rows or extend them.
 */
package cn.com.fentara.android.browser.module.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.databinding.LayoutFragmentRecommendOneColumnBinding
import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.arch.items.OnItemClickListener
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.items.ScrollHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.model.HomeRecommendOneColumnViewModel
import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendIconViewModel
import cn.com.fentara.android.browser.module.home.recommend.quicknews.RecommendQuickNewsViewModel
import cn.com.fentara.android.browser.module.home.recommend.serials.RecommendCarSerialsViewModel
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.HotCommunityViewModel
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.module.recommand.RecommendHeadView
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.RecommendHelper
import cn.com.fentara.android.common.androidktx.getCommonEvent
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.pc.livelibrary.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@SensorsDataFragmentTitle(title = "推荐TAB页-单列")
class HomeRecommendOneColumnFragment : BaseHomeFragment()
    , ScrollHelper.OnScroll2BottomListener
    , HomeRelativeLayout.OnRefreshListener
    , OnItemClickListener
    , HomeTabRefresh {

    companion object {
        /**
         * Number of header rows ahead of the first content row, so that an adapter position can be
         * turned into a content index. It starts at 2 and is set to 4 whenever appendList rebuilds
         * the headers.
         */
        var recommendTopItemCount = 2
    }

    private var _binding: LayoutFragmentRecommendOneColumnBinding? = null
    // Valid only while _binding is set; the binding is kept until onDestroy, so the same view is
    // reused when it is created again.
    private val binding get() = _binding!!

    // The adapter reports scroll-to-bottom and item clicks back to this fragment, which is where
    // paging and click tracking are handled.
    private val _adapter = HomeRecommendOneColumnAdapter().apply {
        lifecycleOwner = this@HomeRecommendOneColumnFragment
        setOnScroll2BottomListener(this@HomeRecommendOneColumnFragment)
        onItemClickListener = this@HomeRecommendOneColumnFragment
    }

    private lateinit var adScrollView: ImageView

    private val viewModel by viewModels<HomeRecommendOneColumnViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val dealerViewModel by viewModels<DealerViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val recommendIconViewModel by viewModels<RecommendIconViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val recommendCarSerialsViewModel by viewModels<RecommendCarSerialsViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val recommendQuickNewsViewModel by viewModels<RecommendQuickNewsViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val hotCommunityViewModel by viewModels<HotCommunityViewModel> { ViewModelProvider.NewInstanceFactory() }

    // True while a pull-down or reload result is pending; appendList then rebuilds the list from
    // the headers instead of appending.
    private var isRefresh: Boolean = false
    // Guards against a second page request; it is set in loadData and cleared each time a result
    // comes back.
    private var isLoadMore: Boolean = false
    // Marks that the rows on screen came from the cache in onStart rather than from the network.
    private var isCache: Boolean = false
    // Tells the next appendList to drop the cached rows once the first network page arrives.
    private var needClear: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Owners and sub-view models are attached before any data is observed, so that header rows
        // bound by the adapter already have their view models.
        dealerViewModel.owner = this
        recommendIconViewModel.owner = this
        recommendCarSerialsViewModel.owner = this
        recommendQuickNewsViewModel.owner = this
        hotCommunityViewModel.owner = this
        _adapter.setViewModel2(recommendIconViewModel)
        _adapter.setViewModel4(recommendQuickNewsViewModel)
        _adapter.setViewModel3(recommendCarSerialsViewModel)
        _adapter.setViewModel5(hotCommunityViewModel)
        // Registered with the fragment as lifecycle owner, so results are delivered only after the
        // fragment has started, by which time the binding exists.
        viewModel.data.observe(this) {
            isLoadMore = false
            // A result of any kind ends the refresh spinner and the load-more state.
            finishFresh()
            if (it.isSuccess) {
                _adapter.scrollHelper?.enable = true
                _adapter.setViewModel1(dealerViewModel)
                val homeRecommendEntity = it.getOrNull()
                val list = viewModel.transformData(homeRecommendEntity)
                if (homeRecommendEntity != null) {
                    ViewHolderViewPresenter.handleHomeData(
                        homeRecommendEntity.rsData,
                        isRefresh,
                        isHadLoad,
                        "首页",
                        "推荐",
                        homeRecommendEntity.simpleArticles
                    )
                }
                // An empty page shows the no-data view only if nothing was ever loaded; otherwise
                // it just removes the trailing loading row.
                if (list.isNotEmpty()) {
                    isHadLoad = true
                    // The first network page after cached rows sets needClear, so appendList
                    // starts from an empty list and the cached rows are replaced rather than
                    // followed.
                    if (isCache) {
                        isCache = false
                        needClear = true
                    }
                    appendList(list)
                    // Shows a toast with the size of the page, e.g. a refresh returning 12 items
                    // reports 12; the toast appears only while the recommendation page is the
                    // visible pager item.
                    if (isRefresh && list.isNotEmpty()) {
                        val toastStr = String.format("已为您推荐%d条新内容", list.size)
                        showToast(toastStr)
                    }
                    if (binding.acex.visibility == View.VISIBLE) {
                        binding.acex.setVisible(false, false)
                    }
                    RecommendHelper.getInstance().trackDataIsNull(homeRecommendEntity)
                } else if (!isHadLoad) {
                    binding.acex.setVisible(false, true)
                    binding.acex.showNoDataExceptionView()
                } else {
                    removeLoading()
                }
            } else {
                val error = it.exceptionOrNull()
                // Only ApiException codes get a specific toast. Code "-3" also disables
                // scroll-to-bottom loading, and "-4" shows its toast only outside production but
                // always logs.
                if (error is ApiException) {
                    error.run {
                        if (TextUtils.equals(code, "-1")) {
                            showToast("请求太频繁了，稍后再试试")
                        } else if (TextUtils.equals(code, "-2")) {
                            showToast(getString(R.string.network_unavailable))
                        } else if (TextUtils.equals(code, "-3")) {
                            showToast("已经没有了，明天再来看看吧")
                            _adapter.scrollHelper?.enable = false
                        } else if (TextUtils.equals(code, "-4")) {
                            if (!EnvUtil.isProduct) {
                                showToast(getString(com.aliyun.demo.R.string.network_request_time_out))
                            }
                            Log.e(
                                "HomeRecommend",
                                "home recommend request time out"
                            )
                        }
                    }
                }
                // A failure before anything has loaded switches to the network-exception view;
                // after that, it only removes the loading row.
                if (!isHadLoad) {
                    binding.acex.setNetworkException()
                    binding.acex.setVisible(false, true)
                } else {
                    removeLoading()
                }
            }
            // When the skeleton was covering the list, it is hidden and initRecyclerView runs
            // again to attach the real adapter and scroll listener.
            if (skeletonScreenShowed) {
                skeletonScreen.hide()
                skeletonScreenShowed = false
                initRecyclerView()
            }
        }
        viewModel.loadData()
        // Any common event equal to 10086 triggers reload().
        getCommonEvent().observe(this) {
            if (it is Int && it == 10086) {
                Log.e("ST--->拿到权限重新请求", "gg")
                reload()
            }
        }

    }

    // Called once from onViewCreated and again after the skeleton hides. While the skeleton is
    // shown, it sets only the animator and layout manager, because the skeleton owns the adapter;
    // the real adapter and the scroll listener are attached on the later call.
    private fun initRecyclerView() {
        binding.recy.run {
            if (!skeletonScreenShowed) {
                adapter = _adapter
            }
            itemAnimator = null
            layoutManager =
                StaggeredGridLayoutManager(1, RecyclerView.VERTICAL).apply {
                    // Setting GAP_HANDLING_NONE stops the staggered manager from moving items
                    // around on its own to fill gaps.
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }
            if (!skeletonScreenShowed) addOnScrollListener(object : RecyclerView.OnScrollListener() {

                var lastState = 0
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Keeps the previous state so that the activity is told only on a real
                    // transition into idle, not on repeated idle callbacks.
                    lastState = rvScrollState
                    rvScrollState = newState
                    if (rvScrollState == RecyclerView.SCROLL_STATE_IDLE && lastState != rvScrollState) {
                        (activity as DalbeliaMainTabActivity).onListScroll(
                            recyclerView,
                            false,
                            true
                        )
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Each vertical delta goes to RecommendHelper; onRefresh resets that distance.
                    RecommendHelper.getInstance().scrollDistance(dy)
                    // While the list is moving, each scroll callback tells the activity to pause.
                    if (rvScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        (activity as DalbeliaMainTabActivity).onListScrollPause(recyclerView)
                    }
                }
            })
        }
    }

    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    private var skeletonScreenShowed: Boolean = false

    override fun preLoadLength() = 3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation happens only once; when the view is created again, the kept binding is
        // returned.
        if (_binding == null) {
            _binding = LayoutFragmentRecommendOneColumnBinding.inflate(
                inflater,
                container,
                false
            )
            // The skeleton shows 10 shimmering placeholder rows over recy, and only when there are
            // no rows to show yet.
            if (_adapter.currentList.isEmpty()) {
                skeletonScreen = Skeleton.bind(binding.recy)
                    .adapter(_adapter)
                    .count(10)
                    .frozen(false)
                    .load(cn.com.dalbelia.android.browser.R.layout.item_home_recommend_skeleton_arch)
                    .shimmer(true)
                    .angle(0)
                    .duration(2000)
                    .color(cn.com.dalbelia.android.browser.R.color.white_50)
                    .build()
                    .show()
                skeletonScreenShowed = true
            }
            adScrollView = binding.adScrollImage
            _adapter.setAdScrollView1(adScrollView)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isHadInit keeps listeners from being added twice when the kept view is created again.
        if (!isHadInit) {
            isHadInit = true
            initRecyclerView()
            binding.acex.setClickReLoadListener {
                viewModel.loadData()
            }
            // A pull on the refresh layout goes through onRefresh(false), which is also the path
            // onTabRefresh's autoRefresh takes.
            binding.layoutSmartRefresh.setOnRefreshListener {
                onRefresh(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The cache is read only while the list is empty. Its rows set isCache, so that the first
        // network page replaces them; tracking data is handed to ViewHolderViewPresenter before
        // the rows are shown.
        if (_adapter.currentList.isEmpty()) {
            viewModel.getCacheData().let { homeRecommendEntity ->
                if (homeRecommendEntity != null) {
                    ViewHolderViewPresenter.handleHomeData(
                        homeRecommendEntity.rsData,
                        isRefresh,
                        isHadLoad,
                        "首页",
                        "推荐",
                        homeRecommendEntity.simpleArticles
                    )
                    val list = viewModel.transformData(homeRecommendEntity)
                    if (list.isNotEmpty()) {
                        isHadLoad = true
                        isCache = true
                        appendList(list)
                        if (skeletonScreenShowed) {
                            skeletonScreen.hide()
                            skeletonScreenShowed = false
                            initRecyclerView()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // RecommendHeadView is notified through EventBus with a different event value for resume,
        // pause, destroy and activity result.
        EventBus.getDefault().post(RecommendHeadView.Event(1))
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(RecommendHeadView.Event(2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The root view is detached from its old parent so that the kept binding can be returned
        // again from onCreateView without already having a parent.
        binding.root.parent?.let {
            (it as ViewGroup).removeView(binding.root)
        }
    }

    // Time of the last refresh attempt, used for the 3-second throttle.
    private var lastLoadTime = 0L
    fun refresh() {
        if (isDetached)
            return
        // A rejected attempt also moves lastLoadTime forward, so repeated pulls keep extending the
        // wait. Pulls at 0 ms, 2000 ms and 4000 ms: the first loads, while the second and third
        // are both rejected because each comes within 3000 ms of the one before.
        if (System.currentTimeMillis() - lastLoadTime < 3_000) {
            lastLoadTime = System.currentTimeMillis()
            finishFresh()
            showToast("新内容准备中，请休息一会儿再看")
            return
        }
        lastLoadTime = System.currentTimeMillis()
        if (null != _binding) {
            binding.recy.scrollToPosition(0)
        }
        try {
            // Reloads the feed, the car-serials config and the hot-community data; the exposure
            // source is marked as pull-down refresh and isRefresh is set so that the result
            // rebuilds the list.
            viewModel.reLoadData()
            recommendCarSerialsViewModel.loadRecommendConfigData()
            hotCommunityViewModel.loadData()
            DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM = "下拉刷新"
            getCommonEvent().postValue("updateHomeFocus")
            isRefresh = true
        } catch (e: Exception) {
        }
    }

    fun reload() {
        viewModel.reLoadData()
        isRefresh = true
        // postOnResume delays the scroll to the top until the fragment is resumed.
        postOnResume {
            binding.recy.scrollToPosition(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(RecommendHeadView.Event(3))
        // The binding is released here rather than in onDestroyView, which is what allows the view
        // to be reused across view recreation.
        _binding = null
    }

    override fun onBottom() {
        binding.recy.stopNestedScroll()
        loadData()
    }

    private fun loadData() {
        // isLoadMore keeps onBottom and onPreFetch from starting overlapping page requests.
        if (!isLoadMore) {
            val firstOrNull =
                _adapter.currentList.firstOrNull {
                    it.type == cn.com.dalbelia.android.browser.R.layout.item_home_rec_loading_one_column
                }
            // A loading row is added only when paging rather than refreshing, and only if one is
            // not already present. Paging while cached rows are shown clears isCache and
            // needClear, so the cached rows stay and later pages follow them.
            if (!isRefresh && firstOrNull == null) {
                if (isCache) {
                    isCache = false
                    needClear = false
                }
                appendList(
                    mutableListOf(RecyclerItem("item_home_rec_loading_one_column", cn.com.dalbelia.android.browser.R.layout.item_home_rec_loading_one_column, "加载中..."))
                )
            }
            // A page request resets isRefresh, so its result will be appended.
            isRefresh = false
            viewModel.loadData()
            DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM = "上拉加载"
            isLoadMore = true
        }
    }

    override fun onPreFetch() {
        loadData()
    }

    fun appendList(list: List<RecyclerItem>) {
        // needClear and isRefresh start from an empty list, while any other case extends the
        // current rows.
        val newList = when {
            needClear -> {
                needClear = false
                mutableListOf()
            }
            isRefresh -> {
                mutableListOf()
            }
            else -> {
                _adapter.currentList.toMutableList()
            }
        }
        // An empty start list gets the four header rows, with ids "0" to "3", and sets
        // recommendTopItemCount to 4 to match.
        if (newList.size == 0) {
            newList.add(
                RecyclerItem(
                    "0",
                    cn.com.dalbelia.android.browser.R.layout.item_home_rec_one_column_top,
                    "bb", "jj"
                )
            )
            newList.add(
                RecyclerItem(
                    "1",
                    cn.com.dalbelia.android.browser.R.layout.item_home_recommend_top_icons,
                    "recommend_icons", "recommend_icons"
                )
            )
            newList.add(
                RecyclerItem(
                    "2",
                    cn.com.dalbelia.android.browser.R.layout.item_home_recommend_car_serials_v2,
                    "recommend_car_serials", "recommend_car_serials"
                )
            )
            newList.add(
                RecyclerItem(
                    "3",
                    cn.com.dalbelia.android.browser.R.layout.item_home_recommend_quick_news,
                    "recommend_quick_news", "recommend_quick_news"
                )
            )
            recommendTopItemCount = 4
        }
        // Any loading row is dropped before the new items are added, so it never stays in the
        // middle of the list.
        newList.firstOrNull { it.type == cn.com.dalbelia.android.browser.R.layout.item_home_rec_loading_one_column }
            ?.apply { newList.remove(this) }
        // On refresh, only the first five rows are kept before the new items are added. Since the
        // list was just rebuilt, that is the 4 headers, so 10 new items give 14 rows.
        val dataList = if (isRefresh) newList.toList().take(5).toMutableList() else newList
        dataList.addAll(list)
        _adapter.submitList(dataList)
    }

    // Resubmits only when a loading row is present, so calling it when none is shown does nothing.
    fun removeLoading() {
        val newList = _adapter.currentList.toMutableList()
        val firstOrNull =
            newList.firstOrNull { it.type == cn.com.dalbelia.android.browser.R.layout.item_home_rec_loading_one_column }
        firstOrNull?.let {
            newList.remove(it)
            _adapter.submitList(newList)
        }
    }

    override fun onRefresh(isPullDown: Boolean) {
        isRefresh = true
        // If a page request is already in flight, the refresh is cancelled and its spinner
        // stopped, so the two results cannot mix.
        if (isLoadMore) {//正在加载中
            finishFresh()
            isRefresh = false
            return
        }
        if (activity != null) {
            (activity as DalbeliaMainTabActivity).pause()
            isLoadMore = false
            // Scroll-to-bottom loading is turned off while refreshing and turned back on by the
            // next successful result.
            _adapter.scrollHelper?.enable = false
            refresh()
            refreshTrack(true)
        }
        activity?.window?.let {
            DogCat.resetExposure(it)
        }
        RecommendHelper.getInstance().resetDistance()
    }

    private var isHadInit: Boolean = false
    private var isHadLoad: Boolean = false
    private var rvScrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    private fun showToast(str: String) {
        // Toasts are shown only when the parent HomeFragment's pager is on item 1; on any other
        // page they are dropped.
        if (parentFragment is HomeFragment && (parentFragment as HomeFragment).viewPager != null) {
            if ((parentFragment as HomeFragment).viewPager.currentItem == 1) {
                (parentFragment as HomeFragment).showToastALL(str)
            }
        }
    }

    private fun finishFresh() {
        // For a refresh, the parent's refresh indicator is stopped 400 ms later; the fragment's
        // own refresh layout is always finished right away.
        if (isRefresh) {
            binding.recy.postDelayed({
                (parentFragment as HomeFragment?)?.stopRefresh()
            }, 400)
        }
        binding.layoutSmartRefresh.finishRefresh()
    }

    fun showRecommendToast(toastStr: String) {
        // A new call is ignored while the toast view is visible. Empty text keeps the previous
        // message, and the view hides after 1500 ms if a context is still attached.
        if (binding.toastTv.visibility == View.VISIBLE) {
            return
        }
        if (!TextUtils.isEmpty(toastStr)) {
            binding.toastTv.text = toastStr
        }
        binding.toastTv.visibility = View.VISIBLE
        binding.toastTv.postDelayed({
            if (context != null) {
                binding.toastTv.visibility = View.GONE
            }
        }, 1500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EventBus.getDefault().post(RecommendHeadView.Event(4))
    }

    override fun onItemClick(itemView: View, position: Int) {
        try {
            // Rows whose data is not an RsDataBean, such as the header rows, fail this cast; the
            // exception is caught and printed.
            val entity = _adapter.getItemData(position).data as HomeRecommendEntity.RsDataBean
            val sourceFrom = JSONObject()
            sourceFrom.put("dalbelia_source", "首页_推荐TAB页")
            DogCat.setViewProperties(itemView, sourceFrom)
            ViewHolderViewPresenter.onItemViewClick(entity, position)
            // The first click on a card marks it read and redraws that row; later clicks do not
            // redraw it.
            if (!RecommendHelper.getInstance().getCardContentRead(entity.id, entity.classfy)) {
                RecommendHelper.getInstance().addCardContentRead(entity.id, entity.classfy)
                _adapter.notifyItemChanged(position)
            }
            if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val lp = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Only the first click on a non-full-span row in a session sends the content-index
                // event (guarded by Env.firstLoad). The index excludes the headers, so position 6
                // with 4 headers is reported as 2, and the content-time timer ends at the same
                // moment.
                if (!lp.isFullSpan && !Env.firstLoad) {
                    Env.firstLoad = true
                    SensorsDataAPI.sharedInstance().track("dalbelia_get_content_index", JSONObject().apply {
                        put("dalbelia_get_content_index", position - recommendTopItemCount)
                    })
                    SensorsDataAPI.sharedInstance().trackTimerEnd("dalbelia_get_content_time")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onItemChildClick(child: View, position: Int) {

    }

    override fun onTabRefresh() {
        // Scrolls to the top, then autoRefresh goes through the refresh listener into onRefresh.
        binding.recy.scrollToPosition(0)
        binding.layoutSmartRefresh.autoRefresh()
    }
}
