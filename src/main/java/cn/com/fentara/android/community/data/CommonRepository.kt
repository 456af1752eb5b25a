/*
 * Wraps the app's community, home, search, sign-in and price-inquiry HTTP endpoints in one
 * stateless object. It uses either raw OkHttp calls through PCHttpManager.okHttpClient or Retrofit
 * services obtained from community() and apiDalbelia(). Callback-style methods enqueue a request
 * and parse the body with Gson or JsonUtil inside runCatching, so parse failures reach the caller
 * as an error placeholder or null. The thread that runs the callback differs by method: some post
 * to the main looper or ThreadUtils.runOnUiThread, and others call it straight from the network
 * callback. Most suspend variants wrap these callback methods with suspendCancellableCoroutine;
 * deleteComment, getHotVoteList and getTodayTalkTakePartInfo call suspending service methods
 * directly.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.community.data

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.bean.SupportResultBean
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.askprice.LowestPriceRecommendSgRequest
import cn.com.fentara.android.browser.module.askprice.SubmitCheckLowestPriceRequest
import cn.com.fentara.android.browser.module.askprice.SubmitChekLowestResult
import cn.com.fentara.android.browser.module.askprice.model.AskPriceAndSubsidiesRetApiModel
import cn.com.fentara.android.browser.module.askprice.model.AskPriceAndSubsidiesRetModel
import cn.com.fentara.android.browser.module.askprice.model.toRetModel
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointApiModel
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointBannerModel
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel
import cn.com.fentara.android.browser.module.home.hotpoint.model.toHotPointModel
import cn.com.fentara.android.browser.module.home.originalvideo.model.OriginalVideoListApiModel
import cn.com.fentara.android.browser.module.main.NewUserGetPointModel
import cn.com.fentara.android.browser.module.newhome.SearchTextModel
import cn.com.fentara.android.browser.module.newhome.model.NewHomeSimpleUserInfoModel
import cn.com.fentara.android.browser.module.newhome.model.NewSearchGuessModel
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.module.search.SearchGuessItemModel
import cn.com.fentara.android.browser.module.search.model.SearchChooseResultModel
import cn.com.fentara.android.browser.module.search.model.SearchHotRandomModel
import cn.com.fentara.android.browser.module.search.model.SearchRankListModel
import cn.com.fentara.android.browser.net.apiDalbelia
import cn.com.fentara.android.browser.net.community
import cn.com.fentara.android.browser.service.like.LikeService
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.ListSegmentUtils
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.sendCommentFailLog
import cn.com.fentara.android.comment.bean.NewCommentResponseBean
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.bean.BipResponse
import cn.com.fentara.android.community.bean.CommentApiModel
import cn.com.fentara.android.community.bean.NewUserFocusResponse
import cn.com.fentara.android.community.bean.PageResponse
import cn.com.fentara.android.community.bean.PostShareApiModel
import cn.com.fentara.android.community.bean.TodayTalkModel
import cn.com.fentara.android.community.bean.VoteResultApiModel
import cn.com.fentara.android.community.bean.asTodayTalkModel
import cn.com.fentara.android.community.bean.getResultOrNull
import cn.com.fentara.android.community.bean.isSuccessWithDataTrue
import cn.com.fentara.android.community.entity.asComment
import cn.com.fentara.android.community.data.request.AddCommentBody
import cn.com.fentara.android.community.data.request.DeleteCommentBody
import cn.com.fentara.android.community.data.request.DeleteContentRequestBody
import cn.com.fentara.android.community.data.request.LikeOrNotRequestBody
import cn.com.fentara.android.community.data.request.VoteRequestBody
import cn.com.fentara.android.community.entity.LikeOrNotResult
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean
import cn.com.fentara.android.community.topic.bean.TodayTalkBean
import cn.com.fentara.android.community.util.UrlsConfig
import cn.com.fentara.android.community.vote.HotVoteApiModel
import cn.com.fentara.android.personal.UrlConfig
import cn.com.fentara.android.personal.sign.data.DoShareTaskRequest
import cn.com.fentara.android.personal.sign.data.SignInfoApiModel
import cn.com.fentara.android.personal.sign.data.SignInfoModel
import cn.com.fentara.android.personal.sign.data.asSignInfoModel

import com.aliyun.svideo.common.utils.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pc.livelibrary.models.LiveInitInfo
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import java.io.IOException
import java.util.ArrayList

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

object CommonRepository {
    // 社区 - 关注用户
    @JvmStatic
    fun focusOrNot(
        isToFocus: Boolean,
        friendId: String,
        callback: JavaCallback<in BipResponse>,
    ) {
        // Follows or unfollows friendId for the logged-in account: act is add or delete, and
        // accountId comes from AccountUtils. The callback runs on OkHttp's callback thread, not
        // the main thread. It receives BipResponse(-1) for network, setup or parse errors.
        try {
            val body = FormBody.Builder()
                .add("act", if (isToFocus) "add" else "delete")
                .add("accountId", AccountUtils.getUserId())
                .add("friendId", friendId)
                .build()
            val request = Request.Builder().url(UrlsConfig.FocusUserOrNot).post(body).build()
            PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    callback.call(BipResponse(-1))
                }

                override fun onResponse(call: Call, response: Response) {
                    // Gson returns null for a null or empty body instead of throwing, so this path
                    // can still pass null to the callback. suspendFocusOrNot maps that null to
                    // BipResponse(-1).
                    val bipResponse = runCatching {
                        Gson().fromJson(response.body()?.string(), BipResponse::class.java)
                    }.getOrElse { BipResponse(-1) }
                    callback.call(bipResponse)
                }
            })
        } catch (e: Exception) {
            // Reached when building the body or request, or enqueueing the call, throws. In that
            // case the callback runs synchronously on the caller's own thread.
            callback.call(BipResponse(-1))
        }
    }

    /**
     * Newer follow endpoint: it sends act and friendId as a JSON body without accountId and
     * delivers every outcome through ThreadUtils.runOnUiThread. Error codes tell the causes apart:
     * -1 means a network or setup failure, and -2 means the body could not be parsed.
     */
    @JvmStatic
    fun newFocusOrNot(
        isToFocus: Boolean,
        friendId: String,
        callback: JavaCallback<in NewUserFocusResponse>,
    ) {
        try {
            val params = JSONObject().apply {
                put("act", if (isToFocus) "add" else "delete")
                put("friendId", friendId)
            }
            val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString())
            val request = Request.Builder().url(UrlsConfig.UserFocusOrNot).post(body).build()
            PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    ThreadUtils.runOnUiThread {
                        callback.call(
                            NewUserFocusResponse(
                                code = -1,
                                message = "网络异常，请检查网络",
                                data = null,
                            )
                        )
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val bipResponse = runCatching {
                        // A null or empty body makes Gson return null, which is posted as-is
                        // rather than as the code -2 placeholder.
                        Gson().fromJson(response.body()?.string(), NewUserFocusResponse::class.java)
                    }.getOrElse { NewUserFocusResponse(code = -2, message = "解析数据异常", data = null) }
                    ThreadUtils.runOnUiThread { callback.call(bipResponse) }
                }
            })
        } catch (e: Exception) {
            // The exception's message, which may itself be null, becomes the response message.
            ThreadUtils.runOnUiThread {
                callback.call(
                    NewUserFocusResponse(
                        code = -1,
                        message = e.message,
                        data = null,
                    )
                )
            }
        }
    }

    /**
     * Reports an exposure of config position id with a GET carrying positionId. The callback is
     * optional. When it is given, it runs on OkHttp's callback thread and receives BipResponse(-1)
     * on any failure.
     */
    @JvmStatic
    fun configPositionExpose(id: Long, callback: JavaCallback<in BipResponse>?) {
        try {
            // UrlBuilder appends positionId to the endpoint as a query parameter before the GET
            // request is built.
            val url = UrlBuilder.url(UrlsConfig.ConfigPositionExpose)
                .param("positionId", id)
                .build()
            val request = Request.Builder().url(url).get().build()
            PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    callback?.call(BipResponse(-1))
                }

                override fun onResponse(call: Call, response: Response) {
                    val bipResponse = runCatching {
                        Gson().fromJson(response.body()?.string(), BipResponse::class.java)
                    }.getOrElse { BipResponse(-1) }
                    callback?.call(bipResponse)
                }
            })
        } catch (e: Exception) {
            callback?.call(BipResponse(-1))
        }
    }

    /**
     * Uses the same GET-and-BipResponse pattern as configPositionExpose, but against the click
     * endpoint. The optional callback is again invoked off the main thread.
     */
    @JvmStatic
    fun configPositionClick(id: Long, callback: JavaCallback<in BipResponse>?) {
        try {
            val url = UrlBuilder.url(UrlsConfig.ConfigPositionClick)
                .param("positionId", id)
                .build()
            val request = Request.Builder().url(url).get().build()
            PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    callback?.call(BipResponse(-1))
                }

                override fun onResponse(call: Call, response: Response) {
                    val bipResponse = runCatching {
                        Gson().fromJson(response.body()?.string(), BipResponse::class.java)
                    }.getOrElse { BipResponse(-1) }
                    callback?.call(bipResponse)
                }
            })
        } catch (e: Exception) {
            callback?.call(BipResponse(-1))
        }
    }

    /**
     * Sends id, not positionId, to the club view endpoint. Network failures and unparsable bodies
     * reach the optional callback as BipResponse(-1), while an empty body reaches it as null.
     */
    @JvmStatic
    fun clubView(id: Long, callback: JavaCallback<in BipResponse>?) {
        try {
            val url = UrlBuilder.url(UrlsConfig.ClubView)
                .param("id", id)
                .build()
            val request = Request.Builder().url(url).get().build()
            PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    callback?.call(BipResponse(-1))
                }

                override fun onResponse(call: Call, response: Response) {
                    val bipResponse = runCatching {
                        Gson().fromJson(response.body()?.string(), BipResponse::class.java)
                    }.getOrElse { BipResponse(-1) }
                    callback?.call(bipResponse)
                }
            })
        } catch (e: Exception) {
            callback?.call(BipResponse(-1))
        }
    }

    /**
     * Mirrors clubView against the club share endpoint: same id parameter, same BipResponse(-1)
     * fallback, and the callback is invoked from OkHttp's thread.
     */
    @JvmStatic
    fun clubShare(id: Long, callback: JavaCallback<in BipResponse>?) {
        try {
            val url = UrlBuilder.url(UrlsConfig.ClubShare)
                .param("id", id)
                .build()
            val request = Request.Builder().url(url).get().build()
            PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    callback?.call(BipResponse(-1))
                }

                override fun onResponse(call: Call, response: Response) {
                    val bipResponse = runCatching {
                        Gson().fromJson(response.body()?.string(), BipResponse::class.java)
                    }.getOrElse { BipResponse(-1) }
                    callback?.call(bipResponse)
                }
            })
        } catch (e: Exception) {
            callback?.call(BipResponse(-1))
        }
    }

    /**
     * Deletes a community content item of the given type through the Retrofit service. A missing
     * body, from an HTTP error or an empty response, is replaced by BaseResponse.error(), so this
     * method never passes null to the callback.
     */
    @JvmStatic
    fun deleteContent(contentId: Long, type: String, callback: JavaCallback<in BaseResponse<Boolean>>) {
        try {
            community(CommunityService::class.java)
                .deleteContent(DeleteContentRequestBody(contentId, type))
                .enqueue(object : retrofit2.Callback<BaseResponse<Boolean?>> {
                    override fun onResponse(
                        call: retrofit2.Call<BaseResponse<Boolean?>>,
                        response: retrofit2.Response<BaseResponse<Boolean?>>,
                    ) {
                        // The cast only changes the static type; data can still be null at
                        // runtime. Consumers must check it, or use isSuccessWithDataTrue as
                        // suspendDeleteContent does.
                        @Suppress("UNCHECKED_CAST")
                        callback.call((response.body() ?: BaseResponse.error()) as BaseResponse<Boolean>)
                    }

                    override fun onFailure(call: retrofit2.Call<BaseResponse<Boolean?>>, t: Throwable) {
                        callback.call(BaseResponse.error())
                    }
                })
        } catch (e: Exception) {
            callback.call(BaseResponse.error())
        }
    }

    /**
     * Suspends until deleteContent reports back, then resumes with isSuccessWithDataTrue() of the
     * response. No cancellation handler is registered, so cancelling the coroutine leaves the
     * Retrofit call running, and its later result is dropped by the cancelled continuation.
     */
    suspend fun suspendDeleteContent(contentId: Long, type: String): Boolean =
        suspendCancellableCoroutine { cont ->
            deleteContent(contentId, type, object : JavaCallback<BaseResponse<Boolean>?> {
                override fun call(response: BaseResponse<Boolean>?) {
                    cont.resume(response.isSuccessWithDataTrue())
                }
            })
        }

    /**
     * Calls the suspending deleteComment service method directly. A thrown exception, a null
     * response or a false isSuccessWithDataNull() all yield false.
     */
    suspend fun deleteComment(commentId: Long): Boolean = kotlin.runCatching {
        community(CommunityService::class.java)
            .deleteComment(DeleteCommentBody(commentId))
            ?.isSuccessWithDataNull() == true
    }.getOrDefault(false)

    /**
     * Sends 1 to like or -1 to unlike the content. The callback receives the body, or
     * BaseResponse.error() when there is none. Afterwards, if the server returned a likeNum,
     * LikeService.doListener is called with the content id string as key and a (contentId,
     * likeNum) pair.
     */
    @JvmStatic
    fun likeOrNot(
        isLike: Boolean,
        contentId: Long,
        type: String,
        callback: JavaCallback<in BaseResponse<LikeOrNotResult>>,
    ) {
        try {
            community(CommunityService::class.java)
                .likeOrNot(LikeOrNotRequestBody(if (isLike) 1 else -1, contentId, type))
                .enqueue(object : retrofit2.Callback<BaseResponse<LikeOrNotResult?>> {
                    override fun onResponse(
                        call: retrofit2.Call<BaseResponse<LikeOrNotResult?>>,
                        response: retrofit2.Response<BaseResponse<LikeOrNotResult?>>,
                    ) {
                        // An empty body falls back to BaseResponse.error(), and body.data below is
                        // read from that same object, which the callback has already seen.
                        val body = response.body() ?: BaseResponse.error()
                        @Suppress("UNCHECKED_CAST")
                        callback.call(body as BaseResponse<LikeOrNotResult>)
                        // Runs after the caller's callback, and only when both data and likeNum
                        // are non-null. The failure paths and the catch block never reach
                        // LikeService.
                        body.data?.likeNum?.let { likeNum ->
                            LikeService.doListener(contentId.toString(), Pair(contentId.toString(), likeNum))
                        }
                    }

                    override fun onFailure(call: retrofit2.Call<BaseResponse<LikeOrNotResult?>>, t: Throwable) {
                        callback.call(BaseResponse.error())
                    }
                })
        } catch (e: Exception) {
            callback.call(BaseResponse.error())
        }
    }

    /**
     * Submits the chosen item ids of one vote, together with its source and sourceContentId,
     * through the apiDalbelia service. A null body yields code -1. A network failure or a setup
     * exception yields code -2, and the setup case carries the exception message.
     */
    @JvmStatic
    fun vote(
        voteId: Long, // 投票ID
        voteItemIds: List<Long>, // 投票项ID集合
        voteSource: String, // 投票来源
        sourceContentId: Long,
        callback: JavaCallback<in VoteResultApiModel>,
    ) {
        try {
            apiDalbelia(ApiDalbeliaService::class.java)
                .vote(VoteRequestBody(voteId, voteItemIds, voteSource, sourceContentId))
                .enqueue(object : retrofit2.Callback<VoteResultApiModel> {
                    override fun onResponse(
                        call: retrofit2.Call<VoteResultApiModel>,
                        response: retrofit2.Response<VoteResultApiModel>,
                    ) {
                        callback.call(
                            response.body() ?: VoteResultApiModel(
                                code = -1,
                                message = "response is null",
                                data = null,
                            )
                        )
                    }

                    // Network failures map to code -2, which stays distinct from the -1 used for a
                    // missing body, so callers can tell the two cases apart.
                    override fun onFailure(call: retrofit2.Call<VoteResultApiModel>, t: Throwable) {
                        callback.call(
                            VoteResultApiModel(
                                code = -2,
                                message = "网络错误，请稍后重试",
                                data = null,
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            callback.call(
                VoteResultApiModel(
                    code = -2,
                    message = e.message,
                    data = null,
                )
            )
        }
    }

    /**
     * Suspends on focusOrNot and resumes with its response. When the callback delivers null, for
     * example for an empty body, it substitutes BipResponse(-1).
     */
    suspend fun suspendFocusOrNot(isToFocus: Boolean, friendId: String): BipResponse =
        suspendCancellableCoroutine { cont ->
            focusOrNot(isToFocus, friendId, object : JavaCallback<BipResponse?> {
                override fun call(response: BipResponse?) {
                    cont.resume(response ?: BipResponse(-1))
                }
            })
        }

    /**
     * Converts the newFocusOrNot result into a Result. It succeeds only when isSuccess is true.
     * Otherwise it is a failure whose exception message is the server's or the local error
     * message, such as the parse error text paired with code -2.
     */
    suspend fun suspendNewFocusOrNot(isToFocus: Boolean, friendId: String): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            newFocusOrNot(isToFocus, friendId, object : JavaCallback<NewUserFocusResponse?> {
                override fun call(response: NewUserFocusResponse?) {
                    cont.resume(
                        if (response?.isSuccess == true) {
                            Result.success(Unit)
                        } else {
                            Result.failure(Exception(response?.message))
                        }
                    )
                }
            })
        }

    /**
     * Resumes with getResultOrNull() of the like response. The LikeService notification in
     * likeOrNot runs after the callback that resumes this coroutine.
     */
    suspend fun suspendLikeOrNot(isLike: Boolean, contentId: Long, type: String): LikeOrNotResult? =
        suspendCancellableCoroutine { cont ->
            likeOrNot(isLike, contentId, type, object : JavaCallback<BaseResponse<LikeOrNotResult>?> {
                override fun call(response: BaseResponse<LikeOrNotResult>?) {
                    cont.resume(response.getResultOrNull())
                }
            })
        }

    /**
     * Resumes with the created comment converted by asComment(), or with null when addComment
     * delivered no data.
     */
    suspend fun suspendAddComment(addCommentBody: AddCommentBody): Comment? =
        suspendCancellableCoroutine { cont ->
            addComment(addCommentBody, object : JavaCallback<CommentApiModel?> {
                override fun call(response: CommentApiModel?) {
                    cont.resume(response?.asComment())
                }
            })
        }

    /**
     * Posts a new comment through the community service and passes only the response's data to the
     * callback, which is null on any failure. After the callback has run, failures are logged
     * through sendCommentFailLog with the comment text and the SendComment URL.
     */
    @JvmStatic
    fun addComment(
        body: AddCommentBody,
        callback: JavaCallback<in CommentApiModel>,
    ) {
        try {
            val api = community(CommunityService::class.java)
            api.addComment(body).enqueue(object : retrofit2.Callback<BaseResponse<CommentApiModel?>> {
                override fun onResponse(
                    call: retrofit2.Call<BaseResponse<CommentApiModel?>>,
                    response: retrofit2.Response<BaseResponse<CommentApiModel?>>,
                ) {
                    // Only data is forwarded, so callers cannot see the server's code or message;
                    // those values appear only in the failure log below.
                    val baseResponse = response.body()
                    callback.call(baseResponse?.data)
                    // An HTTP-level failure takes precedence. For an HTTP 500 the message is the
                    // HTTP reason phrase. For an HTTP 200 whose body is missing or fails
                    // isSuccess(), the message is the serialized body.
                    val errMsg = when {
                        !response.isSuccessful -> response.message()
                        baseResponse?.isSuccess() != true -> JsonUtil.toJson(baseResponse)
                        else -> null
                    }
                    // Worked cases: HTTP 500 gives 500. HTTP 200 with a body code that fails
                    // isSuccess gives that body code. HTTP 200 with no body gives null, which is
                    // logged as 0 below.
                    val errCode = when {
                        !response.isSuccessful -> response.code()
                        baseResponse != null && !baseResponse.isSuccess() -> baseResponse.code
                        else -> null
                    }
                    // Only failed cases are logged. A successful response with null data still
                    // reaches the callback as null, and no log entry is written.
                    if (errMsg != null) {
                        sendCommentFailLog(
                            body.content,
                            "社区-发布评论失败",
                            errMsg,
                            UrlsConfig.SendComment,
                            errCode ?: 0
                        )
                    }
                }

                // Network failures log the throwable's message, or the fixed label when the
                // message is null. The error code argument is left out here.
                override fun onFailure(call: retrofit2.Call<BaseResponse<CommentApiModel?>>, t: Throwable) {
                    callback.call(null)
                    sendCommentFailLog(
                        body.content,
                        "社区-发布评论失败",
                        t.message ?: "社区-发布评论失败",
                        UrlsConfig.SendComment
                    )
                }
            })
        } catch (e: Exception) {
            // Setup exceptions only notify the callback with null and are not sent to the comment
            // failure log.
            callback.call(null)
        }
    }

    /**
     * Fetches share details for contentId and hands over only the data field. HTTP errors, missing
     * data, network failures and any Throwable during setup all become null.
     */
    @JvmStatic
    fun getIssueShareDetail(contentId: String, callback: JavaCallback<in PostShareApiModel>) {
        try {
            community(CommunityService::class.java)
                .getIssueShareDetail(contentId)
                .enqueue(object : retrofit2.Callback<BaseResponse<PostShareApiModel?>> {
                    override fun onResponse(
                        call: retrofit2.Call<BaseResponse<PostShareApiModel?>>,
                        response: retrofit2.Response<BaseResponse<PostShareApiModel?>>,
                    ) {
                        callback.call(response.body()?.data)
                    }

                    override fun onFailure(call: retrofit2.Call<BaseResponse<PostShareApiModel?>>, t: Throwable) {
                        callback.call(null)
                    }
                })
        } catch (e: Throwable) {
            callback.call(null)
        }
    }

    /**
     * Passes the whole paged response for pageNo, or null when the body is missing or the call
     * fails. The caller must therefore check both the envelope and its data.
     */
    @JvmStatic
    fun getTodayTalkList(pageNo: Int, callback: JavaCallback<in BaseResponse<PageResponse<TodayTalkBean>>>) {
        try {
            community(CommunityService::class.java)
                .getTodayTalkList(pageNo)
                .enqueue(object : retrofit2.Callback<BaseResponse<PageResponse<TodayTalkBean>>> {
                    override fun onResponse(
                        call: retrofit2.Call<BaseResponse<PageResponse<TodayTalkBean>>>,
                        response: retrofit2.Response<BaseResponse<PageResponse<TodayTalkBean>>>,
                    ) {
                        callback.call(response.body())
                    }

                    override fun onFailure(call: retrofit2.Call<BaseResponse<PageResponse<TodayTalkBean>>>, t: Throwable) {
                        callback.call(null)
                    }
                })
        } catch (e: Throwable) {
            callback.call(null)
        }
    }

    /**
     * Loads one page of hot votes with a fixed page size of 20. Any exception thrown by the
     * suspending service call becomes null.
     */
    suspend fun getHotVoteList(pageNo: Int): BaseResponse<PageResponse<HotVoteApiModel>>? = kotlin.runCatching {
        val api = community(CommunityService::class.java)
        api.getHotVoteList(pageNo, 20)
    }.getOrNull()

    /**
     * Converts the participation info of topicId with asTodayTalkModel(). A null response, null
     * data or an exception all give null.
     */
    suspend fun getTodayTalkTakePartInfo(topicId: Long): TodayTalkModel? = kotlin.runCatching {
        val api = community(CommunityService::class.java)
        api.getTodayTalkTakePartInfo(topicId)?.data?.asTodayTalkModel()
    }.getOrNull()

    /**
     * Loads the sign-in info and converts it with asSignInfoModel() only when the envelope parses
     * and isSuccess() holds. Every outcome, including a network failure, is posted to the main
     * looper, and any failed step yields null.
     */
    @JvmStatic
    fun getSignInfo(callback: JavaCallback<in SignInfoModel>) {
        val request = Request.Builder().url(UrlConfig.getSignInfo).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A new Handler bound to the main looper is created for each delivery, so the
                // callback lands on the UI thread even though OkHttp calls this method on a
                // background thread.
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val signInfoModel = runCatching {
                    val html = response.body()?.string()
                    if (html != null) {
                        // This local response shadows the OkHttp Response parameter inside the
                        // block. From here on, the name refers to the parsed envelope.
                        val response = JsonUtil.fromJson<BaseResponse<SignInfoApiModel>>(
                            html,
                            object : TypeToken<BaseResponse<SignInfoApiModel>>() {}.getType()
                        )
                        if (response != null && response.isSuccess()) {
                            response.data?.asSignInfoModel()
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post {
                    callback.call(signInfoModel)
                }
            }
        })
    }

    /**
     * Fire-and-forget report of a shared content item. Gson serializes DoShareTaskRequest as the
     * JSON body, failures are ignored, and there is no callback.
     */
    @JvmStatic
    fun doShareTask(contentType: String, contentId: Long) {
        val postJson = Gson().toJson(DoShareTaskRequest(contentType, contentId))
        val request = Request.Builder()
            .url(UrlConfig.doShareTask)
            .post(RequestBody.create(MediaType.parse("application/json"), postJson))
            .build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                // Closing the unread response releases its connection back to the OkHttp pool; the
                // body is never inspected.
                response.close()
            }
        })
    }

    /**
     * Fire-and-forget GET to the doModifyHeadPic endpoint. Neither success nor failure is reported
     * back, and a successful response is closed without being read.
     */
    @JvmStatic
    fun doModifyHeadPic() {
        val request = Request.Builder().url(UrlConfig.doModifyHeadPic).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    @JvmStatic
    @JvmOverloads
    fun getLowestPriceRecommendSg(
        cityId: String,
        sgId: String,
        modelId: String? = null,
        callback: JavaCallback<in AskPriceAndSubsidiesRetModel>
    ) {
        val request = LowestPriceRecommendSgRequest(cityId = cityId, sgId = sgId, modelId = modelId)
        val postJson = Gson().toJson(request)
        val postBody = RequestBody.create(MediaType.parse("application/json"), postJson)
        val r = Request.Builder()
            .url(Urls.GET_LOWEST_PRICE_RECOMMENDSG)
            .post(postBody)
            .build()
        PCHttpManager.okHttpClient.newCall(r).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    callback.call(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val askPriceAndSubsidiesRetModel = runCatching {
                    // Chain: body string, then envelope, then data, then toRetModel(). Any null
                    // link or thrown exception makes the whole result null.
                    response.body()?.string()
                        ?.let {
                            JsonUtil.fromJson<BaseResponse<AskPriceAndSubsidiesRetApiModel>>(
                                it,
                                object : TypeToken<BaseResponse<AskPriceAndSubsidiesRetApiModel>>() {}.type
                            )
                        }
                        ?.data
                        ?.toRetModel()
                }.getOrNull()
                Handler(Looper.getMainLooper()).post {
                    callback.call(askPriceAndSubsidiesRetModel)
                }
            }
        })
    }

    /**
     * Suspends on the callback version of getLowestPriceRecommendSg and resumes with its converted
     * model, or with null under the same failure cases.
     */
    suspend fun getLowestPriceRecommendSgSuspend(
        cityId: String,
        sgId: String,
        modelId: String? = null
    ): AskPriceAndSubsidiesRetModel? =
        suspendCancellableCoroutine { cont ->
            getLowestPriceRecommendSg(
                cityId,
                sgId,
                modelId,
                object : JavaCallback<AskPriceAndSubsidiesRetModel?> {
                    override fun call(response: AskPriceAndSubsidiesRetModel?) {
                        cont.resume(response)
                    }
                }
            )
        }

    /**
     * Posts the inquiry request as JSON. Here the callback never receives null. A network failure
     * and an unreadable or empty body both produce a code -1 BaseResponse, each with its own
     * message, and both are posted to the main looper.
     */
    @JvmStatic
    fun submitCheckLowestPrice(
        request: SubmitCheckLowestPriceRequest,
        callback: JavaCallback<in BaseResponse<SubmitChekLowestResult>>
    ) {
        val postJson = Gson().toJson(request)
        val postBody = RequestBody.create(MediaType.parse("application/json"), postJson)
        val r = Request.Builder()
            .url(Urls.SUBMIT_CHECK_LOWEST_PRICE)
            .post(postBody)
            .build()
        PCHttpManager.okHttpClient.newCall(r).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    callback.call(BaseResponse<SubmitChekLowestResult>(-1, "网络请求失败，请检查网络", null, null, "询价失败"))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val finalModel = runCatching {
                    response.body()?.string()
                        ?.let {
                            JsonUtil.fromJson<BaseResponse<SubmitChekLowestResult>>(
                                it, object : TypeToken<BaseResponse<SubmitChekLowestResult>>() {}.type
                            )
                        }
                }.getOrNull()
                    ?: BaseResponse<SubmitChekLowestResult>(-1, "询价失败", null, null, "询价失败")
                Handler(Looper.getMainLooper()).post {
                    callback.call(finalModel)
                }
            }
        })
    }

    /**
     * Suspending overload with the same name; Kotlin tells the two apart by the missing callback
     * parameter. The result type is nullable, but the callback version never delivers null.
     */
    suspend fun submitCheckLowestPrice(request: SubmitCheckLowestPriceRequest)
        : BaseResponse<SubmitChekLowestResult>? =
        suspendCancellableCoroutine {
            submitCheckLowestPrice(request, object : JavaCallback<BaseResponse<SubmitChekLowestResult>?> {
                override fun call(response: BaseResponse<SubmitChekLowestResult>?) {
                    it.resume(response)
                }
            })
        }

    /**
     * Posts an empty JSON object to fetch hot points and maps each non-null item with
     * toHotPointModel(). A non-empty list is cached as JSON under Save_Key_Hot_Point_list, and
     * then the list is posted to the main looper.
     */
    @JvmStatic
    fun getHotPointList(callback: JavaCallback<in List<HotPointModel>>) {
        // An empty JSONObject serializes as {}, so the endpoint receives a JSON body with no
        // fields.
        val postJson = JSONObject().toString()
        val postBody = RequestBody.create(MediaType.parse("application/json"), postJson)
        val request = Request.Builder().url(UrlConfig.hotPointList).post(postBody).build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    callback.call(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val hotPointList = runCatching {
                    val body = response.body()?.string()
                    if (body != null) {
                        val listResponse = JsonUtil.fromJson<BaseResponse<List<HotPointApiModel>>>(
                            body, object : TypeToken<BaseResponse<List<HotPointApiModel>>>() {}.type
                        )
                        val hotPointModelList = mutableListOf<HotPointModel>()
                        // A null data field gives an empty list rather than null. A missing body,
                        // a null envelope or a parse exception gives null.
                        listResponse.data?.forEach {
                            it?.let {
                                hotPointModelList.add(it.toHotPointModel())
                            }
                        }
                        hotPointModelList
                    } else {
                        null
                    }
                }.getOrNull()
                // Skipping the cache write for null or empty results keeps the previously stored
                // list, so a failed refresh does not erase the cached copy. The write happens on
                // the network thread, before the callback is posted.
                if (hotPointList != null && hotPointList.size > 0) {
                    SerializeUtils.encode("Save_Key_Hot_Point_list", JsonUtil.toJson(hotPointList))
                }
                Handler(Looper.getMainLooper()).post {
                    callback.call(hotPointList)
                }
            }
        })
    }

    /**
     * Fetches the original-video list with a default GET. Its JSON is cached under
     * Save_Key_Origin_Video_list when the model is non-null and its isEmpty() returns false. The
     * callback receives the model, or null, on the main looper.
     */
    @JvmStatic
    fun getOriginalVideoList(callback: JavaCallback<in OriginalVideoListApiModel?>) {
        val request = Request.Builder().url(UrlConfig.originalList).build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    callback.call(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val originalVideoList = runCatching {
                    val body = response.body()?.string()
                    if (body != null) {
                        JsonUtil.fromJson<BaseResponse<OriginalVideoListApiModel>>(
                            body, object : TypeToken<BaseResponse<OriginalVideoListApiModel>>() {}.type
                        )?.data
                    } else {
                        null
                    }
                }.getOrNull()
                if (originalVideoList != null && !originalVideoList.isEmpty()) {
                    SerializeUtils.encode("Save_Key_Origin_Video_list", JsonUtil.toJson(originalVideoList))
                }
                Handler(Looper.getMainLooper()).post {
                    callback.call(originalVideoList)
                }
            }
        })
    }

    /**
     * Loads one hot point by id and re-wraps the envelope with its data mapped to HotPointModel.
     * The callback never receives null. A network failure gives an error with the network message,
     * and an empty body, null envelope or parse exception gives the request-failed error.
     */
    @JvmStatic
    fun getHotPointDetail(id: Long, callback: JavaCallback<in BaseResponse<HotPointModel>>) {
        val url = UrlBuilder.ParamsBuilder(UrlConfig.hotPointDetail)
            .param("id", id)
            .build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(BaseResponse.error("网络异常")) }
            }

            override fun onResponse(call: Call, response: Response) {
                val detail = runCatching {
                    val body = response.body()?.string()
                    if (body != null) {
                        val listResponse = JsonUtil.fromJson<BaseResponse<HotPointApiModel>>(
                            body, object : TypeToken<BaseResponse<HotPointApiModel>>() {}.type
                        )
                        // Copies code, msg, time and message unchanged, so the caller can still
                        // inspect the server status; only data changes type.
                        listResponse?.let {
                            BaseResponse(
                                code = it.code,
                                msg = it.msg,
                                data = it.data?.toHotPointModel(),
                                time = it.time,
                                message = it.message
                            )
                        } ?: BaseResponse.error("接口请求失败")
                    } else {
                        null
                    }
                }.getOrNull() ?: BaseResponse.error("接口请求失败")
                Handler(Looper.getMainLooper()).post {
                    callback.call(detail)
                }
            }
        })
    }

    @JvmStatic
    fun loadHotPointComments(
        pubUrl: String,
        sort: Int = 2,
        pageNo: Int = 1,
        callback: JavaCallback<in NewCommentResponseBean?>
    ) {
        // This endpoint comes from the helper package's UrlsConfig, not the community UrlsConfig
        // imported above. pubUrl is sent as the url parameter.
        val url = UrlBuilder.ParamsBuilder(cn.com.fentara.android.helper.UrlsConfig.URL_COMMENT_LIST)
            .param("url", pubUrl)
            .param("pageNo", pageNo)
            .param("noUbb", 1)
            .param("userId", AccountUtils.getUserId())
            .param("sort", sort)
            .param("pageSize", 20)
            .param("isEmoji", 1)
            .build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val commentData = runCatching {
                    // The body is parsed straight into NewCommentResponseBean, with no
                    // BaseResponse envelope, unlike most endpoints in this object.
                    response.body()?.string()?.let {
                        JsonUtil.fromJson<NewCommentResponseBean?>(
                            it, object : TypeToken<NewCommentResponseBean>() {}.type
                        )
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post {
                    callback.call(commentData)
                }
            }
        })
    }

    fun hotPointLike(commentId: Long, callback: JavaCallback<in SupportResultBean?>) {
        val requestBody = FormBody.Builder().apply {
            add("cid", commentId.toString())
            add("userId", AccountUtils.getUserId())
            add("nickName", AccountUtils.getNickName())
        }.build()
        val request = Request.Builder()
            .url(cn.com.fentara.android.helper.UrlsConfig.URL_ARTICLE_SUPPORT)
            .post(requestBody)
            .build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val supportResult = runCatching {
                    Gson().fromJson(response.body()?.string(), SupportResultBean::class.java)
                }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.call(supportResult) }
            }
        })
    }

    /**
     * Fetches the hot-point banners as a bare list and converts each non-null entry with
     * HotPointBannerModel.toAdBannerBean into a CommunityAdBannerListBean.
     */
    @JvmStatic
    fun getHotPointBanner(callback: JavaCallback<in CommunityAdBannerListBean?>) {
        val request = Request.Builder().url(Urls.HOT_POINT_BANNER).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    callback.call(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val hotBanners = runCatching {
                    response.body()?.string()
                        ?.let {
                            JsonUtil.fromJson<List<HotPointBannerModel?>?>(
                                it, object : TypeToken<List<HotPointBannerModel?>>() {}.type
                            )
                        }
                }.getOrNull()
                // The bean is built even when parsing failed. Any response, including a malformed
                // one, therefore reaches the callback as a bean whose adBanners may be empty; only
                // a network failure delivers null.
                val banners = CommunityAdBannerListBean().apply {
                    adBanners = ArrayList()
                }
                hotBanners?.forEach {
                    it?.let {
                        banners.adBanners.add(HotPointBannerModel.toAdBannerBean(it))
                    }
                }
                Handler(Looper.getMainLooper()).post {
                    callback.call(banners)
                }
            }
        })
    }

    /**
     * Fire-and-forget page-view report for hot point id. The response is closed unread, and
     * failures are ignored.
     */
    @JvmStatic
    fun recordHotPointPv(id: Long) {
        val url = UrlBuilder.ParamsBuilder(UrlConfig.hotPointPv)
            .param("id", id)
            .build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    /**
     * Reports hot content with an encoded device id and an analytics id. Nothing is returned to
     * the caller, and the response is closed unread.
     */
    @JvmStatic
    fun recordHotContent() {
        //携带参数：uid::加密的设备号 distinctId:: 神策ID 或神策匿名ID
        val tempUid = if (Env.deviceId == null) "" else Env.deviceId
        val uid = EncryptionAlgorithmUtil.encode(tempUid)
        // distinctId falls back to the SensorsDataAPI anonymousId when it is empty. It becomes an
        // empty string when both are empty or when no shared instance exists.
        val tempDistinctId = if (SensorsDataAPI.sharedInstance() != null) {
            when {
                !TextUtils.isEmpty(SensorsDataAPI.sharedInstance().distinctId) -> {
                    SensorsDataAPI.sharedInstance().distinctId
                }
                !TextUtils.isEmpty(SensorsDataAPI.sharedInstance().anonymousId) -> {
                    SensorsDataAPI.sharedInstance().anonymousId
                }
                else -> {
                    ""
                }
            }
        } else ""
        val url = UrlBuilder.ParamsBuilder(UrlConfig.hotPointContent)
            .param("uid", uid)
            .param("distinctId", tempDistinctId)
            .build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    /**
     * Posts channelCode and the encoded device id as JSON. The envelope's data field, or null, is
     * delivered on the main looper.
     */
    @JvmStatic
    fun getNewUserCreatePoint(channelCode: String, callback: JavaCallback<in NewUserGetPointModel>) {
        val postJson = JSONObject().apply {
            // A failure in put or in encoding is swallowed, so the body may contain only
            // channelCode or be an empty object; the request is still sent.
            try {
                put("channelCode", channelCode)
                put("deviceId", EncryptionAlgorithmUtil.encode(Env.deviceId))
            } catch (e: Throwable) {
            }
        }.toString()
        // The request JSON, including the encoded device id, is written to logcat at debug level
        // before the call is made.
        Log.d("getNewUserCreatePoint", "request json = $postJson")
        val postBody = RequestBody.create(MediaType.parse("application/json"), postJson)
        val url = UrlBuilder.ParamsBuilder(UrlConfig.newUserCreatePoint).build()
        val request = Request.Builder().url(url).post(postBody).build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val userGetPointModel = runCatching {
                    val bodyStr = response.body()?.string()
                    // The raw response body is logged at debug level before parsing, whether or
                    // not it parses.
                    Log.d("jdoe", "getNewUserCreatePoint request result ... $bodyStr")
                    if (bodyStr != null) {
                        JsonUtil.fromJson<BaseResponse<NewUserGetPointModel>>(
                            bodyStr,
                            object : TypeToken<BaseResponse<NewUserGetPointModel>>() {}.type
                        )?.data
                    } else {
                        null
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.call(userGetPointModel) }
            }
        })
    }

    /**
     * Counterpart of getNewUserCreatePoint with no request body: a default GET whose envelope
     * data, or null, is posted to the main looper.
     */
    @JvmStatic
    fun getOldUserCreatePoint(callback: JavaCallback<in NewUserGetPointModel?>) {
        val url = UrlBuilder.ParamsBuilder(UrlConfig.oldUserCreatePoint).build()
        val request = Request.Builder().url(url).build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val userGetPointModel = runCatching {
                    val bodyStr = response.body()?.string()
                    Log.d("jdoe", "getNewUserCreatePoint request result ... $bodyStr")
                    if (bodyStr != null) {
                        JsonUtil.fromJson<BaseResponse<NewUserGetPointModel>>(
                            bodyStr,
                            object : TypeToken<BaseResponse<NewUserGetPointModel>>() {}.type
                        )?.data
                    } else {
                        null
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.call(userGetPointModel) }
            }
        })
    }

    /**
     * Fetches search guesses for uid and cityId. The callback runs directly on OkHttp's callback
     * thread, not the main thread; getHomeSearchTextFinal posts to the main looper itself after
     * processing.
     */
    fun getHomeSearchText(
        uid: String,
        cityId: String,
        callback: JavaCallback<in NewSearchGuessModel?>,
    ) {
        val url = UrlBuilder.ParamsBuilder(UrlConfig.homeSearchText)
            .param("uid", uid)
            .param("cityId", cityId)
            .build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.call(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val guessModel = runCatching {
                    // An empty or null body makes Gson return null without throwing, and
                    // getHomeSearchTextFinal treats that null as having no data.
                    Gson().fromJson(response.body()?.string(), NewSearchGuessModel::class.java)
                }.getOrNull()
                callback.call(guessModel)
            }
        })
    }

    /**
     * Turns the guess model into display rows: first one row per hot keyword with its picture
     * aspect ratio, then one row per keyword group. The list is posted to the main looper and is
     * empty when the fetch fails, so the callback never receives null.
     */
    fun getHomeSearchTextFinal(
        uid: String,
        cityId: String,
        callback: JavaCallback<in ArrayList<SearchTextModel>>,
    ) {
        getHomeSearchText(uid, cityId, object : JavaCallback<NewSearchGuessModel?> {
            override fun call(response: NewSearchGuessModel?) {
                // A fresh list is created for each call, so rows from earlier calls never mix in.
                val searchDatas = ArrayList<SearchTextModel>()
                if (response != null) {
                    val subListCount = 3
                    // Splits keywords with subListByCount using a count of 3; each group it
                    // returns becomes one text row below.
                    val splitKeyWords = ListSegmentUtils<SearchGuessItemModel>()
                        .subListByCount(response.keywords, subListCount)
                    searchDatas.clear()
                    if (!response.hotKeywords.isNullOrEmpty()) {
                        response.hotKeywords.forEach {
                            var rWidth = 1F
                            // The ratio is width over height: for example, 120 by 40 gives 3.0.
                            // When either side is 0, the ratio stays 1, so no Infinity or NaN
                            // ratio is produced.
                            if (it.picHeight != 0 && it.picWidth != 0) {
                                rWidth = it.picWidth.toFloat() / it.picHeight
                            }
                            searchDatas.add(SearchTextModel(it.name, it.pic, rWidth))
                        }
                    }
                    if (!splitKeyWords.isNullOrEmpty()) {
                        splitKeyWords.forEachIndexed { index, recs ->
                            if (!recs.isNullOrEmpty()) {
                                val count = recs?.size ?: 0
                                // Builds the row text by joining names with " | ". For example,
                                // names A, B and C give "A | B | C", and a single name gives just
                                // that name.
                                var tmp = ""
                                for (i in 0 until count) {
                                    tmp += if (i == 0) recs[i].name else " | " + recs[i].name
                                }
                                // Keyword rows carry no picture and a fixed ratio of 1, and they
                                // come after all hot keyword rows.
                                searchDatas.add(SearchTextModel(tmp, "", 1F))
                            }
                        }
                    }
                }
                // Posted from OkHttp's callback thread, because getHomeSearchText does not switch
                // threads.
                Handler(Looper.getMainLooper()).post { callback.call(searchDatas) }
            }
        })
    }

    /**
     * Fetches the simplified user info for the home page and posts the envelope's data, or null on
     * any failure, to the main looper.
     */
    fun newHomeUserInfo(callback: JavaCallback<in NewHomeSimpleUserInfoModel?>) {
        val url = UrlBuilder.ParamsBuilder(UrlConfig.newHomeUserInfo).build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val userInfo = runCatching {
                    val json = response.body()?.string()
                    if (json != null) {
                        JsonUtil.fromJson<BaseResponse<NewHomeSimpleUserInfoModel>>(
                            json,
                            object : TypeToken<BaseResponse<NewHomeSimpleUserInfoModel>>() {}.type
                        )?.data
                    } else {
                        null
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.call(userInfo) }
            }
        })
    }

    /**
     * Fetches the first page of search rank entries, with pageNo 1 and pageSize 10 fixed.
     */
    @JvmStatic
    fun getSearchRankList(callback: JavaCallback<in List<SearchRankListModel>?>) {
        val url = UrlBuilder.ParamsBuilder(Urls.SEARCH_RANK_LIST)
            .param("pageNo", 1)
            .param("pageSize", 10)
            .build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val rankList = runCatching {
                    val json = response.body()?.string()
                    // A null data field becomes an empty list, and null items are dropped. An
                    // empty list means the server answered with nothing; null means no body, a
                    // null envelope or a parse error.
                    if (json != null) {
                        (JsonUtil.fromJson<BaseResponse<List<SearchRankListModel?>>>(
                            json,
                            object : TypeToken<BaseResponse<List<SearchRankListModel?>>>() {}.type
                        ).data ?: emptyList()).filterNotNull()
                    } else {
                        null
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.call(rankList) }
            }
        })
    }

    /**
     * Requests 4 random hot-search entries. The results are filtered the same way as in
     * getSearchRankList: an empty list for missing data and null for failures.
     */
    @JvmStatic
    fun getSearchHotRandom(callback: JavaCallback<in List<SearchHotRandomModel>?>) {
        val url = UrlBuilder.ParamsBuilder(Urls.SEARCH_HOT_RANDOM)
            .param("count", 4)
            .build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val random = runCatching {
                    val json = response.body()?.string()
                    if (json != null) {
                        (JsonUtil.fromJson<BaseResponse<List<SearchHotRandomModel?>>>(
                            json,
                            object : TypeToken<BaseResponse<List<SearchHotRandomModel?>>>() {}.type
                        ).data ?: emptyList()).filterNotNull()
                    } else {
                        null
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.call(random) }
            }
        })
    }

    /**
     * Fetches the SEARCH_CHOOSE result and posts the envelope's data, or null on any failure, to
     * the main looper.
     */
    @JvmStatic
    fun getSearchChoose(callback: JavaCallback<in SearchChooseResultModel?>) {
        val url = UrlBuilder.ParamsBuilder(Urls.SEARCH_CHOOSE).build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val chooses = runCatching {
                    val json = response.body()?.string()
                    if (json != null) {
                        JsonUtil.fromJson<BaseResponse<SearchChooseResultModel>>(
                            json,
                            object : TypeToken<BaseResponse<SearchChooseResultModel>>() {}.type
                        )?.data
                    } else {
                        null
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.call(chooses) }
            }
        })
    }

    /**
     * Requests the comprehensive recommendation list. Only distinctId is encoded with
     * EncryptionAlgorithmUtil; uid, cityId, history and v are sent as passed. The callback
     * receives the data list, or null, on the main looper.
     */
    fun getComprehensiveData(
        uid: String,
        distinctId: String,
        cityId: String,
        history: String,
        v: String,
        callback: JavaCallback<in List<RecommendTodayModel>?>,
    ) {
        val url = UrlBuilder.ParamsBuilder(Urls.COMPREHENSIVE_DATA)
            .param("uid", uid)
            .param("distinctId", EncryptionAlgorithmUtil.encode(distinctId))
            .param("cityId", cityId)
            .param("history", history)
            .param("v", v)
            .build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val recommendList = runCatching {
                    val json = response.body()?.string()
                    if (json != null) {
                        JsonUtil.fromJson<BaseResponse<List<RecommendTodayModel>>>(
                            json,
                            object : TypeToken<BaseResponse<List<RecommendTodayModel>>>() {}.type
                        )?.data
                    } else {
                        null
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.call(recommendList) }
            }
        })
    }

    /**
     * Suspending overload that wraps the callback version and resumes with the recommendation
     * list, or with null under the same failure cases.
     */
    suspend fun getComprehensiveData(
        uid: String,
        distinctId: String,
        cityId: String,
        history: String,
        v: String,
    ) = suspendCancellableCoroutine<List<RecommendTodayModel>?> { cont ->
        getComprehensiveData(uid, distinctId, cityId, history, v, object : JavaCallback<List<RecommendTodayModel>?> {
            override fun call(response: List<RecommendTodayModel>?) {
                cont.resume(response)
            }
        })
    }

    /**
     * Uses distinctId, or anonymousId when distinctId is empty, encoded, to ask the
     * IS_AUTO_RECOMMEND_REFRESH endpoint for a Boolean. The callback receives true, false or null,
     * where null means the request failed or returned no data.
     */
    fun loadIsAutoRecommendRefresh(callback: JavaCallback<in Boolean?>) {
        val distinctId = SensorsDataAPI.sharedInstance().distinctId
        val tempDistinctId = if (TextUtils.isEmpty(distinctId)) {
            SensorsDataAPI.sharedInstance().anonymousId
        } else {
            distinctId
        }
        val url = UrlBuilder.ParamsBuilder(Urls.IS_AUTO_RECOMMEND_REFRESH)
            .param("distinctId", EncryptionAlgorithmUtil.encode(tempDistinctId))
            .build()
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val isAutoRefresh = runCatching {
                    val json = response.body()?.string()
                    if (json != null) {
                        JsonUtil.fromJson<BaseResponse<Boolean>>(
                            json,
                            object : TypeToken<BaseResponse<Boolean>>() {}.type
                        )?.data
                    } else {
                        null
                    }
                }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.call(isAutoRefresh) }
            }
        })
    }

    /**
     * Picks the test or production live host from EnvUtil.isTest and reads the flag of the
     * returned LiveInitInfo. The callback receives that flag, or null, on the main looper.
     */
    @JvmStatic
    fun getLiveAccountInfo(callback: JavaCallback<in Boolean?>) {
        val url =
            if (EnvUtil.isTest) "https://live-test.example/live/getAccountInfo" else "https://live.example/live/getAccountInfo"
        val request = Request.Builder().url(url).get().build()
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.call(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val liveInfo = runCatching {
                    val json = response.body()?.string()
                    if (json != null) {
                        JsonUtil.fromJson<BaseResponse<LiveInitInfo?>>(
                            json,
                            object : TypeToken<BaseResponse<LiveInitInfo?>>() {}.type
                        )?.data?.flag
                    } else {
                        null
                    }
                }.getOrNull()
                // Only a definite flag is saved under Key_Live_Switch, so a failed call keeps the
                // previously stored switch. The write happens on the network thread, before the
                // main-thread callback.
                liveInfo?.let {
                    SerializeUtils.globalPutBoolean("Key_Live_Switch", it)
                }
                Handler(Looper.getMainLooper()).post { callback.call(liveInfo) }
            }
        })
    }
}
