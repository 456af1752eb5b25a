/*
 * Single-line TextView whose marquee keeps scrolling without real focus.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView@JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without limit.
        marqueeRepeatLimit = -1
    }

    /**
     * Reporting focus lets the marquee run while another view holds focus.
     */
    override fun isFocused(): Boolean {
        return true
    }

}
