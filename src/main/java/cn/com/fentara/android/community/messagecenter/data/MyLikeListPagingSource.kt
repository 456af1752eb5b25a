/*
 * Pages the user's likes, received or given and filtered by content type, from
 * MessageCenterRepository in pages of 20 keyed by a 1-based page number. Paging runs only forward,
 * because prevKey is always null, and any exception becomes an error result instead of escaping.
 */
package cn.com.fentara.android.community.messagecenter.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cn.com.fentara.android.community.entity.MyLike

class MyLikeListPagingSource(
    private val isReceiveLike: Boolean,
    private val contentType: String,
) : PagingSource<Int, MyLike>() {
    override fun getRefreshKey(state: PagingState<Int, MyLike>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // The refresh key comes from the neighbouring keys of the closest page, so a page whose
        // nextKey is 3 refreshes page 2.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyLike> {
        return try {
            val page = params.key ?: 1
            val (hasMore, resultList) = MessageCenterRepository.getMyLikeList(
                isReceiveLike,
                contentType,
                page,
                20
            )
            // When the repository reports no more items, the next key is null, which ends
            // appending.
            val next = if (hasMore) page + 1 else null
            LoadResult.Page(resultList, prevKey = null, nextKey = next)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
