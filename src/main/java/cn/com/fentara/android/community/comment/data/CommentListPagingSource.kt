/*
 * Loads comments page by page for Paging, asking CommunityRepository for 20 at a time using the
 * content id, type, hot-order flag and optional comment id. Keys start at 1. Each page has no
 * previous key and gets a next key only while the repository reports more. Refresh recovers the
 * key from the page nearest the anchor.
 */
package cn.com.fentara.android.community.comment.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.community.data.CommunityRepository

/**
 * 本类为评论PagingSource，评论列表的分页加载。
 *
 * @param contentId 内容Id：必传，不存在时请求不触发；
 * @param contentType 内容类型：必传；
 * @param isHotOrder 是否热评排序；
 * @param commentId 评论Id：可选，单条Id；
 */
class CommentListPagingSource(
    private val contentId: Long?,
    private val contentType: String,
    private val isHotOrder: Boolean,
    private val commentId: Long? = null,
) : PagingSource<Int, Comment>() {
    /**
     * 根据当前的anchorPosition找到最近的一页，由其prevKey或nextKey推算刷新时使用的key；
     * anchorPosition不存在时返回`null`。
     */
    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPageToPosition = state.closestPageToPosition(anchorPosition = anchorPosition)
            when {
                closestPageToPosition?.prevKey != null -> closestPageToPosition.prevKey!!.plus(1)
                // Since load never sets prevKey, this branch is the one taken: a page with nextKey
                // 3 refreshes at key 2.
                closestPageToPosition?.nextKey != null -> closestPageToPosition.nextKey!!.minus(1)
                else -> null
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        return try {
            // contentId缺失时不发起请求，直接返回错误
            if (contentId == null) {
                return LoadResult.Error(Exception())
            }

            // A null key on the initial load means page 1.
            val pageIndex = params.key ?: 1
            val result = CommunityRepository.getComments(contentId, contentType, isHotOrder, pageIndex, 20, commentId)
            // Base分页的其他常规处理，仅仅需要记录是否还有下一页的这个Flag
            val (hasNext, list) = result
            // Example: page 2 with hasNext true gives nextKey 3; false stops appending.
            val nextKey = if (hasNext) pageIndex + 1 else null
            LoadResult.Page(list, null, nextKey)
        } catch (e: Exception) {
            // Any repository failure becomes an Error result instead of being thrown.
            LoadResult.Error(e)
        }
    }
}
