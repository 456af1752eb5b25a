/*
 * Custom layout showing a gift entry in one of the AiAskGiftState looks, with a progress ring for
 * the timer look. Init styles the background ring and installs a root click listener that passes
 * the public data model to the callback. setState swaps drawables and ring visibility, and
 * setVisibility logs an exposure event when the view becomes visible. State and data are set
 * independently; nothing here ties one to the other.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiAskGiftBinding
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel

class AiAskGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ViewAiAskGiftBinding = ViewAiAskGiftBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var data: AiRedEnvelopeListModel? = null
    var onAiAskGiftViewClick: OnAiAskGiftViewClick? = null

    init {
        // The same colour is given twice, so the background ring has a single solid tone.
        binding.loadingRingBgView.setUp(
            intArrayOf(
                Color.parseColor("#BA0E30"),
                Color.parseColor("#BA0E30")
            ),
            10.toFloat()
        )
        binding.root.apply {
            this.setOnClickListener {
                // Clicks are ignored while data is null.
                data?.let { it1 -> onAiAskGiftViewClick?.onClick(it.context, it1) }
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        // Logs only on a change from not visible to visible, so repeated VISIBLE calls do not log
        // again.
        if (getVisibility() != VISIBLE && visibility == VISIBLE) {
            AiSensorHelper.trackDalbeLiaAIElementExposure("AI页面内邀请入口-红包进度")
        }
        super.setVisibility(visibility)
    }

    fun setState(state: AiAskGiftState) {
        when (state) {
            AiAskGiftState.ASK -> {
                binding.loadingRingView.visibility = View.GONE
                binding.loadingRingBgView.visibility = View.GONE
                binding.ivGiftBg.setImageResource(R.drawable.ic_ai_gift_bg1)
                binding.tvLogo.setImageResource(R.drawable.ic_ai_gift_bg1_tv2)
            }

            AiAskGiftState.INVITE -> {
                binding.loadingRingBgView.visibility = View.GONE
                binding.loadingRingView.visibility = View.GONE
                binding.ivGiftBg.setImageResource(R.drawable.ic_ai_gift_bg2)
                binding.tvLogo.setImageResource(R.drawable.ic_ai_gift_bg2_tv)
            }

            // NONE leaves the current images and ring visibility as they were.
            AiAskGiftState.NONE -> {
            }

            is AiAskGiftState.TIMER -> {
                binding.loadingRingView.visibility = View.VISIBLE
                binding.loadingRingBgView.visibility = View.VISIBLE
                binding.ivGiftBg.setImageResource(R.drawable.ic_ai_gift_bg1)
                binding.tvLogo.setImageResource(R.drawable.ic_ai_gift_bg1_tv)
                // progress goes straight into sweepAngle without scaling, so callers must pass it
                // in the units the ring view expects.
                binding.loadingRingView.sweepAngle = state.progress
            }
        }
    }

    fun interface OnAiAskGiftViewClick {
        fun onClick(context: Context, data: AiRedEnvelopeListModel)
    }
}
