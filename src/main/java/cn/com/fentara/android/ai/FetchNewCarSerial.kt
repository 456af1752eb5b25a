/*
 * Runs the given request on PCHttpManager's shared OkHttp client and suspends until a BaseResponse
 * wrapping a NewCarSerialApiModel is parsed from the body. The enqueue callback resumes the
 * coroutine, and invokeOnCancellation ties coroutine cancellation to call.cancel(). An IOException
 * from the transport is rethrown to the caller. A blank body, or JSON that Gson cannot map, gives
 * null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

suspend fun Request.fetchNewCarSerial(): BaseResponse<NewCarSerialApiModel>? = suspendCancellableCoroutine { cont ->
    val call = PCHttpManager.okHttpClient.newCall(this)

    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = runCatching<BaseResponse<NewCarSerialApiModel>?> {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    runCatching<BaseResponse<NewCarSerialApiModel>> {
                        // The anonymous TypeToken subclass keeps the generic argument at runtime,
                        // so Gson builds the nested NewCarSerialApiModel instead of a raw map.
                        GSON.fromJson(json, object : TypeToken<BaseResponse<NewCarSerialApiModel>>() {}.type)
                    }.getOrNull()
                }
            }.getOrNull()

            cont.resume(result)
        }
    })

    cont.invokeOnCancellation {
        call.cancel()
    }
}
