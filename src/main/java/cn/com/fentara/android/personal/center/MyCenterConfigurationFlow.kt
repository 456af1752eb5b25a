/*
 * Turns the My Center configuration endpoint into flow emissions. A cached copy that parses is
 * emitted before a network fetch, whose OkHttp callback is bridged into a suspending call. The
 * fetched result, even when it is null, is stored back under the same URL key and then emitted.
 */
package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.personal.UrlConfig
import cn.com.fentara.android.personal.sign.data.MyCenterConfigApiModel
import cn.com.fentara.android.personal.sign.data.MyCenterConfigModel
import cn.com.fentara.android.personal.sign.data.asMyCenterConfigModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun FlowCollector<MyCenterConfigModel?>.emitMyCenterConfigurationFlow() {
    val cacheKey = UrlConfig.myCenterConfiguration
    // Emit the cached configuration first, then refresh it from the network.
    if (DataCache.hasPort(cacheKey)) {
        // A blank or unparseable cached value is skipped without error; only a model that parses
        // is emitted.
        DataCache.getCachePortStr(cacheKey)
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { GSON.fromJson<MyCenterConfigModel>(it, object : TypeToken<MyCenterConfigModel>() {}.type) }.getOrNull() }
            ?.let { emit(it) }
    }

    // Any failure inside this block, including the IOException passed to resumeWithException,
    // skips both the cache write and the second emission, so the collector keeps the cached value.
    runCatching {
        val request = RequestUtils.getUrlRequest(cacheKey)
        val response = apiCall {
            suspendCancellableCoroutine<BaseResponse<MyCenterConfigApiModel>?> { continuation ->
                val call = PCHttpManager.okHttpClient.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Errors from reading the body or parsing the JSON become a null result,
                        // not an exception; only transport failures reach onFailure.
                        val responseText = runCatching { response.body?.string() }.getOrNull()
                        val result = responseText?.takeIf { it.isNotBlank() }
                            ?.let { runCatching { GSON.fromJson<BaseResponse<MyCenterConfigApiModel>>(it, object : TypeToken<BaseResponse<MyCenterConfigApiModel>>() {}.type) }.getOrNull() }
                        continuation.resume(result)
                    }
                })
                // Cancelling the collecting coroutine aborts the HTTP call that is still in
                // flight.
                continuation.invokeOnCancellation { call.cancel() }
            }
        }
        // A response that is not isSuccess(), or that has no data, yields null rather than
        // failing.
        response?.takeIf { it.isSuccess() }?.data?.asMyCenterConfigModel()
    }.onSuccess { model ->
        DataCache.savePortStr(cacheKey, model?.toJson().orEmpty())
        emit(model)
    }
}
