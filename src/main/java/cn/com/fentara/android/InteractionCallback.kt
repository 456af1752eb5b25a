/*
 * Resumes a coroutine with an InteractionModel built from a BaseResponse<InteractionApiModel>
 * body, or with null when anything goes wrong. The body is parsed with InteractionTypeToken's
 * type, and its data field is then converted with asInteractionModel. A network failure, a missing
 * body, missing data or any thrown exception all resume with null.
 */
package cn.com.fentara.android

import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.video.data.InteractionApiModel
import cn.com.fentara.android.video.data.InteractionModel
import cn.com.fentara.android.video.data.asInteractionModel
import com.pc.utils.json.JsonUtil
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class InteractionCallback(private val continuation: CancellableContinuation<InteractionModel?>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val result = runCatching {
            val parseType = InteractionTypeToken().type
            val data =
                response.body?.string()?.let {
                    JsonUtil.fromJson<BaseResponse<InteractionApiModel>>(it, parseType)
                }
            data?.data?.asInteractionModel()
        }
        // This is the same as calling getOrNull alone, since a failed result already yields null.
        continuation.resume(if (result.isSuccess) result.getOrNull() else null)
    }
}
