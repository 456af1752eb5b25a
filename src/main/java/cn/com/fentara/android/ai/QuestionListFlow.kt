/*
 * Emits category questions at most twice: first a copy cached in global storage under one key,
 * then a fresh copy fetched through OkHttp, which also replaces the cache. A blank or unparsable
 * cache counts as absent. A network failure ends the flow with an error only when nothing was
 * emitted from the cache.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.CategoryListModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 问题列表流
 */
fun questionListFlow() = flow {
    val cacheJson = SerializeUtils.globalGetString("key_ai_category_question", "") ?: ""
    val cache = if (cacheJson.isBlank()) {
        null
    } else {
        runCatching {
            GSON.fromJson<CategoryListModel>(cacheJson, object :
                TypeToken<CategoryListModel>() {}.type)
        }.getOrNull()
    }
    // Emitting the cache before the request lets collectors show stored data while the network
    // call is pending.
    cache?.let { emit(it) }

    val request = RequestUtils.getUrlRequest(UrlConfig.questionList)
    val networkResult = runCatching {
        val response = apiCall {
            suspendCancellableCoroutine<BaseResponse<CategoryListModel>?> { cont ->
                val call = PCHttpManager.okHttpClient.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val bean = runCatching {
                            val str = response.body?.string()
                            // A blank body or malformed JSON resumes with null instead of an
                            // error, so the flow completes without a fresh emission and the cache
                            // stays unchanged.
                            if (str.isNullOrBlank()) null
                            else runCatching {
                                GSON.fromJson<BaseResponse<CategoryListModel>>(str, object: TypeToken<BaseResponse<CategoryListModel>>() {}.type)
                            }.getOrNull()
                        }.getOrNull()
                        cont.resume(bean)
                    }
                })
                // Cancelling the collector also cancels the enqueued HTTP call.
                cont.invokeOnCancellation {
                    call.cancel()
                }
            }
        }
        response?.data
    }

    networkResult.getOrNull()?.let { data ->
        SerializeUtils.globalPut("key_ai_category_question", data.toJson())
        emit(data)
    }
    // Example: with a cache and an IOException, collectors get one value and the flow completes
    // normally; with no cache, the same IOException is rethrown.
    if (networkResult.exceptionOrNull() != null && cache == null) {
        throw networkResult.exceptionOrNull()!!
    }
}
