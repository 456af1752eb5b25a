/*
 * Turns an OkHttp response into a parsed account response and resumes a waiting coroutine with it.
 * A network failure resumes the coroutine with the IOException. A body that is missing, blank,
 * unreadable or not valid JSON for the type resumes it with null instead, so callers must treat
 * null as "no data" rather than as an error.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.model.Account
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MeUserInfoCallback(
    private val continuation: CancellableContinuation<BaseResponse<Account>?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val value = runCatching {
            response
                .let { it.body()?.string() }
                ?.takeIf(String::isNotBlank)
                ?.let { runCatching {
                    GSON.fromJson<BaseResponse<Account>>(it, object: TypeToken<BaseResponse<Account>>() {}.type)
                }.getOrNull() }
        }.getOrNull()
        continuation.resume(value)
    }
}
