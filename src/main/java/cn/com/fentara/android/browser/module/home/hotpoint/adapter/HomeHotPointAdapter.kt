/*
 * Binds each hot-point list row: a rank badge or number, the title, an optional tag image, a heat
 * count and, when a topic has at least three comments, a comment preview with up to three avatars
 * and a "people discussing" label. The preview text is first laid out off-screen with a
 * StaticLayout at commentDetailLineMaxWidth to find its line breaks. Those breaks decide whether
 * the comment-info block can sit beside the last text line or must drop below it. Text past the
 * second line is cut, and the second line is shortened one character at a time until it fits next
 * to the info block. setAlignDetailBottom rewires the info block's constraints, and
 * setLineHeightSpan sets a fixed line height on API 29 and above.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.AdapterHomeHotPointBinding
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel
import cn.com.fentara.android.browser.module.home.hotpoint.utils.FormatUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import java.util.Locale

class HomeHotPointAdapter : BaseQuickAdapter<HotPointModel, BaseViewHolder>(R.layout.adapter_home_hot_point) {

    /**
     * Width that every preview line is measured against, computed once per adapter as screen width
     * minus 100dp; for example, a 1080px screen at 3x density gives 1080 - 300 = 780px.
     */
    val commentDetailLineMaxWidth: Float =
        Res.getScreenWidth() - DisplayUtils.dpTopx(
            100f
        )

    override fun convert(helper: BaseViewHolder?, item: HotPointModel) {
        helper?.run {
            AdapterHomeHotPointBinding.bind(itemView).apply {
                // Only the last row hides its divider, judged against the data size at bind time.
                line.visibility = if (layoutPosition == data.size - 1) View.INVISIBLE else View.VISIBLE

                // Cleared first because rows are recycled: ranks 1 to 3 show only a drawable, and
                // any other rank shows the number as text with the drawable removed.
                rankTv.text = ""
                when (item.rank) {
                    1 -> rankTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_hot_point_rank_1, 0, 0, 0)
                    2 -> rankTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_hot_point_rank_2, 0, 0, 0)
                    3 -> rankTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_hot_point_rank_3, 0, 0, 0)
                    else -> {
                        rankTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        rankTv.text = item.rank.toString()
                        rankTv.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                    }
                }

                hotPointTitleTv.text = item.title

                // A blank tagPic also clears the image, so a recycled row does not keep the
                // previous item's tag.
                tagIv.visibility = if (item.tagPic.isNotBlank()) {
                    GlideUtils.loadImage(item.tagPic, tagIv)
                    View.VISIBLE
                } else {
                    tagIv.setImageResource(0)
                    View.GONE
                }

                // Values below 10000 are shown as they are; larger ones are divided by 10000 and
                // shown with one decimal and 万, e.g. 123456 becomes "12.3万". Locale.US keeps the
                // decimal point a dot.
                hotTv.text = if (item.hot < 10000) {
                    item.hot.toString()
                } else {
                    String.format(Locale.US, "%.1f万", item.hot / 10000f)
                }

                // The whole preview block, and every step below it, runs only for rows with at
                // least three comments and non-blank content.
                commentDetailCl.visibility =
                    if (item.commentCount >= 3 && item.commentContent.isNotBlank()) View.VISIBLE else View.GONE
                if (commentDetailCl.visibility == View.VISIBLE) {
                    helper.addOnClickListener(commentDetailCl.id)

                    val commentDetailBuilder = SpannableStringBuilder()
                    // Only the user name and the full-width colon get the dark colour span; the
                    // comment text appended after it keeps the view's default colour.
                    commentDetailBuilder.append(
                        item.commentUserName + "：",
                        ForegroundColorSpan(Color.parseColor("#2D313E")),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    commentDetailBuilder.append(item.commentContent)

                    val ivCommentUserFaceList =
                        listOf(commentInfoIv1, commentInfoIv2, commentInfoIv3)
                    // There are always three avatar slots; slots past the end of commentUserPhotos
                    // are loaded with an empty URL and the default face drawable, which replaces
                    // any image left from a recycled row.
                    ivCommentUserFaceList.forEachIndexed { index, iv ->
                        if (index < item.commentUserPhotos.size) GlideUtils.loadImageCircleCrop(
                            item.commentUserPhotos[index],
                            iv,
                            cn.com.fentara.video.R.drawable.bbs_comment_face_default
                        )
                        else
                            GlideUtils.loadImageCircleCrop(
                                "",
                                iv,
                                cn.com.fentara.video.R.drawable.bbs_comment_face_default
                            )
                    }

                    val commentInfoText = "${
                        FormatUtils.format(
                            item.commentCount
                        )
                    }人在热议"
                    commentInfoTv.text = commentInfoText
                    // Horizontal room the info block needs on the last text line: the measured
                    // width of its label plus 32dp.
                    val commentInfoXStart =
                        commentInfoTv.paint.measureText(commentInfoText) +
                            DisplayUtils.dpTopx(32f)

                    // Uses the plain string, so the spans are dropped, with the detail view's
                    // paint; this is only to find the line breaks and widths, and the TextView is
                    // not laid out here.
                    val commentDetailStaticLayout =
                        StaticLayout.Builder.obtain(
                            commentDetailBuilder.toString(),
                            0,
                            commentDetailBuilder.toString().length,
                            commentDetailTv.paint,
                            commentDetailLineMaxWidth.toInt()
                        ).build()

                    // One line: for example, with a max of 780px, an info block of 250px and a
                    // line of 500px, 750 ≤ 780, so the info block sits beside the text; a 600px
                    // line would push it below with a 4dp gap.
                    if (commentDetailStaticLayout.lineCount == 1) {
                        if (commentInfoXStart + commentDetailStaticLayout.getLineWidth(0) <= commentDetailLineMaxWidth) {
                            setAlignDetailBottom(commentDetailTv, commentInfoCl, true)
                        } else {
                            setAlignDetailBottom(commentDetailTv, commentInfoCl, false)
                        }

                        setLineHeightSpan(commentDetailBuilder)
                        commentDetailTv.text = commentDetailBuilder
                    } else {
                        // Two or more lines: only the first two are kept, and the second must
                        // share its row with the info block.
                        val secondLineStartIndex = commentDetailStaticLayout.getLineStart(1)
                        var secondLineEndIndex = commentDetailStaticLayout.getLineEnd(1)

                        // The ellipsis is planned from the start when a third line exists, because
                        // that text is cut off.
                        var needEllipsis = commentDetailStaticLayout.lineCount > 2
                        var fittedText: String = commentDetailBuilder
                            .subSequence(secondLineStartIndex, secondLineEndIndex).toString()
                            .let { if (needEllipsis) "$it... " else it }

                        // 第二行与评论信息放不下时逐字截断并加省略号
                        while (commentInfoXStart + commentDetailTv.paint.measureText(fittedText) > commentDetailLineMaxWidth && secondLineEndIndex > secondLineStartIndex) {
                            // Each pass drops one character from the end of line two and measures
                            // again with "... " added. The loop ends when the text fits or line
                            // two is empty.
                            secondLineEndIndex -= 1
                            fittedText =
                                commentDetailBuilder.subSequence(secondLineStartIndex, secondLineEndIndex)
                                    .toString() + "... "
                            needEllipsis = true
                        }

                        // The cut is made on the span builder, so the name colour and the first
                        // line's break stay as they are; everything after the fitted end is
                        // removed before the optional ellipsis is added.
                        commentDetailBuilder.replace(secondLineEndIndex, commentDetailBuilder.length, "")
                            .append(if (needEllipsis) "... " else "")

                        setLineHeightSpan(commentDetailBuilder)
                        commentDetailTv.text = commentDetailBuilder
                        // Multi-line text always aligns the info block to the bottom, since line
                        // two was shortened to leave room for it.
                        setAlignDetailBottom(commentDetailTv, commentInfoCl, true)
                    }
                }
            }
        }
    }

    /**
     * Applies a 20sp line height to the whole text; LineHeightSpan.Standard exists only from API
     * 29, so older devices keep the default spacing.
     */
    private fun setLineHeightSpan(builder: SpannableStringBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setSpan(
                LineHeightSpan.Standard(DisplayUtils.spTopx(20f).toInt()),
                0,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * true pins the info block's bottom to the detail text's bottom, beside the last line; false
     * places it under the text with a 4dp top margin. The value -1 clears the constraint not in
     * use, and assigning layoutParams back asks for a new layout.
     */
    private fun setAlignDetailBottom(detailTv: TextView, commentInfoCl: ConstraintLayout, alignDetailBottom: Boolean) {
        val layoutParams = commentInfoCl.layoutParams as ConstraintLayout.LayoutParams

        if (alignDetailBottom) {
            layoutParams.bottomToBottom = detailTv.id
            layoutParams.topToBottom = -1
            layoutParams.topMargin = 0
        } else {
            layoutParams.bottomToBottom = -1
            layoutParams.topToBottom = detailTv.id
            layoutParams.topMargin = Res.dp2px(4f)
        }

        commentInfoCl.layoutParams = layoutParams
    }
}
