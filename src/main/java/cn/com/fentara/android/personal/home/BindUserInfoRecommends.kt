/*
 * Writes the recommended count into its text view, using the activity's buildCountCharSequence for
 * formatting.
 */
package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding

private fun bindUserInfoRecommends(
    binding: ActivityPersonalHomeBinding,
    context: PersonalHomeActivity,
    recommendsCount: Int
) {
    // 更新被推荐数量
    binding.tvRecommendsCount.text = context.buildCountCharSequence(recommendsCount)
}
