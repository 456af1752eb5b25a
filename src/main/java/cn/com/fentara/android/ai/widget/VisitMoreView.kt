/*
 * Shows a "more" label written vertically, one character per line.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.databinding.ViewCardShowMoreBinding

class VisitMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val binding = ViewCardShowMoreBinding.inflate(LayoutInflater.from(context), this, true)
    fun setText(text: String) {
        // Each character becomes its own line; for example "More" turns into "M\no\nr\ne".
        binding.tvMore.text = text.toList().joinToString(separator = "\n")
    }
}
