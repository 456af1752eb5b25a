/*
 * Sends profile edits (home area, avatar image, nickname and other user fields) to the server as
 * HTTP POST requests and reports each outcome through a callback. Each edit has a callback method
 * that builds a form or multipart body, enqueues it on OkHttp and turns the JSON reply into a
 * Boolean or a Result. Its suspend twin wraps that method with suspendCancellableCoroutine, so
 * coroutine code can await the same outcome. Replies arrive on OkHttp's worker threads, and so do
 * the callbacks. No state is kept between calls.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.personal.modify

import android.net.Uri
import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.community.data.JavaCallback
import cn.com.fentara.android.community.upload.ByteBody
import cn.com.fentara.android.community.upload.UploadUtil
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

object ModifyInfoRepository {
    /**
     * Resumes with exactly the value the callback method delivers, so the coroutine stays
     * suspended until OkHttp reports success or failure.
     */
    suspend fun updateUserAreaSuspend(cityId: Int): Boolean = suspendCancellableCoroutine { continuation ->
        updateUserArea(cityId) {
            continuation.resume(it)
        }
    }
    /**
     * 用户请求的——更新用户地址
     */
    fun updateUserArea(cityId: Int, callback: JavaCallback<in Boolean>) {
        val formBody = FormBody.Builder().apply {
            add("act", "save")
            add("domicileId", cityId.toString())
        }.build()
        val request: Request = Request.Builder().url(Urls.UPLOAD_ADDRESS).post(formBody).build()
        // Every path below, network failure included, ends in exactly one callback call, which the
        // suspend wrapper relies on to resume.
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                callback.call(false)
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing body, an empty string or non-JSON text throws inside runCatching and
                // becomes -1. A JSON object without a "code" key gives 0 from optInt, and that
                // counts as success.
                val code = runCatching {
                    JSONObject(response.body()?.string() ?: "").optInt("code")
                }.getOrDefault(-1)
                if (code == 0) {
                    callback.call(true)
                } else {
                    callback.call(false)
                }
            }
        })
    }

    suspend fun uploadUserAvatar(byte: ByteArray, mimeType: String): Result<Unit> = suspendCancellableCoroutine { continuation ->
        uploadUserAvatar(byte, mimeType) {
            continuation.resume(it)
        }
    }

    /**
     * 用户请求的——上传头像
     */
    fun uploadUserAvatar(byte: ByteArray, mimeType: String, callback: JavaCallback<in Result<Unit>>) {
        // The extension chosen here names the single multipart part and its filename, as
        // "file.<ext>". The raw mime type labels the bytes.
        val ext = UploadUtil.getUpcSupportExtensionByMimeType(mimeType)
        val requestBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart(
                    "file.$ext",
                    "file.$ext",
                    ByteBody(MediaType.parse(mimeType), byte)
            )
        }.build()
        // newBuilder keeps the shared client's connection pool and interceptors but applies
        // 15-second timeouts to this upload only.
        var client = PCHttpManager.okHttpClient.newBuilder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
        }.build()
        val request: Request = Request.Builder().url(Urls.UPLOAD_AVATAR).post(requestBody).build()
        client.newCall(request).enqueue(object : Callback {
            // Network errors carry Integer.MIN_VALUE as their code, the same value used below when
            // the reply cannot be read.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                val result: Result<Unit> =
                    Result.failure(ApiException("头像上传失败", Integer.MIN_VALUE.toString()))
                callback.call(result)
            }

            override fun onResponse(call: Call, response: Response) {
                val code = runCatching {
                    response.body()?.string()?.let { JSONObject(it).optInt("retCode") }
                }.getOrNull()
                // A null body and unparsable text both become Integer.MIN_VALUE, which falls
                // through to the generic failure message below.
                val retCode = code ?: Integer.MIN_VALUE
                // Success needs all three conditions: a 2xx status, a status other than 203, and
                // retCode 0. For example, a 200 reply with {"retCode":22} fails with the
                // maintenance message and code "22".
                if (response.isSuccessful && response.code() != 203 && retCode == 0) {
                    val result: Result<Unit> = Result.success(Unit)
                    callback.call(result)
                } else {
                    val reason = when (retCode) {
                        404 -> "请选择需要上传头像"
                        22 -> "系统维护中，请耐心等待..."
                        else -> "头像上传失败"
                    }
                    val result: Result<Unit> =
                        Result.failure(ApiException(reason, retCode.toString()))
                    callback.call(result)
                }
            }
        })
    }

    /**
     * Follows the same wrapper pattern. The Result may hold the raw IOException from onFailure or
     * an ApiException built from the server's reply.
     */
    suspend fun updateNickNameSuspend(nickName: String): Result<Unit> = suspendCancellableCoroutine { continuation ->
        updateNickName(nickName) {
            continuation.resume(it)
        }
    }

    /**
     * 用户请求的——更新用户昵称
     */
    fun updateNickName(nickName: String, callback: JavaCallback<in Result<Unit>>) {
        val formBody = FormBody.Builder().apply {
            add("act", "save")
            add("nickName", nickName)
            add("req_enc", "utf-8")
        }.build()
        // Uri.Builder percent-encodes the appended encoding parameters and adds them after any
        // query UPLOAD_NAME already has. req_enc is therefore sent in both the body and the query,
        // and resp_enc only in the query.
        val uriBuilder = Uri.parse(Urls.UPLOAD_NAME).buildUpon()
        uriBuilder.appendQueryParameter("resp_enc", "utf-8")
        uriBuilder.appendQueryParameter("req_enc", "utf-8")
        val request: Request = Request.Builder().url(uriBuilder.build().toString()).post(formBody).build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val result: Result<Unit> = Result.failure(e)
                callback.call(result)
            }

            override fun onResponse(call: Call, response: Response) {
                val json = runCatching {
                    JSONObject(response.body()?.string() ?: "")
                }.getOrNull()
                // An unparsable reply gives code -1 and an empty message, so the ApiException then
                // has the text "" and the code "-1".
                val code = json?.optInt("code") ?: -1
                val message = json?.optString("message") ?: ""
                if (code == 0) {
                    val result: Result<Unit> = Result.success(Unit)
                    callback.call(result)
                } else {
                    val result: Result<Unit> =
                        Result.failure(ApiException(message, code.toString()))
                    callback.call(result)
                }
            }
        })
    }

    /**
     * hasCar is passed by name because it follows three positional fields. The callback is
     * supplied as the trailing lambda.
     */
    suspend fun updateUserInfoSuspend(
        signature: String? = null, birthday: String? = null, gender: String? = null,
        hasCar: Int? = null
    ): Result<Unit> = suspendCancellableCoroutine { continuation ->
        updateUserInfo(signature, birthday, gender,hasCar = hasCar) {
            continuation.resume(it)
        }
    }

    /**
     * 用户请求的——更新用户信息
     */
    @JvmOverloads
    fun updateUserInfo(
        signature: String? = null, birthday: String? = null, gender: String? = null,
        hasCar: Int? = null,
        callback: JavaCallback<in Result<Unit>>
    ) {
        // Because of @JvmOverloads, Java callers get overloads that drop optional fields from the
        // right, with the callback always last.
        val formBody = FormBody.Builder().apply {
            add("act", "save")
            add("req_enc", "utf-8")
            // Null and blank strings are left out, so a gender of "  " sends no gender field.
            // hasCar is skipped only when it is null, so 0 is still sent as haveCarType=0.
            if (!signature.isNullOrBlank()) {
                add("signature", signature)
            }
            if (!birthday.isNullOrBlank()) {
                add("birthday", birthday)
            }
            if (!gender.isNullOrBlank()) {
                add("gender", gender)
            }
            hasCar?.let {
                add("haveCarType", it.toString())
            }

        }.build()
        val uri = Uri.parse(Urls.UPLOAD_USER_INFO).buildUpon()
                .appendQueryParameter("resp_enc", "utf-8")
                .appendQueryParameter("req_enc", "utf-8")
                .build().toString()
        val request: Request = Request.Builder().url(uri).post(formBody).build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val result: Result<Unit> = Result.failure(e)
                callback.call(result)
            }

            override fun onResponse(call: Call, response: Response) {
                val json = runCatching {
                    JSONObject(response.body()?.string() ?: "")
                }.getOrNull()
                // Same reply mapping as updateNickName: only code 0 succeeds, and any other code
                // carries the server's message.
                val code = json?.optInt("code") ?: -1
                val message = json?.optString("message") ?: ""
                if (code == 0) {
                    val result: Result<Unit> = Result.success(Unit)
                    callback.call(result)
                } else {
                    val result: Result<Unit> =
                        Result.failure(ApiException(message, code.toString()))
                    callback.call(result)
                }
            }
        })
    }
}
