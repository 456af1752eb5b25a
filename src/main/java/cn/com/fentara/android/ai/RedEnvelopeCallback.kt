/*
 * Bridges an OkHttp callback to a coroutine waiting for a red envelope response. A transport
 * failure resumes the continuation with its IOException. Any delivered response, whatever its
 * status, resumes it with a parsed BaseResponse, or with null when the body is blank, unreadable
 * or not valid JSON.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiRedEnvelopeModel
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RedEnvelopeCallback(private val continuation: CancellableContinuation<BaseResponse<AiRedEnvelopeModel>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        runCatching {
            response.body?.string()?.takeIf { s -> s.isNotBlank() }?.let {
                runCatching {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // AiRedEnvelopeModel objects rather than plain maps.
                    GSON.fromJson<BaseResponse<AiRedEnvelopeModel>>(
                        it,
                        object : TypeToken<BaseResponse<AiRedEnvelopeModel>>() {}.type
                    )
                }.getOrNull()
            }
        }.apply {
            continuation.resume(getOrNull())
        }
    }
}
