/*
 * Shows the nickname and enables the name view only while the apply status allows re-editing.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class UserNameBinder(
    private val binding: ActivityTalentApplyBinding,
) {
    fun bind(nickname: String, applyStatus: ApplyStatus) {
        binding.tvUserName.text = nickname
        val enabled = applyStatus.canReEditing
        // The text is set even when the view is disabled, so the name stays visible.
        binding.tvUserName.isEnabled = enabled
    }
}
