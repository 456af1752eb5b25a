/*
 * Shows the avatar image and lets the user tap it to change it only when the apply status allows
 * re-editing. Without re-editing, the edit label and icon are hidden.
 */
package cn.com.fentara.android.personal.apply

import android.view.View
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.loadImage
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class AvatarBinder(
    private val binding: ActivityTalentApplyBinding,
) {
    fun bind(avatar: WritePostMedia?, applyStatus: ApplyStatus) {
        binding.ivAvatar.loadImage(avatar?.cover)
        // One flag from canReEditing drives the clickability and visibility of all four views, so
        // they never disagree.
        val enabled = applyStatus.canReEditing
        binding.avatarContainer.isClickable = enabled
        binding.infoContainer.isClickable = enabled
        binding.tvAvatarEdit.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.avatarIcon.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
