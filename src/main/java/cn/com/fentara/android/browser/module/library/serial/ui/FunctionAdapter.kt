/*
 * Adapter that renders each SecondCategory as a card with a cover image, name, description and a
 * score text with a status icon. convert binds the existing item view and sizes the cover larger
 * when the adapter holds a single item. It then chooses the score colour and icon from the
 * category type, with isNewPower switching the scheme for type 1 items.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.graphics.Color
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemFunctionBinding
import cn.com.fentara.android.browser.module.library.serial.model.SecondCategory
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

class FunctionAdapter: BaseQuickAdapter<SecondCategory, BaseViewHolder>(R.layout.item_function) {
    /**
     * Read on each convert call, so changing it affects only rows bound afterwards unless the
     * adapter is refreshed.
     */
    var isNewPower = false
    override fun convert(helper: BaseViewHolder, data: SecondCategory) {
        val binding = ItemFunctionBinding.bind(helper.itemView)
        with(binding.coverIv) {
            val layoutParams = layoutParams
            // With itemCount of one, the cover is 243x182 dp; otherwise it is 150x112.5 dp. Both
            // sizes keep roughly a 4:3 ratio.
            layoutParams.height = Res.dp2px(if(itemCount==1) 182f else 112.5f)
            layoutParams.width = Res.dp2px(if(itemCount==1) 243f else 150f)
            this.layoutParams = layoutParams
        }
        GlideUtils.loadImageRoundConner(data.cover?:"",binding.coverIv, R.drawable.app_thumb_default_480_320, 6)

        binding.nameTv.text = data.name ?: ""
        binding.detailTv.text = data.desc ?: ""
        binding.supportTv.text = data.score ?: ""
        // The icon background shows only for a non-empty score, but the icon itself is still
        // chosen from type.
        binding.iconIvBg.visibility = if(!data.score.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A null type counts as 0 and falls into the else branch, which sets no icon and shares
        // its text colour with type 2. Type 1 picks its colour and icon by isNewPower.
        val imgStatus = when(data.type ?: 0) {
            1 -> {
                if(isNewPower) {
                    binding.supportTv.setTextColor(Color.parseColor("#1FB7FF"))
                    Res.getDrawable(R.drawable.img_support_blue)
                }else{
                    binding.supportTv.setTextColor(Color.parseColor("#FF6400"))
                    Res.getDrawable(R.drawable.img_support_orange)
                }
            }
            2 -> {
                binding.supportTv.setTextColor(Color.parseColor("#848792"))
                Res.getDrawable(R.drawable.img_unsupport_gray)
            }
            else -> {
                binding.supportTv.setTextColor(Color.parseColor("#848792"))
                null
            }
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 12 dp
        // square first. A null drawable clears the left icon.
        imgStatus?.setBounds(0, 0, Res.dp2px(12f), Res.dp2px(12f))
        binding.supportTv.setCompoundDrawables(imgStatus, null, null, null)
    }
}
