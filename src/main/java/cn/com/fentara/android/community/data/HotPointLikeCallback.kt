/*
 * Hands a SupportResultBean to a JavaCallback on the main thread for every outcome, never null;
 * network failures and unusable responses become beans with status "-1" and differing fixed
 * messages.
 */
package cn.com.fentara.android.community.data

import android.os.Handler
import android.os.Looper
import cn.com.fentara.android.bean.SupportResultBean
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HotPointLikeCallback(private val callback: JavaCallback<SupportResultBean>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Handler(Looper.getMainLooper()).post {
            val bean = SupportResultBean()
            bean.message = "网络异常"
            bean.status = "-1"
            callback.call(bean)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var bean = runCatching {
            response.body?.string()?.let {
                JsonUtil.fromJson<SupportResultBean>(it, object : TypeToken<SupportResultBean?>() {}.type)
            }
        }.getOrNull()

        // Covers a missing body, any parse exception, or a null parse result.
        if (bean == null){
            bean = SupportResultBean()
            bean.message = "接口异常"
            bean.status = "-1"
        }
        // The val copy gives the posted lambda a stable non-null reference, unlike the captured
        // var.
        val bean1 = bean

        Handler(Looper.getMainLooper()).post {
            callback.call(bean1)
        }
    }
}
