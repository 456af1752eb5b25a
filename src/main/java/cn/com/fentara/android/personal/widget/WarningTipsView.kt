/*
 * A constraint layout that inflates a tips layout and mirrors the warningTips property into its
 * text view, taking the initial value from the WarningTipsView styleable.
 */
package cn.com.fentara.android.personal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewWarningTipsBinding

class WarningTipsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
): ConstraintLayout(context, attrs) {
    var warningTips: String = ""
        set(value) {
            if(field != value) {
                field = value
                binding.tvTips.text = field
            }
        }

    /**
     * binding must be initialized before the init block, because the init block assigns
     * warningTips through the setter, which writes to binding.
     */
    private val binding = ViewWarningTipsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.WarningTipsView, 0, 0)) {
            warningTips = getString(0)?:""
            recycle()
        }
    }
}
