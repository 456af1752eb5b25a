/*
 * Binds one feed item whose root view is a RecommendHotPointView, passing it data.useHotData and a
 * card width. The width is measured once per holder and cached in cardWidth. A long press forwards
 * the item to ViewHolderViewPresenter.pcReport1 only when the item carries some dislike data.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.getCardWidth
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.newhome.widget.RecommendHotPointView

class RecommendHotPointViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        @JvmField
        val type = R.layout.item_recommend_hot_point_view_holder
    }

    /**
     * Zero means not measured yet, so getCardWidth runs only on the first bind where it is still
     * at most zero.
     */
    var cardWidth = 0

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        val data = item.data as HomeRecommendEntity.RsDataBean

        val hotPointView = itemView as RecommendHotPointView

        if (cardWidth <= 0) {
            cardWidth = getCardWidth(adapter.recyclerView)
        }
        hotPointView.bindData(data.useHotData, cardWidth)
        itemView.setOnLongClickListener {
            // When dislike is null, all three checks are true and the long press returns false; a
            // non-empty tag_report, a tag_default or non-empty tag_data consumes it.
            if (data.dislike?.tag_report.isNullOrEmpty() && data.dislike?.tag_default == null && (data.dislike?.tag_data.isNullOrEmpty())) {
                return@setOnLongClickListener false
            }
            ViewHolderViewPresenter.pcReport1(data, adapter as BaseListAdapter, itemView, item, "1", position)
            return@setOnLongClickListener true
        }
    }
}
