/*
 * Shows a car series' parameter screen as tabs: overview and full parameters, an optional
 * highlights web page in front and an optional measured-test page at the end. Share and compare
 * buttons show or hide with the selected tab. onCreate reads the series id, title and entry type
 * from the intent, then requests the tab list. The pager is built and the view model starts
 * loading only in that request's success or error callback. The response changes tabTitles,
 * highlightUrl and tabTopList before the lazy pagerList is first read, so titles and fragments
 * stay in the same order. EventBus events update the compare badge and the parameter share data,
 * and leaving by back clears the series state this screen writes.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ActivityCarParameterOverviewBinding
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareAdapterListener
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareExceptDesc
import cn.com.fentara.android.browser.CommonDSBridgeWebViewFragment
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.pager.CommonTabPagerAdapter
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.LibEnv
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.model.CarParamsShareInfo
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator
import cn.com.fentara.android.browser.module.library.params.CarParamsInterface
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsFragment
import cn.com.fentara.android.browser.module.library.vs.NewCarVsAddActivity
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.getCommonEvent
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.webview.util.WebViewInteract
import cn.com.fentara.android.common.widget.CustomException
import com.gyf.immersionbar.ImmersionBar
import com.velrelin.android.develop.sns.MFSnsShareContent
import com.velrelin.android.develop.sns.MFSnsShareService
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps
import com.pc.utils.json.JsonUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject


/**
 * 车系参配页
 */
open class CarParameterOverActivity : BaseActivity() ,CarParamsInterface, WebViewInteract {

    private lateinit var binding: ActivityCarParameterOverviewBinding

    /**
     * Share fields for the highlights tab, taken from the tab response; while null, the highlight
     * share button does nothing.
     */
    private var highlightInfo: ParamTabListBean.ParamTabBean? = null

    private var isHighLight = false
    private var mCarParamsShareInfo: CarParamsShareInfo? = null
    private var evaluationId: String? = ""

    /**
     * Titles in tab order; the tab request inserts "亮点" at index 0 and appends "实测" before the
     * pager reads them, so with both present the order is 亮点, 概述, 参配, 实测.
     */
    private val tabTitles = mutableListOf("概述", "参配")
    private val viewModel by viewModels<CarParameterOverViewModel> {
        ViewModelProvider.NewInstanceFactory()
    }

    /**
     * Optional extra passed on to the parameter fragment; it is null when missing or not a String.
     */
    private val parameterName by lazy {
        intent?.extras?.get("parameterName") as? String
    }

    /**
     * Share data for the measured-test tab, filled by setShareTestInfo; an empty testShareUrl
     * keeps the test share button hidden when that tab is selected.
     */
    private var testShareUrl = ""
    private var testShareTitle = ""
    private var testShareContent = ""
    private var testShareIcon = ""

    /**
     * Only the true case acts on the view: it hides the CustomException view, while false just
     * records the flag.
     */
    private fun setHighLight(hl: Boolean) {
        isHighLight = hl
        if (isHighLight) {
            binding.acex.setVisible(false, false)
        }
    }

    /**
     * Filled by onInitIndicator in tab order, so onIndicatorSelected can enlarge the selected
     * title by its list position.
     */
    private val titleViews = arrayListOf<TextView>()

    private var dalbeliaSource = ""

    /**
     * Lazy, so it is first built in initView, after the tab response has set highlightUrl and
     * tabTopList; built earlier, it would lack the highlight and test pages and no longer match
     * tabTitles.
     */
    private val pagerList by lazy {
        arrayListOf<Fragment>(
            // 概述
            CarParameterOverviewFragment.newInstance(),
            // 参配
            CarSerialParamsFragment.newInstance(parameterName, carSerialId, carSerialTitle, 1)
        )
            .apply {
                if (!highlightUrl.isNullOrBlank()) {
                    add(0, CommonDSBridgeWebViewFragment.createFragment(highlightUrl!!, dalbeliaSource)) // 亮点
                }

                // The test fragment's item callback passes true, so choosing a test item also
                // updates the test share button.
                if (tabTopList.isNotEmpty()) {
                    // 实测
                    add(CarTestFragment.newInstance(tabTopList) { _, item ->
                        setShareTestInfo(item, true)
                    })
                }
            }
    }
    /**
     * Rows for the test tab, copied from the response tabList; an empty list means there is no
     * test page.
     */
    private val tabTopList = mutableListOf<ParamTabListBean.ParamTabBean>()
    //顶部是否有"亮点"页面
    private var highlightUrl: String? = ""

    /**
     * Builds tab labels and, on each selection, decides which buttons show. Compare and share
     * appear only on the parameter tab. Test share appears on the test tab only when test share
     * data exists. Highlight share appears on tab 0 only when a highlight page exists.
     */
    private val indicatorListener = object : ViewPagerIndicator.Listener {

        override fun onInitIndicator(index: Int): TextView {
            Log.d("汽车参配", "onInitIndicator: $index")
            val title = TextView(this@CarParameterOverActivity)
            title.setText(tabTitles[index])
            title.gravity = Gravity.CENTER
            title.setTextColor(Color.parseColor("#333333"))
            titleViews.add(title)
            return title
        }

        override fun onItemClick(v: View) {

        }

        override fun onIndicatorSelected(index: Int) {
            Log.d("汽车参配", "onIndicatorSelected: $index")
            val hasHighlight = !highlightUrl.isNullOrBlank()
            // Worked example: with a highlight tab the order is 亮点(0), 概述(1), 参配(2), 实测(3), so the
            // parameter tab is 2; without it, the parameter tab is 1.
            val overviewIndex = if (hasHighlight) 2 else 1 // 参配tab index
            val crashIndex = if (hasHighlight) 3 else 2// 实测tab index
            binding.idVsBtn.visibility =
                if (index == overviewIndex) View.VISIBLE else View.INVISIBLE
            binding.idShareBtn.visibility =
                if (index == overviewIndex) View.VISIBLE else View.INVISIBLE
            if (index == crashIndex && testShareUrl.isNotEmpty()) {
                binding.idCrashShareBtn.visibility = View.VISIBLE
            } else {
                binding.idCrashShareBtn.visibility = View.INVISIBLE
            }
            if (index == 0 && hasHighlight) {
                binding.idHighLightShareBtn.visibility = View.VISIBLE
            } else {
                binding.idHighLightShareBtn.visibility = View.GONE
            }


            titleViews.forEachIndexed { i, title ->
                title.textSize = if (i == index) 18f else 16f
            }

            // Closes tracking for the previous tab before tabName switches, then opens it for the
            // new one.
            trackPageDisAppear()
            tabName = tabTitles[index]
            trackPageAppear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(
            cn.com.fentara.android.browser.R.color.white).init()
        binding = ActivityCarParameterOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before requestTabData, because the request uses carSerialId.
        getTransferData()
        EventBus.getDefault().register(this)
        // The rest of the setup, including initView, waits for this request's callback.
        requestTabData()
    }

    private fun getTransferData() {
        intent.getStringExtra("id")?.let {
            carSerialId = it
        }
        carSerialId.toString()
        // A missing type becomes "0", which initView treats as the parameter tab.
        type = intent.getStringExtra("type") ?: "0"
        // When both extras exist, this key overrides the value read from "id".
        intent.getStringExtra(Config.KEY_CAR_SERIAL_ID)?.let { carSerialId = it }
        carSerialId.toString()
        Log.d("参配对比", "getTransferData:---> carSerialId: $carSerialId")
        intent.getStringExtra("carSerialTitle")?.let { carSerialTitle = it }
        carSerialTitle.toString()
        Log.d("参配对比", "getTransferData:---> carSerialTitle: $carSerialTitle")
        ids = intent.getStringArrayListExtra("ids")
        isZN = intent.getBooleanExtra("isZN", false)
        evaluationId = intent.getStringExtra("evaluationId")
        dalbeliaSource = intent.getStringExtra("dalbelia_source")?: ""
    }

    private fun initView() {
        binding.viewPager.setHeightIntercept(false)
        binding.viewPager.adapter =
            CommonTabPagerAdapter(supportFragmentManager, tabTitles.toList(), pagerList)
        val listener = indicatorListener
        val indicator = findViewById<ViewPagerIndicator>(R.id.indicator)
        indicator.setHost(
            Color.parseColor("#2D313E"), 18f, binding.viewPager, listener
        )
        // With at most four pages, a limit of 3 keeps every page alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.actionBack.setOnClickListener {
            onBackPressed()
        }
        // Shared event stream: an Exception or a CarParameterOverEntity hides the CustomException
        // view, and a SelectEntity jumps to the parameter tab when one is found.
        getCommonEvent().observe(this) { it ->
            val acex = findViewById<CustomException>(R.id.acex)
            if (it is Exception) {
                acex.setVisible(false, false)
            } else if (it is CarParameterOverEntity) {
                try {
                    ContextHelper.runOnUiThread {
                        acex.setVisible(false, false)
                    }
                    return@observe
                } catch (e: Exception) {

                }
            } else if (it is SelectEntity) {
                val paramsIndex = getParamsTabIndex()
                // 定位到参数配置 tab
                if (paramsIndex >= 0) {
                    binding.viewPager.setCurrentItem(paramsIndex, true)
                }
            }
        }
        // 对比、分享按钮是否显示
        var showVsAndShare = true
        // Picks the starting tab from type, shifted by one when a highlight page comes first. "1"
        // opens overview, "2" opens test, "3" opens highlight, and anything else opens parameters.
        // Only the default case keeps compare and share visible.
        binding.viewPager.adapter?.let {
            if (pagerList.size > 1) {
                val currentItemIndex = when (type) {
                    "1" -> {
                        setHighLight(false)
                        showVsAndShare = false
                        if ( highlightUrl.isNullOrBlank()) {
                            0 // 概述 tab index
                        } else 1
                    }
                    "2" -> {
                        setHighLight(false)
                        showVsAndShare = false
                        if ( highlightUrl.isNullOrBlank()) {
                            2 // 实测tab index
                        } else 3
                    }
                    "3" -> {
                        setHighLight(true)
                        showVsAndShare = false
                        0
                    }
                    else -> {
                        setHighLight(false)
                        if ( highlightUrl.isNullOrBlank()) {
                            1 // 参配 tab index
                        } else 2
                    }
                }

                // For example, type "0" with a highlight page gives index 2.
                binding.viewPager.currentItem = currentItemIndex
                // Index 0 is the page the pager already shows, so the selection listener is called
                // directly to apply the tab-0 button state and tracking.
                if (currentItemIndex == 0) {
                    indicatorListener.onIndicatorSelected(0)
                }
            }
        }
        // Runs after the starting selection, so it overrides the compare and share visibility the
        // listener just set.
        if (showVsAndShare) {
            binding.idVsBtn.visibility = View.VISIBLE
            binding.idShareBtn.visibility = View.VISIBLE
        } else {
            binding.idVsBtn.visibility = View.INVISIBLE
            binding.idShareBtn.visibility = View.INVISIBLE
        }

        binding.idVsBtn.setOnClickListener {
            IntentUtils.startActivity(this, NewCarVsAddActivity::class.java, null)
        }

        binding.idHighLightShareBtn.setOnClickListener {
            // Missing highlight fields fall back to text and a URL built from the series title and
            // id; the icon falls back to empty, which showWeibo replaces with a default image.
            highlightInfo?.let {
                val shareTitle = it.shareTitle
                    ?: ("${carSerialTitle}亮点")
                val shareConstant =
                    it.shareContent
                        ?: "${carSerialTitle}总有3个亮点，快来看看吧"
                val shareUrl = it.shareUrl
                    ?: "https://model.autosite.example/auto/sg${carSerialId}/highlight/"
                val shareIcon = it.shareIcon
                    ?: ""
                showWeibo(shareTitle, shareConstant, shareUrl, shareIcon)
            }

        }

        binding.idCrashShareBtn.setOnClickListener {//实测分享
            val title = "查看 " + carSerialTitle + " " + "参数配置【示例车网】."
            val url = "http://m.autosite.example/auto/sg" + carSerialId + "/config.html"
            // setShareTestInfo fills URL, title and content together or clears all three, so
            // either all come from the test data or all use the series config page defaults.
            val shareUrl = if (testShareUrl.isNotEmpty()) testShareUrl else url
            val shareTitle = if (testShareTitle.isNotEmpty()) testShareTitle else title
            val shareContent = if (testShareContent.isNotEmpty()) testShareContent else "点击查看车系详细参数配置."
            val shareIcon = testShareIcon
            showWeibo(shareTitle, shareContent, shareUrl, shareIcon)
        }

        binding.idShareBtn.setOnClickListener {
            val str = "查看 " + carSerialTitle + " 参数配置【示例车网】"
            val url = "http://m.autosite.example/auto/sg" + carSerialId + "/config.html"
            var shareTitle = str
            var shareContent = "点击查看车系详细参数配置"
            var shareUrl = url
            val shareIcon = ""
            // Share data from a type-80 CarEvent, once received, replaces title, content and URL;
            // the icon stays empty, so the default image is used.
            mCarParamsShareInfo?.let {
                Log.d("车系分享", "initView: --->${JsonUtil.toJson(it)}")
                shareTitle = it.title
                shareContent = it.subTitle
                shareUrl = it.wapUrl
            }
            showWeibo(shareTitle, shareContent, shareUrl, shareIcon)
        }
    }

    /**
     * Builds the share content and opens the platform picker; the share listener and share service
     * are set through class-level calls just before startActivity, so the picker uses this page's
     * settings.
     */
    fun showWeibo(title: String, contentStr: String, url: String, shareIcon: String) {
        val shareContent = MFSnsShareContent()
        // hideContent holds the URL between the share-from prefix and the download link.
        val shareFrom = LibEnv.APP_SHARE_FROM + url + LibEnv.APP_DOWNLOAD_URL
        shareContent.wapUrl = url
        shareContent.title = title
        shareContent.description = contentStr
        shareContent.content = contentStr
        shareContent.wapUrl = url
        shareContent.url = url
        if (shareIcon.isEmpty()) {
            shareContent.image = "https://www1.autosite.example/images/wap112/share2.png"
        } else {
            shareContent.image = shareIcon
        }
        shareContent.hideContent = shareFrom
        val intent = Intent(this, MFSnsSelectPlatformNewActivity::class.java)
        intent.putExtra("content", shareContent)
        MFSnsSelectPlatformNewActivity.setShareListener(MFSnsShareAdapterListener("参配页", url))
        MFSnsShareService.setMfSnsShare(
            MFSnsShareExceptDesc()
        )
        startActivity(intent)
    }

    /**
     * Each start restarts tracking from the first title, whichever tab is selected.
     */
    override fun onStart() {
        super.onStart()
        tabName=tabTitles[0]
        trackPageAppear()
    }

    override fun onStop() {
        super.onStop()
        trackPageDisAppear()
    }

    /**
     * Guarded because onBackPressed may already have unregistered this activity.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Records the appear event only while tabName is set; errors from the tracker are logged and
     * not rethrown.
     */
    private fun trackPageAppear() {
        if (!TextUtils.isEmpty(tabName)) {
            try {
                DogCat.pageAppearInMillis(
                    "DalbeLiaConfigDetailView",
                    "CarParameterOverActivity", true
                )
            } catch (e: Exception) {
                Log.e("CarParameterOver", "Exception happens $e")
            }

        }
    }

    private fun trackPageDisAppear() {
        if (!TextUtils.isEmpty(tabName)) {
            // Maps the two fixed tab titles to report page names; other titles, such as 亮点 or 实测,
            // are reported as they are.
            val pageName = when (tabName) {
                "概述" -> "参配概述"
                "参配" -> "参数配置"
                else -> tabName
            }
            try {
                val values = JSONObject()
                values.put("dalbelia_series_id", carSerialId)
                values.put("dalbelia_page_name", pageName)
                DogCat.pageDisAppearInMillis(
                    "DalbeLiaConfigDetailView",
                    "CarParameterOverActivity", true, values
                )
            } catch (e: Exception) {
                Log.e("CarParameterOver", "Exception happens $e")
            }

        }


    }

    /**
     * After leaving, clears the series id, title, ids, ZN flag and the shared event value so they
     * no longer hold this series, and stops EventBus delivery here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        carSerialId = ""
        carSerialTitle = ""
        ids = null
        getCommonEvent().value = null
        isZN = false
        EventBus.getDefault().unregister(this)
    }


    /**
     * * 订阅方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CarEvent) {
        // Types 70 and 90 carry the compare selection count; type 80 carries parameter share data.
        if (event.type == 70 || event.type == 90) {
            //显示数字角标
            Log.d("更新比对", "onEvent: ${event.selectSize}")
            if (event.selectSize == 0) {
                binding.idVsIndex.visibility = View.INVISIBLE
            } else {
                binding.idVsIndex.visibility = View.VISIBLE
                binding.idVsIndex.text = event.selectSize.toString()
            }

            // The parameter fragment's title adapter reloads compare ids from DataCache; if the
            // fragment or its adapter is absent, the method just returns.
            val serialParamsFragment =
                pagerList.firstOrNull { it is CarSerialParamsFragment } as? CarSerialParamsFragment
            serialParamsFragment?.titleAdapter?.apply {
                vsCarModelIds = DataCache.getVsCarModelIds()
                notifyDataSetChanged()
            }?: return

        } else if (event.type == 80) {
            mCarParamsShareInfo = event.shareData
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the tabs, locks paging and goes fullscreen; portrait restores all three.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            binding.topTab.visibility = View.GONE
            binding.viewPager.isCanScroll = false
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //非全屏
            binding.topTab.visibility = View.VISIBLE
            binding.viewPager.isCanScroll = true
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }


    /**
     * 请求顶部tab数据
     * */

    private fun requestTabData() {
        // Requests the tabs for the series id, along with the app version.
        val api = UrlBuilder.url(Urls.CAR_PARAMETER_TAB_URL)
            .param("serialGroupId", carSerialId)
            .param("v", Env.versionName)
            .build()
        IOkHttps.getIns().get(api, object : BaseHttpHandler<ParamTabListResponseBean>() {
            override fun onSuccess(response: ParamTabListResponseBean) {
                val data = response.data
                highlightUrl = data?.highlightUrl

                //设置亮点分享数据
                highlightInfo = data?.highlightInfo
                // Inserted before initView reads tabTitles, matching the highlight page that
                // pagerList puts at index 0.
                if (!highlightUrl.isNullOrBlank()) tabTitles.add(0, "亮点")

                val tabList = data?.tabList
                if (!tabList.isNullOrEmpty()) {
                    // Preloads the first test item's share data without touching the button; the
                    // button is handled on tab selection.
                    tabList[0]?.let {
                        setShareTestInfo(it, false)
                    }
                    tabTopList.addAll(tabList)
                    tabTitles.add("实测")
                    // Both branches and onError end in handleTabDataResult, so the pager is built
                    // even when the request fails, then with only the overview and parameter tabs.
                    this@CarParameterOverActivity.handleTabDataResult()
                } else {
                    this@CarParameterOverActivity.handleTabDataResult()
                }
            }

            override fun onError(msg: String) {
                this@CarParameterOverActivity.handleTabDataResult()
            }
        })
    }

    /**
     * 设置实测分享字段信息
     *
     * @param showShare 是否是实测页面
     */
    private fun setShareTestInfo(item: ParamTabListBean.ParamTabBean, showShare: Boolean) {
        // Test sharing needs URL, title and content; if any of them is null or empty, all four
        // test share fields are cleared and the share button uses its fallback text.
        val url = item.shareUrl
        val title = item.shareTitle
        val content = item.shareContent
        if (url.isNullOrEmpty() || title.isNullOrEmpty() || content.isNullOrEmpty()) {
            testShareUrl = ""
            testShareTitle =""
            testShareContent = ""
            testShareIcon = ""
            if (showShare) {
                binding.idCrashShareBtn.visibility = View.INVISIBLE
            }
            return
        }
        // showShare is true only from the test fragment callback; the initial load passes false.
        if (showShare) {
            binding.idCrashShareBtn.visibility = View.VISIBLE
        }
        testShareUrl = url
        testShareTitle = title
        testShareContent = content
        val icon = item.shareIcon
        if (!icon.isNullOrEmpty()) {
            testShareIcon = icon
        }else {
            testShareIcon = ""
        }
    }

    /**
     * Called once per tab request; initView must run first because it builds pagerList from the
     * response.
     */
    private fun handleTabDataResult() {
        initView()
        if (!TextUtils.isEmpty(carSerialId)) {
            // With an id, both loaders run; without one, only the no-argument load runs.
            viewModel.loadData(carSerialId)
            viewModel.initData(carSerialId)
        } else {
            viewModel.loadData()
        }
    }

    /**
     * Lets embedded content stop pager swiping; any Throwable, such as reading the lateinit
     * binding before it is set, is ignored.
     */
    override fun interruptAppScroll(shouldInterruptScroll: Boolean) {
        try {
            binding.viewPager.isCanScroll = !shouldInterruptScroll
        } catch (ignored: Throwable) {
        }
    }

    override fun onGroupChanged(position: Int) {
    }

    override fun setModelParamGuide(data: MutableList<String>?) {}

    /**
     * 完整参配Fragment的index位置
     */
    private fun getParamsTabIndex(): Int = pagerList
                .indexOfFirst { it is CarSerialParamsFragment }
                .takeIf { it >= 0 }
                ?: if (!highlightUrl.isNullOrBlank()) {
                    // 有亮点tab
                    2
                } else 1
}
