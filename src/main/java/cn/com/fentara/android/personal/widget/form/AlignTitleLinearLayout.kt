/*
 * A vertical linear layout that lines up form titles. On each measure pass it finds the widest
 * title among children that implement AlignTitleView, pushes that width and the configured spacing
 * back to them, and then lets LinearLayout measure normally.
 */
package cn.com.fentara.android.personal.widget.form

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import cn.com.dalbelia.android.browser.R
import kotlin.math.max

class AlignTitleLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var formSpacing = 0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    private var maxWidth = Int.MIN_VALUE
    init {
        orientation = VERTICAL
        with(context.obtainStyledAttributes(attrs, R.styleable.AlignTitleLinearLayout, 0, 0)) {
            formSpacing = getDimension(0, 0f)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MIN_VALUE marks that no AlignTitleView child has been seen; for example, titles of
        // 80px and 120px leave 120, which is applied to both.
        maxWidth = Int.MIN_VALUE
        this.children.forEach {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
            if(it is AlignTitleView){
                maxWidth = max(it.titleViewWidth(), maxWidth)
            }
        }

        if(maxWidth != Int.MIN_VALUE) {
            this.children.filterIsInstance<AlignTitleView>().forEach {
                it.setTitleMinWidth(maxWidth)
                it.setSpacing(formSpacing.toInt())
            }
        }
        // This runs last so the children are measured again with the new minimum width and
        // spacing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
