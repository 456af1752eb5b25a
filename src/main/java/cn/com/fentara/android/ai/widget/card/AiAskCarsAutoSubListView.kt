/*
 * Renders one config group. It shows a fixed title, an "owned/total" count and a progress bar in
 * the given theme color, then one row per owned config with a colored checkbox, and one row per
 * missing config with the checkbox hidden, another box shown and gray text. bind clears the rows
 * first, so binding again does not stack duplicates.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.databinding.ViewAiCarsAutoItemBinding
import cn.com.dalbelia.android.browser.databinding.ViewAiCarsAutoListBinding
import cn.com.fentara.android.ai.model.AiCarIntelligentConfigModel

class AiAskCarsAutoSubListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewAiCarsAutoListBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(data: AiCarIntelligentConfigModel, colorInt: Int) {
        binding.list.removeAllViews()
        binding.title.text = "驾驶辅助配置"
        binding.num1.text = data.possessConfigNum.toString()
        binding.num2.text = "/"
        binding.num3.text = data.configTotal.toString()
        // The ratio is used only when the total is above zero; for example 3 of 12 gives 0.25. A
        // null or zero total sets 0, so no division by zero happens.
        if (data.configTotal ?: 0 > 0) {
            binding.progress.setProgress(
                (data.possessConfigNum?.toFloat()
                    ?: 0f) / (data.configTotal?.toFloat() ?: 1f)
            )
        } else {
            binding.progress.setProgress(0f)
        }
        binding.progress.setColor(colorInt)
        binding.num1.setTextColor(colorInt)
        binding.num2.setTextColor(colorInt)
        binding.num3.setTextColor(colorInt)
        data.possessConfig?.forEach { name ->
            val itemBinding = ViewAiCarsAutoItemBinding.inflate(
                LayoutInflater.from(context), this, false
            )
            itemBinding.title.text = name
            itemBinding.checkboxBg.setBackgroundColor(colorInt)
            binding.list.addView(itemBinding.root)
        }
        data.unPossessedConfig?.forEach { name ->
            val itemBinding = ViewAiCarsAutoItemBinding.inflate(
                LayoutInflater.from(context), this, false
            )
            itemBinding.title.text = name
            // INVISIBLE rather than GONE keeps the hidden boxes' space in the row layout.
            itemBinding.checkboxBg.visibility = View.INVISIBLE
            itemBinding.checkbox.visibility = View.INVISIBLE
            itemBinding.uncheckboxBg.visibility = View.VISIBLE
            // Missing configs get fixed gray text, while owned rows keep the layout's text color
            // and use the theme color only on the checkbox background.
            itemBinding.title.setTextColor(Color.parseColor("#848792"))
            binding.list.addView(itemBinding.root)
        }
    }
}
