/*
 * Runs a submit deferred behind login when the pending code is 1, then always clears that code.
 */
package cn.com.fentara.android.community.post.write

import cn.com.fentara.android.browser.utils.AccountUtils

private fun WritePostFragment.afterLogin() {
    if (AccountUtils.isLogin() && tempRequestCode == 1) {
        doSubmit()
    }
    tempRequestCode = -1
}
