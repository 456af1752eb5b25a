/*
 * Renders measured results as a row of centered text labels, each optionally prefixed by a pass or
 * fail icon. bindResult rebuilds the container from scratch on every call. It uses buildOneResult
 * to create one TextView per item, in list order.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import cn.com.dalbelia.android.browser.databinding.ItemVideoPkResultBinding
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.video.data.VideoPkResultMeasureResultItem
import cn.com.fentara.video.R

class VideoDetailPkItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val inflater = LayoutInflater.from(context)
    private val binding = ItemVideoPkResultBinding.inflate(inflater, this, true)

    fun bindResult(resultItems: List<VideoPkResultMeasureResultItem>) {
        // Clears earlier labels so repeated binds don't pile up; an empty list leaves the
        // container empty.
        binding.root.removeAllViews()
        val brandViews = resultItems.map { buildOneResult(it) }
        // One wrap-content params object is shared by every added label.
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        brandViews.forEach {
            binding.root.addView(it, layoutParams)
        }
    }

    private fun buildOneResult(result: VideoPkResultMeasureResultItem): TextView {
        val brandView = TextView(context).apply {
            compoundDrawablePadding = dp(5)
            setTextColor(context.getColor(R.color.main_text_color))
            textSize = 12f
            text = result.text
            gravity = Gravity.CENTER
            // True picks the pass icon and false the fail icon; a null iconStatus gives no icon,
            // leaving a plain label.
            val resId = when(result.iconStatus) {
                true -> cn.com.dalbelia.android.browser.R.drawable.ic_video_result_pass
                false -> cn.com.dalbelia.android.browser.R.drawable.ic_video_result_fail
                else -> null
            }
            val drawable: Drawable? = resId?.run {
                AppCompatResources.getDrawable(context, resId)?.also {
                    // setCompoundDrawables uses the drawable's current bounds rather than its
                    // intrinsic size, so the bounds are set to a 14dp square first.
                    it.setBounds(0, 0, dp(14), dp(14))
                }
            }
            if (drawable != null) {
                setCompoundDrawables(drawable, null, null, null)
            }
        }
        return brandView
    }
}
