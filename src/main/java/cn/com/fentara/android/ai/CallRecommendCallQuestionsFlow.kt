/*
 * Feeds a flow of recommended question strings, first from a local cache and then from the
 * network. If the cache holds a nonblank JSON list for the recommend-question action, that list is
 * emitted at once. Then an OkHttp call is bridged into a suspending call wrapped in apiCall, and
 * only each question's non-null indexQuestion is kept. That list is written back to the cache and
 * emitted. Any exception escaping apiCall is swallowed by the outer runCatching and stops further
 * emission, so a collector gets zero, one or two lists.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.CategoryModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal suspend fun FlowCollector<List<String>>.callRecommendCallQuestions() {
    val action = UrlConfig.aiCallRecommendQuestion
    // Without a stored entry the flow goes straight to the network request.
    if (DataCache.hasPort(action)){
        val cache = DataCache.getCachePortStr(action)
        val cacheResult = if (!cache.isNullOrBlank()) {
            runCatching {
                GSON.fromJson<List<String>>(cache, object : TypeToken<List<String>>() {}.type)
            }.getOrNull()
        }else{
            emptyList()
        }
        // Skips both a failed parse (null) and an empty cached list, so an empty cache entry is
        // never emitted.
        if (!cacheResult.isNullOrEmpty()){
            emit(cacheResult)
        }
    }

    val request = RequestUtils.getUrlRequest(action)

    runCatching {
        apiCall<BaseResponse<List<CategoryModel.QuestionModel>>?> {
            suspendCancellableCoroutine<BaseResponse<List<CategoryModel.QuestionModel>>?> { continuation ->
                val call = PCHttpManager.okHttpClient.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val result = runCatching {
                            // A missing or blank body resolves to null rather than failing.
                            val body = response.body?.string()
                            if (body.isNullOrBlank()) {
                                null
                            } else {
                                GSON.fromJson<BaseResponse<List<CategoryModel.QuestionModel>>>(
                                    body,
                                    object :
                                        TypeToken<BaseResponse<List<CategoryModel.QuestionModel>>>() {}.type
                                )
                            }
                        }.getOrNull()
                        // Parse errors also arrive here as null, so the coroutine resumes
                        // normally; a null response later maps to an empty list that is still
                        // cached and emitted.
                        continuation.resume(result)
                    }
                })

                // Cancelling the collecting coroutine cancels the OkHttp call too.
                continuation.invokeOnCancellation {
                    call.cancel()
                }
            }
        }
    }.map { response ->
        (response?.data ?: emptyList()).mapNotNull { it.indexQuestion }
    }.onSuccess { data ->
            DataCache.savePortStr(action, data.toJson())
        // The cache is saved before emitting, so it is updated even if the collector stops on this
        // value.
        emit(data)
    }
}
