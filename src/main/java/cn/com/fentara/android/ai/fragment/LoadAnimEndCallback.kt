/*
 * Once the watched animation ends, loads the anim_listening GIF into the empty layout's anim view
 * through the fragment's shared requestManager, replacing the finished animation.
 */
package cn.com.fentara.android.ai.fragment

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.LayoutAiChatEmptyResultBinding

//动画播放完，手动设置默认动画
class LoadAnimEndCallback(
    private val fragment: AiSelectionCallFragment,
    private val binding: LayoutAiChatEmptyResultBinding,
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable) {
        fragment.requestManager.load(R.drawable.anim_listening)
            .into(binding.anim)
    }
}
