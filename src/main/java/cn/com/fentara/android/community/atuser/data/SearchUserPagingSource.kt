/*
 * Pages user search results for a fixed name into a Paging list, fetching 20 per page from
 * AtUserRepository from page 1 and loading forward only.
 */
package cn.com.fentara.android.community.atuser.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cn.com.fentara.android.community.atuser.adapter.AtUserListItem
import cn.com.fentara.android.community.bean.PageWrapper

class SearchUserPagingSource(private val name: String) :
    PagingSource<Int, AtUserListItem>() {
    override fun getRefreshKey(state: PagingState<Int, AtUserListItem>): Int? {
        // Refresh restarts next to the anchor's closest loaded page; since prevKey is always null
        // here, a page with nextKey 3 gives key 2.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AtUserListItem> {
        return try {
            val currentPage = params.key ?: 1
            val response = AtUserRepository.getSearchUserList(name, currentPage, 20)
            val (hasNext, list) = response
            LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = if (hasNext) currentPage + 1 else null
            )
        } catch (e: Throwable) {
            // Failures surface as an error result instead of propagating.
            LoadResult.Error(e)
        }
    }

}
