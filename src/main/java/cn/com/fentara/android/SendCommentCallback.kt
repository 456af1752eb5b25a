/*
 * Adapts an OkHttp comment-posting call to a coroutine, always resuming with a
 * SendCommentResultModel; failures are folded into a model carrying -1 and a message, so callers
 * check the result instead of catching exceptions.
 */
package cn.com.fentara.android

import cn.com.fentara.android.video.data.SendCommentResultModel
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 发表评论 OkHttp 回调
 * @param continuation 协程恢复句柄
 */
internal class SendCommentCallback(
    private val continuation: CancellableContinuation<SendCommentResultModel>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // The IOException is dropped; only the -1 code and message reach the caller.
        continuation.resume(SendCommentResultModel(-1, "网络异常"))
    }

    override fun onResponse(call: Call, response: Response) {
        // Reading the body and parsing share one runCatching, so a throw from either ends in the
        // parse-error model.
        runCatching {
            val result = object : TypeToken<SendCommentResultModel>() {}.type
            val data: SendCommentResultModel? =
                response.body?.string()?.let { JsonUtil.fromJson(it, result) }
            continuation.resume(data ?: SendCommentResultModel(-1, "数据解析异常"))
        }.onFailure {
            continuation.resume(SendCommentResultModel(-1, "数据解析异常"))
        }
    }
}
