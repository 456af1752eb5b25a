/*
 * Suspends the caller while the given request runs on the shared OkHttp client, then returns its
 * body decoded by Gson as BaseResponse<AiCarPraiseModel>. The two callbacks below are the only
 * places that resume the continuation.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarPraiseModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.getGSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 车辆口碑请求。
 *
 * 把 OkHttp callback 桥接为可取消的 suspend 函数：协程被取消时主动 `call.cancel()`。
 *
 * 网络失败 → 抛出 IOException；响应体为空或解析失败 → 返回 null。
 */
suspend fun fetchAiCarPraise(request: Request): BaseResponse<AiCarPraiseModel>? =
    suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // There are two layers of catching: the outer try covers reading the body and the
                // inner runCatching covers JSON decoding. Both end in null.
                val response1 = try {
                    val body = response.body?.string()
                    // A null body, or one made only of spaces or newlines, never reaches Gson.
                    if (body.isNullOrBlank()) {
                        null
                    } else {
                        runCatching {
                            getGSON().fromJson<BaseResponse<AiCarPraiseModel>>(
                                body,
                                object : TypeToken<BaseResponse<AiCarPraiseModel>>() {}.type
                            )
                        }.getOrNull()
                    }
                } catch (e: Throwable) {
                    null
                }
                // A null result here means a response arrived but its body could not be read or
                // decoded into the model.
                continuation.resume(response1)
            }

        })

        continuation.invokeOnCancellation { call.cancel() }
    }
