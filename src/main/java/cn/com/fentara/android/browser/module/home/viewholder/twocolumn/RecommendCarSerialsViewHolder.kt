/*
 * Shows a full-width row of recommended car series taken from a shared view model. The row starts
 * at zero height. It observes homePageRecommendSerialsData with the view model's owner, expanding
 * to 92dp and binding the list when data arrives, and collapsing otherwise. Data is loaded at
 * construction and reloaded in onResume. onBind only sets the span and refreshes item widths.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendCarSerialsViewHolderBinding
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.RecommendCarSerialsViewModelV2
import cn.com.fentara.android.browser.utils.Res

/**
 * 推荐车系
 */
class RecommendCarSerialsViewHolder(
    itemView: View, val recommendCarSerialsViewModel: RecommendCarSerialsViewModelV2
) : BaseViewHolder(itemView) {
    companion object {
        @JvmField
        val type = R.layout.item_recommend_car_serials_view_holder
    }

    /**
     * The binding is created once per holder and reused by the observer and onBind.
     */
    private val binding = ItemRecommendCarSerialsViewHolderBinding.bind(itemView)

    init {
        // The row stays collapsed until data arrives, so an empty result takes no space.
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            height = 0
        }
        binding.root.run {
            // Each holder instance registers its own observer, tied to the owner's lifecycle
            // rather than to the view.
            recommendCarSerialsViewModel.homePageRecommendSerialsData.observe(recommendCarSerialsViewModel.owner) {
                if (it != null && !it.recommendSerials.isNullOrEmpty()) {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        height = Res.dp2px(92f)
                    }
                    binding.root.bindData(it.recommendSerials)
                } else {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        height = Res.dp2px(0f)
                    }
                }
            }
            // 加载推荐车系数据
            recommendCarSerialsViewModel.loadRecommendConfigData()
        }
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        // Widths are refreshed after the span change on every bind.
        binding.root.updateItemWidth()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume refreshes the recommendations when the screen returns to the
        // foreground.
        recommendCarSerialsViewModel.loadRecommendConfigData()
    }
}
