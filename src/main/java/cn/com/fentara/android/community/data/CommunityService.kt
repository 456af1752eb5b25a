/*
 * Declares the community backend's HTTP endpoints for Retrofit, which builds the implementation
 * from these annotations. Methods returning Call send nothing until the caller executes or
 * enqueues the Call. Suspend methods perform the request when awaited and return the decoded body
 * directly. Each result is wrapped in BaseResponse, and list endpoints wrap their items in
 * PageResponse or ResultListPageResponse, chosen by pageNo and pageSize. Query arguments become
 * URL parameters, and @Body objects are serialized by the configured converter.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.im.model.IMTargetIdsBody
import cn.com.fentara.android.browser.im.model.IMTargetUserInfoModel
import cn.com.fentara.android.community.bean.ActNoticeApiModel
import cn.com.fentara.android.community.bean.AdminInfoApiModel
import cn.com.fentara.android.community.bean.AtListResponse
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.bean.CommentApiModel
import cn.com.fentara.android.community.bean.MessageCenterConversationApiModel
import cn.com.fentara.android.community.bean.MyNewsItemApiModel
import cn.com.fentara.android.community.bean.MyUnReadMgsApiModel
import cn.com.fentara.android.community.bean.PageResponse
import cn.com.fentara.android.community.bean.PostDetailApiModel
import cn.com.fentara.android.community.bean.PostShareApiModel
import cn.com.fentara.android.community.bean.ResultListPageResponse
import cn.com.fentara.android.community.bean.ThemeApiModel
import cn.com.fentara.android.community.bean.TodayTalkApiModel
import cn.com.fentara.android.community.bean.UserApiModel
import cn.com.fentara.android.community.bean.WritePostApiModel
import cn.com.fentara.android.community.data.request.AddCommentBody
import cn.com.fentara.android.community.data.request.DeleteCommentBody
import cn.com.fentara.android.community.data.request.DeleteContentRequestBody
import cn.com.fentara.android.community.data.request.GetCommentBody
import cn.com.fentara.android.community.data.request.GetCommentListBody
import cn.com.fentara.android.community.data.request.GetLikeListBody
import cn.com.fentara.android.community.data.request.GetMyAtListBody
import cn.com.fentara.android.community.data.request.LikeOrNotRequestBody
import cn.com.fentara.android.community.data.request.SpecialCommentOrNotRequestBody
import cn.com.fentara.android.community.data.request.UpdatePostQualityRequestBody
import cn.com.fentara.android.community.data.request.UpdatePostTopicRequestBody
import cn.com.fentara.android.community.data.request.WithReasonRequestBody
import cn.com.fentara.android.community.data.request.WritePostRequestBody
import cn.com.fentara.android.community.entity.LikeOrNotResult
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse
import cn.com.fentara.android.community.topic.bean.TodayTalkBean
import cn.com.fentara.android.community.vote.HotVoteApiModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit creates a proxy implementing these methods, and resolves each annotation path against
 * its base URL.
 */
internal interface CommunityService {

    /**
     * Returns a Call rather than suspending, so the request runs only once the caller executes or
     * enqueues it. actMsgLatestId is sent as a Long query value.
     */
    @GET("/app/user/getMyUnReadMgs")
    fun getMyUnReadMgsCount(@Query("actMsgLatestId") latestId: Long): Call<BaseResponse<MyUnReadMgsApiModel?>>

    @GET("/app/act/message/syncNotice")
    fun getActNotice(@Query("latestId") latestId: Long): Call<BaseResponse<ActNoticeApiModel?>>

    @GET("/app/user/personContent")
    suspend fun personContent(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("contentType") contentType: String? = "Post",
        @Query("accountId") accountId: String
    ): BaseResponse<PageResponse<SquareRecommendResponse>>

    /**
     * topicId is a String here, while getTodayTalkTakePartInfo and getPostDetail take a Long
     * topicId.
     */
    @GET("/app/topic/getIssueShareDetail")
    fun getIssueShareDetail(@Query("topicId") topicId: String): Call<BaseResponse<PostShareApiModel?>>

    /**
     * Call-based paging, with pageSize defaulting to 20.
     */
    @GET("/app/community/getTodayTalkList")
    fun getTodayTalkList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int = 20): Call<BaseResponse<PageResponse<TodayTalkBean>>>

    /**
     * Uses the same paging defaults as getTodayTalkList, but suspends and returns the body
     * directly.
     */
    @GET("/app/community/getHotVoteList")
    suspend fun getHotVoteList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int = 20): BaseResponse<PageResponse<HotVoteApiModel>>

    @GET("/app/topic/getTodayTalkTakePartInfo")
    suspend fun getTodayTalkTakePartInfo(@Query("topicId") topicId: Long): BaseResponse<TodayTalkApiModel?>

    /**
     * The whole request object is serialized as the body, and the returned data may be null.
     */
    @POST("/app/social/addLike")
    fun likeOrNot(@Body body: LikeOrNotRequestBody): Call<BaseResponse<LikeOrNotResult?>>

    @POST("/app/user/delete/content")
    fun deleteContent(@Body body: DeleteContentRequestBody): Call<BaseResponse<Boolean?>>

    @POST("/app/social/addComment")
    fun addComment(@Body body: AddCommentBody): Call<BaseResponse<CommentApiModel?>>

    /**
     * data decodes to a map from String keys to user info models, or to null.
     */
    @POST("/app/user/chat/list")
    fun getChatUserInfoList(@Body body: IMTargetIdsBody): Call<BaseResponse<Map<String, IMTargetUserInfoModel>?>>

    /**
     * pageSize has no default here, so every caller must pass it. The page type is
     * ResultListPageResponse rather than PageResponse.
     */
    @GET("/app/user/findMergeMsg")
    suspend fun getConversations(
        @Query("commonSessionId") commonSessionId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<ResultListPageResponse<MessageCenterConversationApiModel>>

    /**
     * The three /bff list calls take different body types but decode to the same nullable page of
     * MyNewsItemApiModel.
     */
    @POST("/bff/my/at/list")
    suspend fun getMyAtList(@Body body: GetMyAtListBody): BaseResponse<PageResponse<MyNewsItemApiModel>?>

    @POST("/bff/my/support/list")
    suspend fun getLikeList(@Body body: GetLikeListBody): BaseResponse<PageResponse<MyNewsItemApiModel>?>

    @POST("/bff/my/comment/list")
    suspend fun getCommentList(@Body body: GetCommentListBody): BaseResponse<PageResponse<MyNewsItemApiModel>?>

    /**
     * The star projection leaves data untyped, so callers can read it only as Any?. The response
     * itself is also nullable.
     */
    @POST("/app/social/delComment")
    suspend fun deleteComment(@Body body: DeleteCommentBody): BaseResponse<*>?

    @POST("/console/app/social/comment/stop")
    suspend fun revokeComment(@Body body: WithReasonRequestBody): BaseResponse<Unit?>?

    @POST("/console/app/social/comment/excellent")
    suspend fun specialCommentOrNot(@Body body: SpecialCommentOrNotRequestBody): BaseResponse<Unit?>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path.
     * Paths that start with / are resolved from the host root instead.
     */
    @POST("app/social/getComments")
    suspend fun getComments(@Body body: GetCommentBody): BaseResponse<PageResponse<CommentApiModel>?>

    /**
     * Both the envelope and its data are nullable.
     */
    @GET("app/topic/detail")
    suspend fun getPostDetail(@Query("topicId") id: Long): BaseResponse<PostDetailApiModel?>?

    @GET("app/topic/getRule")
    suspend fun getRule(): BaseResponse<WritePostApiModel?>

    /**
     * The issue call returns its data as a nullable Long.
     */
    @POST("app/topic/issue")
    suspend fun postPostDetail(@Body body: WritePostRequestBody): BaseResponse<Long?>?

    @GET("app/theme/list")
    suspend fun searchTopic(
        @Query("name") name: String,
        @Query("categoryId") categoryId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("hot") hot: Boolean = false,
    ): BaseResponse<PageResponse<ThemeApiModel>?>?

    @GET("/app/user/account/search/list")
    suspend fun getSearchAtUserList(
        @Query("name") name: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<PageResponse<UserApiModel>?>?

    @GET("/app/user/account/at/list")
    suspend fun getAtUserList(): BaseResponse<AtListResponse?>?

    @POST("/console/app/content/post/del")
    suspend fun adminDeletePost(@Body body: WithReasonRequestBody): BaseResponse<Unit?>

    /**
     * Uses the same WithReasonRequestBody as adminDeletePost and revokeComment; only the path
     * differs.
     */
    @POST("/console/app/content/post/operate")
    suspend fun adminRejectPost(@Body body: WithReasonRequestBody): BaseResponse<Unit?>

    /**
     * These console calls return BaseResponse<Unit?>, so only the envelope's status carries
     * information.
     */
    @POST("/console/app/content/post/quality")
    suspend fun updatePostQuality(@Body body: UpdatePostQualityRequestBody): BaseResponse<Unit?>

    @POST("/console/app/content/post/editThemes")
    suspend fun updatePostTopics(@Body body: UpdatePostTopicRequestBody): BaseResponse<Unit?>

    @GET("/console/app/init")
    suspend fun getAdminInfo(): BaseResponse<AdminInfoApiModel?>

    /**
     * A GET with no parameters whose data is a nullable Boolean.
     */
    @GET("/app/user/systemMsgReadAll")
    suspend fun systemMsgReadAll(): BaseResponse<Boolean?>
}
