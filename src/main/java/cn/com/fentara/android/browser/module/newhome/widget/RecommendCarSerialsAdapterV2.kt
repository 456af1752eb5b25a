/*
 * Binds each list item as a row that holds a group of car series. It builds one item view per
 * series and, when one is tapped, opens that series page through a URL and reports the click with
 * its position.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.widget.LinearLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.AdapterRecommendCarSerialsV2Binding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendComprehensiveViewHolder
import cn.com.fentara.android.browser.module.newhome.model.HomeRecommendSerialsModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

open class RecommendCarSerialsAdapterV2(
    var itemWidth:Int
) :
    BaseQuickAdapter<List<HomeRecommendSerialsModel>, BaseViewHolder>(R.layout.adapter_recommend_car_serials_v2) {
    override fun convert(helper: BaseViewHolder, items: List<HomeRecommendSerialsModel>) {

        val binding = AdapterRecommendCarSerialsV2Binding.bind(helper.itemView)
        // Rows are recycled, so the old child views are cleared first; without this, each bind
        // would append another group.
        binding.root.removeAllViews()
        for ((index, model) in items.withIndex()) {
            val itemView = RecommendCarSerialsItemView(binding.root.context).apply {
                bindData(model)
                // Each child is itemWidth wide and, since -1 is MATCH_PARENT, as tall as the row.
                layoutParams = LinearLayout.LayoutParams(itemWidth, -1)
                setOnClickListener {
                    val url = "pcautobrowser://serial/${model.id}"
                    AppUriJumpUtils.dispatchByUrl(binding.root.context as Activity, null, url)
                    // 1-based position of the tapped series across rows: with 3 rows, 4 per
                    // screen, adapter position 4 and index 1, it is (4 % 3) * 4 + 1 + 1 = 6.
                    val listIndex = (helper.bindingAdapterPosition  % data.size) * RecommendComprehensiveViewHolder.getGoodCarNumOneScreen() + index+1
                    homeHotCarClick(model.id,listIndex,model.name)
                }
            }
            binding.root.addView(itemView)

        }
    }
}
