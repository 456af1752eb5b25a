/*
 * Compound row view holding a text label and an arrow. The label starts from the first styled
 * attribute and can be read or replaced later. The enabled state switches both parts between
 * darker colors and light grey.
 */
package cn.com.fentara.android.browser.module.library.compete.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCompeteCarItemActionBottonBinding

class CompeteCarItemActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewCompeteCarItemActionBottonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CompeteCarItemActionButton, 0, 0)
        // Index 0 is the first attribute of the styleable array; if it is absent, getText returns
        // null and the label shows empty.
        val attr = typedArray.getText(0)
        binding.text.text = attr
        typedArray.recycle()
        // Calls the overridden setEnabled at construction so the enabled colors are applied from
        // the start.
        isEnabled = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            binding.text.setTextColor(Color.parseColor("#2D313E"))
            binding.arrow.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#8990A7"))
        } else {
            binding.text.setTextColor(Color.parseColor("#D5D5D8"))
            binding.arrow.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D5D5D8"))
        }
    }

    fun getText(): CharSequence {
        return binding.text.text
    }

    fun setText(text: CharSequence) {
        binding.text.text = text
    }
}
