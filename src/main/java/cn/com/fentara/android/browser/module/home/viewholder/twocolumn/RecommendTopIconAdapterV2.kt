/*
 * Renders each page of the horizontal top-icon strip as one or two LinearLayout rows of
 * RecommendIconView children, each an equal share of the screen width. setBreakPointInfo must run
 * before binding so widths use the current column count. The adapter registers with EventBus when
 * it is built and stays registered until unRegisterEvent is called.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendTopIconRecyclerviewV2Binding
import cn.com.fentara.android.browser.event.ConfigEvent
import cn.com.fentara.android.browser.module.newhome.widget.RecommendIconView
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendTopIconAdapterV2 : BaseQuickAdapter<RecommendTopWrapData, BaseViewHolder>(R.layout.item_recommend_top_icon_recyclerview_v2) {
    private val dp22 = Res.dp2px(22f)

    private val dp5 = Res.dp2px(5f)
    private val dp54 = Res.dp2px(54f)
    /**
     * Icons per row and the divisor for cell width; it starts at 5 and is replaced before each new
     * data set.
     */
    private var breakPoint = 5

    init {
        EventBus.getDefault().register(this)
    }

    fun setBreakPointInfo(breakPoint: Int) {
        this.breakPoint = breakPoint
    }

    override fun convert(holder: BaseViewHolder, item: RecommendTopWrapData) {

        // Example: a 1080px screen at 3x density gives (1080 - 48) / 5 = 206.4, truncated to 206px
        // per icon.
        val width = (Res.getScreenWidth() - Res.dp2px(16f)) / breakPoint.toFloat()
        val binding = ItemRecommendTopIconRecyclerviewV2Binding.bind(holder.itemView)
        binding.twoRowLl.visibility = if (item.twoRowList.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Clearing first matters because a recycled holder still contains the icons of the page it
        // showed before.
        binding.oneRowLl.removeAllViews()
        item.oneRowList.forEachIndexed { index, recommendIconBean ->
            RecommendIconView(binding.root.context).apply {
                layoutParams = LinearLayout.LayoutParams(width.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                binding.oneRowLl.addView(this)
                // bindData receives the icon's index in the full list, which is the page's
                // startPosition plus the offset within the row.
                bindData(recommendIconBean, item.startPosition + index)
            }
        }

        // A null or empty second row is hidden and left as it is, so stale children in it are
        // never visible.
        if (!item.twoRowList.isNullOrEmpty()) {
            binding.twoRowLl.removeAllViews()
            item.twoRowList.forEachIndexed { index, recommendIconBean ->
                RecommendIconView(binding.root.context).apply {
                    layoutParams = LinearLayout.LayoutParams(width.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                    binding.twoRowLl.addView(this)
                    // Second-row numbering continues after the first row: startPosition 10 with
                    // five first-row icons gives 15, 16 and onward.
                    bindData(recommendIconBean, item.startPosition + item.oneRowList.size + index)
                }
            }
        }
    }


    private fun isShowTip() = CarDataUtils.isShowTip()

    fun unRegisterEvent() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because it rebinds views; only a ConfigEvent of type 20 redraws
     * all pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConfigEvent) {
        if (20 == event.type) {
            Log.d("排行榜需求", "onEvent: 更新 排行榜需求 1")
            notifyDataSetChanged()
        }
    }

}
