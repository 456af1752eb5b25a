/*
 * Sends a request for a car model photo list through the shared OkHttp client and suspends until
 * the reply is parsed. Transport failures are thrown as IOException, while blank or unparsable
 * bodies come back as null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarModelPhotoListApiModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

suspend fun fetchAiCarModelPhotoList(request: Request): BaseResponse<AiCarModelPhotoListApiModel>? = suspendCancellableCoroutine { continuation ->
    val call = PCHttpManager.okHttpClient.newCall(request)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = runCatching {
                val body = response.body?.string()
                // A null or blank body returns null before Gson runs, and errors while reading the
                // body are swallowed by the outer runCatching.
                if (body.isNullOrBlank()) return@runCatching null
                runCatching {
                    GSON.fromJson<BaseResponse<AiCarModelPhotoListApiModel>>(
                        body,
                        object : TypeToken<BaseResponse<AiCarModelPhotoListApiModel>>() {}.type
                    )
                }.getOrNull()
            }.getOrNull()
            continuation.resume(result)
        }
    })

    // Cancelling the coroutine cancels the HTTP call, and the onFailure that follows cannot resume
    // a continuation that is already cancelled.
    continuation.invokeOnCancellation {
        call.cancel()
    }
}
