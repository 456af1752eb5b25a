/*
 * Mirrors the mic-enabled flag onto the mic icon's selected state, then passes it to
 * handleMicIsEnable.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionCallBinding

private fun AiSelectionCallFragment.initMicEnableCollector(binding: FragmentAiSelectionCallBinding, value: Boolean) {
    binding.micIcon.isSelected = value
    handleMicIsEnable(value)
}
