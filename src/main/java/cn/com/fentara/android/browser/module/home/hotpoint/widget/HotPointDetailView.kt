/*
 * Fills the detail header from one HotPointModel, preferring the server's ready-made strings over
 * raw numbers and hiding any part that has no data. bindData writes every field and resets the
 * description to its folded state. The expand switch and showDescription share the expanded flag,
 * and showDescription decides after layout whether the switch is shown. bindCommentCount can also
 * be called on its own to refresh just the count. The pictures go to a horizontal list through
 * HotPointCoverAdapter.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewHotPointDetailBinding
import cn.com.fentara.android.browser.module.home.hotpoint.adapter.HotPointCoverAdapter
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel
import cn.com.fentara.android.browser.module.home.hotpoint.utils.FormatUtils
import cn.com.fentara.android.browser.utils.StringUtils

/**
 * Head of the hot point detail page: rank, title, heat, views, publish time, the description
 * (folded to [COLLAPSED_LINES] lines with a 展开/收起 switch), the pictures and the comment count.
 */
class HotPointDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = ViewHotPointDetailBinding.inflate(LayoutInflater.from(context), this)
    private val coverAdapter = HotPointCoverAdapter()
    /**
     * Shared by the switch's click handler and showDescription. bindData sets it back to false.
     */
    private var expanded = false

    /** The title line; the page shows the title in its bar once this has scrolled away. */
    val titleView: TextView
        get() = binding.hotPointTitleTv

    init {
        binding.picRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.picRv.adapter = coverAdapter
        // Each tap flips the state and then applies it again, which also rechecks whether the
        // switch should stay visible.
        binding.expandOrCollapseTv.setOnClickListener {
            expanded = !expanded
            showDescription()
        }
        // The detail is opened from the hot point list, so going to the list closes it.
        binding.toListTv.setOnClickListener {
            (it.context as? Activity)?.finish()
        }
    }

    fun bindData(bean: HotPointModel) {
        // Ranks 1 to 3 show a drawable with empty text, and any other rank shows its number. For
        // example, rank 7 shows "7", and rank 0 shows empty text and is then hidden below.
        when (bean.rank) {
            1 -> setRankDrawable(R.drawable.img_hot_point_rank_1)
            2 -> setRankDrawable(R.drawable.img_hot_point_rank_2)
            3 -> setRankDrawable(R.drawable.img_hot_point_rank_3)
            else -> {
                // Clears any drawable left from an earlier bind with rank 1 to 3, so a reused view
                // does not show a number and a medal together.
                binding.hotPointRankTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.hotPointRankTv.text = if (bean.rank > 0) bean.rank.toString() else ""
            }
        }
        binding.hotPointRankTv.visibility = if (bean.rank > 0) View.VISIBLE else View.GONE
        binding.hotPointTitleTv.text = bean.title
        // A non-blank hotStr is shown as it is. Only a blank one falls back to FormatUtils.format
        // on the raw number, and pvStr and publishTimeStr follow the same rule.
        binding.hotTv.text = if (bean.hotStr.isNotBlank()) bean.hotStr else FormatUtils.format(bean.hot)
        binding.pvTv.text = if (bean.pvStr.isNotBlank()) bean.pvStr else FormatUtils.format(bean.pv)
        binding.dateTv.text = if (bean.publishTimeStr.isNotBlank()) bean.publishTimeStr else bean.publishTime

        // The content is treated as HTML and goes through StringUtils.fromHtml, not set as plain
        // text.
        binding.hotPointDetailTv.text = StringUtils.fromHtml(bean.content)
        binding.hotPointDetailDescTv.text = bean.keywords
        binding.hotPointDetailDescTv.visibility = if (bean.keywords.isBlank()) View.GONE else View.VISIBLE
        // Each new model starts folded, whatever state the previous one was left in.
        expanded = false
        showDescription()

        // toMutableList makes a new list, so changes the adapter makes to its data do not reach
        // the model's list.
        coverAdapter.setNewData(bean.hotTopicImageList.toMutableList())
        binding.picRv.visibility = if (bean.hotTopicImageList.isEmpty()) View.GONE else View.VISIBLE

        bindCommentCount(bean.commentCount)
    }

    /** Shows the number of comments, or hides the line when there are none. */
    fun bindCommentCount(commentCount: Int) {
        // The text is set even when the count is 0. For 0, the line is then hidden.
        binding.detailCommentTv.text = "${FormatUtils.format(commentCount)}条评论"
        binding.detailCommentTv.visibility = if (commentCount > 0) View.VISIBLE else View.GONE
    }

    private fun setRankDrawable(resId: Int) {
        binding.hotPointRankTv.text = ""
        binding.hotPointRankTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }

    /**
     * Applies the current expanded state to the description's line limit and to the switch label.
     */
    private fun showDescription() {
        val detail = binding.hotPointDetailTv
        if (expanded) {
            detail.maxLines = Int.MAX_VALUE
            detail.ellipsize = null
            binding.expandOrCollapseTv.text = "收起"
        } else {
            detail.maxLines = COLLAPSED_LINES
            detail.ellipsize = TextUtils.TruncateAt.END
            binding.expandOrCollapseTv.text = "展开"
        }
        // The switch is only offered when the text is longer than the folded lines.
        detail.post {
            val layout = detail.layout
            val cut = layout != null && layout.lineCount > 0 &&
                    layout.getEllipsisCount(layout.lineCount - 1) > 0
            binding.expandOrCollapseTv.visibility = if (expanded || cut) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * The number of description lines shown while folded.
         */
        const val COLLAPSED_LINES = 3
    }
}
