/*
 * Shows a clickable entry view with a looping animation and a second, optional red-packet
 * animation. A click dispatches the ai-chat URI, passing dalbeliaSource as its source.
 * setHasRedPacketsActivity switches the second animation between looping playback and its still
 * first frame.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewNewHomeAiEntryBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils

class NewHomeAiEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = ViewNewHomeAiEntryBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    /**
     * Passed as the source on every click, so it must be set before the user taps.
     */
    var dalbeliaSource: String = ""

    init {
        binding.aiIv.imageAssetsFolder = "images"
        binding.aiIv.setAnimation("ai_car_anim.json")
        binding.aiIv.repeatCount = ValueAnimator.INFINITE
        binding.aiIv.playAnimation()
        setHasRedPacketsActivity(false)
        // The safe cast passes null when the view's context is not an Activity.
        setOnClickListener {
            //跳转
            AppUriJumpUtils.dispatchByUrl(it.context as? Activity, null,
                "pcautobrowser://ai-chat", 0, dalbeliaSource)
        }
    }

    /**
     * Cancels and reloads the animation on every call, so repeated calls start from a clean state.
     */
    fun setHasRedPacketsActivity(show: Boolean) {
        binding.aiTipIv.cancelAnimation()
        binding.aiTipIv.setAnimation("ai_car_red_packet.json")
        if (show) {
            //显示礼包动画
            binding.aiTipIv.repeatCount = ValueAnimator.INFINITE
            binding.aiTipIv.playAnimation()
        } else {
            //隐藏 解决第一帧默认效果
            binding.aiTipIv.progress = 0f
        }
    }
}
