/*
 * Custom layout that inflates its own binding, shows a gift count or a remote icon, and reports
 * clicks and exposures. setData stores the model and picks one of two looks by testing
 * floatWindowIcon: if it is null or blank, a bundled drawable is shown with the count and info
 * views; otherwise the icon is loaded and those views are hidden. A root click hands the stored
 * model to the listener, and becoming visible logs an exposure event chosen by the same icon test.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiAskGiftNumBinding
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel
import cn.com.fentara.android.personal.loadImage

class AiAskGiftNumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ViewAiAskGiftNumBinding = ViewAiAskGiftNumBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var _data: AiRedEnvelopeListModel? = null
    var onAiAskGiftNumViewClick: OnAiAskGiftNumViewClick? = null

    init {
        binding.root.apply {
            this.setOnClickListener {
                // Clicks before setData, or after setData(null), are dropped because no model is
                // passed on.
                _data?.let { it1 -> onAiAskGiftNumViewClick?.onClick(it.context, it1) }
            }
        }
    }

    fun setData(data: AiRedEnvelopeListModel?) {
        _data = data
        // A null model or a null giftGetSize both show "0".
        binding.tvNum.text = (data?.giftGetSize ?: 0).toString()
        if (data?.floatWindowIcon.isNullOrBlank()) {
            binding.ivGift.setImageResource(R.drawable.ic_ai_gift_num_bg1)
            binding.tvNum.visibility = View.VISIBLE
            binding.tvGiftInfo.visibility = View.VISIBLE
            binding.ivGiftInfo.visibility = View.VISIBLE
        } else {
            binding.ivGift.loadImage(data?.floatWindowIcon)
            binding.tvNum.visibility = View.GONE
            binding.tvGiftInfo.visibility = View.GONE
            binding.ivGiftInfo.visibility = View.GONE
        }

    }

    override fun setVisibility(visibility: Int) {
        // Logging happens only on a change from not visible to visible, so repeated VISIBLE calls
        // log once; call setData first, since the event label depends on the stored icon.
        if (getVisibility() != View.VISIBLE && visibility == View.VISIBLE) {
            if (_data?.floatWindowIcon.isNullOrBlank()) {
                AiSensorHelper.trackDalbeLiaAIElementExposure("AI页面内-红包领取入口")
            } else {
                AiSensorHelper.trackDalbeLiaAIElementExposure("AI页面内-每日抽奖入口")
            }
        }
        super.setVisibility(visibility)
    }

    interface OnAiAskGiftNumViewClick {
        fun onClick(context: Context, data: AiRedEnvelopeListModel)
    }
}
