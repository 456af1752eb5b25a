/*
 * Builds the comment-list URL for one video page and sends it as an asynchronous, network-first
 * GET through HttpManager. Nothing is returned; the response goes to the given callback. Result
 * wraps a loaded GreenVideoData or an exception for callers.
 */
package cn.com.fentara.android.browser.module.library.greenvideo

import android.content.Context

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler

import com.aliyun.svideo.common.AliUrls
import com.aliyun.svideo.common.utils.UrlBuilder

class GreenVideoCommentsRepository {

    fun makeRequest(context: Context, videoUrl: String, pageSize: Int, pageNo: Int, callBackHandler: RequestCallBackHandler) {
        val url = UrlBuilder.url(AliUrls.getInstants().GET_ARTICLE_COMMENT_LIST)
            .param("reverse", 0)
            .param("url", videoUrl)
            .param("pageNo", pageNo)
            .param("isEmoji", 1)
            .param("noUbb", 1)
            .param("pageSize",pageSize)
            .build()

        // The callback must also implement HttpManager.RequestCallBack, or this cast throws
        // ClassCastException.
        HttpManager.getInstance().asyncRequest(url, callBackHandler as HttpManager.RequestCallBack, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, AliUrls.getInstants().GET_ARTICLE_COMMENT_LIST, null, null)

    }

    sealed class Result {
        data class Success(val data: GreenVideoData) : Result()
        data class Error(val exception: Exception) : Result()
    }

    companion object {
        /**
         * Page size callers pass when they have no size of their own.
         */
        const val COMMENT_LIST_DEFAULT_PAGE_SIZE = 20
    }

}
