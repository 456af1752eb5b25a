/*
 * Wraps OkHttp's callback-based enqueue in a suspending call that returns a parsed MinePageModel.
 * The request runs on OkHttp's dispatcher, and the callback resumes the coroutine with either the
 * Gson result or the exception. Cancelling the coroutine cancels the HTTP call.
 */
package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.inforCenter.models.MinePageModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal suspend fun fetchMyConfig(request: Request): MinePageModel =
    suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)

        call.enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A null body or unparseable JSON throws here and reaches the caller as an
                    // exception rather than a null result.
                    val res = response.body!!.string()
                    val result = Gson().fromJson<MinePageModel>(res, object : TypeToken<MinePageModel>(){}.type)

                    continuation.resume(result)
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }
        })

        // A cancelled call typically ends in onFailure, and that late resume on an already
        // cancelled continuation is ignored.
        continuation.invokeOnCancellation {
            try {
                call.cancel()
            } catch (_: Exception) {
            }
        }
    }
