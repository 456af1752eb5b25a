package cn.com.fentara.android.personal.center

import android.util.Log
import cn.com.fentara.android.browser.utils.EnvUtil

/**
 * 爱车（认证车辆）相关日志，tag 为 "LoveCarLog"。The message is built only when it is logged.
 */
object LoveCarLog {
    private const val TAG = "LoveCarLog"

    fun i(message: () -> String) {
        if (Log.isLoggable(TAG, Log.INFO) || EnvUtil.isDevelop || EnvUtil.isTest) {
            Log.i(TAG, message())
        }
    }
}
