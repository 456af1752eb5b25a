/*
 * Renders tool icons from HeadBean.JgBean items so that five fit across the screen, and handles
 * their clicks. The adapter registers itself with EventBus on construction, and unRegisterEvent
 * releases that registration. A ConfigEvent of type 20 rebinds every item, which refreshes the tip
 * badge on the item titled 排行榜 while CarDataUtils.isShowTip() is true. A click, debounced to 500
 * ms, sends tracking data, bumps counters chosen by URL in mofang, may add a source parameter to
 * comparison URLs, and dispatches the URL through AppUriJumpUtils from the current activity.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import cn.com.pc.framwork.utils.app.DensityUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelLibToolsItemBinding
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.event.ConfigEvent
import cn.com.fentara.android.browser.module.library.modulelibrary.model.HeadBean
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.CountUtils
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velrelin.android.basic.Mofang
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt

class ToolsAdapter(val pageName: String) :
    BaseQuickAdapter<HeadBean.JgBean, BaseViewHolder>(R.layout.car_model_lib_tools_item) {

    private var lastClickTime: Long = 0

    init {
        EventBus.getDefault().register(this)

        setOnItemClickListener{ adapter, _, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Same 500 ms debounce as elsewhere: a click 300 ms after an accepted one is dropped.
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                val item = getItem(position) as HeadBean.JgBean
                // Tracking and mofang share one try, so a JSONException from put skips both; the
                // position is reported 1-based, e.g. the first icon as 1.
                JSONObject().apply {
                    try {
                        // 上报选车跳转其他页面埋点
                        put("dalbelia_page_name", pageName)
                        put("icon_name", item.title)
                        put("dalbelia_position_number", position + 1)
                        DogCat.track("DalbeLiaChooseCarToolIconClick", this)

                        mofang(item.url)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Empty or null URLs still get tracked above but trigger no jump.
                if (!TextUtils.isEmpty(item.url)) {
                    log("FFB-->选车金刚区url", item.url)
                    var jumpUrl = item.url
                    if (item.url.toString().startsWith("pcautobrowser://findcar_pk/")) {
                        if (item.url.toString().contains("?")) {
                            item.url?.let { url ->
                                url + "&source='选车页_车型对比'"
                            }.also {
                                if (it != null) {
                                    // The rewritten url is kept only for this jump.
                                    jumpUrl = it
                                }
                            }
                        } else {
                            item.url?.let { url ->
                                url + "?source='选车页_车型对比'"
                            }.also {
                                if (it != null) {
                                    jumpUrl = it
                                }
                            }
                        }
                    }

                    // 排行榜需求点击清除tip
                    if ("排行榜" == item.title) {
                        CarDataUtils.changeTipModel()
                    }
                    /** 跳转 */
                    AppUriJumpUtils.dispatchByUrl(
                        PcAcManager.getInstance().currentActivity,
                        null,
                        jumpUrl, 0,
                    )
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: HeadBean.JgBean) {
        // Each item is (screen width in px minus 35 dp) / 5 wide; e.g. a 1080 px screen at density
        // 3 gives (1080 - 105) / 5 = 195 px.
        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            (mContext.resources.displayMetrics.widthPixels - DensityUtils.dip2px(
                mContext,
                35f,
            )) / 5,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        holder.itemView.layoutParams = layoutParams
        CarModelLibToolsItemBinding.bind(holder.itemView).apply {
            Glide.with(mContext)
                .load(item.icon)
                .apply(
                    RequestOptions().error(R.drawable.home_recommend_item_skeleton_bg)
                        .placeholder(R.drawable.home_recommend_item_skeleton_bg),
                )
                .into(ivToolPic)
            tvToolName.text = item.title

            val TAG = BaseQuickAdapter.TAG
            Log.d(TAG, "排行榜需求2-ToolsAdapter-getTitle: " + item.title)
            // The badge depends on both the title and CarDataUtils.isShowTip(), so it changes only
            // when this item is bound again, as onEvent forces.
            if ("排行榜" == item.title && isShowTip()) {
                val tipName = CarDataUtils.getTipName()
                try {// 使用try-catch以防任何异常
                    val layoutParams = idToolTip.layoutParams
                    if (layoutParams != null) {
                        val height = 22.dp()
                        // 计算文本宽度
                        val paint = idToolTip.paint
                        val textWidth = paint.measureText(tipName)
                        val leftPadding = 5.dp()
                        // The width is the measured text width plus leftPadding, rounded, but
                        // never less than height; e.g. with text 40 px, padding 15 px and height
                        // 66 px, 55 is raised to 66.
                        val totalWidth = (textWidth + leftPadding).roundToInt()
                        // 确保最小宽度
                        val width = if (totalWidth > height) totalWidth else height
                        // 设置宽度
                        layoutParams.width = width
                        idToolTip.layoutParams = layoutParams
                    }
                } catch (e: Exception) {
                    // 忽略
                }
                // 设置文本内容
                idToolTip.text = tipName
                idToolTip.visibility = View.VISIBLE
            } else {
                // Hidden in every other case, because a recycled holder may still show the badge
                // from the ranking item.
                idToolTip.visibility = View.GONE
            }
        }
    }

    private fun isShowTip(): Boolean {
        return CarDataUtils.isShowTip()
    }

    private fun mofang(url: String) {
        // Only the first matching branch runs; note the comparison branch needs the exact
        // selectIndex=0 query, and a URL matching no branch records nothing here.
        when {
            url.contains("pcautobrowser://sale_ranking/") -> { // 热销榜
                Mofang.onEvent(mContext, "hot_car_click", "热销排行")
                CountUtils.incCounterAsyn(Config.COUNTER_HOT_CAR_RANK)
            }

            url.contains("pcautobrowser://new-cars/") -> { // 新车
                CountUtils.incCounterAsyn(358)
            }

            url.contains("pcautobrowser://auto-calculator-native/") -> { // 汽车计算器
                CountUtils.incCounterAsyn(Config.COUNTER_CAR_CALCULATOR)
            }

            url.contains("pcautobrowser://findcar_pk/?selectIndex=0") -> { // 车型对比
                CountUtils.incCounterAsyn(Config.COUNTER_CAR_COMPARE)
                Mofang.onEvent(mContext, "autolib_compare", "车型对比")
            }

            url.contains("pcautobrowser://dealer_list/") -> { // 经销商列表
                Mofang.onExtEvent(
                    mContext,
                    13048,
                    "event",
                    null,
                    0,
                    null,
                    null,
                    null,
                )
            }
        }
    }

    /**
     * Pairs with the register call in init; until it runs, EventBus keeps a reference to this
     * adapter.
     */
    fun unRegisterEvent() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, as notifyDataSetChanged needs; only type 20 rebinds the items,
     * which reruns convert and its tip logic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConfigEvent) {
        if (20 == event.type) {
            Log.d("排行榜需求", "onEvent: 更新 排行榜需求 2")
            notifyDataSetChanged()
        }
    }
}
