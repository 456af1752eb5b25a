package cn.com.fentara.android.browser.utils

import android.util.Log

/**
 * Logs only outside production. A null argument logs as "null".
 */
fun log(log:Any?){
    if (!EnvUtil.isProduct) {
        Log.d("FFB-->", log.toString())
    }
}
fun log(tag:Any?,msg:Any?){
    if (!EnvUtil.isProduct) {
        Log.d(tag.toString(), msg.toString())
    }
}

/** Extension form: "text".log() logs the value as log(value) does. */
@JvmName("logValue")
fun Any?.log() = log(this)
