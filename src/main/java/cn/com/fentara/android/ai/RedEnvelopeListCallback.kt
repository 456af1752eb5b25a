/*
 * Completes a suspended red-envelope-list request from OkHttp's callback. A transport failure
 * resumes with its IOException. Any response resumes with a Gson-parsed
 * BaseResponse<AiRedEnvelopeListModel>, or with null when the body is missing, blank or cannot be
 * parsed.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel
import cn.com.fentara.android.common.androidktx.getGSON
import cn.com.fentara.android.community.bean.BaseResponse

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RedEnvelopeListCallback(private val continuation: CancellableContinuation<BaseResponse<AiRedEnvelopeListModel>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // Any failure while reading or parsing the body resumes with null
        continuation.resume(kotlin.runCatching {
            // string() reads the whole body into memory and closes it, so the body can be read
            // only once.
            val json = response.body?.string()
            if (json.isNullOrBlank()){
                null
            }else{
                kotlin.runCatching { getGSON().fromJson<BaseResponse<AiRedEnvelopeListModel>>(json,RedEnvelopeListTypeToken().type) }.getOrNull()
            }
        }.getOrNull())
    }
}
