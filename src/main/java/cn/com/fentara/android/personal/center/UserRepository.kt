/*
 * Fetches and updates the signed-in user's account data over OkHttp, turning callback-based calls
 * into suspend functions and cold flows. getMeUserInfoFlow first checks the local login and then
 * the server session through getIsSessionAvailable. It then emits the stored account, any cached
 * network account and finally a fresh network account, which it also saves to DataCache under the
 * same URL key. updateCityToUserInfo and commitUserInfo wrap OkHttp callbacks with
 * suspendCancellableCoroutine, while the configuration and certified-car flows hand their work to
 * helper functions.
 */
package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.config.Config
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.Account
import cn.com.fentara.android.browser.model.LoveCarModel
import cn.com.fentara.android.browser.module.inforCenter.models.MinePageModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.getGSON
import cn.com.fentara.android.common.androidktx.getPrettyPrintingGSON
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.personal.center.model.CityData
import cn.com.fentara.android.personal.center.model.CityDataResponse
import cn.com.fentara.android.personal.sign.data.MyCenterConfigModel

import com.google.gson.reflect.TypeToken

import java.io.IOException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class UserRepository{

    /**
     * Cold flow, so each collection repeats the checks and requests. It emits NoLogin and stops if
     * either check fails. Otherwise it emits up to three values in the order local, cached, fresh,
     * and each one is skipped when it is null.
     */
    fun getMeUserInfoFlow(): Flow<AccountStatus> = flow {
        if(!AccountUtils.isLogin()){
            emit(AccountStatus.NoLogin)
            return@flow
        }
        // A user who is logged in locally but whose server session fails the check is still
        // reported as NoLogin.
        if (!getIsSessionAvailable()) {
            emit(AccountStatus.NoLogin)
            return@flow
        }
        val localAccount=AccountUtils.getLoginAccount()
        localAccount?.let {
            emit(AccountStatus.LocalAccount(it))
        }
        // This URL is also the DataCache key, so the cache read below and the save after the fetch
        // must use the same string.
        val url = UrlBuilder.url(Urls.NEW_ACCOUNT_GET_USER_INFO_URL)
            .param("uid", localAccount?.userId ?: "")
            .build()
        if(DataCache.hasPort(url)){
            val networkAccount=DataCache.getCachePortStr(url)
            // Blank or unparsable cached text becomes null and emits nothing, so bad cache content
            // never throws out of the flow.
            val accountFromString = kotlin.runCatching {
                if(networkAccount.isNullOrBlank()){
                    null
                }else{
                    getGSON().fromJson<Account>(networkAccount,object : TypeToken<Account>() {}.type)
                }
            }.getOrNull()
            accountFromString?.let {
                emit(AccountStatus.NetworkAccount(it))
            }
        }
        // An exception while building or running the request, or a response that is not
        // successful, gives null. The flow then ends without a fresh emission and leaves the cache
        // as it was.
        val networkAccount=kotlin.runCatching {
            val request = RequestUtils.getUrlRequest(url)
            val response = apiCall { requestMeUserInfo(request)}
            if(response?.isSuccess() == true){
                response.data
            }else{
                null
            }
        }.getOrNull()
        networkAccount?.let {
            // The value is saved before it is emitted, so the cache is updated even if the
            // collector stops at this emission.
            DataCache.savePortStr(url, it.toJson())
            emit(AccountStatus.NetworkAccount(it))
        }
    }

    /**
     * Fetches city data for cityId and returns null on a network failure, a blank or unparsable
     * body, or a response without cityData.
     */
    suspend fun updateCityToUserInfo(cityId: String): CityData? {
        val url = UrlBuilder.url(Urls.CITY_CODE_BY_CITY_ID)
            .param("m", "getCityById")
            .param("cityId", cityId)
            .build()
        return kotlin.runCatching {
            val request = RequestUtils.getUrlRequest(url)
            //在协程中同步的获取 接口返回值
            apiCall<CityDataResponse?> {
                suspendCancellableCoroutine {
                    val call = PCHttpManager.okHttpClient.newCall(request)
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // The exception is caught by the outer runCatching, so a network
                            // failure makes the function return null.
                            it.resumeWithException(e)
                        }
                        override fun onResponse(call: Call, response: Response) {
                            // A parse failure resumes with null instead of an exception.
                            val result = kotlin.runCatching {
                                response.body?.string()?.takeIf { s -> s.isNotBlank() }?.let { s ->
                                    getGSON().fromJson<CityDataResponse>(s, object : TypeToken<CityDataResponse>() {}.type)
                                }
                            }.getOrNull()
                            it.resume(result)
                        }
                    })
                    // Cancelling the waiting coroutine also cancels the HTTP call.
                    it.invokeOnCancellation {
                        call.cancel()
                    }
                }
            }

        }.getOrNull()?.cityData
    }

    /**
     * Posts param as a JSON body. The function returns after any HTTP response and throws
     * IOException when the network fails. Both callbacks are first forwarded to
     * doNotThingOkHttpCallback.
     */
    suspend fun commitUserInfo(
        param:Map<String,String>,
    ):Void{
        return suspendCancellableCoroutine<Void>{
            val url=UrlBuilder.url(Urls.UPDATE_USER_INFO).build()
            val body=RequestUtils.jsonRequestBody(param.toJson())
            val request= Request.Builder().url(url).post(body).build()
            PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    RequestUtils.doNotThingOkHttpCallback.onFailure(call, e)
                    it.resumeWithException(e)
                }
                override fun onResponse(call: Call, response: Response) {
                    // The HTTP status is not checked here, so an error response still counts as
                    // completion.
                    RequestUtils.doNotThingOkHttpCallback.onResponse(call, response)
                    // Void has no instance, so the continuation completes with null.
                    @Suppress("UNCHECKED_CAST")
                    (it as CancellableContinuation<Void?>).resume(null)
                }
            })
        }
    }

    suspend fun getIsSessionAvailable(): Boolean {
        val url = Urls.CHECK_SESSION_ID_URL
        val request = RequestUtils.getUrlRequest(url)
        return suspendCancellableCoroutine {
            val call = PCHttpManager.okHttpClient.newCall(request)
            // The Boolean comes from SessionAvailableCallback, which receives the continuation and
            // must resume it.
            call.enqueue(SessionAvailableCallback(it))
        }
    }

    /**
     * Emits the cached configuration first, then the fresh one (null when the response has no
     * data).
     */
    fun getMyCenterConfigurationFlow(): Flow<MyCenterConfigModel?> = flow {
        emitMyCenterConfigurationFlow()
    }

    /**
     * Emits the cached page configuration first, then the fresh one; a failed fetch emits nothing
     * more.
     */
    fun getMyConfigDataFlow(): Flow<MinePageModel> = flow {
        emitMyConfig()
    }

    /**
     * 已认证车辆：未登录时为空列表；已登录时先发缓存，再发网络结果。
     */
    fun getCertificationCarListFlow(): Flow<List<LoveCarModel.ApproveCar>> = flow {
        LoveCarLog.i { "loadData=CER_CAR_URL" }
        collectCertificationCarList()
    }
}
