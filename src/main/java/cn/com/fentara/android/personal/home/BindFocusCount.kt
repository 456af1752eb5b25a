/*
 * Shows a focus count by formatting it through the activity's buildCountCharSequence and setting
 * the result as tvFocusCount's text.
 */
package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding

/** 关注数绑定。 */
internal fun bindFocusCount(binding: ActivityPersonalHomeBinding, activity: PersonalHomeActivity, focusCount: Int) {
    binding.tvFocusCount.text = activity.buildCountCharSequence(focusCount)
}
