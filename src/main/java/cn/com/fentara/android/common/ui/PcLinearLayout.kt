/*
 * A LinearLayout that scales itself and its direct children once, on its first measure pass, by
 * the PcUiUtils factors. Widths, left and right values are multiplied by horValue, and heights,
 * top and bottom values by verValue. The values are truncated to whole pixels. Sizes are based on
 * the measured sizes from LinearLayout, not on the declared ones.
 */
package cn.com.fentara.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import cn.com.fentara.android.browser.utils.PcUiUtils

class PcLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Guards against scaling again on later measures, which would multiply the values a second
     * time. It is set even after a failed attempt.
     */
    private var isMeasure = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Scale own size, padding and the children's layout once by the screen ratio
        if (!isMeasure) {
            try {
                val horValue = PcUiUtils.getInstance(context).horValue
                val verValue = PcUiUtils.getInstance(context).verValue
                val paddingLeft = (this.paddingLeft * horValue).toInt()
                val paddingTop = (this.paddingTop * verValue).toInt()
                val paddingRight = (this.paddingRight * horValue).toInt()
                val paddingBottom = (this.paddingBottom * verValue).toInt()
                // Example: a measured height of 80 with verValue 0.9 becomes a fixed layout height
                // of 72.
                layoutParams.width = (measuredWidth * horValue).toInt()
                layoutParams.height = (measuredHeight * verValue).toInt()
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                for (i in 0 until childCount) {
                    val view = getChildAt(i)
                    // Children must carry LinearLayout params; any other type makes the cast
                    // throw, and the remaining children are left unscaled.
                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = (view.measuredWidth * horValue).toInt()
                    layoutParams.height = (view.measuredHeight * verValue).toInt()
                    layoutParams.leftMargin = (layoutParams.leftMargin * horValue).toInt()
                    layoutParams.rightMargin = (layoutParams.rightMargin * horValue).toInt()
                    layoutParams.topMargin = (layoutParams.topMargin * verValue).toInt()
                    layoutParams.bottomMargin = (layoutParams.bottomMargin * verValue).toInt()
                    // Children's padding is scaled the same way as the container's own padding,
                    // after their margins.
                    view.setPadding(
                        (view.paddingLeft * horValue).toInt(),
                        (view.paddingTop * verValue).toInt(),
                        (view.paddingRight * horValue).toInt(),
                        (view.paddingBottom * verValue).toInt()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isMeasure = true
        }
    }
}
