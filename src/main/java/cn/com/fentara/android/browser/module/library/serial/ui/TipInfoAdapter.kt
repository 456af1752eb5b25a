/*
 * Shows a list of tip strings in rows, each numbered by its position.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemMiddleTipBinding
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

class TipInfoAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_middle_tip) {

    override fun convert(holder: BaseViewHolder?, tip: String) {
        holder?.let {
            val binding = ItemMiddleTipBinding.bind(it.itemView)
            // Numbering starts at one from the holder's layout position, so the third row shows 3.
            binding.indexTv.text = (it.layoutPosition + 1).toString()
            binding.contentTv.text = tip
        }
    }
}
