/*
 * OkHttp callback that finishes a waiting coroutine with a parsed share-info response. A transport
 * failure resumes it with the IOException. Otherwise the body is read, and a null or blank body or
 * any read or Gson error resumes it with null instead of throwing.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.ShareInfoModel
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ShareInfoCallback(private val continuation: CancellableContinuation<BaseResponse<ShareInfoModel?>?>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // The outer runCatching catches failures while reading the body stream, and the inner one
        // catches Gson errors.
        runCatching {
            response.body?.string()?.takeUnless { it.isBlank() }?.run {
                runCatching {
                    GSON.fromJson<BaseResponse<ShareInfoModel?>>(
                        this,
                        object : TypeToken<BaseResponse<ShareInfoModel?>>() {}.type
                    )
                }.getOrNull()
            }
        }.getOrNull().let {
            continuation.resume(it)
        }
    }
}
