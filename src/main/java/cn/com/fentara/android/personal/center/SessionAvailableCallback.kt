/*
 * Decides whether the current session can still be used and resumes a waiting coroutine with the
 * answer. A network error, a missing or non-JSON body, or any exception all resume with true. Only
 * a parsed expiry that is 36000 or less ahead of the current millisecond clock gives false.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.arch.ContextHelper
import com.velrelin.android.basic.Mofang
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class SessionAvailableCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(true)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code() == 200) {
            // A 200 status also reports an event through Mofang before the body is read.
            Mofang.onExtEvent(ContextHelper.application, 11972, "event", null, 0, null, null, null)
        }
        // Any failure while reading the session status counts as available
        runCatching {
            val status = runCatching { response.let { it.body()?.string() } }.getOrNull()
                ?.let(::JSONObject)
                ?: return continuation.resume(true)
            // A missing or non-numeric expiryAt reads as 0, which always gives false.
            val expiryAt = status.optLong("expiryAt")
            val thenMillis = System.currentTimeMillis()
            // With the clock at 1,000,000, an expiryAt of 1,036,001 gives true, and 1,036,000
            // gives false.
            val isSessionAvailable = (expiryAt - thenMillis) > 36000L
            continuation.resume(isSessionAvailable)
        }.onFailure {
            continuation.resume(true)
        }
    }
}
