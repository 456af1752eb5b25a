/*
 * Renders one sub-category chip from its subCategory text. The isSelect flag chooses between two
 * fixed pairs of background and text colour.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter

import android.graphics.Color
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemComparisionMoreCatalogueBinding
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

class ComparisonSelectMenuAdapterBPlus :
    BaseQuickAdapter<SubCategoryBean, BaseViewHolder>(R.layout.item_comparision_more_catalogue) {

    /**
     * Both branches assign the background and text colour, so a recycled chip never carries the
     * other state's look.
     */
    override fun convert(helper: BaseViewHolder, data: SubCategoryBean) {
        ItemComparisionMoreCatalogueBinding.bind(helper.itemView).apply {
            tvCatalogue.text = data.subCategory
            if (data.isSelect) {
                // The background is built anew on each bind by DrawableHelper.createDrawable, from
                // one colour string passed twice along with 4f and 0.
                tvCatalogue.background = "#1AFF6400".let {
                    DrawableHelper.createDrawable(
                        4f, it, it, 0
                    )
                }
                tvCatalogue.setTextColor(Color.parseColor("#FF6400"))
            } else {
                tvCatalogue.background = "#F7F8FB".let {
                    DrawableHelper.createDrawable(
                        4f, it, it, 0
                    )
                }
                tvCatalogue.setTextColor(Color.parseColor("#2D313E"))
            }

        }

    }
}
