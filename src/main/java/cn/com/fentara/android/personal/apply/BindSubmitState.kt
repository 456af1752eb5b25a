/*
 * Marks the submit button selected from state, and disables it while loading.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding

fun ActivityTalentApplyBinding.bindSubmitState(state: Boolean, isLoading: Boolean) {
    submit.isSelected = state
    submit.isEnabled = !isLoading
}
