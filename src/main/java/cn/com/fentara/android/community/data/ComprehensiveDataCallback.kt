/*
 * Turns an OkHttp response into a null-free list of RecommendTodayModel taken from a BaseResponse
 * envelope, and hands it to a JavaCallback on OkHttp's callback thread.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ComprehensiveDataCallback(private val callback: JavaCallback<List<RecommendTodayModel?>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback.call(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // Any read or parse exception, a missing body or a missing data field yields null; null
        // entries are filtered out of the list.
        val list = runCatching {
            response.body?.string()?.let {
                JsonUtil.fromJson<BaseResponse<List<RecommendTodayModel?>>>(
                    it,
                    object : TypeToken<BaseResponse<List<RecommendTodayModel?>?>?>() {}.type
                ).data?.filterNotNull()
            }
        }.getOrNull()

        callback.call(list)
    }
}
