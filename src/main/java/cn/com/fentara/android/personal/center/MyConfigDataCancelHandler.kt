/*
 * Cancels the wrapped OkHttp call whenever invoked, ignoring the cause.
 */
package cn.com.fentara.android.personal.center

import okhttp3.Call

class MyConfigDataCancelHandler(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
