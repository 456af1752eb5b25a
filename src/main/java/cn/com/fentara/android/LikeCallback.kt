/*
 * Bridges an OkHttp like request to a suspended coroutine: the continuation is resumed with a
 * BaseResponse in every path, either the parsed body or an error response, so the awaiting caller
 * gets a value rather than an exception.
 */
package cn.com.fentara.android

import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 点赞请求 OkHttp 回调
 * @param continuation 协程恢复句柄，失败/异常时返回 error 响应
 */
internal class LikeCallback(
    private val continuation: CancellableContinuation<BaseResponse<out Any?>>
) : Callback {

    /**
     * Transport failures never propagate the IOException; they become a network-error response.
     */
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(BaseResponse.error("网络异常"))
    }

    override fun onResponse(call: Call, response: Response) {
        runCatching {
            // The anonymous TypeToken keeps the generic argument at runtime for parsing.
            val result = object : TypeToken<BaseResponse<out Any?>>() {}.type
            val data: BaseResponse<out Any?>? =
                response.body?.string()?.let { JsonUtil.fromJson(it, result) }
            // A missing body or a null parse result both fall back to the parse-error response.
            continuation.resume(data ?: BaseResponse.error("数据解析异常"))
        }.onFailure {
            continuation.resume(BaseResponse.error("数据解析异常"))
        }
    }
}
