/*
 * Shows Type items as top menu tabs with a selected style and an optional VR badge. setSelect
 * marks the tab whose id matches, falls back to the first tab when none matches, and redraws
 * everything. convert styles each row from isSelect and shows the badge on a 外观 tab when isVr1 is
 * set, or on a 内饰 tab when isVr2 is set.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.graphics.Color

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemTopBarMenuBinding
import cn.com.fentara.android.browser.module.photo.term.model.Type
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.toDpx
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TopTabMenuAdapter(private val isVr1: Boolean, private val isVr2: Boolean) : BaseQuickAdapter<Type, BaseViewHolder>(R.layout.item_top_bar_menu) {

    /**
     * Receives the clicked row's adapter position; while it is null, clicks are only tracked.
     */
    var onTypeSelect: ((Int) -> Unit)? = null
    fun setSelect(id: String) {
        var isSelect = false
        data.forEach {
            // Every item is rewritten, so if several items share the id, all of them become
            // selected.
            it.isSelect = it.id == id
            if (it.id == id) {
                isSelect = true
            }
        }
        // No tab matches the id: fall back to the first one
        if (!isSelect) {
            // An empty list leaves nothing selected.
            if (data != null && data.size > 0) {
                data.get(0).isSelect = true
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Type) {
        helper.itemView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            onTypeSelect?.invoke(helper.adapterPosition)
        }
        val binding = ItemTopBarMenuBinding.bind(helper.itemView)
        binding.title.text = item.name
        // The badge background is rebuilt on every bind, even when the badge ends up hidden.
        binding.vr.setBackgroundDrawable(DrawableHelper.createDrawable(6.toDpx(), "#FFFF6400", "#FFFF6400", 0))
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
        // A name that contains 外观 while isVr1 is false still gets the badge if it also contains 内饰
        // and isVr2 is set.
        if (item.name.contains("外观") && isVr1) {
            binding.vr.visible()
        } else if (item.name.contains("内饰") && isVr2) {
            binding.vr.visible()
        } else {
            binding.vr.gone()
        }

    }
}
