package cn.com.fentara.android.community.messagecenter.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.im.model.IMTargetIdsBody
import cn.com.fentara.android.browser.im.model.IMTargetUserInfoModel
import cn.com.fentara.android.browser.net.community
import cn.com.fentara.android.browser.net.gateway
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.community.bean.ActNoticeApiModel
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.bean.BipResponse
import cn.com.fentara.android.community.bean.MyUnReadMgsApiModel
import cn.com.fentara.android.community.bean.NewSystemMessageApiModel
import cn.com.fentara.android.community.bean.PageWrapper
import cn.com.fentara.android.community.bean.ResultListPageResponse
import cn.com.fentara.android.community.data.CommunityService
import cn.com.fentara.android.community.data.JavaCallback
import cn.com.fentara.android.community.data.request.GetCommentListBody
import cn.com.fentara.android.community.data.request.GetLikeListBody
import cn.com.fentara.android.community.data.request.GetMyAtListBody
import cn.com.fentara.android.community.entity.MessageCenterConversation
import cn.com.fentara.android.community.entity.MyAt
import cn.com.fentara.android.community.entity.asMyAt
import cn.com.fentara.android.community.entity.MyComment
import cn.com.fentara.android.community.entity.asMyComment
import cn.com.fentara.android.community.entity.MyLike
import cn.com.fentara.android.community.entity.asMyLike
import cn.com.fentara.android.community.util.UrlsConfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.rong.message.TextMessage

import java.io.IOException

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response

/**
 * Failures are never thrown to callers. They come back as code -1, null, false or
 * PageWrapper.none(), depending on the method.
 */
object MessageCenterRepository {

    suspend fun deleteConversation(senderId: String): Boolean {
        // There is no invokeOnCancellation, so cancelling the coroutine leaves the HTTP call
        // running. A resume that arrives after cancellation is dropped. The result is true only
        // when the server code is 0.
        return suspendCancellableCoroutine { continuation ->
            deleteConversation(senderId, JavaCallback { response ->
                continuation.resume(response.code == 0)
            })
        }
    }

    @JvmStatic
    fun deleteConversation(senderId: String, callback: JavaCallback<BipResponse>) {
        try {
            val api = Urls.DELETE_PRIVATE_MSG

            val body = FormBody.Builder().add("act", "deleteBySenderId").add("senderId", senderId).build()

            val request = Request.Builder().url(api).post(body).build()
            PCHttpManager.okHttpClient.newCall(request).enqueue(object : okhttp3.Callback {
                // OkHttp runs this callback, and onResponse, on its own background thread, not the
                // main thread.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    // -1 is never the success code 0, so the suspend wrapper reports false.
                    callback.call(BipResponse(-1))
                }

                override fun onResponse(call: Call, response: Response) {
                    val respObj = try {
                        Gson().fromJson<BipResponse>(
                            response.body?.string(),
                            BipResponse::class.java)
                    } catch (ignore: Throwable) {
                        // An unparseable body is reported like a network failure, with code -1.
                        BipResponse(-1)
                    }
                    callback.call(respObj)
                }
            })
        } catch (e: Exception) {
            // This catch handles errors thrown before enqueue, such as an invalid URL. In that
            // case the callback runs synchronously on the caller's thread instead of an OkHttp
            // thread.
            callback.call(BipResponse(-1))
        }
    }

    @JvmStatic
    fun systemMessageList(
        pageNo: Int,
        pageSize: Int = 10,
        callback: JavaCallback<ResultListPageResponse<NewSystemMessageApiModel>?>
    ) {
        try {
            val api = UrlsConfig.SystemMessageList
            // A malformed URL makes the !! throw. The outer catch turns that into a null callback.
            val urlBuilder = api.toHttpUrlOrNull()!!.newBuilder()

            with(urlBuilder) {
                addQueryParameter("status", "-1")
                addQueryParameter("clearMsg", "1")
                addQueryParameter(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, AccountUtils.getSessionId())
                addQueryParameter("v", Env.versionName)
                addQueryParameter("pageNo", "$pageNo")
                addQueryParameter("pageSize", "$pageSize")
            }

            val request = Request.Builder().url(urlBuilder.build()).build()


            PCHttpManager.okHttpClient.newCall(request).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    // Null stands for network failure, parse failure and setup failure alike.
                    // Callers cannot tell these apart.
                    callback.call(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val respObj = try {
                        // A TypeToken keeps the generic argument. A plain class literal would lose
                        // it, and Gson would fill the list with LinkedTreeMap instead of
                        // NewSystemMessageApiModel.
                        val type = object :
                            TypeToken<ResultListPageResponse<NewSystemMessageApiModel>>() {}.type

                        with(Gson()) {
                            fromJson<ResultListPageResponse<NewSystemMessageApiModel>>(
                                response.body?.string(),
                                type
                            )
                        }
                    } catch (ignore: Throwable) {
                        null
                    }

                    callback.call(respObj)
                }
            })
        } catch (e: Exception) {
            callback.call(null)
        }
    }

    /**
     * A null result means the request failed or its body could not be parsed.
     */
    suspend fun suspendSystemMessageList(
        pageNo: Int,
        pageSize: Int = 10,
    ) = suspendCancellableCoroutine<ResultListPageResponse<NewSystemMessageApiModel>?> { continuation ->
        systemMessageList(pageNo, pageSize, JavaCallback {
            continuation.resume(it)
        })
    }

    suspend fun systemMsgReadAll(): Boolean {
        return try {
            val body = community(CommunityService::class.java).systemMsgReadAll().data
            // A missing data field counts as not done, just like an exception.
            body ?: false
        } catch (e: Throwable) {
            false
        }
    }

    suspend fun getMyCommentList(
        isReceiveComment: Boolean,
        tab: Int,
        pageNo: Int = 1,
        pageSize: Int = 20,
    ): PageWrapper<MyComment> {
        return try {
            val body = gateway(CommunityService::class.java).getCommentList(
                GetCommentListBody(
                    pageNo = pageNo,
                    pageSize = pageSize,
                    accountId = AccountUtils.getUserId(),
                    type = if (isReceiveComment) 0 else 1,
                    contentType = tab
                )
            ).data
            // A missing body means one last, empty page with a total of 0.
            val canLoadMore = body?.canLoadMore ?: false
            val total = body?.total ?: 0

            PageWrapper(
                canLoadMore = canLoadMore,
                list = body?.data?.mapNotNull { it.asMyComment(isReceiveComment, total) }
                    ?: emptyList())
        } catch (e: Throwable) {
            // Any exception, including a session or account lookup failure, yields an empty page
            // with no further loading.
            PageWrapper.none()
        }
    }

    suspend fun getMyAtList(
        pageNo: Int = 1,
        pageSize: Int = 20,
        isReceiveAt: Boolean = true
    ): PageWrapper<MyAt> {
        return try {
            val body = gateway(CommunityService::class.java)
                .getMyAtList(
                    GetMyAtListBody(pageNo, pageSize, AccountUtils.getUserId(), if (isReceiveAt) 0 else 1)
                )
                .data
            val canLoadMore = body?.canLoadMore ?: false
            val total = body?.total ?: 0
            PageWrapper(
                canLoadMore,
                body?.data?.mapNotNull { it.asMyAt(total) } ?: emptyList()
            )
        } catch (e: Throwable) {
            PageWrapper.none()
        }
    }

    suspend fun getMyLikeList(
        isReceiveLike: Boolean,
        contentType: String,
        pageNo: Int = 1,
        pageSize: Int = 20
    ): PageWrapper<MyLike> {
        return try {
            val body = gateway(CommunityService::class.java)
                .getLikeList(
                    GetLikeListBody(
                        pageNo = pageNo,
                        pageSize = pageSize,
                        accountId = AccountUtils.getUserId(),
                        type = if (isReceiveLike) 0 else 1,
                        contentType = contentType
                    )
                )
                .data
            val canLoadMore = body?.canLoadMore ?: false
            val total = body?.total ?: 0
            PageWrapper(
                canLoadMore,
                body?.data?.mapNotNull { it.asMyLike(isReceiveLike, total) } ?: emptyList()
            )
        } catch (e: Throwable) {
            PageWrapper.none()
        }
    }

    suspend fun getMessageCenterConversationList(pageNo: Int, pageSize: Int = 10): PageWrapper<MessageCenterConversation> {
        return try {
            val sessionId = AccountUtils.getSessionId()
            val body = community(CommunityService::class.java).getConversations(sessionId, pageNo, pageSize).data
            // This local pageNo shadows the parameter, so the check uses the page the server
            // reports. A missing body or field becomes -1, which means no more pages. For example,
            // pageNo 2 of pageCount 3 gives true, and 3 of 3 gives false.
            val pageNo = body?.pageNo ?: -1
            val pageCount = body?.pageCount ?: -1

            PageWrapper(
                canLoadMore = pageNo != -1 && pageCount != -1 && pageNo < pageCount,
                // Each conversation is with the other party of its last message.
                list = body?.resultList?.mapNotNull { item ->
                    val message = item.message ?: return@mapNotNull null
                    val userId = (if (message.senderId?.toString() == AccountUtils.getUserId()) message.accountId else message.senderId) ?: 0
                    MessageCenterConversation(
                        id = userId.toString(),
                        userId = userId,
                        userAvatar = message.avatar ?: "",
                        userIcon = message.userIcon,
                        userName = message.nickName ?: "",
                        lastMessage = TextMessage.obtain(message.content ?: ""),
                        showCreateAt = message.showCreateAt ?: "",
                        unReadCount = item.notReadTotal ?: 0,
                    )
                } ?: emptyList(),
            )
        } catch (e: Throwable) {
            PageWrapper.none()
        }
    }

    @JvmStatic
    fun getMyUnReadMgsCount(actMsgLatestId: Long, callback: JavaCallback<MyUnReadMgsApiModel?>) {
        try {
            community(CommunityService::class.java)
                .getMyUnReadMgsCount(actMsgLatestId)
                .enqueue(object : retrofit2.Callback<BaseResponse<MyUnReadMgsApiModel?>> {
                    override fun onResponse(call: retrofit2.Call<BaseResponse<MyUnReadMgsApiModel?>>, res: retrofit2.Response<BaseResponse<MyUnReadMgsApiModel?>>) {
                        // Retrofit returns a null body() for non-2xx responses, so HTTP errors
                        // also reach the callback as null.
                        callback.call(try { res.body()?.data } catch (e: Throwable) { null })
                    }

                    override fun onFailure(call: retrofit2.Call<BaseResponse<MyUnReadMgsApiModel?>>, t: Throwable) {
                        callback.call(null)
                    }
                })
        } catch (e: Exception) {
            // A setup failure calls back synchronously on the caller's thread.
            callback.call(null)
        }
    }

    /**
     * Null here covers every failure path of the callback version.
     */
    suspend fun getMyUnReadMgsCount(actMsgLatestId: Long): MyUnReadMgsApiModel? {
        return suspendCancellableCoroutine { continuation ->
            getMyUnReadMgsCount(actMsgLatestId, JavaCallback {
                continuation.resume(it)
            })
        }
    }

    @JvmStatic
    fun getActNotice(latestId: Long, callback: JavaCallback<ActNoticeApiModel?>) {
        try {
            community(CommunityService::class.java)
                .getActNotice(latestId)
                .enqueue(object : retrofit2.Callback<BaseResponse<ActNoticeApiModel?>> {
                    override fun onResponse(
                        call: retrofit2.Call<BaseResponse<ActNoticeApiModel?>>,
                        res: retrofit2.Response<BaseResponse<ActNoticeApiModel?>>
                    ) {
                        callback.call(
                            try {
                                res.body()?.data
                            } catch (e: Throwable) {
                                null
                            }
                        )
                    }

                    override fun onFailure(call: retrofit2.Call<BaseResponse<ActNoticeApiModel?>>, t: Throwable) {
                        callback.call(null)
                    }
                })
        } catch (e: Exception) {
            // A setup failure calls back synchronously on the caller's thread.
            callback.call(null)
        }
    }

    suspend fun getActNotice(latestId: Long): ActNoticeApiModel? {
        return suspendCancellableCoroutine { continuation ->
            getActNotice(latestId, JavaCallback {
                continuation.resume(it)
            })
        }
    }

    @JvmStatic
    fun getChatUserInfoList(
        body: IMTargetIdsBody,
        callback: JavaCallback<Map<String, IMTargetUserInfoModel>?>
    ) {
        try {
            community(CommunityService::class.java)
                .getChatUserInfoList(body)
                .enqueue(object : retrofit2.Callback<BaseResponse<Map<String, IMTargetUserInfoModel>?>> {
                    override fun onResponse(
                        call: retrofit2.Call<BaseResponse<Map<String, IMTargetUserInfoModel>?>>,
                        res: retrofit2.Response<BaseResponse<Map<String, IMTargetUserInfoModel>?>>
                    ) {
                        callback.call(
                            try {
                                res.body()?.data
                            } catch (e: Throwable) {
                                null
                            }
                        )
                    }

                    override fun onFailure(call: retrofit2.Call<BaseResponse<Map<String, IMTargetUserInfoModel>?>>, t: Throwable) {
                        callback.call(null)
                    }
                })
        } catch (e: Exception) {
            // A setup failure calls back synchronously on the caller's thread.
            callback.call(null)
        }
    }

    suspend fun getChatUserInfoList(body: IMTargetIdsBody): Map<String, IMTargetUserInfoModel>? {
        return suspendCancellableCoroutine { continuation ->
            getChatUserInfoList(body, JavaCallback {
                continuation.resume(it)
            })
        }
    }

    /**
     * Each new collection or refresh builds a fresh paging source through the factory. With the
     * PagingConfig defaults, the first load asks for 3 × 20 = 60 items.
     */
    fun myLikeFlow(isReceiveLike: Boolean, contentType: String): Flow<PagingData<MyLike>> {
        return Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = { MyLikeListPagingSource(isReceiveLike, contentType) }
        ).flow
    }

    /**
     * Same paging setup as myLikeFlow. Each refresh builds a new MyCommentListPagingSource.
     */
    fun myCommentFlow(isReceiveComment: Boolean, tab: Int): Flow<PagingData<MyComment>> {
        return Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = { MyCommentListPagingSource(isReceiveComment, tab) }
        ).flow
    }

    /**
     * Same paging setup as myLikeFlow. Each refresh builds a new MyAtListPagingSource.
     */
    fun myAtFlow(isReceiveAt: Boolean): Flow<PagingData<MyAt>> {
        return Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = { MyAtListPagingSource(isReceiveAt) }
        ).flow
    }

}
