/*
 * Reports a three-state flag from the BaseResponse data field to a JavaCallback, always posting to
 * the main thread: true or false when the server supplies it, null otherwise.
 */
package cn.com.fentara.android.community.data

import android.os.Handler
import android.os.Looper
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class LoadIsAutoRecommendRefreshCallback(private val callback: JavaCallback<Boolean?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Handler(Looper.getMainLooper()).post { callback.call(null) }
    }

    override fun onResponse(call: Call, response: Response) {
        // Null covers a missing body, a missing or null data field, and any read or parse
        // exception.
        val data = runCatching {
            response.body?.string()?.let { json ->
                JsonUtil.fromJson<BaseResponse<Boolean?>>(json, object : TypeToken<BaseResponse<Boolean?>?>() {}.type).data
            }
        }.getOrNull()

        Handler(Looper.getMainLooper()).post { callback.call(data) }
    }
}
