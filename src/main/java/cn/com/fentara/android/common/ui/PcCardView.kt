/*
 * A CardView that, on its first measure pass only, scales its own layout size and padding, and
 * each child's size, margins and padding, by the horizontal and vertical factors from PcUiUtils.
 * Horizontal values (width, left and right) use horValue and vertical ones use verValue. Sizes are
 * taken from the sizes just measured by CardView, so any wrap or match setting becomes a fixed
 * pixel value. The new values only show up in a later layout pass.
 */
package cn.com.fentara.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import cn.com.fentara.android.browser.utils.PcUiUtils

class PcCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Set after the first attempt, even when that attempt throws, so scaling runs at most once for
     * each instance. Without it each re-measure would compound: a width of 200 with horValue 1.5
     * gives 300, then 450.
     */
    private var isMeasure = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Scale own size, padding and the children's layout once by the screen ratio
        if (!isMeasure) {
            try {
                val horValue = PcUiUtils.getInstance(context).horValue
                val verValue = PcUiUtils.getInstance(context).verValue
                // toInt truncates, so a padding of 10 with a factor of 1.25 gives 12, not 13.
                val paddingLeft = (this.paddingLeft * horValue).toInt()
                val paddingTop = (this.paddingTop * verValue).toInt()
                val paddingRight = (this.paddingRight * horValue).toInt()
                val paddingBottom = (this.paddingBottom * verValue).toInt()
                layoutParams.width = (measuredWidth * horValue).toInt()
                layoutParams.height = (measuredHeight * verValue).toInt()
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                for (i in 0 until childCount) {
                    val view = getChildAt(i)
                    // A child with any other LayoutParams type throws here and ends the loop
                    // through the catch, so the children after it keep their unscaled values.
                    val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                    layoutParams.width = (view.measuredWidth * horValue).toInt()
                    layoutParams.height = (view.measuredHeight * verValue).toInt()
                    layoutParams.leftMargin = (layoutParams.leftMargin * horValue).toInt()
                    layoutParams.rightMargin = (layoutParams.rightMargin * horValue).toInt()
                    layoutParams.topMargin = (layoutParams.topMargin * verValue).toInt()
                    layoutParams.bottomMargin = (layoutParams.bottomMargin * verValue).toInt()
                    view.setPadding(
                        (view.paddingLeft * horValue).toInt(),
                        (view.paddingTop * verValue).toInt(),
                        (view.paddingRight * horValue).toInt(),
                        (view.paddingBottom * verValue).toInt()
                    )
                }
            } catch (e: Exception) {
                // Failures are only logged, and the flag below still blocks a retry.
                e.printStackTrace()
            }
            isMeasure = true
        }
    }

    /**
     * Only delegates to CardView; the scaled params set in onMeasure are applied by the layout
     * pass this triggers.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
}
