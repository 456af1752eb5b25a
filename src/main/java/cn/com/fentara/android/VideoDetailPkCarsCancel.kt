/*
 * Cancellation handler that cancels the held OkHttp call, whatever the cause.
 */
package cn.com.fentara.android

import okhttp3.Call

class VideoDetailPkCarsCancel(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
