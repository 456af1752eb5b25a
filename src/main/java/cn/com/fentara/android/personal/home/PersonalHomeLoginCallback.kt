/*
 * Handles a login result. On success it checks whether the shown profile is the user's own and
 * reloads it if so, or otherwise replays the action stored in tempRequestCode.
 */
package cn.com.fentara.android.personal.home

import cn.com.fentara.android.browser.utils.AccountUtils

internal fun onLoginCallback(isLogin: Boolean, activity: PersonalHomeActivity) {
    if (isLogin) {
        val loggedInUserId = AccountUtils.getLoginAccount().userId
        val isSelf = loggedInUserId == activity.viewModel.uiState.value.userId?.toString()
        activity.viewModel.updateIsSelf(isSelf, true)
        if (isSelf) {
            activity.viewModel.load(true)
        } else {
            // 0 replays the follow action and 1 opens chat; any other code does nothing.
            when (activity.tempRequestCode) {
                0 -> activity.doFocusOrNotImpl(true)
                1 -> activity.toChat()
            }
        }
    }
    // Cleared whether or not login succeeded.
    activity.tempRequestCode = -1
}
