/*
 * Loads the avatar URL with Glide into the binding's avatar view, which also serves as the
 * request's lifecycle scope.
 */
package cn.com.fentara.android.personal.modify

import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding

import com.bumptech.glide.Glide

internal class AvatarLoader(private val binding: ActivityModifyPersonalInfoBinding) {
    suspend operator fun invoke(avatarUrl: String?) {
        Glide.with(binding.avatar)
            .load(avatarUrl)
            .into(binding.avatar)
    }
}
