/*
 * Turns one enqueued OkHttp request for intelligent-car data into a suspend call that returns the
 * decoded response. Success and failure are told apart only by transport: an IOException is thrown
 * to the caller, while any delivered response resumes with a parsed BaseResponse or null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarIntelligentModel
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
 * 拉取 AI 智能车型数据，单次请求
 */
suspend fun fetchIntelligentCar(request: Request): BaseResponse<out AiCarIntelligentModel>? =
    suspendCancellableCoroutine { cont ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
            override fun onResponse(call: Call, response: Response) {
                val result = runCatching {
                    response.body?.string()?.takeIf { it.isNotBlank() }?.let { body ->
                        runCatching {
                            // The anonymous TypeToken subclass keeps the generic argument at
                            // runtime, so Gson builds AiCarIntelligentModel inside BaseResponse. A
                            // syntax error or type mismatch here becomes null.
                            GSON.fromJson<BaseResponse<out AiCarIntelligentModel>>(
                                body, object : TypeToken<BaseResponse<out AiCarIntelligentModel>>() {}.type
                            )
                        }.getOrNull()
                    }
                }.getOrNull()
                cont.resumeWith(Result.success(result))
            }
        })
        // Cancelling the coroutine stops the network call.
        cont.invokeOnCancellation { call.cancel() }
    }
