/*
 * Shows a full-span grid row with two side-by-side panels: a paged carousel of recommended serials
 * and a comprehensive panel, both fed by a shared view model. Their widths come from the screen
 * width minus dp2px(32f), split two thirds and one third on wide screens and in halves otherwise.
 * Construction sets the widths, collapses the row, observes the view model's two LiveData streams
 * and then starts both loads. Each observer binds its panel and calls checkData, which shows the
 * row only when both streams hold non-empty data. onBind reapplies the widths and rebuilds the
 * carousel pages, while onResume and onPause are passed on to both panels.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendComprehensiveBinding
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.isWideScreen
import cn.com.fentara.android.browser.module.home.RecommendCarSerialsViewModelV2
import cn.com.fentara.android.browser.module.newhome.model.HomeRecommendSerialsModel
import cn.com.fentara.android.browser.module.newhome.model.HomeRecommendSerialsWrapModel
import cn.com.fentara.android.browser.utils.Res

class RecommendComprehensiveViewHolder(
    itemView: View,
    val recommendCarSerialsViewModel: RecommendCarSerialsViewModelV2
) : BaseViewHolder(itemView) {

    companion object {
        val type = R.layout.view_recommend_comprehensive

        /**
         * If the reduced width is 984px, this returns 328 on wide screens and 492 otherwise,
         * matching getGoodCarWidth so the two panels fill the width together.
         */
        fun getComprehensiveWidth(): Int {
            val screenWidth = Res.getScreenWidth() - Res.dp2px(32f)
            return if (isWideScreen()) {
                (screenWidth / 3)
            } else {
                screenWidth / 2
            }
        }

        /**
         * With 984px this gives 328 * 2 = 656 on wide screens; integer division can leave a pixel
         * or two unused, for example 1000 gives 333 + 666.
         */
        fun getGoodCarWidth(): Int {
            val screenWidth = Res.getScreenWidth() - Res.dp2px(32f)
            return if (isWideScreen()) {
                (screenWidth / 3) * 2
            } else {
                screenWidth / 2
            }
        }

        /**
         * Page size used by transformData: 4 serials per carousel page on wide screens, 2
         * otherwise.
         */
        fun getGoodCarNumOneScreen(): Int {
            return if (isWideScreen()) {
                4
            } else {
                2
            }
        }
    }

    private val binding: ViewRecommendComprehensiveBinding =
        ViewRecommendComprehensiveBinding.bind(itemView)

    init {
        // Widths are set before any data arrives so the children measure at their final size;
        // onBind sets them again for the current screen mode.
        binding.recommendCarSerialView.run {
            layoutParams = layoutParams.apply {
                width = getGoodCarWidth()
            }
        }
        binding.comprehensiveView.run {
            layoutParams = layoutParams.apply {
                width = getComprehensiveWidth()
            }
        }
        // Stays collapsed until both data sets are available
        binding.root.run {
            layoutParams = layoutParams.apply {
                height = 0
            }
        }
        // A null value or an empty serial list binds nothing and leaves earlier pages in place,
        // but checkData still runs and collapses the row.
        recommendCarSerialsViewModel.homePageRecommendSerialsData.observe(recommendCarSerialsViewModel.owner) {
            it?.let {
                if (it.recommendSerials.isNotEmpty()) {
                    val list = transformData(it.recommendSerials)
                    binding.recommendCarSerialView.bindData(list)
                }
            }
            checkData()
        }
        // An empty list skips binding, and checkData then keeps the row collapsed.
        recommendCarSerialsViewModel.comprehensiveData.observe(recommendCarSerialsViewModel.owner) {
            if (it.isNotEmpty()) {
                binding.comprehensiveView.bindData(it)
            }
            checkData()
        }
        // Loading starts only after both observers are registered, so values posted by the loads
        // reach them.
        loadData()
    }

    // Splits the serials into pages of getGoodCarNumOneScreen() items each
    private fun transformData(data: List<HomeRecommendSerialsModel>): MutableList<List<HomeRecommendSerialsModel>> {
        val length = getGoodCarNumOneScreen()
        val list = mutableListOf<List<HomeRecommendSerialsModel>>()
        // For example, 5 serials with page size 2 give i = 0, 2, 4 and pages [0,1], [2,3], [4];
        // the last page may be short, and empty input gives no pages.
        for (i in data.indices step (length)) {
            val item = mutableListOf<HomeRecommendSerialsModel>()
            item.add(data[i])
            for (k in 1 until length) {
                val next = i + k
                if (next <= data.lastIndex) {
                    item.add(data[next])
                }
            }
            list.add(item)
        }
        return list
    }

    private fun checkData() {
        val homePageRecommendSerialsData = recommendCarSerialsViewModel.homePageRecommendSerialsData
        val comprehensiveData = recommendCarSerialsViewModel.comprehensiveData
        // The row is shown only when both the serials and the comprehensive data are present and
        // non-empty; otherwise its height stays 0.
        if (homePageRecommendSerialsData.value == null ||
            homePageRecommendSerialsData.value?.recommendSerials.isNullOrEmpty() ||
            comprehensiveData.value == null || comprehensiveData.value.isNullOrEmpty()
        ) {
            binding.root.run {
                layoutParams = layoutParams.apply {
                    height = 0
                }
            }
        } else {
            binding.root.run {
                layoutParams = layoutParams.apply {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the row takes the height of
                    // its content.
                    height = -2
                }
            }
        }
    }

    private fun loadData() {
        recommendCarSerialsViewModel.loadComprehensiveData()
        recommendCarSerialsViewModel.loadRecommendConfigData()
    }

    override fun onResume() {
        super.onResume()
        binding.recommendCarSerialView.onResume()
        binding.comprehensiveView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.recommendCarSerialView.onPause()
        binding.comprehensiveView.onPause()
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        // The cast requires the parent list to use StaggeredGridLayoutManager; isFullSpan makes
        // this row span every column.
        val layoutParams = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        layoutParams.isFullSpan = true
        binding.recommendCarSerialView.run {
            this.layoutParams = this.layoutParams.apply {
                width = getGoodCarWidth()
            }
        }
        // The block rebuilds the pages from the current view model value with the current
        // getGoodCarNumOneScreen, so the page size follows the screen mode; it does nothing while
        // the serials are null or empty.
        binding.recommendCarSerialView.updateItemWidth {
            if (recommendCarSerialsViewModel.homePageRecommendSerialsData.value != null
                && recommendCarSerialsViewModel.homePageRecommendSerialsData.value?.recommendSerials.isNullOrEmpty().not()) {
                val list = transformData(recommendCarSerialsViewModel.homePageRecommendSerialsData.value!!.recommendSerials)
                binding.recommendCarSerialView.bindData(list)
            }
        }
        binding.comprehensiveView.run {
            this.layoutParams = this.layoutParams.apply {
                width = getComprehensiveWidth()
            }
        }
    }
}
