/*
 * Draws a row of indicator bars, one per Boolean item. A true item is drawn at the configurable
 * width w and height h (in dp) in one color. Any other item is drawn at a fixed 3 dp width and
 * height h in a second color.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.graphics.Color
import android.view.ViewGroup

import cn.com.pc.framwork.utils.app.DensityUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemSmartTagIndicatorBinding
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

class CarSerialSmartTagIndicatorAdapter : BaseQuickAdapter<Boolean, BaseViewHolder>(
    R.layout.item_smart_tag_indicator
) {
    /**
     * Width and height in dp, read on each bind, so a setWH call only affects rows bound after it.
     */
    var w = 6F
    var h = 2F
    override fun convert(holder: BaseViewHolder, select: Boolean?) {
        val binding = ItemSmartTagIndicatorBinding.bind(holder.itemView)
        // A null item falls into the else branch and is drawn like false.
        if (select ==true){
            val layoutParams = ViewGroup.LayoutParams(
                DensityUtils.dip2px(mContext, w),
                DensityUtils.dip2px(mContext, h)
            )
            binding.smartTagIndicator.layoutParams =  layoutParams
            binding.smartTagIndicator.setBackgroundColor(Color.parseColor("#2D313E"))
        }else{
            val layoutParams = ViewGroup.LayoutParams(
                DensityUtils.dip2px(mContext, 3f),
                DensityUtils.dip2px(mContext, h)
            )
            binding.smartTagIndicator.layoutParams =  layoutParams
            binding.smartTagIndicator.setBackgroundColor(Color.parseColor("#848792"))
        }
    }

    fun setWH(width:Float,height:Float){
        this.w = width
        this.h = height
    }
}
