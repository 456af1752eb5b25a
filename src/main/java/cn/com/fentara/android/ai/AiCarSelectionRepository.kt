package cn.com.fentara.android.ai

import android.util.Log
import cn.com.fentara.android.ai.model.AiCarBonusPolicyModel
import cn.com.fentara.android.ai.model.AiCarGalleryInfoModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class AiCarSelectionRepository {

    /**
     * Resumes with null when the body is missing, blank or not parseable. Only a transport
     * IOException is thrown to the caller. The HTTP status is not checked.
     */
    suspend fun fetchBonusPolicy(request: Request): BaseResponse<AiCarBonusPolicyModel>? {
        return suspendCancellableCoroutine { coroutine ->
            val call = PCHttpManager.okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    coroutine.resumeWithException(e)
                }
                override fun onResponse(call: Call, response: Response) {
                    // The outer runCatching covers reading the body and the inner one covers JSON
                    // parsing, so a failure in either ends as null.
                    val result = runCatching {
                        response.body?.string()?.let {
                            if (it.isNotBlank()) {
                                runCatching {
                                    val type = object : TypeToken<BaseResponse<AiCarBonusPolicyModel>>() {}.type
                                    GSON.fromJson<BaseResponse<AiCarBonusPolicyModel>>(it, type)
                                }.getOrNull()
                            } else {
                                null
                            }
                        }
                    }
                    coroutine.resume(result.getOrNull())
                }

            })
            // Cancelling the coroutine cancels the OkHttp call. The onFailure that follows is
            // ignored because the continuation is already cancelled.
            coroutine.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    /**
     * Same contract as fetchBonusPolicy, for gallery info.
     */
    suspend fun fetchGalleryInfo(request: Request): BaseResponse<AiCarGalleryInfoModel>? {
        return suspendCancellableCoroutine { coroutine ->
            val call = PCHttpManager.okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    coroutine.resumeWithException(e)
                }
                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        response.body?.string()?.let {
                            if (it.isNotBlank()) {
                                runCatching {
                                    val type = object : TypeToken<BaseResponse<AiCarGalleryInfoModel>>() {}.type
                                    GSON.fromJson<BaseResponse<AiCarGalleryInfoModel>>(it, type)
                                }.getOrNull()
                            } else {
                                null
                            }
                        }
                    }
                    coroutine.resume(result.getOrNull())
                }

            })
            coroutine.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    /**
     * Each collection sends a new request. The flow completes normally when the SSE stream ends.
     * On failure it emits an ErrorEvent, then ends with that exception.
     */
    fun aiFlow(request: Request): Flow<BaseAiEvent> {
        return callbackFlow {
            // Sends an error event, then closes the channel with the cause
            fun fail(e: Exception) {
                Log.e(TAG, "fail:$e")
                trySend(ErrorEvent(e))
                close(e)
            }

            val callback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    fail(e)
                }
                override fun onResponse(call: Call, response: Response) {
                    // The stream is collected in a coroutine of the producer scope, so cancelling
                    // the collector also stops reading it.
                    val flow = response.body?.let { RequestUtils.asSseFlow(it) }
                    if (flow == null) {
                        fail(Exception("flow: null"))
                    } else {
                        // 开启协程
                        launch {
                            try {
                                flow.collect(object : FlowCollector<String> {
                                    override suspend fun emit(value: String) {
                                        Log.d(TAG, "发送$value")
                                        // A malformed JSON line throws, which ends the flow
                                        // through fail. Lines that getAiEvent maps to null are
                                        // skipped.
                                        getAiEvent(JSONObject(value))?.let {
                                            trySend(it)
                                        }
                                    }
                                })
                            } catch (e: Exception) {
                                fail(e)
                            } finally {
                                // After fail the channel is already closed with the cause, so this
                                // close has no effect.
                                close()
                            }
                        }
                    }
                }
            }
            val call = PCHttpManager.okHttpClient.newCall(request)
            call.enqueue(callback)
            val startTime = System.currentTimeMillis()
            Log.d(TAG, "开始: ${request.body.toString()}")
            // Keeps the producer alive until the channel closes. Cancelling the call here also
            // covers a collector that stops early.
            awaitClose {
                Log.d(TAG, "关闭。耗时:${System.currentTimeMillis() - startTime}")
                call.cancel()
            }
        }
    }

    companion object {
        private const val TAG = "AiCarSelectionRepository"
    }
}
