/*
 * Binds each HotSerialGroups item into a gus_flow_item row: a Glide cover image, the series name,
 * a price range and an action button. sellStatus sets the button's label, color and clickability.
 * Only rows with an enabled button register a child click on gus_btn, so the adapter's child-click
 * listener fires only for those rows.
 */
package cn.com.fentara.android.browser.module.brand

import android.graphics.Color
import android.text.TextUtils

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.GusFlowItemBinding
import cn.com.fentara.android.browser.module.brand.models.HotSerialGroups
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BrandAdAdapter : BaseQuickAdapter<HotSerialGroups, BaseViewHolder>(R.layout.gus_flow_item) {

    //正常状态
    private val normalColor = "#FF6400"
    //禁用状态
    private val unNormalColor = "#FFE0CC"

    //设置按钮状态 true 正常   false 禁用
    private fun GusFlowItemBinding.gusBtnStatus(status: Boolean, color: String) {
        gusBtn.isClickable = status
        // The background and the text use the same color string, so passing normalColor or
        // unNormalColor switches the whole look at once.
        gusBtn.background =
            DrawableHelper.createDrawable(2F, color, "#ffffff", 1.toDp())
        gusBtn.setTextColor(Color.parseColor(color))
    }

    override fun convert(helper: BaseViewHolder, item: HotSerialGroups) {
        val binding = GusFlowItemBinding.bind(helper.itemView)
        // 车系封面
        try {
            // If Glide throws while starting the load, the fallback car image is set directly
            // instead.
            Glide.with(mContext)
                .load(item.baiPic)
                .apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135))
                .into(binding.gusImage)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.gusImage.setImageResource(R.drawable.car_180_135)
        }

        //车系名称
        binding.gusName.text = ""
        // The text is cleared first because rows are recycled, so a null name would otherwise
        // leave the previous item's name showing.
        item.name?.let {
            binding.gusName.text = it
        }
        //价格区间
        binding.gusPrice.text = ""
        // Both ends must be non-empty: "10.5" and "15.8" give "10.5-15.8万", and a missing end
        // leaves the price blank.
        if (!TextUtils.isEmpty(item.lowestModelPrice) && !TextUtils.isEmpty(item.highestModelPrice)) {
            binding.gusPrice.text = "${item.lowestModelPrice}-${item.highestModelPrice}万"
        }
        when (item.sellStatus) {
            // Status 1 or 3 gets an enabled "获取底价" button and status 4 an enabled "预约试驾" button.
            // Any other value shows a disabled "获取底价" button with no click registration.
            3,1 -> {
                binding.gusBtn.text = "获取底价"
                //正常状态
                binding.gusBtnStatus(status = true, normalColor)
                helper.addOnClickListener(R.id.gus_btn)
            }
            4 -> {
                binding.gusBtn.text = "预约试驾"
                //正常状态
                binding.gusBtnStatus(status = true, normalColor)
                helper.addOnClickListener(R.id.gus_btn)
            }
            else -> {
                binding.gusBtn.text = "获取底价"
                //禁用状态
                binding.gusBtnStatus(status = false, unNormalColor)
            }
        }
    }
}
