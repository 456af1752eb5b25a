/*
 * Shows a ranking block as a full-width item in a staggered grid: three tabs (sales, attention,
 * intelligent car) above a horizontal list. A tab click stores the tab in type, and
 * rankClickHandler recolours the tabs, reloads the view model for that type and scrolls the list
 * back to its start. The data observer passes the current type and the new list to the inner
 * adapter. It also hides the header text when the list is empty and adds a footer only when
 * exactly ten entries arrive. A footer click opens the full ranking for the current type. onBind
 * re-subscribes to the shared "delete" event whenever the lifecycle owner changes, so the bound
 * item can be removed.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.Navigation
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.home.RecommendRankItemDecorationStyle
import cn.com.fentara.android.browser.module.home.recommend.rank.RecommendRankViewModel
import cn.com.fentara.android.browser.module.home.recommend.rank.RecommendTopRankAdapter
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecommendTopRankViewHolder : BaseViewHolder, View.OnClickListener {
    var recommendTopRankAdapter = RecommendTopRankAdapter()
    private val recyclerView: RecyclerView
    private val tvSaleRank: TextView
    private val tvAttentionRank: TextView
    private val tvIntelligentRank: TextView
    /**
     * Currently selected tab, one of the TYPE_ constants below. It is read by the data observer,
     * onResume, the footer click and rankClickHandler. Inside the class, unqualified type means
     * this property, not the companion's layout resource of the same name.
     */
    var type = TYPE_SALE
    private var recommendRankViewModel: RecommendRankViewModel
    private var boundItem: RecyclerItem? = null
    /**
     * Owner that the delete observer was last attached to, compared by identity in onBind.
     */
    private var deleteEventOwner: LifecycleOwner? = null

    constructor(itemView: View, viewModel: RecommendRankViewModel) : super(itemView) {
        itemView.tag = "recommend_ranks"
        recyclerView = itemView.findViewById(R.id.rvRecommendTopRank)
        tvSaleRank = itemView.findViewById(R.id.tvSaleRank)
        tvSaleRank.setOnClickListener(this)
        tvAttentionRank = itemView.findViewById(R.id.tvAttentionRank)
        tvAttentionRank.setOnClickListener(this)
        tvIntelligentRank = itemView.findViewById(R.id.tvIntelligentRank)
        tvIntelligentRank.setOnClickListener(this)
        // The footer is inflated once with no parent and reused for every emission. The observer
        // removes it and adds it back rather than creating a new one.
        val footer = LayoutInflater.from(itemView.context).inflate(R.layout.recommend_top_rank_footer_item, null)
        footer.findViewById<View>(R.id.tv_rank_footer).setOnClickListener(this)

        recyclerView.onFlingListener = null
        recommendRankViewModel = viewModel
        recommendRankViewModel.data.observe(
            recommendRankViewModel.owner,
            Observer {
                // The type is set before the data so the adapter renders the new list for the tab
                // that requested it.
                recommendTopRankAdapter.setType(type)
                recommendTopRankAdapter.setNewData(it)
                recommendTopRankAdapter.notifyDataSetChanged()
                if (it.isNotEmpty()) {
                    val textLayout: View = itemView.findViewById(R.id.textLayout)
                    textLayout.visible()

                    // All footers are cleared first so repeated emissions never stack more than
                    // one footer.
                    recommendTopRankAdapter.removeAllFooterView()

                    // 只有满10个元素时才展示footer
                    if(it.size == 10){
                        recommendTopRankAdapter.addFooterView(footer, -1, LinearLayout.HORIZONTAL)
                    }
                } else {
                    val textLayout: View = itemView.findViewById(R.id.textLayout)
                    textLayout.gone()
                }
            })
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(RecommendRankItemDecorationStyle())
        recyclerView.adapter = recommendTopRankAdapter

    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val lp = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        lp.isFullSpan = true
        //删除本条内容
        boundItem = item
        adapter.lifecycleOwner?.also {
            // A new owner (for example, after the outer adapter switches lifecycle owners) gets
            // its own observer. Binds with the same owner only update boundItem.
            if (it !== deleteEventOwner) {
                deleteEventOwner = it
                commonEvent.observe(it, Observer {
                    if (it is String && "delete" == it) {
                        boundItem?.let { bound -> removeItem(bound) }
                    }
                })
            }
        }
    }

    /**
     * Unlike the icon row, removal here touches no fragment counter; it only submits a copy of the
     * list without the item.
     */
    private fun removeItem(item: RecyclerItem) {
        val listAdapter = adapter as BaseListAdapter
        val mutMutableList = listAdapter.currentList.toMutableList()
        mutMutableList.remove(item);
        listAdapter.submitList(mutMutableList)
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the stored type, so the selected tab's ranking is refreshed on resume
        // rather than reset to sales.
        recommendRankViewModel.load(type)
    }

    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

        /**
         * 榜单模块点击
         */
        when (v?.id) {
            R.id.tvSaleRank -> {
                SensorsUtil.trackDalbeLiaHomeRankingListButtonClick("销量榜")
                type = TYPE_SALE
                rankClickHandler()
            }
            R.id.tvAttentionRank -> {
                SensorsUtil.trackDalbeLiaHomeRankingListButtonClick("关注榜")
                type = TYPE_FOCUS
                rankClickHandler()
            }
            R.id.tvIntelligentRank -> {
                SensorsUtil.trackDalbeLiaHomeRankingListButtonClick("智能汽车榜")
                type = TYPE_ICT
                rankClickHandler()
            }
            // 底部btn点击事件
            R.id.tv_rank_footer -> {
                // The footer route follows the selected tab. Sales calls the hot-sell service with
                // no arguments, attention calls the same service with position 1, and intelligent
                // car opens Urls.ICT_RANK_URL through the current activity.
                when (type) {
                    TYPE_SALE -> {
                        SensorsUtil.trackDalbeLiaHomeRankingListButtonClick("销量榜查看完整榜单")
                        Navigation.invokeService("::findCar-hot-sell",null)
                    }
                    TYPE_FOCUS -> {
                        SensorsUtil.trackDalbeLiaHomeRankingListButtonClick("关注榜查看完整榜单")
                        Navigation.invokeService("::findCar-hot-sell", bundleOf("position" to 1))
                    }
                    TYPE_ICT -> {
                        SensorsUtil.trackDalbeLiaHomeRankingListButtonClick("智能汽车榜查看完整榜单")
                        AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().currentActivity,null,
                                Urls.ICT_RANK_URL,0)
                    }
                    else -> {}
                }
            }
            else -> {
            }
        }
    }
    /**
     * Highlights the selected tab in orange with the selected background and resets the other two
     * to the unselected colour and background. It then requests data for that type; the list is
     * filled later by the data observer. Scrolling to position 0 keeps the new ranking from
     * appearing mid-scroll.
     */
    fun rankClickHandler() {
        when (type) {
            TYPE_SALE -> {
                tvSaleRank.setTextColor(context.resources.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400))
                tvSaleRank.setBackgroundResource(R.drawable.home_recommend_rank_selected_bg)
                tvAttentionRank.setTextColor(context.resources.getColor(R.color.recommend_top_rank_unselected_text_color))
                tvAttentionRank.setBackgroundResource(R.drawable.home_recommend_rank_unselected_bg)
                tvIntelligentRank.setTextColor(context.resources.getColor(R.color.recommend_top_rank_unselected_text_color))
                tvIntelligentRank.setBackgroundResource(R.drawable.home_recommend_rank_unselected_bg)
            }
            TYPE_FOCUS -> {
                tvAttentionRank.setTextColor(context.resources.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400))
                tvAttentionRank.setBackgroundResource(R.drawable.home_recommend_rank_selected_bg)
                tvSaleRank.setTextColor(context.resources.getColor(R.color.recommend_top_rank_unselected_text_color))
                tvSaleRank.setBackgroundResource(R.drawable.home_recommend_rank_unselected_bg)
                tvIntelligentRank.setTextColor(context.resources.getColor(R.color.recommend_top_rank_unselected_text_color))
                tvIntelligentRank.setBackgroundResource(R.drawable.home_recommend_rank_unselected_bg)
            }
            TYPE_ICT -> {
                tvIntelligentRank.setTextColor(context.resources.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400))
                tvIntelligentRank.setBackgroundResource(R.drawable.home_recommend_rank_selected_bg)
                tvSaleRank.setTextColor(context.resources.getColor(R.color.recommend_top_rank_unselected_text_color))
                tvSaleRank.setBackgroundResource(R.drawable.home_recommend_rank_unselected_bg)
                tvAttentionRank.setTextColor(context.resources.getColor(R.color.recommend_top_rank_unselected_text_color))
                tvAttentionRank.setBackgroundResource(R.drawable.home_recommend_rank_unselected_bg)
            }
            else -> {}
        }
        recommendRankViewModel.load(type)
        recyclerView.scrollToPosition(0)
    }
    fun resetFocusScroll() {
    }

    companion object {
        /**
         * Layout resource used as the view type for the one-column variant; type_two is the
         * two-column layout.
         */
        @JvmField
        @LayoutRes
        val type = R.layout.item_home_recommend_top_ranks

        @JvmField
        @LayoutRes
        val type_two = R.layout.item_home_recommend_top_ranks_two

        @JvmField
        val id = ""
        /**
         * Tab identifiers passed to the adapter's setType and to the view model's load.
         */
        const val TYPE_SALE = 0
        const val TYPE_FOCUS = 1
        const val TYPE_ICT = 2
    }
}
