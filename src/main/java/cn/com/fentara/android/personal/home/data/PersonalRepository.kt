/*
 * Fetches a user's profile and paged article lists over HTTP and turns the JSON replies into
 * PageWrapper or Result values. Each callback method builds a GET URL from query parameters,
 * enqueues it on the shared OkHttp client, parses the body with Gson and reports exactly one
 * outcome to its JavaCallback. The suspend variants wrap those methods with
 * suspendCancellableCoroutine and resume with whatever value the callback receives. Errors
 * therefore arrive as error wrappers or failed Results, never as thrown exceptions. No state is
 * kept between calls.
 */
package cn.com.fentara.android.personal.home.data

import android.net.Uri

import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.bean.PageWrapper
import cn.com.fentara.android.community.data.JavaCallback
import cn.com.fentara.android.personal.UrlConfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException

import kotlin.Result
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class PersonalRepository {

    /**
     * Suspends until getEditorArticles reports; a failed request resumes with an error PageWrapper
     * rather than throwing.
     */
    suspend fun getEditorArticlesSuspend(
        userId: String,
        pageNo: Int,
        pageSize: Int
    ): PageWrapper<EditorArticleApiModel> =
        suspendCancellableCoroutine { cont ->
            getEditorArticles(userId, pageNo, pageSize, JavaCallback { result ->
                cont.resume(result)
            })
        }

    /**
     * Passes every argument through unchanged to getVideoAndArticle and resumes with its single
     * callback value.
     */
    suspend fun getVideoAndArticleSuspend(
        articleType: Int,
        authorId: String,
        userId: String,
        pageNo: Int,
        pageSize: Int,
        v: String,
        lastArticleId: String
    ): PageWrapper<VideoAndArticleApiModel> =
        suspendCancellableCoroutine { cont ->
            getVideoAndArticle(articleType, authorId, userId, pageNo, pageSize, v, lastArticleId, JavaCallback { result ->
                cont.resume(result)
            })
        }

    /**
     * Appends all seven parameters in a fixed order; appendQueryParameter percent-encodes each
     * value, so pageNo 2 becomes "pageNo=2".
     */
    fun getVideoAndArticle(
        articleType: Int,
        authorId: String,
        userId: String,
        pageNo: Int,
        pageSize: Int,
        v: String,
        lastArticleId: String,
        callback: JavaCallback<PageWrapper<VideoAndArticleApiModel>>
    ) {
        val uriBuilder = Uri.parse(Urls.EXPERT_SUBJECT_ITEM_LIST).buildUpon()
        uriBuilder.appendQueryParameter("articleType", articleType.toString())
        uriBuilder.appendQueryParameter("authorId", authorId)
        uriBuilder.appendQueryParameter("userId", userId)
        uriBuilder.appendQueryParameter("pageNo", pageNo.toString())
        uriBuilder.appendQueryParameter("pageSize", pageSize.toString())
        uriBuilder.appendQueryParameter("v", v)
        uriBuilder.appendQueryParameter("lastArticleId", lastArticleId)
        var url = uriBuilder.build().toString()
        var request: Request = Request.Builder()
            .url(url)
            .get()
            .build()
        // enqueue returns at once, and OkHttp runs these overrides on its own background thread,
        // so the callback is not invoked on the main thread.
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                // A transport failure, such as a timeout or no connection, becomes an error page
                // carrying that IOException.
                callback.call(PageWrapper.error(e))
            }

            override fun onResponse(call: Call, response: Response) {
                // runCatching turns malformed JSON into a failed result. A null body reaches Gson
                // as null, which yields a null model rather than an exception, and the success
                // check then fails.
                val result = runCatching {
                    Gson().fromJson(response.body?.string(), VideoAndArticleListResponse::class.java)
                }
                val baseResponse = result.getOrNull()
                // A page counts as successful only when parsing succeeded and the reply's code
                // equals 0.
                val success = result.isSuccess && baseResponse?.code == 0
                if (success) {
                    // Null entries are dropped. canLoadMore is true whenever this page has at
                    // least one item, so 3 items with pageSize 10 still allow another request, and
                    // paging stops only after an empty page.
                    val articles = baseResponse?.articleList.orEmpty().filterNotNull()
                    val hasData = articles.isNotEmpty()
                    callback.call(
                        PageWrapper(
                            canLoadMore = hasData,
                            list = articles
                        )
                    )
                } else {
                    // Uses the parse exception if there was one; a non-zero code or a null body
                    // produces a fresh ApiException instead.
                    callback.call(
                        PageWrapper.error(
                            result.exceptionOrNull() ?: ApiException()
                        )
                    )
                }
            }
        })
    }

    /**
     * Follows the same flow as getVideoAndArticle, but sends the user id as "uid".
     */
    fun getEditorArticles(
        userId: String,
        pageNo: Int,
        pageSize: Int,
        callback: JavaCallback<PageWrapper<EditorArticleApiModel>>
    ) {
        val uriBuilder = Uri.parse(UrlConfig.editorArticleList).buildUpon()
        uriBuilder.appendQueryParameter("uid", userId)
        uriBuilder.appendQueryParameter("pageNo", pageNo.toString())
        uriBuilder.appendQueryParameter("pageSize", pageSize.toString())
        var url = uriBuilder.build().toString()
        var request: Request = Request.Builder()
            .url(url)
            .get()
            .build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                callback.call(PageWrapper.error(e))
            }

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching {
                    Gson().fromJson(response.body?.string(), EditorArticleListResponse::class.java)
                }
                val baseResponse = result.getOrNull()
                // This reply reports its outcome in status rather than code.
                val success = result.isSuccess && baseResponse?.status == 0
                if (success) {
                    val articles = baseResponse?.articleList.orEmpty().filterNotNull()
                    val hasData = articles.isNotEmpty()
                    callback.call(
                        PageWrapper(
                            canLoadMore = hasData,
                            list = articles
                        )
                    )
                } else {
                    callback.call(
                        PageWrapper.error(
                            result.exceptionOrNull() ?: ApiException()
                        )
                    )
                }
            }
        })
    }

    /**
     * Resumes with the Result produced by getUserInfo, so callers inspect success or failure
     * instead of catching exceptions.
     */
    suspend fun getUserInfoSuspend(userId: String): Result<UserInfoApiModel> =
        suspendCancellableCoroutine { cont ->
            getUserInfo(userId, JavaCallback { result ->
                cont.resume(result)
            })
        }

    fun getUserInfo(userId: String, callback: JavaCallback<Result<UserInfoApiModel>>) {
        val uriBuilder = Uri.parse(UrlConfig.userInfo).buildUpon()
        uriBuilder.appendQueryParameter("id", userId)
        var url = uriBuilder.build().toString()
        var request: Request = Request.Builder()
            .url(url)
            .get()
            .build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Unlike the list methods, this path prints no stack trace and reports the
                // IOException only through the Result.
                callback.call(Result.failure(e))
            }

            override fun onResponse(call: Call, response: Response) {
                // The TypeToken keeps the generic argument, so Gson builds a UserInfoApiModel for
                // data instead of a generic map.
                val type = object : TypeToken<BaseResponse<UserInfoApiModel?>>() {}.type
                val result = runCatching {
                    Gson().fromJson<BaseResponse<UserInfoApiModel?>>(response.body?.string(), type)
                }

                val baseResponse = result.getOrNull()
                val userInfo = baseResponse?.data
                // Success depends only on data being present. The code is not checked, so a reply
                // with a non-zero code that still includes data succeeds.
                if (userInfo != null) {
                    callback.call(Result.success(userInfo))
                } else {
                    // The failure carries the code as a string along with msg. Both are null when
                    // the body could not be parsed, and the parse exception itself is not passed
                    // on.
                    callback.call(
                        Result.failure(
                            ApiException(
                                baseResponse?.code?.toString(),
                                baseResponse?.msg
                            )
                        )
                    )
                }
            }
        })
    }
}
