/*
 * Shows the profile text and, from one editable flag, sets together the title option, the text
 * view's enabled state, the arrow's visibility and the container's clickability.
 */
package cn.com.fentara.android.personal.apply

import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class ProfileBinder(private val binding: ActivityTalentApplyBinding) {
    suspend operator fun invoke(profile: String, applyStatus: ApplyStatus) {
        // Unlike the picture binders, editability here follows canReEditing rather than
        // isFirstEditing().
        val isEditable = applyStatus.canReEditing
        binding.titleProfile.isOptionEnabled = isEditable
        binding.tvProfileContent.text = profile
        binding.tvProfileContent.isEnabled = isEditable
        binding.tvProfileArrow.isVisible = isEditable
        binding.profileContainer.isClickable = isEditable
    }
}
