/*
 * A header row showing an AI answer's progress. Its label is chosen from whether thinking and
 * search are enabled and whether the answer is done. Its icon loops an animation asset while the
 * answer is in progress and switches to a static image once it is done. bindData may be called
 * repeatedly as the state changes.
 */
package cn.com.fentara.android.ai.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAnswerHeaderBinding

class AnswerHeaderView : LinearLayout {

    private val binding = ViewAnswerHeaderBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * In every branch, done wins first, then a non-blank loadingText, then the default text. For
     * example, with search only, not done and loadingText of "  ", the label is "搜索中...".
     * Thinking-only and neither-enabled share the last branch.
     */
    fun bindData(thinkingEnabled: Boolean, searchEnabled : Boolean, done: Boolean, loadingText: String?) {
        val isEmptyLoadingText = loadingText.isNullOrBlank()
        if (thinkingEnabled && searchEnabled) {
            binding.answerTypeTv.text = when {
                done -> "已思考完成"
                isEmptyLoadingText -> "搜索思考中..."
                else -> loadingText
            }
        } else if (searchEnabled) {
            binding.answerTypeTv.text = when {
                done -> "已搜索完成"
                isEmptyLoadingText -> "搜索中..."
                else -> loadingText
            }
        } else {
            binding.answerTypeTv.text = when {
                done -> "已思考完成"
                isEmptyLoadingText -> "思考中..."
                else -> loadingText
            }
        }

        if (done){
            // The loop is stopped before the static image is set, so the animation cannot keep
            // overwriting it.
            binding.answerTypeIv.cancelAnimation()
            binding.answerTypeIv.setImageResource(R.drawable.img_think_done)
        } else {
            // The guard stops repeated calls during progress from restarting the animation at its
            // first frame.
            if(!binding.answerTypeIv.isAnimating){
                binding.answerTypeIv.setAnimation("thinking.json")
                binding.answerTypeIv.repeatCount = ValueAnimator.INFINITE
                binding.answerTypeIv.playAnimation()
            }
        }

    }
}
