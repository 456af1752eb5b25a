/*
 * Emits the logged-in user's certified car list into a flow: first a cached copy when one exists,
 * then a fresh copy from the network. A logged-out user gets one empty list and nothing else. The
 * URL built from the encoded user id is both the request address and the cache key. The network
 * step wraps an OkHttp enqueue in a cancellable coroutine, and CallCanceller cancels the call if
 * that coroutine is cancelled. A network result is saved and emitted only when no exception
 * escapes, so a collector may see zero, one or two lists.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.LoveCarModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.toJson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

suspend fun FlowCollector<List<LoveCarModel.ApproveCar>>.collectCertificationCarList() {
    if (!AccountUtils.isLogin()) {
        emit(emptyList())
        return
    }
    val url = UrlBuilder.url(Urls.CER_CAR_URL)
        .param("uid", EncryptionAlgorithmUtil.encode(AccountUtils.getUserId()))
        .build()

    // Cache
    if (DataCache.hasPort(url)) {
        // A missing or blank cached string counts as no cache, and a string that fails to parse
        // becomes null, so nothing is emitted from the cache.
        val cache = DataCache.getCachePortStr(url)?.takeIf { it.isNotBlank() }
        val cars = cache?.let { runCatching {
            GSON.fromJson<List<LoveCarModel.ApproveCar>>(it, object : TypeToken<List<LoveCarModel.ApproveCar>>(){}.type)
        }.getOrNull() }
        cars?.let { emit(it) }
    }

    // Network
    val v = runCatching {
        val request = RequestUtils.getUrlRequest(url)
        val model = apiCall {
            suspendCancellableCoroutine<LoveCarModel?> { continuation ->
                val call = PCHttpManager.okHttpClient.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A body that can't be read or parsed yields null
                        val value = runCatching {
                            response
                                .let { it.body()?.string() }
                                ?.takeIf(String::isNotBlank)
                                ?.let { runCatching {
                                    GSON.fromJson<LoveCarModel>(it, object : TypeToken<LoveCarModel>() {}.type)
                                }.getOrNull() }
                        }.getOrNull()
                        // A 2xx status with a body that can't be read or parsed fails the same way
                        // as a non-2xx status; for example, a 200 with an empty body throws
                        // "Unexpected response: 200".
                        if (!response.isSuccessful || value == null) {
                            continuation.resumeWithException(IOException("Unexpected response: " + response.code()))
                        } else {
                            continuation.resume(value)
                        }
                    }
                })
                continuation.invokeOnCancellation(CallCanceller(call))
            }
        }
        // A null model or a null car list becomes an empty list, and that empty list is still
        // cached and emitted.
        model?.cars ?: emptyList()
    }
    // Failures, including the IOException raised above, stop here without being rethrown, so the
    // cached list, if one was emitted, stays the last value.
    if (v.isSuccess) {
        val cars = v.getOrThrow()
        DataCache.savePortStr(url, cars.toJson())
        emit(cars)
    }
}
