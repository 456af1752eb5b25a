/*
 * Parses an OkHttp response body straight into a NewSearchGuessModel, without a BaseResponse
 * envelope, and passes it to a JavaCallback on OkHttp's callback thread.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.newhome.model.NewSearchGuessModel
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HomeSearchTextCallback(private val callback: JavaCallback<NewSearchGuessModel?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback.call(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A network failure, a missing body or any read or parse exception all deliver null.
        val model = runCatching {
            response.body?.string()?.let {
                JsonUtil.fromJson<NewSearchGuessModel>(it, object : TypeToken<NewSearchGuessModel?>() {}.type)
            }
        }.getOrNull()

        callback.call(model)
    }
}
