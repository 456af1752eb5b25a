/*
 * Binds a header row: a title, a clickable right-hand label, and an optional vertical line on the
 * left. When the line is shown, it gets a top-to-bottom two-color gradient whose pair is chosen by
 * isNewPower. When it is hidden, no drawable is set.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewCommentTitleBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.helper.DrawableUtil

class CommentTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewCommentTitleBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(
        title: String, rightText: String, isNewPower: Boolean = false,
        showLeftLine: Boolean = true, rightOnClickListener: OnClickListener
    ) {
        binding.apply {
            titleTv.text = title
            rightArrowTv.text = rightText
            verticalLineIv.visibility = if (showLeftLine) View.VISIBLE else View.GONE
            // The caller's listener is attached only to the right-hand label, not to the whole
            // row.
            rightArrowTv.setOnClickListener(rightOnClickListener)
            if (showLeftLine) {
                val colors = if (isNewPower) {
                    arrayOf(Color.parseColor("#1FB7FF"), Color.parseColor("#87D5FF"))
                } else {
                    arrayOf(Color.parseColor("#FF7952"), Color.parseColor("#FFA757"))
                }
                verticalLineIv.setImageDrawable(
                    DrawableUtil.getGradientDrawable(
                        colors.toIntArray(),
                        GradientDrawable.Orientation.TOP_BOTTOM, Res.dp2px(1f)
                    )
                )
            }
        }
    }
}
