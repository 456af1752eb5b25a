/*
 * Binds ProductModel items into ProductsItemView rows. Each bind fills the row, forces its width
 * to itemWidth and routes a tap to the optional callbacks with the product's appUrl.
 */
package cn.com.fentara.android.personal.sign.adapter

import androidx.core.view.updateLayoutParams
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.personal.sign.data.ProductModel
import cn.com.fentara.android.personal.sign.widget.ProductsItemView
import cn.com.fentara.android.personal.sign.widget.RecommendProductsView

class ProductsItemAdapter(
    var itemWidth: Int = 0,
    private val callbacks: RecommendProductsView.Callbacks?
) :
    BaseQuickAdapter<ProductModel, BaseViewHolder>(R.layout.adapter_products_item) {
    override fun convert(helper: BaseViewHolder, item: ProductModel) {
        // Rows whose root view is not a ProductsItemView are left unbound.
        if (helper.itemView is ProductsItemView){
            val itemView = helper.itemView as ProductsItemView
            itemView.bindData(item)
            // itemWidth is mutable, so a new value only reaches rows as they are bound again.
            itemView.updateLayoutParams {
                width = itemWidth
            }
            itemView.setOnClickListener {
                // With null callbacks a tap does nothing.
                callbacks?.onMallDetailClick(item.appUrl)
            }
        }
    }
}
