/*
 * A label row that inflates one title text view and sets its text from the XML title attribute.
 */
package cn.com.fentara.android.personal.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewFormLabelBinding

class FormLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewFormLabelBinding =
        ViewFormLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Reads the FormLabelTextView styleable, and a missing index 0 gives an empty title. This
        // works only because binding is initialized above this block.
        context.obtainStyledAttributes(attrs, R.styleable.FormLabelTextView, 0, 0).run {
            title = getString(0) ?: ""
            recycle()
        }
    }

    var title: CharSequence
        set(value) {
            binding.title.text = value
        }
        get() = binding.title.text
}
