/*
 * An image view that shows a downward triangle for type 0 or an upward one for type 1. Any other
 * type keeps the current image, but a redraw is still posted.
 */
package cn.com.fentara.android.browser.ad.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import cn.com.dalbelia.android.browser.R

class TrigonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {


    // 0: pointing down, 1: pointing up
    fun setType(type: Int) {
        when (type) {
            0 -> setImageResource(R.drawable.ad_trigon_down)
            1 -> setImageResource(R.drawable.ad_trigon_up)
        }
        postInvalidate()
    }
}
