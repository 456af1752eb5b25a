/*
 * Wraps an OkHttp Call as a callback that cancels it, whatever cause it receives.
 */
package cn.com.fentara.android.personal.center

import okhttp3.Call

class CallCanceller(
        private val call: Call
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
