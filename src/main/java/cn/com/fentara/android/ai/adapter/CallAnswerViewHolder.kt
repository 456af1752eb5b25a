/*
 * Shows one AI answer row in a list. While the model is thinking, a looping Lottie animation sits
 * left of the answer text next to a placeholder string. Otherwise the animation stops and the
 * content is rendered as Markdown. The animation is loaded once per holder in init and reused
 * across binds. An error tip appears when the answer is not done and its status reports a network
 * intercept, and that flag together with the thinking state decides whether the answer text and
 * the spacer are shown.
 */
package cn.com.fentara.android.ai.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemAiSelectionCallAnswerBinding
import cn.com.fentara.android.ai.markwon.MarkwonHelper
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.browser.utils.dp
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import io.noties.markwon.utils.NoCopySpannableFactory

class CallAnswerViewHolder(
    private val binding: ItemAiSelectionCallAnswerBinding,
) : RecyclerView.ViewHolder(binding.root) {
    private val markwon = MarkwonHelper.getMarkwon(itemView.context)
    private val lottieDrawable = LottieDrawable()

    init {
        binding.answer.setSpannableFactory(NoCopySpannableFactory.getInstance())

        // The composition is loaded synchronously from assets, so building the holder blocks until
        // the file is read.
        lottieDrawable.composition =
            LottieCompositionFactory.fromAssetSync(
                itemView.context,
                "ai_call_thinking.zip"
            ).value
        lottieDrawable.repeatCount = LottieDrawable.INFINITE
        lottieDrawable.repeatMode = LottieDrawable.RESTART
        // Frame invalidations go to the TextView, so each animation frame redraws the compound
        // drawable; without a callback it would not refresh on screen.
        lottieDrawable.callback = binding.answer
    }

    fun bind(answerModel: AiSelectionAnswerModel) {
        if (answerModel.inThinking) {
            // setCompoundDrawables uses the drawable's current bounds, so they must be set first
            // or the icon would have zero size.
            lottieDrawable.setBounds(0, 0, 20.dp(), 20.dp())
            lottieDrawable.playAnimation()
            binding.answer.setCompoundDrawables(lottieDrawable, null, null, null)
            binding.answer.text = "思考中..."
        } else {
            lottieDrawable.cancelAnimation()
            binding.answer.setCompoundDrawables(null, null, null, null)
            markwon.setMarkdown(binding.answer, answerModel.content)
        }

        val showError = when {
            answerModel.done -> false
            else -> answerModel.answerStatus.isNetworkIntercept()
        }
        // For example, erroring while thinking shows only the tip, while erroring after content
        // arrives shows the tip, the answer and the spacer.
        binding.errorTips.visibility = if (showError) View.VISIBLE else View.GONE
        binding.answer.visibility =
            if (showError && answerModel.inThinking) View.GONE else View.VISIBLE
        binding.space.visibility =
            if (showError && !answerModel.inThinking) View.VISIBLE else View.GONE
    }
}
