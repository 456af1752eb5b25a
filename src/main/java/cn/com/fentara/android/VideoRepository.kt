/*
 * A singleton with no fields that turns video-page actions into HTTP requests and maps the replies
 * into app models. Calls come in two styles. One style goes through RequestUtils.execute inside
 * apiCall and runCatching, and any failure becomes null or an empty result. The other style
 * enqueues a raw OkHttp call and bridges it with suspendCancellableCoroutine, so network and
 * parsing exceptions reach the caller. Many reads send the selected city id as "rid". Two flows
 * combine these calls: one merges detail and AI analysis, and one wraps a paging source.
 */
package cn.com.fentara.android

import android.text.TextUtils

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.bean.PageWrapper
import cn.com.fentara.android.community.bean.RecordsPageResponse
import cn.com.fentara.android.video.data.AiVideoAnalyseApiModel
import cn.com.fentara.android.video.data.AiVideoModel
import cn.com.fentara.android.video.data.CommentLikeResultModel
import cn.com.fentara.android.video.data.CommentLisApiResult
import cn.com.fentara.android.video.data.InteractionModel
import cn.com.fentara.android.video.data.SendCommentResultModel
import cn.com.fentara.android.video.data.VideoApiListModel
import cn.com.fentara.android.video.data.VideoApiModel
import cn.com.fentara.android.video.data.VideoBigIntroduce
import cn.com.fentara.android.video.data.VideoCarRankApiModel
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.data.VideoDetailPkCarApiModel
import cn.com.fentara.android.video.data.VideoDetailPkCarList
import cn.com.fentara.android.video.data.VideoDetailPkCarListApiModel
import cn.com.fentara.android.video.data.VideoPkResultCarInfo
import cn.com.fentara.android.video.data.VideoRecommendContent
import cn.com.fentara.android.video.data.VideoRecommendContentPagingSource
import cn.com.fentara.android.video.data.VideoRecommendContentApiModel
import cn.com.fentara.android.video.data.VideoSmartDriverDetailApiModel
import cn.com.fentara.android.video.data.asAiVideoModel
import cn.com.fentara.android.video.data.asComment
import cn.com.fentara.android.video.data.asVideoBigIntroduce
import cn.com.fentara.android.video.data.asVideoDetail
import cn.com.fentara.android.video.data.asVideoDetailPkCarList
import cn.com.fentara.android.video.data.asVideoPkCarInfo
import cn.com.fentara.android.video.data.asVideoRecommendContent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.lang.reflect.Type

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

object VideoRepository {

    /**
     * Fetches the detail model with GET. Any exception from building, executing or apiCall, and
     * any response without data, all end as null, so callers cannot tell a network error from an
     * empty reply.
     */
    suspend fun getVideoDetail(vid: Long, type: Int): VideoApiModel? {
        val url = UrlBuilder.url(UrlConfig.videoDetail)
            .apply {
                param("videoId", vid)
                param("type", type)
                param("rid", LocationHelper.getSelectedCityId())
            }
            .build()
        val request = RequestUtils.getUrlRequest(url)
        // runCatching catches the failure, map takes data out of the envelope, and getOrNull turns
        // a caught exception into null.
        return runCatching {
            apiCall { RequestUtils.execute<BaseResponse<VideoApiModel>>(request) }
        }.map { it?.data }.getOrNull()
    }

    /**
     * Unlike getVideoDetail, this uses the raw OkHttp path. It suspends until the enqueued call
     * finishes and throws on failure instead of returning null.
     */
    suspend fun getVideoRecommendList(
        vid: Int,
        type: Int,
        pageNo: Int = 1,
        pageSize: Int = 20
    ): VideoApiListModel {
        val url = UrlBuilder.url(UrlConfig.videoRecommendList)
            .apply {
                param("videoId", vid)
                param("type", type)
                param("rid", LocationHelper.getSelectedCityId())
                param("pageNo", pageNo)
                param("pageSize", pageSize)
            }
            .build()
        val request = Request.Builder().url(url).get().build()
        // The callback runs on OkHttp's thread, and the continuation resumes the suspended caller
        // from there. Exactly one of onFailure or onResponse fires per call, so the continuation
        // resumes once.
        return suspendCancellableCoroutine { continuation ->
            PCHttpManager.okHttpClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // A transport failure such as a timeout or no connection is rethrown from
                        // the suspend point as the IOException.
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The Gson parse runs inside runCatching, so malformed JSON resumes the
                        // caller with that exception rather than crashing the callback thread. The
                        // HTTP status is not checked; any body that parses is returned.
                        continuation.resumeWith(runCatching {
                            Gson().fromJson(response.body?.string(), VideoApiListModel::class.java)
                        })
                    }
                })
        }
    }

    /**
     * Fetches the interaction data for one video with the same enqueue-and-suspend pattern. Errors
     * propagate to the caller as exceptions.
     */
    suspend fun getInteractionData(
        videoId: Long,
        type: Int
    ): InteractionModel {
        val url = UrlBuilder.url(UrlConfig.interactionData)
            .apply {
                param("videoId", videoId)
                param("type", type)
            }
            .build()
        val request = Request.Builder().url(url).get().build()
        return suspendCancellableCoroutine { continuation ->
            PCHttpManager.okHttpClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        continuation.resumeWith(runCatching {
                            Gson().fromJson(response.body?.string(), InteractionModel::class.java)
                        })
                    }
                })
        }
    }

    /**
     * Loads one page of comments for an article URL and converts it into a PageWrapper through
     * asPagerWrapData inside the parse step. A failure in that conversion also reaches the caller
     * as an exception.
     */
    suspend fun getVideoCommentList(
        isHotOrder: Boolean,
        pageNo: Int,
        pageSize: Int,
        articleUrl: String
    ): PageWrapper<Comment> {
        val url = UrlBuilder.url(UrlConfig.videoCommentList)
            .apply {
                param("pageNo", pageNo)
                param("pageSize", pageSize)
                param("url", articleUrl)
                param("isEmoji", 1)
                // Hot order sends sort 2, and any other order sends sort 1.
                param("sort", if (isHotOrder) 2 else 1)
                param("noUbb", 1)
                param("userId", AccountUtils.getUserId())
            }
            .build()
        val request = Request.Builder().url(url).get().build()
        return suspendCancellableCoroutine { continuation ->
            PCHttpManager.okHttpClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        continuation.resumeWith(runCatching {
                            Gson().fromJson(response.body?.string(), CommentLisApiResult::class.java)
                                .asPagerWrapData()
                        })
                    }
                })
        }
    }

    /**
     * hasMore compares the current page with the page count, with missing values taken as 0. For
     * example, pageNo 2 and pageCount 3 give true, pageNo 3 and pageCount 3 give false, and both
     * missing give 0 < 0, which is false. Null entries in data are dropped. Every remaining
     * comment gets the same auditedCount as its total comment count, or 0 when that is absent.
     */
    fun CommentLisApiResult.asPagerWrapData(): PageWrapper<Comment> {
        val hasMore = (this.pageNo ?: 0) < (this.pageCount ?: 0)
        val nonNullData = (this.data ?: emptyList()).filterNotNull()
        val allCount = this.auditedCount ?: 0
        val comments = nonNullData.map { it.asComment(allCommentCount = allCount) }
        return PageWrapper(hasMore, comments)
    }

    /**
     * Posts a form-encoded comment. The nickname comes from AccountUtils at call time, and client
     * is fixed to "2". The result is parsed into SendCommentResultModel, and any failure is thrown
     * to the caller.
     */
    suspend fun sendComment(
        articleUrl: String,
        articleId: String,
        content: String,
        voteId: String = "",
        floor: String
    ): SendCommentResultModel {
        val url = UrlConfig.sendComment
        val builder = FormBody.Builder().apply {
            add("content", content)
            add("id", articleId)
            add("url", articleUrl)
            add("username", AccountUtils.getNickName())
            add("client", "2")
            // voteId is sent only when it contains a non-whitespace character, so the default ""
            // and a value like " " are both left out.
            voteId.takeIf { it.isNotBlank() }?.let {
                add("voteId", it)
            }
            // floor is checked for emptiness only, not blankness. So "" omits replyFloor2, but " "
            // is still sent.
            if (TextUtils.isEmpty(floor).not()) {
                add("replyFloor2", floor)
            }
        }
        val request = Request.Builder()
            .url(url)
            .post(builder.build())
            .build()
        return suspendCancellableCoroutine { continuation ->
            PCHttpManager.okHttpClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        continuation.resumeWith(runCatching {
                            Gson().fromJson(response.body?.string(), SendCommentResultModel::class.java)
                        })
                    }
                })
        }
    }

    /**
     * Toggles a like. preLike describes the state before the tap: true posts to the unLike
     * endpoint, and false posts to like. The caller must pass the current state, not the state it
     * wants.
     */
    suspend fun like(
        videoId: Long,
        type: Int,
        preLike: Boolean
    ): BaseResponse<*> {
        val url = if (preLike) {
            UrlConfig.unLike
        } else {
            UrlConfig.like
        }
        // The JSON body holds videoId and type. If building it fails, the method returns an error
        // BaseResponse with no network call. Network and parsing failures after that are thrown,
        // not wrapped.
        val body = runCatching {
            JSONObject().apply {
                put("videoId", videoId)
                put("type", type)
            }
        }.getOrNull()?.toString()?.let { RequestUtils.jsonRequestBody(it) }
            ?: return BaseResponse.error<Any>("参数错误")
        val request = Request.Builder().url(url).post(body).build()
        return suspendCancellableCoroutine { continuation ->
            PCHttpManager.okHttpClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        continuation.resumeWith(runCatching {
                            // The class literal is the raw BaseResponse, so Gson has no element
                            // type for data. Any data value stays in Gson's generic form, and
                            // callers should rely on the envelope fields.
                            Gson().fromJson(response.body?.string(), BaseResponse::class.java)
                        })
                    }
                })
        }
    }

    /**
     * Toggles a favourite in the same way as like. preCollect true calls cancelCollect, and false
     * calls collect, with the same videoId/type JSON body and the same error handling.
     */
    suspend fun collectOrNot(
        videoId: Long,
        type: Int,
        preCollect: Boolean
    ): BaseResponse<*> {
        val url = if (preCollect) {
            UrlConfig.cancelCollect
        } else {
            UrlConfig.collect
        }
        val body = runCatching {
            JSONObject().apply {
                put("videoId", videoId)
                put("type", type)
            }
        }.getOrNull()?.toString()?.let { RequestUtils.jsonRequestBody(it) }
            ?: return BaseResponse.error<Any>("参数错误")
        val request = Request.Builder().url(url).post(body).build()
        return suspendCancellableCoroutine { continuation ->
            PCHttpManager.okHttpClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        continuation.resumeWith(runCatching {
                            Gson().fromJson(response.body?.string(), BaseResponse::class.java)
                        })
                    }
                })
        }
    }

    /**
     * Toggles following an author. preFocus true calls cancelFocus, and false calls addFocus. The
     * body carries authorId instead of videoId, and the return has the same untyped BaseResponse
     * shape as like.
     */
    suspend fun focusOrNot(
        authorId: Int,
        type: Int,
        preFocus: Boolean
    ): BaseResponse<*> {
        val url = if (preFocus) {
            UrlConfig.cancelFocus
        } else {
            UrlConfig.addFocus
        }
        val body = runCatching {
            JSONObject().apply {
                put("authorId", authorId)
                put("type", type)
            }
        }.getOrNull()?.toString()?.let { RequestUtils.jsonRequestBody(it) }
            ?: return BaseResponse.error<Any>("参数错误")
        val request = Request.Builder().url(url).post(body).build()
        return suspendCancellableCoroutine { continuation ->
            PCHttpManager.okHttpClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        continuation.resumeWith(runCatching {
                            Gson().fromJson(response.body?.string(), BaseResponse::class.java)
                        })
                    }
                })
        }
    }

    /**
     * Posts a form-encoded like for one comment, identified by its id and the current user's id
     * and nickname. sp is always "1", and this method has no unlike branch.
     */
    suspend fun commentLike(comment: Comment): CommentLikeResultModel {
        val url = UrlConfig.commentSupport
        val builder = FormBody.Builder().apply {
            add("cid", comment.id.toString())
            add("userId", AccountUtils.getUserId())
            add("nickName", AccountUtils.getNickName())
            add("sp", "1")
        }
        val request = Request.Builder()
            .url(url)
            .post(builder.build())
            .build()
        return suspendCancellableCoroutine { continuation ->
            PCHttpManager.okHttpClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        continuation.resumeWith(runCatching {
                            Gson().fromJson(response.body?.string(), CommentLikeResultModel::class.java)
                        })
                    }
                })
        }
    }

    /**
     * Unlike getVideoDetail, this uses POST. The query parameters stay in the URL and the body is
     * an empty JSON body. The analysis model is converted with asAiVideoModel, and any failure or
     * missing data gives null.
     */
    suspend fun getAiVideoModel(vid: Long, type: Int): AiVideoModel? {
        val url = UrlBuilder.url(UrlConfig.aiVideoSlice)
            .apply {
                param("videoId", vid)
                param("type", type)
                param("rid", LocationHelper.getSelectedCityId())
            }
            .build()
        val request = RequestUtils.postUrlRequest(url, RequestUtils.emptyJsonRequestBody)
        return runCatching {
            apiCall { RequestUtils.execute<BaseResponse<AiVideoAnalyseApiModel>>(request) }
        }.map { it?.data?.asAiVideoModel() }.getOrNull()
    }

    /**
     * Each collection starts both requests at once inside coroutineScope and waits for both, so
     * the slower request sets the latency. Both helpers swallow their own errors, so a failed AI
     * call only leaves aiVideoModel null.
     */
    fun videoModelFlow(videoId: Long, type: Int): Flow<VideoDetail> = flow {
        val videoModel = coroutineScope {
            val videoApiModelDeferred = async {
                // When the detail fetch returns null, a placeholder with null id, type and url
                // goes through asVideoDetail instead. The result depends on how asVideoDetail
                // treats those nulls.
                getVideoDetail(videoId, type) ?: VideoApiModel(id = null, type = null, url = null)
            }
            val aiVideoApiModelDeferred = async {
                getAiVideoModel(videoId, type)
            }
            val videoApiModel = videoApiModelDeferred.await()
            val aiVideoApiModel = aiVideoApiModelDeferred.await()
            // The AI result is attached by copy even when it is null. If asVideoDetail returns
            // null, the AI result is thrown away and videoModel becomes null.
            videoApiModel.asVideoDetail()?.copy(aiVideoModel = aiVideoApiModel)
        }
        // A null model ends the flow without emitting, so collectors see an empty flow instead of
        // an error or a null item.
        emit(videoModel ?: return@flow)
    }

    /**
     * Fetches the car ranking, sending year only when it is non-null and not blank. Any failure or
     * missing data returns null.
     */
    suspend fun getVideoCarRank(year: String? = null): VideoCarRankApiModel? {
        val url = UrlBuilder.url(UrlConfig.carRank)
            .apply {
                if (!year.isNullOrBlank()) {
                    param("year", year)
                }
            }
            .build()
        val request = Request.Builder().url(url).build()
        return runCatching {
            apiCall { RequestUtils.execute<BaseResponse<VideoCarRankApiModel>>(request) }
        }.map { it?.data }.getOrNull()
    }

    /**
     * Sends serialIds as the JSON array "serialGroupIds", plus year when it is not blank. An empty
     * id list returns an empty list at once with no request.
     */
    suspend fun getPkResult(
        serialIds: List<Long>,
        year: String? = null
    ): List<cn.com.fentara.android.video.data.VideoPkResultCarInfo> {
        if (serialIds.isEmpty()) return emptyList()
        val url = UrlConfig.pkResult
        val body = runCatching {
            JSONObject().apply {
                put("serialGroupIds", JSONArray(serialIds))
                if (!year.isNullOrBlank()) {
                    put("year", year)
                }
            }
        }.getOrNull()?.toString()?.let { RequestUtils.jsonRequestBody(it) }
            ?: return emptyList()
        val request = RequestUtils.postUrlRequest(url, body)
        // getOrElse turns every failure into an empty list. A null envelope or null data also
        // gives an empty list, so the caller sees no difference between no results and a failed
        // request.
        return runCatching {
            apiCall { RequestUtils.execute<BaseResponse<List<VideoDetailPkCarApiModel>>>(request) }
        }.map { response ->
            response?.data.orEmpty().map { it.asVideoPkCarInfo() }
        }.getOrElse { emptyList() }
    }

    /**
     * Uses GET with an optional year, like getVideoCarRank. The model is converted by
     * asVideoDetailPkCarList, and any failure gives null.
     */
    suspend fun getPkList(
        year: String? = null
    ): VideoDetailPkCarList? {
        val url = UrlBuilder.url(UrlConfig.pkList)
            .apply {
                if (!year.isNullOrBlank()) {
                    param("year", year)
                }
            }
            .build()
        val request = RequestUtils.getUrlRequest(url)
        return runCatching {
            apiCall { RequestUtils.execute<BaseResponse<VideoDetailPkCarListApiModel>>(request) }
        }.map { it?.data?.asVideoDetailPkCarList() }.getOrNull()
    }


    /**
     * Fetches one page of recommended content with a JSON POST. Empty tags or serialIds lists are
     * left out of the body rather than sent as empty arrays. A JSON building failure returns
     * PageWrapper.none() with no request.
     */
    suspend fun getVideoRecommendContent(
        year: String,
        tags: List<String>,
        serialIds: List<Long>,
        pageIndex: Int,
        pageSize: Int
    ): PageWrapper<VideoRecommendContent> {
        val url = UrlConfig.videoRecommendContent
        val bodyJson = runCatching {
            JSONObject().apply {
                put("year", year)
                put("pageIndex", pageIndex)
                put("pageSize", pageSize)
                if (tags.isNotEmpty()) {
                    put("tags", JSONArray(tags))
                }
                if (serialIds.isNotEmpty()) {
                    put("serialGroupIds", JSONArray(serialIds))
                }
            }
        }.getOrNull()?.toString()?.let { RequestUtils.jsonRequestBody(it) }
            ?: return PageWrapper.none()
        val request = RequestUtils.postUrlRequest(url, bodyJson)
        // The nested generic type is built by hand with TypeToken and passed to execute, so Gson
        // parses the inner records as VideoRecommendContentApiModel. A failure here makes
        // pageResponse null, which then yields an empty page with no next page.
        val pageResponse =
            runCatching {
                // BaseResponse<RecordsPageResponse<VideoRecommendContentApiModel>>
                val type: Type = TypeToken.getParameterized(
                    BaseResponse::class.java,
                    TypeToken.getParameterized(
                        RecordsPageResponse::class.java,
                        VideoRecommendContentApiModel::class.java
                    ).type
                ).type
                apiCall {
                    RequestUtils.execute<BaseResponse<RecordsPageResponse<VideoRecommendContentApiModel>>>(
                        request,
                        type
                    )
                }
            }.map { it?.data }.getOrNull()
        val totalPageCount = pageResponse?.totalPage ?: 0
        val models = pageResponse?.records.orEmpty()
        // Records that asVideoRecommendContent maps to null are dropped, so a page can hold fewer
        // items than pageSize.
        val contents = models.mapNotNull { it.asVideoRecommendContent() }
        // A next page needs both pageIndex below totalPage and at least one mapped item. For
        // example, pageIndex 1 with totalPage 3 and 20 items gives true, and pageIndex 3 with
        // totalPage 3 gives false. totalPage 5 with every record unmappable also gives false,
        // which stops paging early.
        val hasNext = (pageIndex < totalPageCount) && contents.isNotEmpty()
        return PageWrapper(hasNext, contents)
    }

    fun videoRecommendContentFlow(
        year: String,
        tags: List<String>,
        serialIds: List<Long>
    ): Flow<PagingData<VideoRecommendContent>> {
        // Pages of 20 are loaded, and the next load starts when 5 items remain before the end,
        // with no null placeholders. The factory builds a new paging source each time Paging asks
        // for one, such as after invalidation. The filters captured here stay fixed for the whole
        // flow.
        return Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 5, enablePlaceholders = false),
            pagingSourceFactory = {
                VideoRecommendContentPagingSource(
                    year = year,
                    tags = tags,
                    serialIds = serialIds
                )
            }
        ).flow
    }

    /**
     * Fetches one fixed detail resource with no parameters and converts it with
     * asVideoBigIntroduce. Any failure or missing data returns null.
     */
    suspend fun getSmartDriveDetail(): VideoBigIntroduce? {
        val url = UrlConfig.smartDriverDetail
        val request = RequestUtils.getUrlRequest(url)
        return runCatching {
            apiCall { RequestUtils.execute<BaseResponse<VideoSmartDriverDetailApiModel>>(request) }
        }.map { it?.data?.asVideoBigIntroduce() }.getOrNull()
    }

    /**
     * A serialId of 0 returns null at once without a request. Otherwise null entries are filtered
     * from the returned list. The result is null on any failure or missing data, and an empty list
     * when the server sends an empty array.
     */
    suspend fun getAiQuestion(serialId: Int): List<AIQuestionEntryItem>? {
        if (serialId == 0) {
            return null
        }
        val url = UrlBuilder.url(UrlConfig.aiQuestion)
            .apply {
                param("serialGroupId", serialId)
            }
            .build()
        val request = RequestUtils.getUrlRequest(url)
        return runCatching {
            apiCall { RequestUtils.execute<BaseResponse<List<AIQuestionEntryItem?>>>(request) }
                ?.data
                ?.filterNotNull()
        }.getOrNull()
    }
}
