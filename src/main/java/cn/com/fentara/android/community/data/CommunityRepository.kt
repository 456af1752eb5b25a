/*
 * Wraps calls to a community network service, reached through
 * community(CommunityService::class.java), and turns the replies into app entities, paged
 * wrappers, nullable values or success/message pairs. Most methods wrap the request in runCatching
 * and fall back to null, PageWrapper.none() or a fixed failure message, so callers seldom see
 * exceptions. writePostRule is the exception: its request runs outside runCatching. postPostDetail
 * is the only method that logs failures, through EnrollErrorUtils. The object keeps no state of
 * its own and gets the service again on every call.
 */
package cn.com.fentara.android.community.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.browser.net.community
import cn.com.fentara.android.browser.utils.EnrollErrorUtils
import cn.com.fentara.android.browser.utils.ErrorExpandContent
import cn.com.fentara.android.community.bean.PageWrapper
import cn.com.fentara.android.community.bean.WritePostApiModel
import cn.com.fentara.android.community.data.request.GetCommentBody
import cn.com.fentara.android.community.data.request.SpecialCommentOrNotRequestBody
import cn.com.fentara.android.community.data.request.UpdatePostQualityRequestBody
import cn.com.fentara.android.community.data.request.UpdatePostTopicRequestBody
import cn.com.fentara.android.community.data.request.WritePostRequestBody
import cn.com.fentara.android.community.entity.AdminInfo
import cn.com.fentara.android.community.entity.asAdminInfo
import cn.com.fentara.android.community.entity.asComment
import cn.com.fentara.android.community.entity.CommunityPostDetail
import cn.com.fentara.android.community.entity.asCommunityPostDetail
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.entity.asTopic
import cn.com.fentara.android.community.topic.SearchTopicPagingSource
import cn.com.fentara.android.community.util.UrlsConfig

import com.pc.utils.json.JsonUtil

import kotlinx.coroutines.flow.Flow

object CommunityRepository {

    /**
     * Gives null when reading the payload throws or when the payload itself is null.
     */
    suspend fun writePostRule(): WritePostApiModel? {
        // Request failures propagate; only reading the payload is guarded
        val response = community(CommunityService::class.java).getRule()
        return runCatching {
            response.data
        }.getOrNull()
    }

    /**
     * Returns the response data, or null when the request throws or the response has no data. In
     * either failure case it logs a record holding contentType, the PostDetail endpoint, a detail
     * and the response code (0 when there is no response). The detail is the exception message if
     * there is one, otherwise the response serialized as JSON, otherwise an empty string.
     */
    suspend fun postPostDetail(contentType: String, requestBody: WritePostRequestBody): Long? {
        val result = runCatching {
            community(CommunityService::class.java).postPostDetail(requestBody)
        }
        val response = result.getOrNull()
        val data = response?.data
        if (!result.isSuccess || data == null) {
            EnrollErrorUtils.log(
                "社区-发布动态-发布动态失败",
                ErrorExpandContent.getPostContent(
                    contentType,
                    UrlsConfig.PostDetail,
                    result.exceptionOrNull()?.message
                        ?: JsonUtil.toJson(response)
                        ?: "",
                    response?.code ?: 0
                )
            )
        }
        return data
    }

    /**
     * Any exception, including one thrown while mapping, yields PageWrapper.none(). Items whose
     * asTopic result is null are dropped, and the search text is passed to asTopic for each topic.
     */
    suspend fun searchTopicList(
        search: String,
        categoryId: Int = 0,
        pageNo: Int = 1,
        pageSize: Int = 20
    ): PageWrapper<Topic> = runCatching {
        val response = community(CommunityService::class.java)
            .searchTopic(
                search,
                categoryId,
                pageNo,
                pageSize
            )
        val data = response?.data
        // A missing page body counts as having no further pages.
        val canLoadMore = data?.canLoadMoreByListSize ?: false
        PageWrapper(
            canLoadMore,
            list = data?.data?.mapNotNull {
                it.asTopic(search)
            } ?: emptyList(),
        )
    }.getOrElse { PageWrapper.none() }

    /**
     * The paging source gets search and categoryId. Its page size of 20 matches the default
     * pageSize of searchTopicList.
     */
    fun searchTopicsPagingFlow(search: String = "", categoryId: Int = 0): Flow<PagingData<Topic>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { SearchTopicPagingSource(search, categoryId) }
    ).flow

    /**
     * Yields null unless the response reports success and carries data. Exceptions, including ones
     * thrown during conversion, also give null.
     */
    suspend fun getPostDetail(id: Long): CommunityPostDetail? = runCatching {
        val response = community(CommunityService::class.java).getPostDetail(id)
        val data = response?.data
        if (response?.isSuccess() == true && data != null) {
            data.asCommunityPostDetail()
        } else null
    }.getOrNull()


    suspend fun getComments(
        contentId: Long,
        contentType: String,
        isHotOrder: Boolean,
        pageNo: Int = 1,
        pageSize: Int = 20,
        commentId: Long? = null
    ): PageWrapper<Comment> {
        // The sort flag sends 0 for hot order and 1 otherwise. A null commentId stays null instead
        // of becoming a string.
        val body = GetCommentBody(
            contentId.toString(),
            contentType,
            commentId?.toString(),
            pageNo,
            pageSize,
            if (isHotOrder) 0 else 1
        )
        return runCatching {
            val response = community(CommunityService::class.java).getComments(body)
            val data = response.data
            // The page's total comment count is copied into every converted comment. When data is
            // missing, the count is 0 and canLoadMore is false.
            val allCommentCount = data?.allCommentCount ?: 0
            val canLoadMore = data?.canLoadMore ?: false
            PageWrapper(
                canLoadMore,
                data?.data?.mapNotNull {
                    it.asComment(
                        allCommentCount = allCommentCount
                    )
                } ?: emptyList()
            )
        }.getOrElse { PageWrapper.none() }
    }

    suspend fun getAdminInfo(): AdminInfo? {
        return runCatching {
            val response = community(
                CommunityService::class.java
            ).getAdminInfo()
            val data = response.data
            // asAdminInfo is called on a nullable value. A failed request or missing data
            // therefore still reaches it, as null, and it decides the result.
            data
        }.getOrNull().asAdminInfo()
    }

    suspend fun updatePostQuality(contentId: Long, quality: String): Pair<Boolean, String> {
        val body = UpdatePostQualityRequestBody(contentId, quality)
        val response = runCatching {
            community(CommunityService::class.java).updatePostQuality(body)
        }.getOrNull()
        // Success requires isSuccessWithDataNull() to be true. A thrown request leaves the
        // response null, which gives false and the fixed failure text. In other failures the
        // server's realMsg is shown when it is not blank.
        val success = response?.isSuccessWithDataNull() == true
        return success to (if (success) {
            "修改内容质量成功"
        } else {
            response?.realMsg?.takeIf {
                it.isNotBlank()
            } ?: "修改内容质量失败"
        })
    }

    suspend fun updatePostTopics(postId: Long, themesIds: List<Long>): Pair<Boolean, String> {
        // Returns the same success/message pair as updatePostQuality, with themesIds sent as
        // given.
        val body = UpdatePostTopicRequestBody(postId, themesIds)
        val response = runCatching {
            community(CommunityService::class.java).updatePostTopics(body)
        }.getOrNull()
        val success = response?.isSuccessWithDataNull() == true
        return success to (if (success) {
            "修改话题成功"
        } else {
            response?.realMsg?.takeIf {
                it.isNotBlank()
            } ?: "修改话题失败"
        })
    }

    suspend fun specialCommentOrNot(
        contentId: Long,
        commentId: Long,
        isSpecial: Boolean
    ): Pair<Boolean, String> {
        // isSpecial is sent as 1 or 0. tips is the prefix of both the success text and the
        // fallback failure text.
        val body = SpecialCommentOrNotRequestBody(contentId, commentId, if (isSpecial) 1 else 0)
        val tips = if (isSpecial) "精选评论" else "撤销精选评论"
        val response = runCatching {
            community(CommunityService::class.java).specialCommentOrNot(body)
        }.getOrNull()
        val success = response?.isSuccessWithDataNull() == true
        return success to (if (success) {
            "${tips}成功"
        } else {
            response?.realMsg?.takeIf {
                it.isNotBlank()
            } ?: "${tips}失败"
        })
    }

}
