/*
 * Shows a model's thinking text under a clickable summary title whose arrow icon and body
 * visibility follow the model's expand flag. bindData redraws everything from the model each time,
 * and a title click only reports the model to callbacks, so the owner must flip the flag and call
 * bindData again to change what is shown.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewThinkingBinding
import cn.com.fentara.android.ai.OperateCallbacks
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.browser.utils.Res

class ThinkingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var callbacks: OperateCallbacks? = null
    private val binding = ViewThinkingBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun bindData(answerModel: AiSelectionAnswerModel) {
        val thinkingSummary = answerModel.thinkingSummary
        val thinkingText = answerModel.thinkingText
        val thinkingExpand = answerModel.isThinkingExpand
        // setCompoundDrawables does not use the drawable's own size, so bounds must be set here;
        // both arrows are drawn at 8.13 by 4.51 dp.
        val drawable = if (thinkingExpand) {
            Res.getDrawable(R.drawable.img_ai_thinking_arrow_up)
        } else {
            Res.getDrawable(R.drawable.img_ai_thinking_arrow_down)
        }.apply {
            setBounds(0, 0, Res.dp2px(8.13f), Res.dp2px(4.51f))
        }
        binding.thinkingTitleTv.setCompoundDrawables(null, null, drawable, null)
        binding.thinkingTitleTv.text = thinkingSummary
        // 思考内容
        binding.thinkingTv.text = thinkingText
        // The collapsed state uses GONE, so the hidden body takes no space and the view shrinks to
        // the title row.
        binding.thinkingContainer.visibility = if (thinkingExpand) VISIBLE else GONE
        // Setting the listener on every bind replaces the old one, so a click always reports the
        // model bound last.
        binding.thinkingTitleTv.setOnClickListener {
            callbacks?.expandOrCollapseThinking(answerModel)
        }
    }

}
