/*
 * Enqueues the request on the shared OkHttp client and suspends until MeUserInfoCallback resumes
 * the continuation with a BaseResponse of Account or null.
 */
package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.Account
import cn.com.fentara.android.community.bean.BaseResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

suspend fun requestMeUserInfo(request: Request): BaseResponse<Account>? =
    suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(MeUserInfoCallback(continuation))
        // Registered after enqueue so that it holds the call which is already running.
        continuation.invokeOnCancellation(CallCanceller(call))
    }
