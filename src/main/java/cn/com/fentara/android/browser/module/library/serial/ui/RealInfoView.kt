/*
 * A vertical LinearLayout that inflates its bound layout into itself when constructed, and the
 * JvmOverloads constructor lets it be created from code or from XML attributes.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.databinding.ViewRealInfoBinding
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel

class RealInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated views directly as children of this layout.
     */
    private val binding = ViewRealInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun bindData(sgVideoInfo: CommentTabModel?) {
    }
}
