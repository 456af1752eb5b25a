/*
 * Mirrors the mute flag onto the mute button's selected state, then passes it to handleIsMute.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionCallBinding

private fun AiSelectionCallFragment.initMuteCollector(binding: FragmentAiSelectionCallBinding, isMute: Boolean) {
    binding.muteBtn.isSelected = isMute
    handleIsMute(isMute)
}
