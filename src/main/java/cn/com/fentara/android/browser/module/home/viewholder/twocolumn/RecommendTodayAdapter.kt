/*
 * Builds one child view per RecommendTodayModel inside a LinearLayout row. convert clears the row,
 * generateItemView picks a widget class from the model's numeric type and binds it, and
 * addItemView attaches it filling the row. cardWidth must be set before binding, since the topic
 * widget receives it.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.module.newhome.widget.RecommendTodayArticleAndVideoView
import cn.com.fentara.android.browser.module.newhome.widget.RecommendTodayCommunityView
import cn.com.fentara.android.browser.module.newhome.widget.RecommendTodayLiveView
import cn.com.fentara.android.browser.module.newhome.widget.RecommendTodayNewCarView
import cn.com.fentara.android.browser.module.newhome.widget.RecommendTodayTopicView
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

open class RecommendTodayAdapter : BaseQuickAdapter<RecommendTodayModel, BaseViewHolder>(R.layout.item_recommend_today_adapter) {

    /**
     * Read only by the type 3 topic view; it stays 0 unless a caller assigns it.
     */
    var cardWidth = 0

    /**
     * Rows are recycled, so convert removes the previous child before adding a freshly built one;
     * a null view leaves the row empty.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendTodayModel) {
        (helper.itemView as ViewGroup).removeAllViews()
        val view = generateItemView(helper.itemView, item)
        view?.let {
            addItemView(helper.itemView as LinearLayout, view, true)
        }
    }

    fun generateItemView(parentView: View, data: RecommendTodayModel): View? {
        // Each call creates a new widget instead of reusing one, which is why convert clears the
        // row first.
        val view: View? = when (data.type) {
            1 -> {
                val liveView = RecommendTodayLiveView(parentView.context)
                liveView.bindData(data)
                liveView
            }
            2 -> {
                val communityView = RecommendTodayCommunityView(parentView.context)
                communityView.bindData(data)
                communityView
            }
            3 -> {
                val topicView = RecommendTodayTopicView(parentView.context)
                // Only the topic view takes cardWidth as well as the model.
                topicView.bindData(data, cardWidth)
                topicView
            }
            // Types 4, 6, 7 and 8 all share the article-and-video widget.
            4,6,7,8 -> {
                val articleAndVideoView = RecommendTodayArticleAndVideoView(parentView.context)
                articleAndVideoView.bindData(data)
                articleAndVideoView
            }
            5 -> {
                val newCarView = RecommendTodayNewCarView(parentView.context)
                newCarView.bindData(data)
                newCarView
            }
            else -> {
                // Unknown types, such as 0 or 9, produce no view.
                null
            }
        }
        return view
    }

    fun addItemView(parentView: LinearLayout, view: View, isTop: Boolean) {
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The child fills the row in both directions with no bottom gap.
        lp.bottomMargin = Res.dp2px(0f)
        parentView.addView(view, lp)
    }
}
