/*
 * Toggles the follow, message and edit views by whether the profile is the viewer's own; follow
 * and edit are always shown opposite each other.
 */
package cn.com.fentara.android.personal.home

import android.view.View
import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding

class BindUserInfoButtons(private val binding: ActivityPersonalHomeBinding) {
    suspend fun invoke(isSelf: Boolean, canIM: Boolean) {
        binding.tvFollow.visibility = if (isSelf) View.GONE else View.VISIBLE
        // Message needs both another user's profile and canIM true.
        binding.tvIm.visibility = if (!isSelf && canIM) View.VISIBLE else View.GONE
        binding.tvEditInfo.visibility = if (isSelf) View.VISIBLE else View.GONE
    }
}
