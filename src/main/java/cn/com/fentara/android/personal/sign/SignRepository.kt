/*
 * Wraps three OkHttp endpoints as suspend functions: loading the user's achievement list, claiming
 * an achievement reward and switching an achievement's display on or off. Each call is enqueued on
 * the shared PCHttpManager client, and its callback is bridged into the coroutine through
 * suspendCancellableCoroutine. The response body is parsed with Gson into a BaseResponse. The list
 * loader turns every failure into an empty list. The two POST calls resume with an error
 * BaseResponse instead of throwing when the network fails or the body is missing.
 */
package cn.com.fentara.android.personal.sign

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.personal.UrlConfig
import cn.com.fentara.android.personal.sign.data.AchieveApiModel
import cn.com.fentara.android.personal.sign.data.AchieveModel
import cn.com.fentara.android.personal.sign.data.ReceiveAchieveModel
import cn.com.fentara.android.personal.sign.data.ReceiveAchieveRequest
import cn.com.fentara.android.personal.sign.data.WearAchieveRequest
import cn.com.fentara.android.personal.sign.data.asAchieveModel
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class SignRepository {

    /**
     * The result comes from the outer runCatching, so an exception raised inside the block yields
     * an empty list instead of reaching the caller. That covers a network IOException, a failed
     * request build and a mapping error.
     */
    suspend fun getUserAchieves(): List<AchieveModel> {
        return runCatching {
            val request = RequestUtils.getUrlRequest(UrlConfig.userAchieve)
            val response = apiCall {
                suspendCancellableCoroutine<BaseResponse<List<AchieveApiModel>>?> { continuation ->
                    val call = PCHttpManager.okHttpClient.newCall(request)
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // The IOException is rethrown at the suspension point inside apiCall,
                            // so the list never gets a half-parsed value.
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            val result = runCatching {
                                val body = response.body
                                // Both a missing or blank body and JSON that Gson cannot parse
                                // produce null, and the coroutine then resumes normally with null.
                                body?.string().takeUnless { it.isNullOrBlank() }?.let {
                                    runCatching {
                                        GSON.fromJson<BaseResponse<List<AchieveApiModel>>>(
                                            it,
                                            object : TypeToken<BaseResponse<List<AchieveApiModel>>>() {}.type
                                        )
                                    }.getOrNull()
                                }
                            }.getOrNull()
                            // The continuation is resumed exactly once per callback: either here
                            // or in onFailure.
                            continuation.resume(result)
                        }
                    })
                    // Stop the request when the coroutine is cancelled
                    continuation.invokeOnCancellation { call.cancel() }
                }
            }
            // A null response, a response where isSuccess() is false, and a successful response
            // whose data is null all lead to an empty list. For example, a successful reply with
            // data null maps to emptyList().
            val data = response?.takeIf { it.isSuccess() }?.data
            (data ?: emptyList()).map { it.asAchieveModel() }
        }.getOrDefault(emptyList())
    }

    // 领取勋章奖励
    suspend fun receiveAchieve(taskId: Long, recordId: Long) =
        suspendCancellableCoroutine<BaseResponse<ReceiveAchieveModel>> { continuation ->
            val param = ReceiveAchieveRequest(taskId, recordId)
            // Builds a POST whose JSON body holds taskId and recordId from ReceiveAchieveRequest.
            val newCall = PCHttpManager.okHttpClient.newCall(
                Request.Builder()
                    .url(UrlConfig.receiveAchieve)
                    .post(
                        RequestUtils.jsonRequestBody(param.toJson())
                    )
                    .build()
            )
            newCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A network failure resumes normally with an error response carrying a fixed
                    // message, so callers read the failure from the BaseResponse instead of
                    // catching an exception.
                    continuation.resume(BaseResponse.error("网络请求失败，请稍后重试"))
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        val body = response.body
                        body?.string().takeUnless { it.isNullOrBlank() }?.let {
                            runCatching {
                                GSON.fromJson<BaseResponse<ReceiveAchieveModel>>(
                                    it,
                                    object : TypeToken<BaseResponse<ReceiveAchieveModel>>() {}.type
                                )
                            }.getOrNull()
                        }
                    }
                    // Only an exception thrown while reading the body reaches here, because parse
                    // errors were already turned into null by the inner runCatching. The
                    // exception's message becomes the error text.
                    val returnData = result.getOrElse {
                        BaseResponse.error<ReceiveAchieveModel>(it.message)
                    }
                    // A null result means the body was blank or the JSON was invalid. It becomes
                    // an error response with an empty message.
                    continuation.resume(returnData ?: BaseResponse.error(""))
                }
            })
        }

    //展示勋章开关
    suspend fun wearAchieveOrNot(isToWear: Boolean, level: Int) =
        suspendCancellableCoroutine<BaseResponse<String>> { continuation ->
            val param = WearAchieveRequest(if (isToWear) 1 else 0, level)
            // The JSON body sends the wear flag as 1 when isToWear is true and 0 otherwise,
            // together with level.
            val newCall = PCHttpManager.okHttpClient.newCall(
                Request.Builder()
                    .url(UrlConfig.wearOrNotAchieve)
                    .post(
                        RequestUtils.jsonRequestBody(param.toJson())
                    )
                    .build()
            )
            newCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // As in receiveAchieve, a network failure resumes normally with an error
                    // response instead of throwing.
                    continuation.resume(BaseResponse.error("网络请求失败，请稍后重试"))
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        val body = response.body
                        body?.string().takeUnless { it.isNullOrBlank() }?.let {
                            runCatching {
                                GSON.fromJson<BaseResponse<String>>(
                                    it,
                                    object : TypeToken<BaseResponse<String>>() {}.type
                                )
                            }.getOrNull()
                        }
                    }
                    // A failure while reading the body becomes an error response that carries the
                    // exception's message.
                    val returnData = result.getOrElse {
                        BaseResponse.error<String>(it.message)
                    }
                    // A blank body or unparsable JSON ends as an error response with an empty
                    // message, so the caller always receives a non-null BaseResponse.
                    continuation.resume(returnData ?: BaseResponse.error(""))
                }
            })

        }
}
