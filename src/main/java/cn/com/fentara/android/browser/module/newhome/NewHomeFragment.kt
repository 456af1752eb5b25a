/*
 * Hosts the home screen: a pager of tab fragments built from NewHomeTabInitModel.allTabs, a tab
 * indicator, a top avatar view, a search bar and a floating buoy. All of these share one list of
 * TabConfigModel. The adapter, the indicator and the page listener all read that list by position.
 * Selecting a page sets the search bar, the more-icon tint, the status-bar flags, buoy visibility
 * and analytics, and it resets the refresh state of the tab being left. Tab fragments are found
 * again through the FragmentPagerAdapter tag format. EventBus registration runs from onCreate to
 * onDestroy, so the event handlers can run outside the visible period.
 */
package cn.com.fentara.android.browser.module.newhome

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import cn.com.dalbelia.android.browser.databinding.FragmentNewHomeBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.LibConfig
import cn.com.fentara.android.browser.module.dialog.PopupViewUtils
import cn.com.fentara.android.browser.module.dialog.bean.NewUserPointEvent
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.MoreChannelActivity
import cn.com.fentara.android.browser.module.home.NewHomeViewPager
import cn.com.fentara.android.browser.module.home.hotpoint.HomeHotPointListFragment
import cn.com.fentara.android.browser.module.home.view.CommonViewPager2Indicator
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.module.main.MainTabActivity
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.module.newhome.event.HomeTabEvent
import cn.com.fentara.android.browser.module.newhome.event.UpdateTabJumpEvent
import cn.com.fentara.android.browser.module.newhome.model.NewHomeSimpleUserInfoModel
import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeTopUserView
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.NewHomeTabInitModel
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class NewHomeFragment : BaseFragment(), NewHomeItemParent {
    /**
     * Cached after the first inflate, so later onCreateView calls return the same view instead of
     * binding everything again.
     */
    private var rootView: View? = null
    /**
     * Assigned only in the first onCreateView. onPause, onStart, onStop and setUserInfo read it,
     * so none of them may run before the view exists.
     */
    private lateinit var binding: FragmentNewHomeBinding

    lateinit var myNewHomeFragmentAdapter: MyNewHomeFragmentAdapter


    /**
     * Scoped to the host activity, so other fragments of the same activity share this view model
     * and its LiveData.
     */
    private val viewModel by activityViewModels<NewHomeViewModel>()


    /**
     * The same list instance is handed to the adapter and read by the indicator and the page
     * listener, so all three agree on positions. bindView refills it in place.
     */
    private val indicatorDataList = mutableListOf<TabConfigModel>()

    /**
     * Registered as a property initializer, before the fragment is created, as the Activity Result
     * API requires. A successful login reloads the user info.
     */
    private val loginLauncher = registerForActivityResult(LoginActivity.LoginResultContract()) {
        if (it) {
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onStart, so jump, toast and tab events still arrive while
        // the fragment is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {

        super.onDestroy()
        // The guard keeps a second unregister from throwing when registration never happened or
        // was already undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Only the first call builds the view. bindTop runs before bindView because its observers
        // and setUserInfo need binding ready, and loadData then requests fresh user info.
        if (rootView == null) {
            val activity = inflater.context as Activity
            // 设置状态栏
            activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

            binding = FragmentNewHomeBinding.inflate(inflater, container, false)
            rootView = binding.root
            bindTop(binding)
            bindView(binding)
            viewModel.loadSearchText()
            loadData()
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Marks the home page as visible before showPopupView runs, presumably so the popup logic
        // knows where it is shown.
        PopupViewUtils.hasNewHomePageShow = true
        PopupViewUtils.showPopupView(context)
        // Shows the last cached user info at once. With null, setUserInfo falls back to the stored
        // head URL while loadData fetches fresh data.
        setUserInfo(viewModel.userInfoLiveData.value)
        loadData()
        viewModel.loadAiConfig()
    }

    override fun onPause() {
        super.onPause()
        PopupViewUtils.hasNewHomePageShow = false

        // Stops the avatar view animation while the page is hidden.
        binding.topUserView.cancelAnim()
    }

    /**
     * Selects the first tab whose tabId equals LibConfig.Home_Page_TabId, then clears the id so
     * the jump happens only once, even when no tab matched. For example, with tab ids "1", "2",
     * "5" and a configured "5", currentItem becomes 2.
     */
    fun handleJumpPage() {
        if (!TextUtils.isEmpty(LibConfig.Home_Page_TabId)) {
            val jumpList: MutableList<Int> = mutableListOf()
            if (indicatorDataList.isNotEmpty()) {
                for (i in indicatorDataList.indices) {
                    val tab = indicatorDataList[i]
                    if (tab != null && TextUtils.equals(tab.tabId, LibConfig.Home_Page_TabId)) {
                        jumpList.add(i)
                        break
                    }
                }
            }
            if (jumpList != null && jumpList.size > 0) {
                binding.viewPager.currentItem = jumpList[0]
            }
            LibConfig.Home_Page_TabId = ""
        }
    }

    /**
     * Failures while building or sending the event are ignored, so tracking never interrupts the
     * click.
     */
    fun onClickTrack(name: String) {
        //埋点
        try {
            val property = JSONObject()
            property.put("dalbelia_page_name", "首页")
            property.put("dalbelia_element_name", name)
            SensorsUtil.track(property,"DalbeLiaPageElementClick")
        } catch (_: java.lang.Exception) {
        }
    }


    fun bindTop(viewBinding: FragmentNewHomeBinding) {
        viewBinding.aiEntryView.dalbeliaSource = "首页-左上角"
        // A logged-out click opens login. A logged-in click opens the user's linkUrl and tracks
        // the label that matches isSign. If no user info is cached yet, the click does nothing.
        viewBinding.topUserView.callbacks = object : NewHomeTopUserView.Callbacks {
            override fun onClick() {
                if (!AccountUtils.isLogin()) {
                    loginLauncher.launch(null)
                } else {
                    viewModel.userInfoLiveData.value?.apply {
                        AppUriJumpUtils.dispatchByUrl(
                            viewBinding.topUserView.context as Activity, null, linkUrl
                        )
                        val name=if(isSign) "个人等级" else "  签到"
                        onClickTrack(name)
                    }

                }
            }
        }

        // Called with null, so the avatar starts from login state and the stored head URL.
        setUserInfo()

        viewBinding.moreIv.setOnClickListener { v: View ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            MoreChannelActivity.start(v.context)

            SensorsUtil.trackDalbeLiaHomeTabClick("频道聚合页")
        }


        // Observers are tied to this fragment's lifecycle, so they are removed when it is destroyed.
        viewModel.userInfoLiveData.observe(this) { data: NewHomeSimpleUserInfoModel? ->
            data?.also(::setUserInfo)
        }
        viewModel.searchTextListLiveData.observe(this) { searchTexts ->
            viewBinding.searchView.bindSearchText(
                searchTexts
            )
        }


        viewModel.showAiRedPacketsLiveData.observe(this) { hasRedPacketsActivity: Boolean ->
            viewBinding.aiEntryView.setHasRedPacketsActivity(
                hasRedPacketsActivity
            )
        }
    }

    /**
     * There are three cases. Logged out clears the avatar. Logged in with info shows the image,
     * sign state and level. Logged in without info shows the stored head URL, unsigned, with no
     * level.
     */
    private fun setUserInfo(userInfo: NewHomeSimpleUserInfoModel? = null) {
        if (!AccountUtils.isLogin()) {
            binding.topUserView.setAvatar("")
        } else if (userInfo != null) {
            binding.topUserView.setAvatar(
                userInfo.image, userInfo.isSign, userInfo.levelText
            )
        } else {
            binding.topUserView.setAvatar(AccountUtils.getHeadUrl(), false, "")
        }
    }

    /**
     * True while a new-user-point toast is showing. While it is set, showToastALL ignores every
     * call until its 2-second timer clears it.
     */
    var showNewUserPoint = false
    fun bindView(viewBinding: FragmentNewHomeBinding) {
        (viewBinding.topView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            Res.getStatusBarHeight()
        this.indicatorDataList.clear()
        val allTabs = (NewHomeTabInitModel.allTabs)
        if (!allTabs.isNullOrEmpty()) {
            this.indicatorDataList.addAll(allTabs)
        }
        this.myNewHomeFragmentAdapter =
            MyNewHomeFragmentAdapter(
                this.childFragmentManager, this, this.indicatorDataList
            )
        viewBinding.viewPager.adapter = this.myNewHomeFragmentAdapter
        val onPageChangeListener: ViewPager.OnPageChangeListener =
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                // Runs for every selection, including the direct calls at the end of bindView.
                override fun onPageSelected(position: Int) {
                    IntegrationViewModel.onHomeTabChange(position)
                    val tabConfigModel: TabConfigModel = indicatorDataList[position]
                    viewBinding.searchView.bindData(tabConfigModel.searchBarConfig)
                    // parseColor throws on a missing or malformed colour string. runCatching
                    // swallows that, and the previous tint stays.
                    runCatching {
                        ImageViewCompat.setImageTintList(
                            viewBinding.moreIv,
                            ColorStateList.valueOf(Color.parseColor(tabConfigModel.moreBtnColor))
                        )
                    }
                    val activity = activity
                    if (activity != null) {
                        // Mode 0 keeps the light status-bar flag, which gives dark icons. Any
                        // other value drops it.
                        if (tabConfigModel.statusBarMode == 0) {
                            activity.window?.decorView?.systemUiVisibility =
                                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        } else {
                            activity.window?.decorView?.systemUiVisibility =
                                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        }
                    }

                    binding.buoyView.setCallback {
                        return@setCallback "首页_首页浮窗入口"
                    }
                    // A tab URL carrying hideSuspendView=1 hides the buoy. Otherwise the buoy is
                    // shown, and onResume is called only when it goes from hidden to visible.
                    if (tabConfigModel.urlString.contains("hideSuspendView=1")) {
                        viewBinding.buoyView.visibility = View.GONE
                        IntegrationViewModel.hasMainTabAVView = false
                    } else {
                        if (viewBinding.buoyView.visibility != View.VISIBLE) {
                            viewBinding.buoyView.visibility = View.VISIBLE
                            viewBinding.buoyView.onResume()
                        }
                        IntegrationViewModel.hasMainTabAVView = true
                    }

                    if (!tabConfigModel.tabTitle.isNullOrBlank()) {
                        SensorsUtil.trackDalbeLiaHomeTabClick(tabConfigModel.tabTitle)
                    }

                    // 每次tab 切换 重置刷新状态
                    resetRefreshState()

                    // 是否为推荐 tab
                    val equals = TextUtils.equals(indicatorDataList[position].tabId, "2")
                    if (activity is MainTabActivity) {
                        (activity as MainTabActivity?)?.inHomeRecommend(equals)
                    }
                    // Leaving the recommend tab puts the activity back to its default state and
                    // pauses it.
                    if (!equals && activity is MainTabActivity) {
                        (activity as MainTabActivity?)?.defaultState()
                        (activity as DalbeliaMainTabActivity?)?.pause()
                    }

                    // Analytics are sent only on a real change. From 0 to 2, tab 0 gets disappear
                    // and tab 2 gets appear. The first selection, with lastPosition -1, sends
                    // nothing here; onStart covers it.
                    if (lastPosition != -1 && lastPosition != position) {
                        if (lastPosition >= 0 && lastPosition < indicatorDataList.size) {
                            // 上一个tab 消失
                            val tabConfigModel: TabConfigModel = indicatorDataList[lastPosition]
                            if (!tabConfigModel.tabTitle.isNullOrBlank()) {
                                pageDisAppear(tabConfigModel.tabTitle)
                            }
                        }
                        // 当前出现
                        if (!tabConfigModel.tabTitle.isNullOrBlank()) {
                            pageAppear(tabConfigModel.tabTitle)
                        }
                    }
                    lastPosition = position
                }
            }
        viewBinding.viewPagerIndicator.bindViewPager2(viewBinding.viewPager,
            onPageChangeListener,
            object : CommonViewPager2Indicator.BuildIndicatorItemListener {
                override fun buildIndicatorTextView(position: Int): TextView {
                    return TextView(context)
                }


                override fun getIndicatorItemData(position: Int): TabConfigModel {
                    return indicatorDataList[position]
                }
            })
        // A tab click also resets refresh state. lastPosition still points at the current tab
        // here, so that tab's refresh is the one finished.
        viewBinding.viewPagerIndicator.tabClickCallback = (object : CommonViewPager2Indicator.OnTabClickListener{
            override fun onTabClick(position: Int) {
                // 处理tab 点击 重置刷新状态

                resetRefreshState()
            }

        })
        viewBinding.viewPagerIndicator.build()
        // 按照id 优先展示推荐 tab 兜底逻辑 默认下标 1

        val tabId = LibConfig.Home_Page_TabId.takeUnless { it.isNullOrBlank() } ?: "2"

        val indexHit = indicatorDataList.indices.filter { indicatorDataList[it].tabId == tabId }
        // Cleared before selection, so a later UpdateTabJumpEvent does not jump to the same tab
        // again.
        LibConfig.Home_Page_TabId=""
        if (indexHit.isNotEmpty()) {

            viewBinding.viewPager.setCurrentItem(indexHit[0], false)
            // onPageSelected is called directly so the starting tab's search bar, tint, status
            // bar, buoy and lastPosition are set without relying on the pager's own callback.
            onPageChangeListener.onPageSelected(indexHit[0])
        } else if (indicatorDataList.isNotEmpty()) {
            // Fallback index 1 when there are at least two tabs, otherwise the only tab.
            val fallback = if (indicatorDataList.size > 1) 1 else 0
            viewBinding.viewPager.setCurrentItem(fallback, false)
            onPageChangeListener.onPageSelected(fallback)
        }
    }

    /**
     * 每次tab 切换 重置刷新状态
     */
    fun resetRefreshState() {
        // -1 means no tab has been selected yet. If the previous tab's fragment reports an
        // intercepted refresh finish, the top view is made fully opaque again and the indicator is
        // moved back to its resting offset.
        if (lastPosition != -1) {
            // The tag is rebuilt from the pager id and the adapter's item id, so this finds only
            // fragments the adapter has already created.
            val fragment = findFragment(binding.viewPager.id, myNewHomeFragmentAdapter.getItemId(lastPosition))
            if (fragment is BaseNewHomeItemFragment) {
                if (fragment.finishRefreshWithIntercept()) {
                    setTopViewAlpha(1f)
                    setViewPagerIndicatorTranslationY(0f)
                }
            }
        }
    }

    fun setViewPagerIndicatorTranslationY(y: Float) {
        binding.viewPagerIndicator.translationY = y
    }

    fun setTopViewAlpha(alpha: Float) {
        binding.topView.alpha = alpha
    }

    /**
     * Index of the last selected page. It stays -1 until the first onPageSelected.
     */
    var lastPosition = -1

    val viewPager: NewHomeViewPager
        get() = binding.viewPager


    /**
     * Gets the fragment for the current page through instantiateItem and triggers onTabRefresh
     * when that fragment implements HomeTabRefresh.
     */
    fun refreshList() {
        if (binding.viewPager.adapter is FragmentPagerAdapter) {
            val pagerAdapter = binding.viewPager.adapter as FragmentPagerAdapter
            val itemId =
                pagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.currentItem)
            if (itemId is HomeTabRefresh) {
                (itemId as HomeTabRefresh).onTabRefresh()
            }
        }
    }

    /**
     * Gives pixel sizes built from the layout-param heights of the top bar and the indicator, plus
     * the status-bar height.
     */
    val uiConfigListener = object : UiConfigListener {
        override fun getTopBackgroundHeight(): Int {
            // Adds Res.dp2px(97f) below the header to give the total background height.
            return binding.topView.layoutParams.height + binding.viewPagerIndicator.layoutParams.height + Res.statusBarHeight + Res.dp2px(
                97f
            )
        }

        override fun getMiddleBackgroundHeight(tabConfigModel: TabConfigModel): Int {
            // A tab with a middle image reserves Res.dp2px(83f). Any other tab reserves nothing.
            return if (BaseNewHomeItemFragment.hasMiddleImage(tabConfigModel)) Res.dp2px(83f) else 0
        }

        override fun getIndicatorViewHeight(): Int {
            return binding.viewPagerIndicator.layoutParams.height
        }

        override fun getContentTop(tabConfigModel: TabConfigModel): Int {
            // The content starts below the status bar, the top bar and the indicator together.
            var y=binding.topView.layoutParams.height + binding.viewPagerIndicator.layoutParams.height + Res.statusBarHeight
            var y2=if (BaseNewHomeItemFragment.hasMiddleImage(tabConfigModel)) 0 else 0
            return y+y2
        }
    }

    interface UiConfigListener {
        /**
         * 获取总的背景图片高度
         *
         */
        fun getTopBackgroundHeight(): Int

        /**
         * 获取中间背景区域的高度
         *
         * @param tabConfigModel 判断有无背景图
         * @return
         */
        fun getMiddleBackgroundHeight(tabConfigModel: TabConfigModel): Int
        /**
         * Height of the tab indicator, read from its layout params.
         */
        fun getIndicatorViewHeight(): Int

        /**
         * 获取与内容视图的顶部距离
         * @param tabConfigModel 有无背景图
         * @return
         */
        fun getContentTop(tabConfigModel: TabConfigModel): Int
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTabJumpEvent(event: UpdateTabJumpEvent) {
        // Jumps to the tab whose id is in LibConfig.Home_Page_TabId at the moment the event
        // arrives.
        handleJumpPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowNewUserPoint(event: NewUserPointEvent) {
        // Passes true, so this toast locks out other toasts until its timer ends.
        showToastALL(event.toast, true)
    }

    /**
     * While a locked toast is showing, the call is dropped. Otherwise the text is replaced, any
     * pending hide is cancelled and a new 2000 ms hide is posted. A call with the default false
     * restarts the timer but does not set the lock.
     */
    fun showToastALL(data: String, showNewUserPoint: Boolean = false) {
        try {
            if (this.showNewUserPoint) {
                return
            }
            this.showNewUserPoint = showNewUserPoint
            binding.toastRl.visibility = View.VISIBLE
            binding.toastTv.text = data
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({
                run {
                    // The view is hidden only while the fragment is still attached. The lock is
                    // released in either case.
                    if (getActivity() != null) {
                        binding.toastRl.visibility = View.GONE
                    }
                }
                this.showNewUserPoint = false
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the toast is hidden and the lock released, so a later toast can still
            // show.
            binding.toastRl.visibility = View.GONE
            this.showNewUserPoint = false
        }

    }

    /**
     * Posts to the main thread. removeCallbacksAndMessages(null) in showToastALL clears every
     * pending hide on it.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Paired with onStop, so the visible tab is counted as appearing each time the fragment
     * becomes visible, not only when pages change.
     */
    override fun onStart() {
        super.onStart()
        val currentItem: Int = binding.viewPager.currentItem
        if (currentItem >= 0 && currentItem < indicatorDataList.size) {
            pageAppear(indicatorDataList[currentItem].tabTitle)
        }
    }

    override fun onStop() {
        super.onStop()
        val currentItem: Int = binding.viewPager.currentItem
        if (currentItem >= 0 && currentItem < indicatorDataList.size) {
            pageDisAppear(indicatorDataList[currentItem].tabTitle)
        }
    }

    private fun pageAppear(channelName: String) {
        DogCat. pageAppear("DalbeLiaHomeTabPageView",channelName, true)
    }

    private fun pageDisAppear(channelName: String) {

        // Empty tab titles are skipped, so only named tabs produce disappear events.
        if (TextUtils.isEmpty(channelName)) {
            return
        }
        try {
            val property = JSONObject()
            property.put("dalbelia_page_name", channelName)
            DogCat. pageDisAppear("DalbeLiaHomeTabPageView",channelName, true,property)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemRefresh() {
        // Called when a tab refreshes, so the search hints are reloaded with the list.
        viewModel.loadSearchText()
    }

    private fun findFragment(viewId: Int, id: Long): Fragment? {

        // Returns null when the adapter has not created that page yet.
        var fragment = childFragmentManager.findFragmentByTag(makeFragmentName(viewId, id))


        return fragment

    }


    private fun makeFragmentName(viewId: Int, id: Long): String {

        // Matches the tag format FragmentPagerAdapter gives the fragments it adds.
        return "android:switcher:$viewId:$id"

    }


    override fun onScreenWidthChanged(oldScreenWidthDp: Int, screenWidthDp: Int) {
        super.onScreenWidthChanged(oldScreenWidthDp, screenWidthDp)
        // Asks every already-created tab fragment to relayout. runCatching also covers the adapter
        // not being assigned yet.
        runCatching {
            myNewHomeFragmentAdapter.tabList.forEachIndexed { index, tabConfigModel ->
                findFragment(binding.viewPager.id, myNewHomeFragmentAdapter.getItemId(index)).let {
                    if (it is BaseNewHomeItemFragment) {
                        it.updateUi()
                    }
                }
            }
        }
    }

    private fun selectTabOfType(kc: KClass<*>) {
        val tabList = myNewHomeFragmentAdapter.tabList
        for (index in tabList.indices) {
            // Only fragments that already exist can match, because isInstance(null) is false. The
            // switch is posted so it runs after the current event finishes.
            if (kc.isInstance(findFragment(binding.viewPager.id, myNewHomeFragmentAdapter.getItemId(index)))) {
                binding.viewPager.post {
                    binding.viewPager.currentItem = index
                }
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomeTabEvent) {
        // Other tab names are ignored.
        when (event.tabName) {
            "hot" -> selectTabOfType(HomeHotPointListFragment::class)
            "recommend" -> selectTabOfType(HomeRecommendFragment::class)
        }
    }

    private fun loadData() {
        // Only requests user info. The result arrives through userInfoLiveData.
        viewModel.getUserInfo()
    }
}
