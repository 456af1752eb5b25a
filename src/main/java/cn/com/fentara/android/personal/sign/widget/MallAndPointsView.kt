/*
 * Inflates its layout into itself and attaches it. It holds the binding but adds no data binding
 * or behaviour of its own, so it only displays that static layout.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewMallAndPointsBinding

class MallAndPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewMallAndPointsBinding.inflate(LayoutInflater.from(context), this)

}
