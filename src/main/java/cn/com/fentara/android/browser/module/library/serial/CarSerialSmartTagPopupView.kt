/*
 * Shows a bottom sheet for one smart tag of a car series: it fetches the tag's detail, then fills
 * a score header, a paged video carousel with dot indicators and a score-detail list whose footer
 * depends on type. onCreate wires the views and calls requestData. requestData moves the view
 * through switchStatus codes 10, then 11 or 20, and passes the parsed "data" object to loadData.
 * loadData refills videoList and indicatorList, which the carousel's scroll listener also writes
 * to mark the visible page's dot.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.SmartTagPopupViewBinding
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.Json4Object
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialSmartTagIndicatorAdapter
import cn.com.fentara.android.browser.module.library.serial.adapter.FunctionAdapter
import cn.com.fentara.android.browser.module.library.serial.adapter.SafeCarAdapter
import cn.com.fentara.android.browser.module.library.serial.adapter.VideoAdapter
import cn.com.fentara.android.browser.module.library.serial.data.SafeCarData
import cn.com.fentara.android.browser.module.library.serial.data.SmartTagPopData
import cn.com.fentara.android.browser.module.library.serial.ui.CarSerialItemDecoration
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.util.SpaceItemDecoration
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.getCurrentActivity

import com.lxj.xpopup.core.BottomPopupView

import org.json.JSONObject

/**
 * 车系-智能标签弹窗
 * @param serialId 车系id
 * @param tagName 标签名称
 * @param tagId 标签id
 * @param type 0-测评  1-优秀车系
 */
class CarSerialSmartTagPopupView(
    context: Context,
    var tagName: String,
    var serialId: String,
    var tagId: Int,
    var type: Int) : BottomPopupView(context) {

    /**
     * Null until onCreate binds the inflated popup layout; every later view access goes through
     * it.
     */
    private var binding: SmartTagPopupViewBinding? = null
    /**
     * Current video pages; cleared and refilled on each load so a retry doesn't append duplicates.
     */
    private val videoList: MutableList<SmartTagPopData.SingleVideoVOBean.VideoBasicVOBean> = mutableListOf()
    /**
     * One flag per video, parallel to videoList; after a load or a scroll update exactly one entry
     * is true, marking the dot of the visible page.
     */
    private var indicatorList: MutableList<Boolean> = mutableListOf()
    private lateinit var videoAdapter: VideoAdapter
    private lateinit var funcAdapter: FunctionAdapter
    /**
     * Created only in loadData when type is 1 and excellentSerials is non-empty; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var safeCarAdapter: SafeCarAdapter
    private var safeCarFooterView: View? = null
    private lateinit var indicatorAdapter: CarSerialSmartTagIndicatorAdapter
    /**
     * Time of the last accepted report click, used to drop taps that arrive within 500 ms of it.
     */
    private var lastClickTime = 0L

    override fun onCreate() {
        super.onCreate()
        // Binds the content inflated from getImplLayoutId; the views below are reachable only
        // through this binding.
        binding = SmartTagPopupViewBinding.bind(popupImplView)

        AppUtils.checkTheme4View(binding?.root)

        binding?.run {
            tvTitle.text = tagName
            ivClose.setOnClickListener {
                dismiss()
            }
            // 视频指示
            indicatorAdapter = CarSerialSmartTagIndicatorAdapter().apply {
                setWH(8f, 3f)
            }
            Recyclers.initRecyclerHorizontaLLinear(rvSmartTagIndicator)
            rvSmartTagIndicator.adapter = indicatorAdapter
            // Adds the spacing only if none exists, so running this setup again on the same
            // RecyclerView doesn't stack gaps.
            if (rvSmartTagIndicator.itemDecorationCount == 0) {
                rvSmartTagIndicator.addItemDecoration(SpaceItemDecoration(Res.dp2px(1.5f)))
            }

            // 视频
            videoAdapter = VideoAdapter()
            Recyclers.initRecyclerHorizontaLLinear(rvVideo)
            val helper = PagerSnapHelper()
            // attachToRecyclerView throws IllegalStateException if a fling listener is already
            // set, so it is cleared first; the snap helper then stops the carousel on one video
            // per fling.
            rvVideo.onFlingListener = null
            helper.attachToRecyclerView(rvVideo)
            rvVideo.adapter = videoAdapter

            rvVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Previous scroll state. The dots update on any change out of a non-idle state: a
                // drag to page 2 goes DRAGGING, SETTLING, IDLE, updating twice, and the update on
                // reaching IDLE reflects the snapped page.
                var lastState = 0
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // With one-page snapping, the first visible item is the current video; its
                        // index is used directly in indicatorList, which has one entry per video.
                        val position = layoutManager.findFirstVisibleItemPosition()
                        if (position != RecyclerView.NO_POSITION) {
                            (0 until indicatorList.size).forEach {
                                indicatorList[it] = false
                            }
                            indicatorList[position] = true
                            indicatorAdapter.notifyDataSetChanged()
                        }
                    }
                    lastState = newState
                }
            })

            // 智能得分
            funcAdapter = FunctionAdapter()
            Recyclers.initRecyclerLinear(rvScore)
            rvScore.adapter = funcAdapter

            // Retry from the error view repeats the whole request, including the loading state.
            layoutEx?.setClickReLoadListener { requestData() }
        }
        requestData()
    }

    // 智能得分-评价
    fun setEvaluate(tv: TextView, evaluate: String, textColor: String, bgColor: String) {
        tv.text = evaluate
        tv.setTextColor(Color.parseColor(textColor))
        tv.background = DrawableHelper.createDrawable(2f, bgColor, bgColor, 0)
    }

    fun requestData() {
        // Hides the content and shows loading before every request, retries included.
        switchStatus(10)
        val url: String = "${Urls.ICT_300_SMART_TAG_POPUP_VIEW_URL}?serialId=$serialId&tagId=$tagId"
        "智能标签弹窗url=$url".log()

        PCHttpManager.getInstance().asyncRequest(url,
            object : AliLogRequestCallback(url) {
                // Returns null, so onResponse ignores res and parses the raw text in
                // pcResponse.response.
                override fun doInBackground(pcResponse: HttpManager.PCResponse): Any? = null
                override fun onFailure(code: Int, e: Exception) {
                    switchStatus(20)
                    "智能标签弹窗请求失败 errorCode=$code  Exception=$e".log()
                }

                override fun onResponse(res: Any?, pcResponse: HttpManager.PCResponse) {
                    "智能标签弹窗请求成功=${pcResponse.response}".log()
                    // Only code 200 counts as success; any other code goes to onFailure and shows
                    // the error view.
                    if (pcResponse.code == 200) {
                        // Shown before parsing; a parse error then calls onFailure, which hides
                        // the content again with status 20.
                        switchStatus(11)
                        try {
                            val dataJsonObject = JSONObject(pcResponse.response).getJSONObject("data")
                            val smartTagPopData: SmartTagPopData? = Json4Object.fromJson(dataJsonObject, SmartTagPopData::class.java)
                            // If fromJson yields null, loadData is skipped and the content stays
                            // visible with its previous values.
                            smartTagPopData?.let { loadData(it) }
                        } catch (e: Exception) {
                            // Also catches exceptions thrown inside loadData, so a failure while
                            // filling views shows the error view too.
                            onFailure(pcResponse.code, RuntimeException("Json解析错误$e"))
                        }
                    } else {
                        onFailure(pcResponse.code, RuntimeException("code不是200"))
                    }
                }
            },
            HttpManager.RequestType.FORCE_NETWORK,
            HttpManager.RequestMode.GET,
            url,
            null,
            null)

    }

    /**
     * Fills every section from one parsed response, resetting the shared lists rather than
     * appending to them.
     */
    private fun loadData(data: SmartTagPopData) {
        binding?.run {
            tvTitle.text = data.tagName    // 标签名称
            tvLeftNum.text = data.tagScore.toString()  // 标签得分分子
            tvRightNum.text = "/${data.tagTotalScore}分" // 标签得分分母

            // 智能评价
            when (data.tagScoreLevel) {
                "优秀" -> setEvaluate(binding!!.tvEvaluate, "优秀", "#FF6400", "#FFEFE5")
                "不及格" -> setEvaluate(binding!!.tvEvaluate, "不及格", "#2D313E", "#FFF5F6FA")
                "及格" -> setEvaluate(binding!!.tvEvaluate, "及格", "#10BA75", "#FFE7F8F1")
                "良好" -> setEvaluate(binding!!.tvEvaluate, "良好", "#0094E7", "#FFE5F4FC")
            }

            clMeasured.visibility = View.VISIBLE
            videoList.clear()
            indicatorList.clear()

            // 测评视频
            val videoVO: SmartTagPopData.SingleVideoVOBean? = data.singleVideoVO
            val basicVideoVOList: List<SmartTagPopData.SingleVideoVOBean.VideoBasicVOBean>? = videoVO?.videoBasicVOList
            if (videoVO != null && !basicVideoVOList.isNullOrEmpty()) {
                videoList.addAll(basicVideoVOList)
                (0 until basicVideoVOList.size).forEach { _ ->
                    indicatorList.add(false)
                }
                // Index 0 exists because the flags were just sized to the non-empty video list;
                // the first dot marks the first page.
                indicatorList[0] = true
                indicatorAdapter.setNewData(indicatorList)
                // A single video needs no pager dots, so the indicator row is hidden.
                if (indicatorList.size < 2) {
                    binding?.rvSmartTagIndicator?.visibility = View.GONE
                }
                videoAdapter.setId(serialId, tagId)
                videoAdapter.setNewData(videoList)
                clVideo.visibility = View.VISIBLE
                llSpace.visibility = View.VISIBLE
            } else {
                clVideo.visibility = View.GONE
                llSpace.visibility = View.GONE
            }

            // 智能得分
            if (!data.detailVOS.isNullOrEmpty()) {
                funcAdapter.setId(serialId, tagId)
                funcAdapter.setNewData(data.detailVOS)
            }

            // The footer is added only while the adapter has none, so later loads keep the first
            // footer and the data its click handler captured.
            if (funcAdapter.footerLayoutCount == 0) {//车系-智能标签弹窗页有两种类型，一种是测评的车系，一种是优秀车系
                // Types other than 0 and 1 get no footer.
                if (type == 0) {//有评测报告
                    val footerView = inflate(context, R.layout.item_smart_tag_func_footer, null).apply {
                        findViewById<View>(R.id.tvCheckMore).setOnClickListener {
                            // 跳转测评报告
                            val currentTimeMillis = System.currentTimeMillis()
                            // Example: taps at 1000 ms and 1300 ms; the second is dropped because
                            // 300 is not above 500, while a tap at 1600 ms opens the report.
                            if (currentTimeMillis - lastClickTime > 500) {
                                lastClickTime = currentTimeMillis
                                // reportId is appended straight onto the base URL, followed by the
                                // query flags.
                                val url = "${Urls.ICT_300_EVALUATION_TEST_REPORT}${data.reportId}?isHideTopBar=1&isFullPage=1"
                                AppUriJumpUtils.dispatchByUrl(getCurrentActivity(), null, url, 0)
                            }
                        }
                    }
                    funcAdapter.addFooterView(footerView)
                } else if (type == 1) {//优秀车系
                    val excellentList: List<SafeCarData> = data.excellentSerials
                    if (excellentList.isNotEmpty()) {//优秀车系
                        safeCarFooterView = inflate(context, R.layout.item_smart_tag_serial_footer, null)
                        safeCarFooterView?.run {
                            findViewById<TextView>(R.id.tvTitle)?.text = "${data.tagName} 优秀车系"
                            val rvRecommendSerial = findViewById<RecyclerView>(R.id.rvRecommendSerial)
                            safeCarAdapter = SafeCarAdapter()
                            rvRecommendSerial?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            rvRecommendSerial?.adapter = safeCarAdapter
                            // 添加分割线
                            if (rvRecommendSerial != null && rvRecommendSerial.itemDecorationCount == 0) {
                                rvRecommendSerial.addItemDecoration(CarSerialItemDecoration(Res.dp2px(16f)))
                            }
                        }
                        // 填充优秀车系数据
                        if (safeCarFooterView != null) {
                            safeCarAdapter.setReportId(data.reportId)
                            safeCarAdapter.setNewData(data.excellentSerials)
                        }
                    } else {//没有优秀车系
                        // With no excellent series an empty-state footer is used instead, so type
                        // 1 always adds a footer.
                        safeCarFooterView = inflate(context, R.layout.item_smart_tag_empty_footer, null)
                    }
                    funcAdapter.addFooterView(safeCarFooterView)
                }
            }
        }
        // Runs after the views are filled, on every successful load, retries included.
        trackPageAppear()
    }

    // 类型：10-loading时 11-成功获取数据 20-获取数据失败
    private fun switchStatus(type: Int) {
        when (type) {
            10 -> {
                binding?.consecutiveScrollerLayout?.visibility = View.GONE
                binding?.layoutEx?.setWhiteMode()
                binding?.layoutEx?.loading(true)
            }
            11 -> {
                binding?.consecutiveScrollerLayout?.visibility = View.VISIBLE
                binding?.layoutEx?.loaded()
            }
            20 -> {
                binding?.consecutiveScrollerLayout?.visibility = View.GONE
                // Chooses the network-error view when there is no connectivity, and the
                // load-failed view for server or parse errors.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    showErrorLayout(true)
                } else {
                    showErrorLayout(false)
                }
            }
        }
    }

    /**
     * 展示错误页面
     * @param isNetError 是否是网络问题
     */
    private fun showErrorLayout(isNetError: Boolean) {
        // Ends the loading state before the exception view is shown.
        binding?.layoutEx?.loaded()
        binding?.layoutEx?.exceptionView?.visibility = View.VISIBLE
        if (isNetError) {
            binding?.layoutEx?.setNetworkException()
        } else {
            binding?.layoutEx?.setLoadFaileException()
        }
    }



    private fun trackPageAppear() {
        val pageAppearName = "DalbeLiaSmartTagPopUpExposure"
        try {
            // The page name carries tagId, so each tag is tracked separately.
            DogCat.pageAppearInMillis(pageAppearName, "car_serial_smart_tag_popup_view${tagId}", true)
        } catch (e: Exception) {
            // Tracking errors are logged and swallowed; since this runs inside loadData within
            // requestData's try block, an uncaught one would turn a good load into the error view.
            Log.e(pageAppearName + "埋点异常", e.toString())
        }
    }

    /**
     * Layout that XPopup inflates as popupImplView, which onCreate binds.
     */
    override fun getImplLayoutId(): Int = R.layout.smart_tag_popup_view
}
