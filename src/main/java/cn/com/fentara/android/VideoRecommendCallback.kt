/*
 * Adapts an OkHttp recommendation request to a coroutine, unwrapping the BaseResponse envelope and
 * resuming with its inner VideoApiListModel, or with null on any failure.
 */
package cn.com.fentara.android

import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.video.data.VideoApiListModel
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 视频推荐列表 OkHttp 回调，失败或解析异常时返回 null
 * @param continuation 协程恢复句柄
 */
internal class VideoRecommendCallback(
    private val continuation: CancellableContinuation<VideoApiListModel?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Network failure and unparseable data both surface as null, so the caller cannot tell
        // them apart.
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // getOrNull turns any exception from body reading or Gson parsing into null; a response
        // whose data field is absent also yields null.
        val model = runCatching {
            val result = object : TypeToken<BaseResponse<VideoApiListModel>>() {}.type
            val data: BaseResponse<VideoApiListModel>? =
                response.body?.string()?.let { JsonUtil.fromJson(it, result) }
            data?.data
        }.getOrNull()
        continuation.resume(model)
    }
}
