/*
 * Wraps the HTTP calls of the talent application flow: reading the saved application info, sending
 * an SMS verification code, submitting an application, reading the protocol configuration and
 * listing application status. Each callback method builds an OkHttp request, enqueues it on the
 * shared PCHttpManager client, and parses the body with Gson inside runCatching before reporting
 * through a JavaCallback. The suspend variants turn these callbacks into coroutine calls by
 * resuming a suspendCancellableCoroutine with whatever the callback delivers. Application info,
 * SMS and submit report errors as Result.failure holding an IOException or an ApiException, while
 * protocol config and status list report them as null.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.net.apiDalbelia
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.MD5
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.data.JavaCallback
import cn.com.fentara.android.personal.PersonalService
import cn.com.fentara.android.personal.UrlConfig
import cn.com.fentara.android.personal.apply.data.ApplyInfoApiModel
import cn.com.fentara.android.personal.apply.data.ApplyRequest
import cn.com.fentara.android.personal.apply.data.ApplyStatusListModel
import cn.com.fentara.android.personal.apply.data.ProtocolConfigApiModel
import cn.com.fentara.android.personal.decodePCUrl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException

import kotlin.coroutines.resume

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * A singleton with no fields, so calls share nothing but the OkHttp client and can run
 * concurrently.
 */
object ApplyRepository {
    /**
     * 获取申请信息
     */
    suspend fun getApplyTalentInfoSuspend(): Result<ApplyInfoApiModel> {
        // Resumes with the Result exactly as delivered, so a failure stays inside the Result
        // instead of being thrown to the caller.
        return suspendCancellableCoroutine { cont ->
            getApplyTalentInfo { res ->  cont.resume(res)}
        }

    }
    /**
     * The callback runs on an OkHttp callback thread, not the caller's thread.
     */
    private fun getApplyTalentInfo(callback: JavaCallback<Result<ApplyInfoApiModel>>) {
        val request = Request.Builder()
            .url(UrlConfig.hangJiaInfo)
            .get()
            .build()

        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                callback.call(Result.failure(e))
            }

            override fun onResponse(call: Call, response: Response) {
                // An anonymous TypeToken subclass keeps the generic argument so Gson builds an
                // ApplyInfoApiModel for data; a raw BaseResponse class would lose it.
                val responseType = object : TypeToken<BaseResponse<ApplyInfoApiModel>>() {}.type
                val baseResponse =
                    runCatching { Gson().fromJson<BaseResponse<ApplyInfoApiModel>>(response.body()?.string(), responseType) }.getOrNull()
                val data = baseResponse?.data
                // Any response with non-null data counts as success, whatever its code.
                if (data != null) {
                    // 手机号和证件号需解码后返回
                    callback.call(Result.success(data.copy(cardNum = data.cardNum?.decodePCUrl(),phone = data.phone?.decodePCUrl())))
                } else {
                    // If parsing failed entirely, both the code and the message passed here are
                    // null.
                    val exception = ApiException(baseResponse?.code?.toString(), baseResponse?.msg)
                    callback.call(Result.failure(exception))
                }
            }
        })
    }
    suspend fun sendSmsSuspend(mobile :String,requestUrl :String): Result<Unit> {
        return suspendCancellableCoroutine { cont ->
            sendSms(mobile,requestUrl) { res ->  cont.resume(res)}
        }

    }
    /**
     * 发送短信验证码
     * [mobile] 手机号，发送前加密
     */
    @JvmStatic
    fun sendSms(mobile: String,requestUrl :String, callback: JavaCallback<Result<Unit>>) {
        // Covers the steps before enqueue, such as encryption, hashing and request building, so
        // their exceptions reach the callback as failures.
        runCatching {
            val time = System.currentTimeMillis().toString()
            // The key and VCodeTime come from the same timestamp; for time "123" the digest is
            // taken over "sendVerificationCode.jsp123".
            val key = MD5.digest2Str("sendVerificationCode.jsp" + time)
            val map = mapOf(
                "mobile" to EncryptionAlgorithmUtil.encode(mobile),
                "VCodeTime" to time,
                "vCodeKey" to key,
                "act" to "getPassword"
            )
            // The map becomes one flat JSON object with the four fields.
            val reqJson = Gson().toJson(map)
            val mediaType = MediaType.parse("application/json")
            val requestBody = RequestBody.create(mediaType, reqJson)
            val request = Request.Builder()
                .url(requestUrl)
                .post(requestBody)
                .build()

            PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    callback.call(Result.failure(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    val baseResponse =
                        runCatching { Gson().fromJson(response.body()?.string(), BaseResponse::class.java) }.getOrNull()
                    // A missing body or unparsable JSON becomes code -1, so it takes the failure
                    // branch; only exactly 200 succeeds.
                    val code = baseResponse?.code ?: -1
                    val msg = baseResponse?.msg ?: ""
                    if (code == 200) {
                        callback.call(Result.success(Unit))
                        return
                    } else {
                        callback.call(Result.failure(ApiException(msg, code.toString())))
                    }
                }
            })
        }.getOrElse {
            it.printStackTrace()
            callback.call(Result.failure(it))
        }
    }


    /**
     * 申请入驻
     */
    fun applyTalent(requestData: ApplyRequest, callback: JavaCallback<Result<Unit>>) {
        runCatching {
            val gson = Gson()
            // The whole ApplyRequest is serialized as the JSON body, with field names as Gson
            // derives them.
            val requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                gson.toJson(requestData)
            )
            val request = Request.Builder()
                .url(UrlConfig.applyTalent)
                .post(requestBody)
                .build()
            PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    callback.call(Result.failure(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    val baseResponse =
                        runCatching { gson.fromJson(response.body()?.string(), BaseResponse::class.java) }.getOrNull()
                    val code = baseResponse?.code ?: -1
                    val msg = baseResponse?.msg ?: ""
                    if (code == 200) {
                        callback.call(Result.success(Unit))
                        return
                    } else {
                        callback.call(Result.failure(ApiException(msg, code.toString())))
                    }
                }
            })
        }.onFailure {
            it.printStackTrace()
            callback.call(Result.failure(it))
        }
    }

    suspend fun applyTalentSuspend(requestData: ApplyRequest): Result<Unit> {
        return suspendCancellableCoroutine { cont ->
            applyTalent(requestData) { res -> cont.resume(res) }
        }
    }
    /**
     * Resumes with null on both network and parse failure, so callers cannot tell the two apart.
     */
    suspend fun getProtocolConfigSuspend(): ProtocolConfigApiModel? {
        return suspendCancellableCoroutine { cont ->
            getProtocolConfig { res -> cont.resume(res) }
        }
    }
    fun getProtocolConfig(callback: JavaCallback<ProtocolConfigApiModel?>) {
        val request = Request.Builder()
            .url(UrlConfig.protocolConfig)

            .get()
            .build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The IOException is dropped; only null reaches the caller.
                callback.call(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val json = runCatching {
                    // The body is parsed straight into ProtocolConfigApiModel rather than through
                    // the BaseResponse envelope used elsewhere.
                    Gson().fromJson(
                        response.body()?.string(),
                        ProtocolConfigApiModel::class.java
                    )
                }
                    .getOrNull()
                callback.call(json)
            }

        })
    }


    /**
     * The service call runs in the caller's coroutine; an exception while creating the service or
     * making the call gives null, as does a response whose data is null.
     */
    suspend fun getApplyListStatus():ApplyStatusListModel?{
        return runCatching {
            val apiService = apiDalbelia(PersonalService::class.java)
            apiService.getAuthStatusList()
        }.getOrNull()?.data
    }
}
