/*
 * An OkHttp Callback that parses a user-info JSON body and delivers the model, or null, to a
 * JavaCallback. Both the failure path and the response path post that delivery to the main looper,
 * so the JavaCallback always runs on the main thread.
 */
package cn.com.fentara.android.community.data

import android.os.Handler
import android.os.Looper

import cn.com.fentara.android.browser.module.newhome.model.NewHomeSimpleUserInfoApiModel
import cn.com.fentara.android.browser.module.newhome.model.NewHomeSimpleUserInfoModel
import cn.com.fentara.android.browser.module.newhome.model.toNewHomeSimpleUserInfoModel

import com.pc.utils.json.JsonUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class NewHomeUserInfoCallback(
    private val callback: JavaCallback<NewHomeSimpleUserInfoModel?>,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // A network failure delivers null, the same as an unusable body, so the receiver cannot
        // tell the two apart.
        Handler(Looper.getMainLooper()).post {
            callback.call(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Any failure while reading or parsing the body yields null
        val userInfo = runCatching {
            // Reads the whole body as a string and decodes it with the TypeToken's full generic
            // type.
            response.body?.string()
                ?.let { json ->
                    JsonUtil.fromJson(json, NewHomeUserInfoTypeToken().type) as NewHomeSimpleUserInfoApiModel?
                }
                ?.takeIf { it.userId != null }
                ?.toNewHomeSimpleUserInfoModel()
        }.getOrNull()

        Handler(Looper.getMainLooper()).post {
            callback.call(userInfo)
        }
    }

}
