package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarContentModel
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Resumes the continuation with the IOException on failure, and otherwise with the parsed response
 * or null.
 */
class AiCarContentCallback(private val continuation: CancellableContinuation<BaseResponse<AiCarContentModel>?>) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val newsList = runCatching {
            // A missing or blank body, a read error and a Gson error all give null.
            response.body?.string()?.takeIf { it.isNotBlank() }?.let { json ->
                runCatching {
                    GSON.fromJson<BaseResponse<AiCarContentModel>>(
                        json, object : TypeToken<BaseResponse<AiCarContentModel>>() {}.type
                    )
                }.getOrNull()
            }
        }

        continuation.resume(newsList.getOrNull())
    }
}
