/*
 * Shows the community hot-rank card. init inflates the layout into this ConstraintLayout and
 * attaches a vertical list with CommunityHotRankAdapter and a 10-unit spacing decoration. bindData
 * must be called with a result to fill the list and update text; it also wires the header icon and
 * arrow to open the result's link, and list items to open a community detail page and report a
 * click. changeBottomLayout can be called at any time to switch whether the content area stretches
 * to the card's bottom.
 */
package cn.com.fentara.android.community.square.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCommunityHotRankBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.community.find.CommunityDetailActivity
import cn.com.fentara.android.community.square.bean.CommunityHotRankResultBean
import cn.com.fentara.android.community.util.CommunitySensorHelper

class CommunityHotRankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument binding inflate adds the layout's views directly into this view, so ids
     * such as hot_rank_content_cl are its own children and ConstraintSet can target them.
     */
    private val binding = ViewCommunityHotRankBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = CommunityHotRankAdapter()
    private val itemDecoration =
        LinearSpacingItemDecoration.Builder(context, 10f).build()

    init {
        setBackgroundResource(R.drawable.shape_community_hot_rank_bg)
        binding.hotRankRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.hotRankRv.adapter = adapter
        binding.hotRankRv.addItemDecoration(itemDecoration)
    }

    fun changeBottomLayout(remove: Boolean) {
        val constraintSet = ConstraintSet()
        // Cloning copies the children's current constraints, so only the content area's height and
        // bottom edge are changed when applied.
        constraintSet.clone(this)
        // A height of 0 means match-constraint: the content area stretches to its bottom
        // constraint when one is connected, and it is laid out without a bottom edge when cleared.
        constraintSet.constrainHeight(R.id.hot_rank_content_cl, 0)
        if (remove) {
            constraintSet.clear(R.id.hot_rank_content_cl, ConstraintSet.BOTTOM)
        } else {
            constraintSet.connect(R.id.hot_rank_content_cl, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(this)
    }

    fun bindData(resultBean: CommunityHotRankResultBean?) {
        // A null result returns early and leaves the previously bound list and text as they were.
        resultBean ?: return
        adapter.setNewData(resultBean.list)
        binding.hotRankUpdateTv.text = resultBean.updateText
        val clickListener = View.OnClickListener {
            val url =
                UrlBuilder.url(resultBean.link)
                    .param("source", "广场页排行榜")
                    .build()
            // The click's view context is cast to Activity, so the card must be hosted in an
            // Activity context.
            AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, url, 0, "广场页排行榜")
        }
        binding.hotRankIv.setOnClickListener(clickListener)
        binding.hotRankArrowIv.setOnClickListener(clickListener)
        adapter.setOnItemClickListener { _, view, position ->
            if (position < 0 || position >= adapter.data.size) {
                return@setOnItemClickListener
            }
            val bean = adapter.data[position]
            CommunityDetailActivity.start(view.context, bean.clubId, "广场页-社区热度榜单")
            // The reported position is 1-based (position + 1), unlike the adapter index.
            CommunitySensorHelper.squareElementClick(
                "社区", bean.clubId.toString(), position + 1,
                "社区热度榜单-社区"
            )
        }
    }
}
