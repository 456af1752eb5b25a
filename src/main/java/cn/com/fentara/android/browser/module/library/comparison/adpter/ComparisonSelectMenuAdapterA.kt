/*
 * A two-level selection menu. Each ModelBean row shows its category title and a nested
 * ComparisonSelectMenuAdapterBPlus of its sub-categories. A tap in any nested list first reports
 * the tapped SubCategoryBean through itemClick. It then calls setSelect, which marks that id as
 * selected across every group and redraws all rows.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemComparisonSelectMenuBinding
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

class ComparisonSelectMenuAdapterA :
    BaseQuickAdapter<ModelBean, BaseViewHolder>(R.layout.item_comparison_select_menu) {

    /**
     * Optional; when it is null, taps still update the selection.
     */
    var itemClick: ((subCategoryBean:SubCategoryBean) -> Unit)? = null

    /**
     * Sets isSelect to true for every sub-category whose id equals id and false for all others in
     * every group. An id repeated across groups selects each copy, and with no argument the id
     * used is 21.
     */
    fun setSelect(id: Int = 21) {
        for (item in data) {
            for (subCategoryBean in item.subCategory) {
                subCategoryBean.isSelect = subCategoryBean.subCategoryId == id
            }
        }

        // A full refresh is needed because the matching entry may sit in any row; each rebind
        // builds new nested adapters from the updated flags.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ModelBean) {


        ItemComparisonSelectMenuBinding.bind(helper.itemView).apply {
            // 标题
            tvAppearance.text = item.category

            //车型数据
            recyMenu.apply {
                val menuAdapter = ComparisonSelectMenuAdapterBPlus()
                menuAdapter.setNewData(item.subCategory)
                menuAdapter.setOnItemClickListener { _, _, position ->

                    itemClick?.invoke(menuAdapter.data[position])
                    // Runs after itemClick, so the callback still sees the selection flags from
                    // before this tap.
                    setSelect(menuAdapter.data[position].subCategoryId)


                }
                adapter = menuAdapter
            }


        }


    }

}
