/*
 * Writes the influence count, formatted by the activity's buildCountCharSequence, into its text
 * view and passes the influence string to the tip view.
 */
package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding

class BindUserInfoInfluence(
    private val binding: ActivityPersonalHomeBinding,
    private val activity: PersonalHomeActivity
) {
    suspend fun invoke(count: Int, influence: String) {
        binding.tvInfluenceCount.text = activity.buildCountCharSequence(count)
        binding.userInfluenceTipView.bindData(influence)
    }
}
