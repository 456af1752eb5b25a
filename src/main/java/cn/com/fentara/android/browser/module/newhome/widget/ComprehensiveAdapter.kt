/*
 * Turns each RecommendTodayModel in a list into one card view, picking the card class from the
 * model's type field. convert empties the row, asks generateItemView for a freshly built and bound
 * card, then attaches it full-size with addItemView. Because a new card is created on every bind,
 * nothing from a recycled row's previous item carries over. Types that match none of the listed
 * constants give null and leave the row empty.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.module.newhome.model.type_Ad
import cn.com.fentara.android.browser.module.newhome.model.type_Article
import cn.com.fentara.android.browser.module.newhome.model.type_Banner
import cn.com.fentara.android.browser.module.newhome.model.type_CarPk
import cn.com.fentara.android.browser.module.newhome.model.type_Community
import cn.com.fentara.android.browser.module.newhome.model.type_Live
import cn.com.fentara.android.browser.module.newhome.model.type_NewCar
import cn.com.fentara.android.browser.module.newhome.model.type_Post
import cn.com.fentara.android.browser.module.newhome.model.type_Topic
import cn.com.fentara.android.browser.module.newhome.model.type_Video
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

/**
 * The class is open so subclasses can override its binding.
 */
open class ComprehensiveAdapter :
    BaseQuickAdapter<RecommendTodayModel, BaseViewHolder>(R.layout.item_recommend_today_adapter) {

    var cardWidth = 0

    /**
     * Rows are recycled, so clearing them first stops cards from piling up across binds.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendTodayModel) {
        (helper.itemView as ViewGroup).removeAllViews()
        val itemView = helper.itemView
        val contentView = generateItemView(itemView, item)
        if (contentView != null) {
            // The cast requires the root of item_recommend_today_adapter to be a LinearLayout.
            addItemView(helper.itemView as LinearLayout, contentView, true)
        }
    }


    /**
     * The if-chain is checked in order, and the first matching type decides the card; an unmatched
     * type returns null.
     */
    fun generateItemView(parentView: View, data: RecommendTodayModel): View? {
        var contentView: View? = null
        val type = data.type
        // Four different types share the same live card view.
        val isLive =
            type == type_Live || type == type_NewCar || type == type_Banner || type == type_Post

        if (isLive) {
            contentView = ComprehensiveLiveView(parentView.context).apply {
                this.bindData(data)
            }
        } else if (type == type_Community) {
            contentView = ComprehensiveCommunityView(parentView.context).apply {
                this.bindData((data))
            }

        } else if (type == type_Topic) {

            contentView = ComprehensiveTopicView(parentView.context).apply {
                this.bindData((data))
            }
        } else if (type == type_Article || type == type_Video) {
            contentView = ComprehensiveArticleAndVideoView(parentView.context).apply {
                this.bindData((data))
            }

        } else if (type == type_CarPk) {
            // 车系对比
            contentView = ComprehensiveCarPkView(parentView.context).apply {
                this.bindData((data))
            }

        } else if (type == type_Ad) {
            // 广告
            contentView = ComprehensiveAdView(parentView.context).apply {
                this.bindData((data))
            }

        }
        return contentView
    }

    /**
     * The card is added with MATCH_PARENT in both directions, so it fills the row.
     */
    fun addItemView(parentView: LinearLayout, view: View, isTop: Boolean) {
        // The bottom margin is computed from 0 dp.
        val finalMargin = Res.dp2px(0f).toFloat()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.bottomMargin = finalMargin.toInt()
        parentView.addView(view, layoutParams)
    }

}
