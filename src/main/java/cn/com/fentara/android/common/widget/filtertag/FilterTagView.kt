/*
 * Text view that draws fake bold text while it is selected, unless isSelectBold is false. The flag
 * is read from the XML attribute in init, and setSelected applies it to the paint.
 */
package cn.com.fentara.android.common.widget.filtertag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.com.fentara.android.browser.R

class FilterTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    AppCompatTextView(context, attrs) {
    var isSelectBold: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterTagView, 0, 0)
        isSelectBold = typedArray.getBoolean(R.styleable.FilterTagView_isSelectBold, true)
        typedArray.recycle()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Changing isSelectBold only invalidates the view; the paint flag itself changes on the
        // next setSelected call.
        if (!isSelectBold) {
            paint.isFakeBoldText = false
        } else {
            paint.isFakeBoldText = selected
        }
    }
}
