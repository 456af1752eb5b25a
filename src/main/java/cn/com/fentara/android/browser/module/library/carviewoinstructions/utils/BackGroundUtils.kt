/*
 * Reports whether this app's own process currently ranks below foreground importance. It does this
 * by scanning the running-process list for the entry whose name equals the package name.
 */
package cn.com.fentara.android.browser.module.library.carviewoinstructions.utils

import android.app.ActivityManager
import android.content.Context

class BackGroundUtils {
    fun isBackground(context: Context): Boolean{
        try {
            val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (runningProcess: ActivityManager.RunningAppProcessInfo in am.runningAppProcesses) {
                if (runningProcess.processName == context.packageName) {
                    // Larger importance values mean less important, so any value above
                    // IMPORTANCE_FOREGROUND, such as visible or cached, counts as background.
                    if (runningProcess.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true
                    }
                    // Only the first process whose name matches is examined.
                    break
                }
            }
        } catch (e: Exception) {
            // Any exception during the lookup is printed and then falls through to false.
            e.printStackTrace()
        }
        return false
    }
}
