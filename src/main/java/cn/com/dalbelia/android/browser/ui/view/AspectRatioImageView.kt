/*
 * Image view that keeps a width-to-height ratio, taken from the dimensionRatio or aspectRadio XML
 * attribute or from setAspectRatio. onMeasure first runs the normal measurement and then derives
 * one side from the other. With fixWidth, the width stays and the height becomes width / ratio.
 * Otherwise the height stays and the width becomes height * ratio. A ratio of 0 leaves the usual
 * measurement untouched.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import cn.com.dalbelia.android.browser.ui.R

class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var aspectRatio: Float = 0f
    private var fixWidth: Boolean = true

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AspectRatioImageView,
            0, 0
        )
        // Parses "W:H", so "16:9" becomes 16/9 ≈ 1.78. A missing, non-integer or zero part leaves
        // the ratio unset.
        var ratioStr = typedArray.getString(R.styleable.AspectRatioImageView_dimensionRatio) ?: ""
        if (ratioStr.isNotBlank()) {
            val arg = ratioStr.split(":", limit = 2)
            val widthRadio = arg.getOrNull(0)?.toIntOrNull()
            val heightRadio = arg.getOrNull(1)?.toIntOrNull()
            if (widthRadio != null && heightRadio != null && heightRadio != 0 && widthRadio != 0) {
                setAspectRatio(widthRadio.toFloat() / heightRadio.toFloat())
            }
        }

        // Read after dimensionRatio, so a non-zero aspectRadio overrides it.
        val ratio = typedArray.getFloat(R.styleable.AspectRatioImageView_aspectRadio, 0f)
        if (ratio != 0f) {
            setAspectRatio(ratio)
        }

        typedArray.recycle()
    }

    @JvmOverloads
    fun setAspectRatio(ratio: Float, fixWidth: Boolean = true) {
        // fixWidth is stored even when the ratio is rejected. A non-positive ratio keeps the
        // previous one and does not trigger a relayout.
        this.fixWidth = fixWidth
        if (ratio > 0f) {
            aspectRatio = ratio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio <= 0) return
        if (fixWidth) {
            val width = measuredWidth
            // For example, width 360 with ratio 1.78 gives height 202, because the result is
            // truncated.
            setMeasuredDimension(width, (width / aspectRatio).toInt())
        } else {
            val height = measuredHeight
            setMeasuredDimension((height * aspectRatio).toInt(), height)
        }
    }

}
