/*
 * Resumes a suspended AI page parameter request from OkHttp's callback. A transport failure
 * resumes with the IOException, and any received response resumes with the parsed BaseResponse or
 * with null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiParamsModel
import cn.com.fentara.android.common.androidktx.getGSON
import cn.com.fentara.android.community.bean.BaseResponse

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * description ：AI 知道 页面参数
 */
class AiParamsCallback(private val continuation: CancellableContinuation<BaseResponse<AiParamsModel>?>) : Callback {
    /**
     * The exception is rethrown from the suspended aiParamsRequest call, and after cancellation
     * this resume is ignored.
     */
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // Any failure while reading or parsing the body resumes with null
        continuation.resume(
            kotlin.runCatching {
                val json = response.body?.string()
                // A missing, empty or whitespace-only body, such as "  ", yields null without
                // calling Gson.
                if (json.isNullOrBlank()){
                    null
                }else{
                   kotlin.runCatching { getGSON().fromJson<BaseResponse<AiParamsModel>>(json,AiParamsTypeToken().type)  }.getOrElse { null }
                }
            }.getOrNull()
        )
    }
}
