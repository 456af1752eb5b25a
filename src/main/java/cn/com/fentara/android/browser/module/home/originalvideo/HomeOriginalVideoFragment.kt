/*
 * Shows a home tab that lists original videos, with a banner header, a status view for failed or
 * empty loads and a pull-down header that can open an ad "second floor". The view binding is
 * inflated once per fragment instance, and bindView wires refresh, list and two-level callbacks at
 * that time. onViewCreated then lays out the top area, subscribes to an activity-scoped view model
 * and starts a first load that may show cached data. Later loads come from pull-to-refresh,
 * onTabRefresh or the status view's reload click. Each load asks the view model for the list,
 * banner and two-level ad, and the observers push the results into the adapter, header and second
 * floor.
 */
package cn.com.fentara.android.browser.module.home.originalvideo

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.FragmentHomeOriginalVideoListBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout
import cn.com.fentara.android.browser.module.home.originalvideo.adapter.OriginalVideoListAdapter
import cn.com.fentara.android.browser.module.home.originalvideo.model.OriginalVideoModel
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

class HomeOriginalVideoFragment : BaseNewHomeItemFragment(), HomeTabRefresh,
    NewHomeConfigListener, HomeRelativeLayout.OnRefreshListener {
    companion object {
        val TAG: String = HomeOriginalVideoFragment::class.java.simpleName
        /**
         * The config goes into the arguments Bundle as a Serializable under "configData", so the
         * system can restore it when it recreates the fragment.
         */
        fun newInstance(config: TabConfigModel): HomeOriginalVideoFragment {
            val args = Bundle()
            args.putSerializable("configData", config)
            val fragment = HomeOriginalVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private var binding: FragmentHomeOriginalVideoListBinding? = null
    /**
     * Scoped to the activity, so its data can outlive this fragment's view; that is why
     * setViewModelObserve calls reset() before observing.
     */
    private val viewModel: HomeOriginalVideoViewModel by activityViewModels()
    /**
     * Created with the fragment rather than the view, so the same adapter and its items persist
     * across view rebuilds.
     */
    val adapter: OriginalVideoListAdapter = OriginalVideoListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parentFragment = parentFragment
        if (parentFragment is NewHomeFragment) {
            // Only a direct NewHomeFragment parent supplies the listener; under any other parent
            // the inherited field keeps its prior value.
            uiConfigListener = (parentFragment as NewHomeFragment).uiConfigListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is never cleared, so later calls return the same root and bindView runs at
        // most once per fragment instance.
        if (this.binding == null) {
            this.binding = FragmentHomeOriginalVideoListBinding.inflate(inflater, container, false)
            bindView(binding!!)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configContentTop()
        binding?.apply {
            setViewModelObserve(this)
        }
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        // The root is held weakly so the counter data does not keep the view alive; if there is no
        // counter data, null is passed.
        IntegrationViewModel.onPageIn(viewModel.integrationCounterData?.apply {
            rootView = WeakReference(binding?.root)
        })
    }

    fun setViewPagerIndicatorTranslationY(y: Float) {
        binding?.indicatorBgIv?.translationY = y
        if(hasMiddleImage(tabConfigModel)){
            val params: ViewGroup.LayoutParams? = binding?.bgIv?.getLayoutParams()
            if (params != null) {
                // The pivot defaults to the centre, so the image grows by y at both top and
                // bottom, e.g. height 200 and y 10 give (200 + 20) / 200 = 1.1.
                val scale: Float = (params.height + 2*y) / params.height
                binding?.bgIv?.scaleX = scale
                binding?.bgIv?.scaleY = scale
                binding?.middleBgIv?.translationY = y
            }
        }
    }

    private fun bindView(viewBinding: FragmentHomeOriginalVideoListBinding) {
        viewBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // Two-level stays off until twoLevelAdLiveData delivers a non-null ad.
        viewBinding.refreshHeader.setEnableTwoLevel(false)
        setOnMultiListener(viewBinding.refreshLayout)
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        viewBinding.rv.adapter = adapter
        viewBinding.rv.itemAnimator = null
        viewBinding.refreshHeader.setEnableTwoLevel(false)
        viewBinding.refreshHeader.setEnablePullToCloseTwoLevel(false)
        viewBinding.refreshHeader.setCallbacks(object : TwoLevelRefreshLevel.Callbacks{
            override fun onTwoLevelStatus() {
                // Reads twoLevelAd when the 2000 ms delay ends, not when the header opens. It
                // jumps only for a non-empty url and a live activity, with no transition
                // animation, and then fires the click and view counters.
                viewBinding.refreshHeader.postDelayed({
                    viewModel.twoLevelAd?.apply {
                        val activity = getActivity()
                        if (!TextUtils.isEmpty(url) && activity != null && !activity.isFinishing) {
                            AppUriJumpUtils.dispatchByUrl(activity, null, url)
                            activity.overridePendingTransition(0, 0)
                            AdUtils.incCounterAsyn(clickCounter)
                            AdUtils.incCounterAsyn(click3dCounter)
                            AdUtils.incCounterAsyn(viewCounter)
                            AdUtils.incCounterAsyn(view3dCounter)
                        }
                    }
                },2000L)
            }

            // Only DalbeliaMainTabActivity reacts: false is passed on release and true again in
            // onTwoLevelFinish.
            override fun onTwoLevelReleased() {
                val activity = getActivity()
                if( activity is DalbeliaMainTabActivity){
                    activity.switchHomeBottomTabState(false)
                }
            }

            override fun onTwoLevelFinish() {
                val activity = getActivity()
                if( activity is DalbeliaMainTabActivity){
                    activity.switchHomeBottomTabState(true)
                }
            }

        })
        // Registered on the fragment lifecycle, not the view lifecycle, so the ad view follows the
        // fragment's start and stop.
        lifecycle.addObserver(viewBinding.headerView.getAdView())
    }

    override fun onStop() {
        super.onStop()
        // Closes any open second floor, so the list shows when the user returns.
        binding?.refreshHeader?.finishTwoLevel()
    }

    private fun setViewModelObserve(viewBinding: FragmentHomeOriginalVideoListBinding) {
        viewModel.reset()
        // This observer only stops the refresh animation; the adapter is filled by the load status
        // observer.
        viewModel.hotPointListLiveData.observe(viewLifecycleOwner){
            finishRefresh()
        }
        viewModel.twoLevelAdLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                binding?.secondFloor?.bindData(it.filePath, it.isAd)
                binding?.refreshHeaderViewV2?.adRefreshText = it.title
            }
            // Two-level pulling is enabled exactly when an ad is present.
            binding?.refreshHeader?.setEnableTwoLevel(it != null)
        }
        viewModel.bannerLiveData.observe(viewLifecycleOwner){
            viewBinding.headerView.bindData(it)
        }
        viewModel.loadStatusLiveData.observe(viewLifecycleOwner){
            // Statuses 3 and 2 both give the adapter a copy of the current list, and any other
            // value is ignored. Only status 2 also checks the list: null shows a network error and
            // empty shows the no-data message, each with a reload that hides the status view and
            // reloads without cache.
            if (it != null && it == 3) {
                val list: List<OriginalVideoModel>? = viewModel.hotPointListLiveData.value
                adapter.setNewData(list?.toMutableList())
            } else if (it != null && it == 2) {
                val list: List<OriginalVideoModel>? = viewModel.hotPointListLiveData.value
                adapter.setNewData(list?.toMutableList())
                if ((list?.isEmpty() ?: true)) {
                    if (list == null) {
                        viewBinding.statusView.setNetworkException()
                        viewBinding.statusView.setClickReLoadListener {
                            viewBinding.statusView.loaded()
                            loadData()
                        }
                    } else if (list.isEmpty()) {
                        viewBinding.statusView.setEmptyDataException("暂无数据")
                        viewBinding.statusView.setClickReLoadListener {
                            viewBinding.statusView.loaded()
                            loadData()
                        }
                    }
                }
            }
        }
    }

    override fun onTabRefresh() {
        binding?.run {
            // autoRefresh fires the refresh listener from bindView, which calls loadData() without
            // cache.
            scrollerLayout.scrollToChild(middleCoverView)
            refreshLayout.autoRefresh()
        }
    }

    private fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
    }

    /**
     * Only the first load from onViewCreated passes true; every refresh and reload uses the
     * default false.
     */
    private fun loadData(showCacheIfExist: Boolean = false) {
        viewModel.getHotPointList(showCacheIfExist)
        viewModel.loadBanner()
        viewModel.loadTwoLevelAd()
    }
    override fun configContentTop() {
        binding?.run {
            skipIndicatorBgIv = true
            skipBgIvHeight = true
            configTop(
                bgIv,
                topView,
                middleCoverView,
                rvContainerLl,
                indicatorBgIv,
                middleBgIv,
                middleCoverBottomView,
                refreshLayout,
                dividerLineView
            )
        }
    }

    override fun updateUi() {
        // Skipped when there is no binding; runCatching drops any exception from resizing the ad
        // view or redrawing the list.
        binding?.runCatching {
            headerView.getAdView().updateAdWidthAndHeight()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing here; refreshes go through refreshLayout's listener instead.
     */
    override fun onRefresh(isPullDown: Boolean) {

    }

}
