/*
 * Renders one summary card: a title with a small leading icon, a source line that opens a link and
 * sends a tracking event, and a numbered list of comments whose non-empty points become bullet
 * rows in commentTv. Once commentTv has been laid out, its height is compared with 150dp. If it is
 * taller, the toggle is shown, commentContainer is clamped to 150dp, and each click flips isExpand
 * and re-applies the layout. The toggle is wired only inside bindData's posted block.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCommentSummaryItemBinding
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel
import cn.com.fentara.android.browser.module.library.serial.model.Valuate
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.isVisible

class CommentSummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Passing this as the parent attaches the inflated children directly to this LinearLayout, so
     * no extra wrapper layer is added.
     */
    private val binding = ViewCommentSummaryItemBinding.inflate(LayoutInflater.from(context), this)
    private var isNewPower: Boolean = false
    /**
     * Starts false, so the first layout pass after binding shows the collapsed state. It keeps its
     * value across later bindData calls on the same view.
     */
    private var isExpand: Boolean = false

    init {
        orientation = VERTICAL
    }

    fun bindData(
        isNewPower: Boolean = false,
        isEditor: Boolean = false,
        title: String,
        info: String,
        comment: List<Valuate?>?,
        commentTabModel: CommentTabModel,
        jumpUrl: String?,
    ) {
        this.isNewPower = isNewPower
        binding.apply {
            // 总结标题
            summaryTitleTv.text = title
            // 出处
            infoTv.text = info
            // 标题前 小圆形图标
            val iconDrawable = when {
                // The editor case is checked first, so with both isEditor and isNewPower true the
                // editor icon is used.
                isEditor -> Res.getDrawable(R.drawable.img_comment_summary_gray_circle)
                isNewPower -> Res.getDrawable(R.drawable.img_comment_summary_blue_circle)
                else -> Res.getDrawable(R.drawable.img_comment_summary_orange_circle)
            }
            // setCompoundDrawables draws with the drawable's current bounds, so the 8dp square
            // bounds must be set first or the icon will not show.
            iconDrawable.setBounds(0, 0, Res.dp2px(8f), Res.dp2px(8f))
            summaryTitleTv.setCompoundDrawables(iconDrawable, null, null, null)

            // The arrow is shown only when both the source text and the link are non-empty. The
            // click listener below is attached either way.
            val arrowDrawable = if (info.isNotEmpty() && !jumpUrl.isNullOrEmpty()) {
                Res.getDrawable(R.drawable.img_car_serial_bottom_tab_arrow_1)
            } else null
            arrowDrawable?.setBounds(0, 0, Res.dp2px(4f), Res.dp2px(6f))
            // Passing null for the right drawable also clears an arrow left by an earlier bind.
            infoTv.setCompoundDrawables(null, null, arrowDrawable, null)
            infoTv.setOnClickListener {
                AppUriJumpUtils.dispatchByUrl(context, jumpUrl)
                CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(
                    commentTabModel.serialId,
                    "车主点评tab-X名车主反馈跳社区"
                )
            }

            // 点评内容
            comment?.forEachIndexed { index, valuate ->
                valuate?.let {
                    TextView(context).apply {
                        // A null title leaves only the number, such as "2.".
                        text = "${index + 1}.${it.title ?: ""}"
                        textSize = 14f
                        // The first argument is extra spacing in pixels, not dp, so the visual gap
                        // varies with screen density.
                        setLineSpacing(12f, 1f)
                        setTextColor(Color.parseColor("#2d313e"))
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Items after the first are spaced 12dp apart. Each bullet point gets
                            // 6dp above it.
                            if (index != 0) topMargin = Res.dp2px(12f)
                        }
                        commentTv.addView(this)
                    }
                    // Null or empty points add no row.
                    it.contents?.forEach { point ->
                        if (!point.isNullOrEmpty()) {
                            TextView(context).apply {
                                text = "\t• $point"
                                textSize = 12f
                                setLineSpacing(12f, 1f)
                                setTextColor(Color.parseColor("#2d313e"))
                                layoutParams = LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = Res.dp2px(6f)
                                }
                                commentTv.addView(this)
                            }
                        }
                    }
                }
            }

            //View完成绘制
            commentTv.post {
                // This threshold equals the collapsed height used in expandOrCollapseComment, so
                // the toggle appears only when collapsing would clip content.
                expandOrCollapseFl.visibility = if (commentTv.height > Res.dp2px(150f)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // When the content fits, the container is not clamped and no click listener is
                // set.
                if (expandOrCollapseFl.isVisible()) {
                    // 默认收起
                    expandOrCollapseComment(isNewPower, isExpand)
                    // 点击展开收起
                    expandOrCollapseFl.setOnClickListener {
                        isExpand = !isExpand
                        expandOrCollapseComment(isNewPower, isExpand)
                    }
                }
            }
        }
    }

    /**
     * Applies one state. Collapsed gives a fixed 150dp height, no bottom padding, and a down
     * arrow. Expanded gives WRAP_CONTENT, 40dp of bottom padding, a transparent toggle background,
     * and an up arrow.
     */
    private fun expandOrCollapseComment(isNewPower: Boolean, isExpand: Boolean) {
        binding.apply {
            val lp = commentContainer.layoutParams
            lp.height = if (isExpand) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                Res.dp2px(150f)
            }
            // Reassigning layoutParams requests a new layout so the changed height takes effect.
            commentContainer.layoutParams = lp
            expandOrCollapseTv.text = if (isExpand) "收起" else "查看更多"
            expandOrCollapseFl.setBackgroundResource(
                if (isExpand) {
                    R.drawable.transparent
                } else {
                    R.drawable.app_60_white_bottom
                }
            )
            commentContainer.setPadding(0, 0, 0, if (isExpand) Res.dp2px(40f) else 0)
            val icon = Res.getDrawable(
                if (isExpand) R.drawable.img_arrow_up_black else R.drawable.img_arrow_down_black
            )
            // These bounds are required for the same reason as the title icon. The arrow is 6dp
            // wide and 4dp tall.
            icon.setBounds(0, 0, Res.dp2px(6f), Res.dp2px(4f))
            expandOrCollapseTv.setCompoundDrawables(null, null, icon, null)
        }
    }
}
