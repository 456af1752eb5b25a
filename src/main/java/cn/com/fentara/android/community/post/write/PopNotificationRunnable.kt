/*
 * Runnable that, when run, shows the OpenNotificationView popup on the activity ContextHelper
 * reports as current.
 */
package cn.com.fentara.android.community.post.write

import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.community.widget.OpenNotificationView

private class PopNotificationRunnable : Runnable {
    override fun run() {
        OpenNotificationView.showPop(ContextHelper.currentActivity())
    }
}
