package cn.com.fentara.android.personal.sign.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.ViewRecommendProductsBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.personal.sign.adapter.ProductsItemAdapter
import cn.com.fentara.android.personal.sign.data.ProductModel

/**
 * 好车好货：横向商品列表，每屏约三个商品，"更多"和商品点击交给 [Callbacks]。
 */
class RecommendProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface Callbacks {
        fun onMoreClick()
        fun onMallDetailClick(url: String?)
    }

    private val binding = ViewRecommendProductsBinding.inflate(LayoutInflater.from(context), this)

    /** Read at click time, so it may be set after the view is bound. */
    var callbacks: Callbacks? = null

    private var isSignCenter = true

    private val adapter = ProductsItemAdapter(computeItemWidth(), object : Callbacks {
        override fun onMoreClick() {
            callbacks?.onMoreClick()
        }

        override fun onMallDetailClick(url: String?) {
            callbacks?.onMallDetailClick(url)
        }
    })

    init {
        binding.productsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.productsRv.adapter = adapter
        binding.moreTv.setOnClickListener { callbacks?.onMoreClick() }
        isVisible = false
    }

    /** An empty list hides the whole section. */
    fun bindData(list: List<ProductModel>?) {
        val products = list.orEmpty()
        isVisible = products.isNotEmpty()
        adapter.setNewData(products)
    }

    /** In the sign center the header background is shown; on the "me" page it is hidden. */
    fun setIsSignCenter(isSignCenter: Boolean) {
        this.isSignCenter = isSignCenter
        binding.productsHeaderBgIv.isVisible = isSignCenter
    }

    /** Recomputes the item width (e.g. after a configuration change) and rebinds the rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateUi() {
        adapter.itemWidth = computeItemWidth()
        binding.productsHeaderBgIv.isVisible = isSignCenter
        adapter.notifyDataSetChanged()
    }

    private fun computeItemWidth(): Int = (Res.getScreenWidth() - Res.dp2px(32f)) / 3
}
