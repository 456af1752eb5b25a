/*
 * Binds each CarNew to a grid cell that shows the series image, the title, the starting price and
 * an action button. The price text and the button's label, color and clickability come from the
 * item's fields. addOnClickListener registers the whole card for every item, and the button only
 * for sell statuses 1, 3 and 4, with the adapter's child-click mechanism, which GusLkeViewHolder
 * handles.
 */
package cn.com.fentara.android.browser.module.recommand

import android.graphics.Color
import android.text.TextUtils

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.GusFlowItemBinding
import cn.com.fentara.android.browser.model.result.CarNew
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 *
 * 猜你喜欢适配器
 *
 */
class GusLikeFlowAdapter : BaseQuickAdapter<CarNew, BaseViewHolder>(R.layout.gus_flow_item) {

    /**
     * Each color is used both as the drawable color argument and as the button's text color in
     * gusBtnStatus.
     */
    private val normalColor = "#FF6400"
    private val unNormalColor = "#FFE0CC"

    override fun convert(helper: BaseViewHolder, item: CarNew) {
        // The binding is bound to the already inflated view each time convert runs.
        val binding = GusFlowItemBinding.bind(helper.itemView)
        // Placeholder and error use the same image, so a cell looks the same while loading and
        // after a failed load.
        Glide.with(mContext).load(item.carSerialImage)
            .apply(
                RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135)
            ).into(binding.gusImage)
        // A null title leaves whatever text the recycled view already holds.
        item.carSerialTitle?.let {
            binding.gusName.text = it
        }
        // also returns its receiver, so the elvis branch runs only when the price is null. Null,
        // empty or "0" show 暂无报价, while "12.98" becomes "12.98万起".
        item.lowestPriceNumber?.also {
            if(it=="0"||TextUtils.isEmpty(it)){
                binding.gusPrice.text = "暂无报价"
            }else{
                binding.gusPrice.text = it + "万起"
            }
        } ?: let {
            binding.gusPrice.text = "暂无报价"
        }
        helper.addOnClickListener(R.id.item_car_layout)
        // For example, status 4 gives 预约试驾 in orange. Status 2 gives 获取底价 in the pale color with
        // no button listener registered, so taps on it never reach the child-click handler.
        when (item.sellStatus) {
            1,3 -> {
                binding.gusBtn.text = "获取底价"
                gusBtnStatus(binding, true, normalColor)
                helper.addOnClickListener(R.id.gus_btn)
            }
            4 -> {
                binding.gusBtn.text = "预约试驾"
                gusBtnStatus(binding, true, normalColor)
                helper.addOnClickListener(R.id.gus_btn)
            }
            else -> {
                binding.gusBtn.text = "获取底价"
                gusBtnStatus(binding, false, unNormalColor)
            }
        }

    }

    private fun gusBtnStatus(binding: GusFlowItemBinding, status: Boolean, color: String) {
        binding.gusBtn.apply {
            isClickable = status
            background = DrawableHelper.createDrawable(
                2f,
                color,
                "#ffffff", 1.toDp()
            )
            setTextColor(Color.parseColor(color))
        }
    }
}
