package cn.com.fentara.android.browser.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.com.fentara.android.browser.arch.ContextHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

object WeChatOpenHelper {

    @JvmStatic
    @JvmOverloads
    fun handleWeChatUrl(
        context: Context,
        url: String,
        onOpened: Runnable? = null
    ): Boolean {
        if (!url.startsWith("weixin://")) {
            return false
        }

        // A true result means the URL was claimed, even when no live activity exists to host the
        // dialog and nothing is shown.
        val activity = resolveActivity(context) ?: return true
        if (activity.isFinishing || activity.isDestroyed) {
            return true
        }

        AlertDialog.Builder(activity)
            .setMessage("示例应用想要打开\"微信\"")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认") { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                // Uses the original context, not the resolved activity, so whether the new-task
                // flag is added depends on what the caller passed.
                openWeChat(context, url, onOpened)
            }
            .show()

        return true
    }

    private fun resolveActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        }
        return ContextHelper.currentActivity()
    }

    private fun openWeChat(context: Context, url: String, onOpened: Runnable?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context !is Activity) {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Runs only if startActivity did not throw. When no app handles the scheme, a toast is
            // shown instead and the callback is skipped.
            onOpened?.run()
        } catch (_: ActivityNotFoundException) {
            ToastUtils.show("请先安装微信", 0)
        }
    }
}
