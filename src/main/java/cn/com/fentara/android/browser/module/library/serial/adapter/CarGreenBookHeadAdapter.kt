/*
 * Binds CarGreenBookVideoItem entries into a BaseQuickAdapter layout, loading each item's photo
 * with Glide. The row's adapter position decides its overlay: position 5 shows topContainerS and
 * hides the play icon, and every other position does the reverse.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCarSerialHeadGreenBookBinding
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.bumptech.glide.Glide

class CarGreenBookHeadAdapter : BaseQuickAdapter<CarGreenBookVideoItem, BaseViewHolder>(R.layout.item_car_serial_head_green_book) {
    override fun convert(helper: BaseViewHolder, item: CarGreenBookVideoItem) {
        val binding = ItemCarSerialHeadGreenBookBinding.bind(helper.itemView)
        binding.apply {
            try {
                // Image load failures are printed and ignored, so the overlay logic below still
                // runs.
                Glide.with(mContext).load(item.photo).into(ivContent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The choice depends on the holder's position, not on the item, so moving items
            // changes which one gets the top container.
            if (helper.adapterPosition == 5) {
                topContainerS.visible()
                playImg.gone()
            } else {
                playImg.visible()
                topContainerS.gone()
            }
        }
    }
}
