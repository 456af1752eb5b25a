/*
 * Sends the GET request for one page of a topic's replies. The response goes to the caller's
 * callback rather than being returned. Callers choose the page number and size, and
 * COMMENT_LIST_DEFAULT_PAGE_SIZE is the size constant offered here.
 */
package cn.com.fentara.android.browser.module.home.recommend.bbs

import android.content.Context
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import com.aliyun.svideo.common.utils.UrlBuilder
import java.util.HashMap

class BBSCommentsRepository {

    sealed class Result {
        data class Success(val data: BBSCommentList) : Result()
        data class Error(val exception: Exception) : Result()
    }

    fun makeRequest(context: Context, topicId: String, pageSize: Int, pageNo: Int, callBackHandler: RequestCallBackHandler) {
        val requestHeader = HashMap<String?, String?>()
        // The session cookie is attached only when an account is logged in. Guests send an empty
        // header map.
        if (AccountUtils.isLogin(context)) {
            requestHeader["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).sessionId
        }
        val url = UrlBuilder.url(Urls.BBS_TOPIC_COMMENT_URL)
            .param("topicId", topicId)
            .param("pageSize", pageSize)
            .param("pageNo", pageNo)
            .build()
        // Runs asynchronously with NETWORK_FIRST, so makeRequest returns before any data arrives,
        // and results reach callBackHandler later.
        HttpManager.getInstance().asyncRequest(
            url,
            callBackHandler,
            HttpManager.RequestType.NETWORK_FIRST,
            HttpManager.RequestMode.GET,
            Urls.BBS_TOPIC_COMMENT_URL,
            requestHeader,
            null
        );
    }

    companion object {
        const val COMMENT_LIST_DEFAULT_PAGE_SIZE = 20
    }
}
