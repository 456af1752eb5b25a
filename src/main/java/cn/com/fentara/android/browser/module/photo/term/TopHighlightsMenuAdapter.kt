/*
 * Shows highlight spots as top menu tabs, with one tab styled as selected. setSelect marks the
 * spot whose configId matches, clears the flag on every other spot and redraws the whole list.
 * convert then styles each row from its isSelect flag and reports clicks through onTypeSelect with
 * the row's adapter position.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.graphics.Color

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.HighlightsItemTopBarMenuBinding
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsDetailDataModel
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TopHighlightsMenuAdapter : BaseQuickAdapter<HighlightsDetailDataModel.HighlightsSpotDetail, BaseViewHolder>(R.layout.highlights_item_top_bar_menu) {

    /**
     * The host sets this; while it is null, clicks are still tracked but have no other effect.
     */
    var onTypeSelect: ((Int) -> Unit)? = null
    fun setSelect(configId: String) {
        // If no configId matches, every spot ends up unselected, and if several spots share the
        // configId, all of them are selected.
        data.forEach {
            it.isSelect = it.configId == configId
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: HighlightsDetailDataModel.HighlightsSpotDetail) {
        // The listener reads adapterPosition when the click happens rather than at bind time, so
        // it follows items that have moved since they were bound.
        helper.itemView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            onTypeSelect?.invoke(helper.adapterPosition)
        }
        val binding = HighlightsItemTopBarMenuBinding.bind(helper.itemView)
        binding.title.text = item.name
        if (item.isSelect) {
            binding.title.setTextColor(Color.parseColor("#ffffff"))
            binding.title.paint.isFakeBoldText = true
            binding.title.textSize = 18f
            binding.v.visible()
        } else {
            binding.title.setTextColor(Color.parseColor("#A6FFFFFF"))
            binding.title.textSize = 16f
            binding.title.paint.isFakeBoldText = false
            binding.v.gone()
        }
    }
}
