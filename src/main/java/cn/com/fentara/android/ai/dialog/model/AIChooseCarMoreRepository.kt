/*
 * Fetches one page of AI chat history and hands the parsed result to a JavaCallback. The request
 * runs asynchronously on the shared OkHttp client, so the callback fires on an OkHttp thread.
 * Every outcome, including a network failure or a body that cannot be parsed, reaches the caller
 * as a BaseResponse rather than as an exception.
 */
package cn.com.fentara.android.ai.dialog.model

import cn.com.fentara.android.ai.UrlConfig
import cn.com.fentara.android.ai.dialog.data.AIHistoryListData
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.data.JavaCallback
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

object AIChooseCarMoreRepository {

    /**
     * offset is the number of items the caller already holds, and the page size is fixed at 50, so
     * after one full page the next call passes offset 50.
     */
    fun chatHistory(offset: Int, query: String?, callback: JavaCallback<in BaseResponse<AIHistoryListData>>) {
        val url = UrlBuilder.ParamsBuilder(UrlConfig.aiChatHistory)
            .param("offset", offset)
            .param("size", 50)
            .param("query", query)
            .build()
        val request = Request.Builder().url(url).get().build()
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.call(BaseResponse.error("网络异常"))
            }

            override fun onResponse(call: Call, response: Response) {
                // Any exception while reading or parsing the body becomes null here, and null is
                // then reported as an error response.
                val result: BaseResponse<AIHistoryListData>? = kotlin.runCatching {
                    JsonUtil.fromJson<BaseResponse<AIHistoryListData>>(
                        response.body?.string(),
                        object : TypeToken<BaseResponse<AIHistoryListData>>() {}.type
                    )
                }.getOrNull()

                callback.call(result ?: BaseResponse.error("接口请求失败"))
            }

        })
    }
}
