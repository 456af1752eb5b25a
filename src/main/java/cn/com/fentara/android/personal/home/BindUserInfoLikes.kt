/*
 * Shows the likes count in its text view after formatting it through the activity's
 * buildCountCharSequence.
 */
package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding

class BindUserInfoLikes(
    private val binding: ActivityPersonalHomeBinding,
    private val activity: PersonalHomeActivity
) {
    suspend fun invoke(count: Int) {
        binding.tvLikesCount.text = activity.buildCountCharSequence(count)
    }
}
