/*
 * Builds a dealer-list request URL, emits any cached response stored under that exact URL string,
 * then fetches fresh data with OkHttp and writes it back to DataCache. The built URL is the cache
 * key, so a cached entry is found only when every parameter matches. Each network call is bridged
 * into a suspend call with suspendCancellableCoroutine inside apiCall, and the Result of that call
 * decides whether the flow emits fresh data or null. Collectors can therefore receive up to two
 * values: cached first, network second.
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.CarSerialDealerBean
import cn.com.fentara.android.browser.model.NearByDealerBean
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.toJson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DealerRepository {
    // Emits the cached result first (if any), then the network result; null on failure.
    @JvmOverloads
    fun getCarSerialDealerFlow(
        cityId: String,
        catSerialId: String? = "",
        carModelId: String? = "",
        pageNo: Int = 1,
        pageSize: Int = 99,
    ) = flow {
        // Holds the cached value first and is then overwritten by the network value.
        var bean:CarSerialDealerBean? = null
        val url = UrlBuilder.url(Urls.CAR_SERIAL_DEALER_LIST)
            .param("rid",cityId)
            .param("pageNo",pageNo)
            .param("pageSize",pageSize)
            .param("v",Env.versionName)
        // modelId and serialId are appended only when non-blank, so the default "" leaves them out
        // of both the request and the cache key.
        carModelId?.let {
            if(it.isNotBlank())url.param("modelId",carModelId)
        }
        catSerialId?.let {
            if(it.isNotBlank())url.param("serialId",catSerialId)
        }
        val urlStr = url.build()
        if(DataCache.hasPort(urlStr)){
            val dataStr = DataCache.getCachePortStr(urlStr)
            if(!dataStr.isNullOrBlank()){
                // A cache entry that fails to parse becomes null and is not emitted, and the
                // network fetch still runs.
                bean =  runCatching {
                    GSON.fromJson(dataStr,object : TypeToken<CarSerialDealerBean?>() {}.type) as CarSerialDealerBean
                }.getOrNull()
                if(bean != null)emit(bean)
            }
        }
        val result = runCatching {
            val request = RequestUtils.getUrlRequest(urlStr)
            apiCall {
                // The enqueue callback resumes this coroutine on OkHttp's callback thread, either
                // with the parsed bean or with the IOException from onFailure.
                suspendCancellableCoroutine {  continuation ->
                    val call = PCHttpManager.okHttpClient.newCall(request)
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Any failure while reading or parsing the body turns into null, so an
                            // answered call with an unusable body resumes normally with null
                            // instead of throwing.
                            val netBean = runCatching  {
                                response.body?.string()?.let {
                                    if(it.isNotBlank()){
                                        runCatching {
                                            GSON.fromJson(it,object : TypeToken<CarSerialDealerBean?>() {}.type) as CarSerialDealerBean
                                        }.getOrNull()
                                    } else {
                                        null
                                    }
                                }
                            }.getOrNull()
                            continuation.resume(netBean)
                        }

                    })
                    // Cancelling the collector cancels the in-flight HTTP call.
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }
                }
            }
        }
        // On success a null bean is still emitted, without touching the cache, so a collector can
        // see a cached value followed by null.
        if(result.isSuccess){
            bean = result.getOrThrow()
            bean?.let {
                DataCache.savePortStr(urlStr,it.toJson())
            }
            emit(bean)
        }
        // A thrown exception, such as the IOException from onFailure, ends in a single null
        // emission.
        if(result.exceptionOrNull() != null){
            emit(null)
        }
    }

    // Emits the cached data first (if any), then the network data; null on failure.
    @JvmOverloads
    fun getNearestDealerFlow(
        cityId: String?  = "1",
        provinceId: String? = "",
        catSerialId: String? = "",
        pageNo: Int = 1,
        pageSize: Int = 99,
    ) = flow {
        var data: NearByDealerBean.NearByDealerData? = null
        // cityId and serialGroupId are always passed, while provinceId is added only when
        // non-blank.
        val url = UrlBuilder.url(Urls.GET_NEAR_BY_DEALER_LIST)
            .param("pageNo",pageNo)
            .param("pageSize",pageSize)
            .param("cityId",cityId)
            .param("serialGroupId",catSerialId)
        provinceId?.let {
            if(it.isNotBlank())url.param("provinceId",provinceId)
        }
        val urlStr = url.build()
        if(DataCache.hasPort(urlStr)){
            val dataStr = DataCache.getCachePortStr(urlStr)
            if(!dataStr.isNullOrBlank()){
                data = runCatching {
                    // The cache holds only the inner NearByDealerData, which matches what is saved
                    // after a successful fetch.
                    GSON.fromJson(dataStr,object : TypeToken<NearByDealerBean.NearByDealerData?>() {}.type)
                }.getOrNull()
                if(data != null)emit(data)
            }
        }
        val result =  kotlin.runCatching {
            val request = RequestUtils.getUrlRequest(urlStr)
            apiCall {
                suspendCancellableCoroutine {  continuation ->
                    val call = PCHttpManager.okHttpClient.newCall(request)
                    call.enqueue(object : Callback{
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            val netData = runCatching  {
                                response.body?.string()?.let {
                                    if(it.isNotBlank()){
                                        runCatching {
                                            // The network response is parsed as the full
                                            // NearByDealerBean, and only its data field is used
                                            // afterwards.
                                            GSON.fromJson(it,object : TypeToken<NearByDealerBean?>() {}.type) as NearByDealerBean
                                        }.getOrNull()
                                    } else {
                                        null
                                    }
                                }
                            }.getOrNull()
                            continuation.resume(netData)
                        }

                    })
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }
                }
            }

        }
        if(result.isSuccess){
            // Only non-null data is cached and emitted. A null bean or missing data emits nothing
            // here, unlike the serial flow, which emits null in that case.
            result.getOrThrow()?.data?.let {
                DataCache.savePortStr(urlStr,it.toJson())
               emit( it)
            }

        }
        // On failure the stack trace is printed and a single null is emitted.
        result.exceptionOrNull()?.let {
            it.printStackTrace()
            emit(null)
        }

    }

}
