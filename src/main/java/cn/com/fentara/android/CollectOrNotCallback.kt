/*
 * Bridges an OkHttp callback to a suspended coroutine that expects a BaseResponse<Any>. The body
 * is parsed with the type from CollectOrNotTypeToken. No outcome resumes with an exception: a
 * network failure and an unreadable or unparsable body each become an error BaseResponse with a
 * fixed message, so the caller only inspects the response.
 */
package cn.com.fentara.android

import cn.com.fentara.android.community.bean.BaseResponse
import com.pc.utils.json.JsonUtil
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class CollectOrNotCallback(private val continuation: CancellableContinuation<BaseResponse<Any>>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(BaseResponse.error("网络异常"))
    }

    override fun onResponse(call: Call, response: Response) {
        val result = runCatching {
            val parseType =
                CollectOrNotTypeToken().type
            val data =
                response.body?.string()?.let { JsonUtil.fromJson<BaseResponse<Any>>(it, parseType) }
            // A missing body and a null result from JsonUtil both fall back to the parse-error
            // response.
            continuation.resume(data ?: BaseResponse.error("数据解析异常"))
        }
        if (result.isFailure) {
            continuation.resume(BaseResponse.error("数据解析异常"))
        }
    }
}
