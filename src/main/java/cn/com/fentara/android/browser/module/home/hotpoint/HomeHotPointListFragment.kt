/*
 * Shows a hot-point list inside a home tab, with a banner header and a pull-down second floor that
 * can open an ad. The view binding is inflated once and kept, and listeners are wired in bindView.
 * Observers are then attached to an activity-scoped view model, and a first load is started from
 * cache. loadData asks the view model for the list, the banner and the two-level ad. The observers
 * push each result into the adapter, header view, second-floor view or status view. The numeric
 * load status decides whether a list replaces the adapter data or an error or empty state is
 * shown.
 */
package cn.com.fentara.android.browser.module.home.hotpoint

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentHomeHotPointListBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout
import cn.com.fentara.android.browser.module.home.hotpoint.adapter.HomeHotPointAdapter
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel
import cn.com.fentara.android.browser.module.home.hotpoint.utils.HotPointSensorHelper
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.module.newhome.BaseNewHomeItemFragment
import cn.com.fentara.android.browser.module.newhome.NewHomeConfigListener
import cn.com.fentara.android.browser.module.newhome.NewHomeFragment
import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh
import cn.com.fentara.android.common.widget.refreshweb.TwoLevelRefreshLevel
import java.lang.ref.WeakReference

class HomeHotPointListFragment : BaseNewHomeItemFragment(), HomeTabRefresh, NewHomeConfigListener,
        HomeRelativeLayout.OnRefreshListener {

    /**
     * Kept across view re-creation, so onCreateView reuses the same root and bindView runs only
     * once per fragment instance.
     */
    private var binding: FragmentHomeHotPointListBinding? = null

    /**
     * Scoped to the activity, so the same instance is shared with anything else in that activity
     * and outlives this fragment's view.
     */
    private val viewModel: HomeHotPointListViewModel by activityViewModels()

    val adapter: HomeHotPointAdapter = HomeHotPointAdapter()

    companion object {

        val TAG: String = HomeHotPointListFragment::class.java.simpleName

        // The config is put under the key "configData" as a Serializable, so whatever reads the
        // arguments must use the same key.
        fun newInstance(config: TabConfigModel) =
                HomeHotPointListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("configData", config)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent's uiConfigListener is taken only when this fragment is nested in
        // NewHomeFragment; otherwise the field is left as it was.
        if (parentFragment is NewHomeFragment) {
            uiConfigListener = (parentFragment as NewHomeFragment).uiConfigListener
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentHomeHotPointListBinding.inflate(inflater, container, false)
            binding?.bindView()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout offsets are set before observers attach, so data that arrives first lands in a
        // positioned layout.
        configContentTop()
        binding?.setViewModelObserve()
        // Only this first load may use cached data; pull-to-refresh and the retry buttons pass
        // useCache = false.
        loadData(useCache = true)
    }

    override fun onResume() {
        super.onResume()
        // The root view is held through a WeakReference, so the counter data does not keep a
        // destroyed view in memory.
        viewModel.integrationCounterData
                .apply { this.rootView = WeakReference(binding?.root) }
                .let {
                    IntegrationViewModel.onPageIn(it)
                }
    }

    fun setViewPagerIndicatorTranslationY(y: Float) {
        binding?.indicatorBgIv?.translationY = y
        if (hasMiddleImage(tabConfigModel)) {
            binding?.bgIv?.layoutParams?.let {
                // The background grows with the pull offset, for example height 200 and y 10 give
                // (200 + 20) / 200 = 1.1.
                val scale = (it.height + 2 * y) / it.height
                binding?.bgIv?.scaleX = scale
                binding?.bgIv?.scaleY = scale
                binding?.middleBgIv?.translationY = y
            }
        }
    }

    private fun toDetailActivity(hotPointModel: HotPointModel?, toCommentList: Boolean = false) {
        hotPointModel ?: return
        val context = context ?: return
        // A blank or null appUrl opens the native detail page by id; otherwise the URL is
        // dispatched, with a null Activity if the context is not one.
        if (hotPointModel.appUrl.isNullOrBlank()) {
            HotPointDetailActivity.start(context, hotPointModel.id, toCommentList)
        } else {
            AppUriJumpUtils.dispatchByUrl(context as? Activity, null, hotPointModel.appUrl)
        }
    }

    private fun FragmentHomeHotPointListBinding.bindView() {
        refreshLayout.setOnRefreshListener {
            loadData(useCache = false)
        }
        refreshHeader.setEnableTwoLevel(false)
        setOnMultiListener(refreshLayout)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        rv.itemAnimator = null
        // The bounds check skips clicks whose position no longer matches the current data.
        adapter.setOnItemClickListener { _, _, position ->
            if (0 <= position && position < adapter.data.size) {
                IntegrationViewModel.onHomeHotTabListItemClick()
                val hotPointModel = adapter.data[position] as HotPointModel
                toDetailActivity(hotPointModel, false)
                HotPointSensorHelper.hotspotsListClick(hotPointModel.id.toString(), hotPointModel.title, hotPointModel.rank)
            }
        }
        // Any child click counts as an item click, but only the comment area opens the detail page
        // straight at the comment list.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (0 <= position && position < adapter.data.size) {
                IntegrationViewModel.onHomeHotTabListItemClick()
                val hotPointModel = adapter.data[position] as HotPointModel
                if (view.id == R.id.commentDetailCl) {
                    toDetailActivity(hotPointModel, true)
                }
            }
        }

        // Two-level pull stays off here; the ad observer turns it on only when an ad exists.
        refreshHeader.setEnableTwoLevel(false)
        refreshHeader.setEnablePullToCloseTwoLevel(false)
        refreshHeader.callbacks = object : TwoLevelRefreshLevel.Callbacks {
            override fun onTwoLevelStatus() {
                // After a 2000 ms delay, the ad is opened only if it has a URL and the activity is
                // still alive at that moment. The transition animation is suppressed, and all four
                // click and view counters are incremented together.
                refreshHeader.postDelayed({
                    viewModel.twoLevelAd?.let {
                        if (!it.url.isNullOrEmpty() && activity != null && !activity!!.isFinishing) {
                            AppUriJumpUtils.dispatchByUrl(activity, null, it.url)
                            activity!!.overridePendingTransition(0, 0)
                            AdUtils.incCounterAsyn(it.clickCounter)
                            AdUtils.incCounterAsyn(it.click3dCounter)
                            AdUtils.incCounterAsyn(it.viewCounter)
                            AdUtils.incCounterAsyn(it.view3dCounter)
                        }
                    }
                }, 2000L)
            }

            override fun onTwoLevelFinish() {
                // When the second floor closes, the main activity restores the home bottom tab
                // state with true.
                if (activity is DalbeliaMainTabActivity) {
                    (activity as DalbeliaMainTabActivity).switchHomeBottomTabState(true)
                }
            }

            // On release into the second floor, the bottom tab state is switched with false.
            override fun onTwoLevelReleased() {
                if (activity is DalbeliaMainTabActivity) {
                    (activity as DalbeliaMainTabActivity).switchHomeBottomTabState(false)
                }
            }
        }
        // 添加广告 view 的生命周期
        lifecycle.addObserver(headerView.getAdView())
    }

    override fun onStop() {
        super.onStop()
        // Closes the second floor so it is not still open when the user comes back.
        binding?.refreshHeader?.finishTwoLevel()
    }

    private fun FragmentHomeHotPointListBinding.setViewModelObserve() {
        // The shared view model is reset before observing, so values left from an earlier view are
        // cleared first.
        viewModel.reset()
        viewModel.hotPointListLiveData.observe(viewLifecycleOwner) {
            // Any list emission ends the refresh spinner, including a null result.
            finishRefresh()
        }
        viewModel.twoLevelAdLiveData.observe(viewLifecycleOwner) {
            it?.let {
                this@HomeHotPointListFragment.binding?.secondFloor?.bindData(it.filePath, it.isAd)
                this@HomeHotPointListFragment.binding?.refreshHeaderViewV2?.adRefreshText = it.title
            }
            // Runs even for a null ad, so two-level pull is turned off whenever no ad is
            // available.
            this@HomeHotPointListFragment.binding?.refreshHeader?.setEnableTwoLevel(it != null)
        }
        viewModel.bannerLiveData.observe(viewLifecycleOwner) {
            headerView.bindData(it)
        }
        viewModel.loadStatusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // Status 3 puts the current list into the adapter without any empty or error
                // handling.
                3 -> {
                    adapter.setNewData(viewModel.hotPointListLiveData.value)
                }
                // For status 2, a non-empty list replaces the data. If the list is null or empty,
                // the error state appears only when the adapter is already empty, so earlier items
                // stay visible. A null list shows a network error and an empty list shows the
                // empty-data message. Both retry a load without cache.
                2 -> {
                    adapter.removeAllFooterView()
                    val list = viewModel.hotPointListLiveData.value
                    if (!list.isNullOrEmpty()) {
                        adapter.setNewData(list)
                    } else if (adapter.data.isNullOrEmpty()) {
                        if (list == null) {
                            statusView.setNetworkException()
                            statusView.setClickReLoadListener {
                                statusView.loaded()
                                loadData(useCache = false)
                            }
                        } else if (list.isEmpty()) {
                            statusView.setEmptyDataException("暂无数据")
                            statusView.setClickReLoadListener {
                                statusView.loaded()
                                loadData(useCache = false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onTabRefresh() {
        Log.d("HomePointList", "onTabRefresh ... ")
        binding?.apply {
            // Scrolls back to the middle cover first, so the refresh header is visible when
            // autoRefresh starts.
            scrollerLayout.scrollToChild(middleCoverView)
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Only logs the event; pull-down refreshes go through the refresh layout listener.
     */
    override fun onRefresh(isPullDown: Boolean) {
        Log.d("HomePointList", "onRefresh ... isPullDown = $isPullDown")
    }

    override fun updateUi() {
        binding?.headerView?.getAdView()?.updateAdWidthAndHeight()
    }

    private fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
    }

    private fun loadData(useCache: Boolean = false) {
        // The three requests are sent one after another, and each result comes back through its
        // own LiveData observer.
        viewModel.getHotPointList(useCache)
        viewModel.loadBanner()
        viewModel.loadTwoLevelAd()
    }

    override fun configContentTop() {
        binding?.also {
            // Hands the views to the base class configTop to position the content; it does nothing
            // before the binding exists.
            configTop(
                    it.bgIv,
                    it.topView, it.middleCoverView, it.rvContainerLl, it.indicatorBgIv,
                    it.middleBgIv, it.middleCoverBottomView, it.refreshLayout, it.dividerLineView
            )
        }
    }
}
