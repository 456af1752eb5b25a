/*
 * Shows one brand's car series as a pager of sale-status pages, with a row of choice tabs for
 * sub-filters, a live-room banner and a hot-recommendation grid. onCreate reads the arguments,
 * registers observers on the activity-scoped BrandListViewModel and starts the fetch for bid. The
 * data observer builds the pager adapter and title navigator once per view, and on later
 * deliveries only refreshes the adapter. Page changes and choice-tab selections reach the view
 * model through initTabs, filter and tabChildIndexMap, which remembers the chosen choice tab per
 * page. Page appear and disappear events are reported on page change and in onStart and onStop,
 * with selectedPos as the shared current page.
 */
package cn.com.fentara.android.browser.module.brand

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import cn.com.dalbelia.android.browser.databinding.FragmentHomeCarBrandListBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.brand.models.Choose
import cn.com.fentara.android.browser.module.brand.models.HotSerialGroups
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity
import cn.com.fentara.android.browser.module.library.model.CarModelService
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.dp2px
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.toJSONObject
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils

import com.aliyun.demo.R
import com.aliyun.svideo.common.utils.StatusBarUtils
import com.google.android.material.tabs.TabLayout
import com.pc.livelibrary.utils.LiveRouters
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.json.JSONObject

/**
 * Also listens to choice-tab selections on tabTypes, where onViewCreated registers it.
 */
class BrandListFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Nulled in onDestroyView, so no view tree is held while the fragment has no view.
     */
    private var _binding: FragmentHomeCarBrandListBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. The status observer is tied to the
     * fragment lifecycle, not the view's, so it goes through _binding.
     */
    private val binding: FragmentHomeCarBrandListBinding get() = _binding!!

    /**
     * Brand id from the arguments; when it is null, onCreate starts no fetch and the reload button
     * does nothing.
     */
    var bid: String? = null

    var name: String? = null

    /**
     * Page that was current when the last choice tab was handled; onTabSelected stores a tab
     * position for a page only while this still equals selectedPos.
     */
    var lastTabPageIndex: Int = 0

    /**
     * 页面跳转的是否到 车型页
     */
    var toCarModel: Boolean = false

    /**
     * 是否为新能源
     */
    var isNewPower = false;

    /**
     * 新能源tab指示位
     */
    var newEnergyPosition: Int = -1;

    /**
     * 是否第一次初始化数据
     */
    var isFirst = true;

    /**
     * Lets the first data delivery report page 0 as shown, because at that point no page-change
     * listener exists yet to do it.
     */
    var isFirstSensor = true;

    /**
     * 是否需要展示热门推荐
     */
    var showHot: Boolean = true

    /**
     * 来源
     */
    var from = -1;

    /**
     * Index of the current sale-status page (0 to 3), used for tracking and as the key into
     * tabChildIndexMap.
     */
    var selectedPos = 0

    /**
     * Filled from the arguments and later from viewModel.mLiveRoomId; the live banner click opens
     * this room, so while it is null the click does nothing.
     */
    var liveRoomId: String? = null;

    /**
     * Name of the last selected choice tab, reported as the category when a page disappears; it
     * keeps its initial literal until a choice tab is selected.
     */
    private var tabName = "全部"

    /**
     * Set when status reports 20; the next disappear report is skipped and the flag is cleared, so
     * one failed load suppresses exactly one report.
     */
    private var errorHappens = false;

    /**
     * Scoped to the host activity, so data, status and the per-page choice map outlive this
     * fragment's view.
     */
    private val viewModel: BrandListViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("选车系页", "onCreate: ---->")
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtils.StatusBarLightMode(activity, 3)
        // Arguments are read before the observers and the fetch below, because fetchList uses from
        // and the data observer reads toCarModel and from.
        arguments?.let { argument ->
            bid = argument.getString("bid")
            name = argument.getString("name")
            viewModel.isNewEnergy =
                argument.getBoolean("isNewEnergy", false)
            // For a new-energy entry the map is reset to three unset slots; -1 lets initTabs pick
            // the 新能源 choice for that page. Page 3 has no slot, and the size checks in initTabs
            // and onTabSelected skip it.
            if (viewModel.isNewEnergy) {
                viewModel.tabChildIndexMap = mutableListOf(-1, -1, -1)
            }
            isNewPower = argument.getBoolean("isNewEnergy", false)
            showHot = argument.getBoolean("show_hot", true)
            toCarModel = argument.getBoolean("to_car_model", false)
            liveRoomId = argument.getString("liveRoomId", null)
            Log.d("品牌列表", "onCreate: ---->${liveRoomId}")
            from = argument.getInt("from", -1)
        }
        viewModel.mLiveRoomId.observe(this) {
            liveRoomId = it
        }
        // Registered with the fragment itself, not the view, so it stays active while the view is
        // gone; the _binding?. calls then do nothing. Only 10, 11, 20 and 21 change the UI, and
        // any other value is ignored.
        viewModel.status.observe(this) {
            when (it) {
                10 -> {
                    _binding?.layoutEx?.loading()
                }
                11 -> {
                    _binding?.layoutEx?.hideLoading()
                }
                20 -> {
                    errorHappens = true
                    _binding?.layoutEx?.loadFailed()
                }
                21 -> {
                    _binding?.layoutEx?.hideError()
                }
            }
        }
        // Re-registers the view-bound observers each time a new view lifecycle appears, so they
        // attach after onCreateView and detach at onDestroyView; a null owner means the view was
        // destroyed.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner == null) return@observe
        viewModel.data.observe(owner) {
            if (isFirstSensor) {
                isFirstSensor = false;
                trackPageAppear(0)
            }
            _binding?.run {
                layoutEx.loaded()
                // An existing adapter means the pager was already built for this view, so only its
                // data and flags are swapped and refreshed.
                val adapter = pagerBrand.adapter
                if (adapter != null) {
                    if (adapter is BrandPagerAdapter) {
                        adapter.data = it
                        adapter.toCarModel = toCarModel
                        adapter.from = from
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // First delivery for this view: builds the pager adapter, the title navigator
                    // and the page listener, and binds them together.
                    val mAdapter = BrandPagerAdapter(childFragmentManager).apply {
                        this.toCarModel = this@BrandListFragment.toCarModel
                        this.from = this@BrandListFragment.from
                        this.data = it
                    }
                    pagerBrand.adapter = mAdapter
                    val navigator = CommonNavigator(this@BrandListFragment.context).apply {
                        leftPadding = 8f.dp()
                        this.adapter = object : CommonNavigatorAdapter() {
                            override fun getCount(): Int {
                                val size = it?.size ?: 0;
                                // For sources 19 and 20 only the first title is shown even when
                                // more pages exist; for example, size 4 with from 19 gives 1.
                                if (size > 1 && (from == 19 || from == 20)) {
                                    return 1;
                                }
                                return size;
                            }

                            override fun getTitleView(
                                context: Context,
                                index: Int
                            ): IPagerTitleView {
                                val indicator =
                                    BrandIndicator(context).apply {
                                        normalColor = Color.GRAY
                                        selectedColor = Color.BLACK
                                        // Titles come from the index, not from the data, in the
                                        // same order that trackPageDisAppear uses for page names.
                                        text = when (index) {
                                            0 -> "全部"
                                            1 -> "在售"
                                            2 -> "未售"
                                            else -> "停售"
                                        }
                                        setPaddingRelative(8f.dp(), 0, 8f.dp(), 0)
                                        setOnClickListener {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                                            pagerBrand.currentItem = index
                                        }
                                    }
                                return indicator
                            }

                            override fun getIndicator(context: Context): IPagerIndicator {
                                return LinePagerIndicator(context).apply {
                                    mode = LinePagerIndicator.MODE_EXACTLY
                                    lineWidth = 12f.dp2px().toFloat()
                                }
                            }
                        }
                    }
                    tabStatus.navigator = navigator
                    pagerBrand.addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        // Closes the report for the page being left before selectedPos changes,
                        // then opens the new one. While isFirst is still true, the initial tab
                        // setup below has not run, so the choice tabs are not rebuilt here.
                        override fun onPageSelected(position: Int) {
                            trackPageDisAppear(selectedPos)
                            selectedPos = position
                            trackPageAppear(selectedPos)
                            if (!isFirst) {
                                initTabs(viewModel.getChoose(position), position);
                            }
                        }
                    })
                    ViewPagerHelper.bind(tabStatus, pagerBrand)
                    // The data is keyed by sale-status name; a non-empty on-sale list makes page 1
                    // the start page, and post defers that switch until after the current pass.
                    val seriesSale = it["在售"]
                    //如果在售的数量不为0则默认显示在售的数据
                    if (!seriesSale.isNullOrEmpty()) {
                        pagerBrand.post {
                            pagerBrand.currentItem = 1
                        }
                    }
                }
            }
            // Runs on the first delivery for each view (onDestroyView resets isFirst) or while the
            // new-energy flag is still set. initTabs clears that flag, so later deliveries leave
            // the page and the choice tabs alone.
            if (viewModel.isNewEnergy || isFirst) {
                binding.pagerBrand.currentItem = viewModel.tabNum
                isFirst = false
                lastTabPageIndex = viewModel.tabNum
                initTabs(viewModel.getChoose(viewModel.tabNum), viewModel.tabNum);
            }

        }

        viewModel.liveRoomInfo.observe(owner) {
            binding.run {
                // isLive 1 shows the banner and starts the animation while hiding the spacer; any
                // other value hides the banner, shows the spacer and stops the animation.
                if (it.isLive == 1) {
                    mLiveBg.playAnimation()
                    GlideUtils.loadImageCircleCrop(it.userAvatar, mLiveAvatar, R.drawable.bbs_image_default)
                    mLiveTitle.text = it.roomTitle
                    mLiveUsername.text = it.userName
                    // With no activity name, both the message and the red-packet icon are hidden
                    // together.
                    if (TextUtils.isEmpty(it.activityName)) {
                        mLiveActivityMsg.gone()
                        mLiveHongbao.gone()
                    } else {
                        mLiveActivityMsg.text = it.activityName
                        mLiveActivityMsg.visible()
                        mLiveHongbao.visible()
                    }
                    mLiveLayout.visible()
                    mLiveLayout.setOnClickListener { _ ->
                        Log.d("品牌直播", "onCreate:----> ${it.roomID}");
                        // The click uses the fragment's liveRoomId, not this info's roomID. A room
                        // cached in mRoomInfoMap is passed whole, and otherwise only the id is
                        // passed.
                        liveRoomId?.let { liveRoomId ->
                            val roomInfo = viewModel.mRoomInfoMap.get(liveRoomId)
                            Log.d("品牌直播", "onCreate: ---> roomInfo:$roomInfo");
                            if (roomInfo != null) {
                                LiveRouters.startLiveRoom(roomInfo, "品牌找车页")
                            } else {
                                LiveRouters.startLiveRoom(liveRoomId, "品牌找车页")
                            }
                        }
                    }
                    mLivePadding.gone()
                } else {
                    mLiveLayout.gone()
                    mLivePadding.visible()
                    mLiveBg.cancelAnimation()
                }
            }
        }

        //品牌热推榜数据
        viewModel.hotData.observe(owner) {

            // The grid appears only when the list is non-empty and the show_hot argument allowed
            // it; otherwise the block is hidden. Each delivery sets a new adapter and a 3-column
            // grid.
            if (!it.isNullOrEmpty() && showHot) {
                binding.run {
                    layoutAd.visibility = View.VISIBLE
                    val adapter = BrandAdAdapter()
                    adRecycleLayout.adapter = adapter
                    adRecycleLayout.layoutManager = GridLayoutManager(adRecycleLayout.context, 3)
                    adapter.setNewData(it)
                    // Opens the series page with the item's id as a string and a fixed source
                    // label.
                    adapter.setOnItemClickListener { adapter, view, position ->
                        var item: HotSerialGroups = adapter.data[position] as HotSerialGroups
                        Log.d("选车系页", "onCreate:---->setOnItemClickListener  ${item.toJson()}")
                        //将车系 ID 传递给车系详情 Activity，也就是选车系页
                        val bundle = Bundle().apply {
                            putString("id", item.id.toString())
                            putString("pageFrom", "品牌车系页")
                        }
                        IntentUtils.startActivity(view.context, CarSerialActivity::class.java, bundle)
                    }
                    adapter.setOnItemChildClickListener { adapter, view, position ->
                        var item: HotSerialGroups = adapter.data[position] as HotSerialGroups
                        Log.d("选车系页", "onCreate:---->setOnItemClickListener 2222 ${item.toJson()}")

                        // gus_btn is the only child view handled, and it goes to askPrice.
                        when (view.id) {
                            //获取底价
                            cn.com.dalbelia.android.browser.R.id.gus_btn -> askPrice(item, view)
                        }
                    }
                }
            } else {
                binding.layoutAd.visibility = View.GONE
            }
        }
        }
        // Fetching runs once per fragment creation, not once per view, and from 21 sets the second
        // flag. When liveRoomId is null, live data is looked up by brand id instead of loading
        // room info.
        bid?.let {
            viewModel.fetchList(it, from == 21)
            liveRoomId?.let {
                viewModel.loadRoomInfo(it)
            } ?: viewModel.loadPcLiveDataByBid(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        _binding = FragmentHomeCarBrandListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            layoutEx.setExceptionImage(cn.com.dalbelia.android.browser.R.drawable.ic_car_brand_status_error)
            layoutEx.showReload()
            // The reload button repeats the same fetch that onCreate started, with the same bid
            // and from.
            layoutEx.setClickReLoadListener {
                bid?.let {
                    viewModel.fetchList(it, from == 21)
                }
            }
            toolbarFake.setNavigationOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                activity?.onBackPressed()
            }
            if (name.isNullOrEmpty()) {
                toolbarFake.title = ""
            } else {
                toolbarFake.title = name
            }
            // Removing before adding keeps this fragment registered only once on tabTypes.
            tabTypes.removeOnTabSelectedListener(this@BrandListFragment)
            tabTypes.addOnTabSelectedListener(this@BrandListFragment)
            // Keeps two pages on each side alive; from page 0, pages 1 and 2 stay built while page
            // 3 may be released.
            pagerBrand.offscreenPageLimit = 2
        }
    }

    /**
     * onStart and onStop pair appear and disappear reports for the current page across leaving and
     * returning to the screen.
     */
    override fun onStart() {
        super.onStart()
        trackPageAppear(selectedPos)
    }

    override fun onStop() {
        super.onStop()
        trackPageDisAppear(selectedPos)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Makes the next view's first data delivery redo the initial page and choice-tab setup.
        isFirst = true
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this@BrandListFragment, tab)
        // Only tabs tagged with a Choose by initTabs act; each filters the view model by group and
        // option id, with empty strings in place of nulls.
        tab?.tag?.let {
            if (it is Choose) {
                viewModel.filter(it.groupId ?: "", it.optionId ?: "")
                tabName = "${it.name}"
                // Example: moving from page 1 to page 2, onPageSelected sets selectedPos to 2
                // while lastTabPageIndex is still 1. Any selection fired while initTabs rebuilds
                // the tabs is therefore not stored for page 2. lastTabPageIndex then becomes 2,
                // and later choices on page 2 are stored.
                if (selectedPos in 0..viewModel.tabChildIndexMap.size - 1 && lastTabPageIndex == selectedPos) {//页面还是同一个页面才进行赋值
                    viewModel.tabChildIndexMap[selectedPos] = tab.position
                }
                lastTabPageIndex = selectedPos;
            }
        }
    }

    /**
     * 热门推荐  获取底价按钮
     */
    private fun askPrice(item: HotSerialGroups, view: View) {
        // Only sellStatus 3 opens the price query and reports the click; other statuses do
        // nothing.
        if (item.sellStatus == 3) {
            askPricePage(item, view)
            //热门推荐 - 获取底价点击事件上报
            sensorData()
        }
    }

    /**
     * 调用车系询底价
     */
    private fun askPricePage(item: HotSerialGroups, view: View) {
        // Carries the series id and photo and names the query-price activity as the target; the
        // cast below requires the clicked view's context to be an Activity.
        val params: CarModelService.CarModelParams = CarModelService.CarModelParams()
        params.setCarSerialId(item.id.toString())
            .setCarModelPhoto(item.baiPic)
            .setCls(CarModelQueryPriceActivity::class.java)
        CarModelService.toCarModelQueryPriceActivity(
            view.context as Activity,
            params,
            ""
        )
    }

    /**
     * 热门推荐 - 获取底价点击事件上报
     */
    fun sensorData() {

        // Fixed page-name and source pairs, converted to JSON for the click event.
        val params: Map<String, String> = mapOf(
            "dalbelia_page_name" to "品牌选车页",
            "dalbelia_source" to "热门推荐-获取底价"
        )
        val json = params.toJSONObject()
        DogCat.track("DalbeLiaGetlowPriceClick", json)
    }

    /**
     * 动态初始化tab
     */
    fun initTabs(chooses: List<Choose>, tabIndex: Int) {
        // Rebuilds every choice tab from chooses and tags each one with its Choose, so
        // onTabSelected can filter by it.
        binding.run {
            tabTypes.removeAllTabs()
            chooses.forEachIndexed { index, it ->
                if (viewModel.isNewEnergy && TextUtils.equals(it.name, "新能源")) {
                    Log.d("FFB-->initTabs", "匹配到新能源$index");
                    newEnergyPosition = index;//保存新能源的位置
                }
                //设置品牌页面的新能源默认显示的位置
                if (TextUtils.equals(it.name, "新能源") && tabIndex >= 0 && tabIndex < viewModel.tabChildIndexMap.size && viewModel.tabChildIndexMap[tabIndex] == -1) {
                    viewModel.tabChildIndexMap[tabIndex] = index
                }
                val tag = tabTypes.newTab().setText(it.name).setTag(it)
                // Clearing the tooltip text removes the long-press tooltip on API 26 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tag.view.tooltipText = null
                }
                tabTypes.addTab(tag)
            }
            // intValue stays -1 when tabIndex falls outside the map, so no remembered choice is
            // selected for that page.
            var intValue = -1
            if (tabIndex >= 0 && tabIndex < viewModel.tabChildIndexMap.size) {
                intValue = viewModel.tabChildIndexMap[tabIndex]
            }
            // A new-energy entry takes precedence over the remembered index; selecting the tab
            // also fires onTabSelected, which applies its filter.
            if (viewModel.isNewEnergy && newEnergyPosition != -1) {
                log("FFB-->initTabs", viewModel.isNewEnergy.toString() + "  newEnergyPosition=" + newEnergyPosition)
                tabTypes.getTabAt(newEnergyPosition)?.select()
                tabTypes.tag?.let {
                    when (it) {
                        is Choose -> {
                            viewModel.filter(it.groupId ?: "", it.optionId ?: "")
                        }
                        else -> {
                        }
                    }
                }
            } else if (intValue != -1) {
                tabTypes.getTabAt(intValue)?.select()
                tabTypes.tag?.let {
                    when (it) {
                        is Choose -> {
                            viewModel.filter(it.groupId ?: "", it.optionId ?: "")
                        }
                        else -> {
                        }
                    }
                }
            }
            // Cleared after the first rebuild, so later page changes and data deliveries stop
            // forcing the new-energy choice.
            viewModel.isNewEnergy = false
        }
    }

    fun trackPageAppear(position: Int) {
        // Tracking errors are only logged, so lifecycle callbacks and page changes carry on.
        try {
            DogCat.pageAppearInMillis("DalbeLiaSelectBrandResult", "BrandListFragment", true)
        } catch (e: Exception) {
            Log.e("BrandListFragment", "Exception happens " + e)
        }
    }

    fun trackPageDisAppear(position: Int) {
        try {
            var pageName = "";
            var total = 0;
            // The count matches the page: page 0 sums all three counts, so sale 5, unSale 2 and
            // stop 1 give 8 for page 0 and 5 for page 1. Positions outside 0 to 3 send an empty
            // name and 0.
            when(position) {
                0 -> {
                    pageName = "全部";
                    total = viewModel.sale + viewModel.unSale + viewModel.stop;
                }
                1 -> {
                    pageName = "在售";
                    total = viewModel.sale
                }
                2 -> {
                    pageName = "未售";
                    total = viewModel.unSale
                }
                3 -> {
                    pageName = "停售";
                    total = viewModel.stop
                }
            }

            // Carries the brand name and id, the page name, its count and the last choice-tab
            // name.
            val map = JSONObject()
            map.put("dalbelia_click_brand", name)
            map.put("dalbelia_brand_id", bid)
            map.put("dalbelia_page_name", pageName)
            map.put("dalbelia_search_result_num", total)
            map.put("dalbelia_category", tabName)
            if (!errorHappens) {
                DogCat.pageDisAppearInMillis("DalbeLiaSelectBrandResult", "BrandListFragment", true, map)
            } else {
                errorHappens = false;
            }
        } catch (e: Exception) {
            Log.e("BrandListFragment", "Exception happens " + e)
        }
    }

    /**
     * Filtering runs only in onTabSelected, so reselecting a tab or leaving one needs no work.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
