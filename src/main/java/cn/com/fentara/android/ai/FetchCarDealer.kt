/*
 * Sends one request through the shared OkHttp client and suspends the caller until its callback
 * fires. A network failure resumes with the IOException. Any received response resumes normally,
 * whatever its status code, with the body parsed as a car-dealer BaseResponse or with null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarDealerApiModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

/**
 * 拉取 AI 选车经销商数据，单次请求
 */
suspend fun fetchCarDealer(request: Request): BaseResponse<out AiCarDealerApiModel>? =
    suspendCancellableCoroutine { cont ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
            override fun onResponse(call: Call, response: Response) {
                // Read errors and malformed JSON are both caught and become null. So does a
                // missing or blank body such as "   ".
                val result = runCatching {
                    response.body?.string()?.takeIf { it.isNotBlank() }?.let { body ->
                        runCatching {
                            GSON.fromJson<BaseResponse<out AiCarDealerApiModel>>(
                                body, object : TypeToken<BaseResponse<out AiCarDealerApiModel>>() {}.type
                            )
                        }.getOrNull()
                    }
                }.getOrNull()
                cont.resumeWith(Result.success(result))
            }
        })
        // Cancelling the coroutine also cancels the HTTP call.
        cont.invokeOnCancellation { call.cancel() }
    }
