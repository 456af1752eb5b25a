/*
 * Writes the fans count into its text view, formatted by the activity's buildCountCharSequence.
 */
package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding

private fun bindUserInfoFans(
    binding: ActivityPersonalHomeBinding,
    context: PersonalHomeActivity, fansCount: Int
) {
    // 更新粉丝数量
    binding.tvFansCount.text = context.buildCountCharSequence(fansCount)
}
