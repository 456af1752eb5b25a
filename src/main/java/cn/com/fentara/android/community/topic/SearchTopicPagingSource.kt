/*
 * Loads topic search results page by page for the Paging library, starting at page 1 with 20 items
 * per request and only moving forward.
 */
package cn.com.fentara.android.community.topic

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.fentara.android.community.data.CommunityRepository
import cn.com.fentara.android.community.entity.Topic

class SearchTopicPagingSource(
    val search: String = "",
    val categoryId: Int = 0,
) : PagingSource<Int, Topic>() {

    override fun getRefreshKey(state: PagingState<Int, Topic>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null

        // Since prevKey is always null, this resolves to nextKey minus one. A page with nextKey 4
        // refreshes page 3, and on the last page it returns null, so the refresh restarts at page
        // 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Topic> {
        return try {
            val page = params.key ?: 1
            val wrapper = CommunityRepository.searchTopicList(search, categoryId, page, 20)
            LoadResult.Page(
                data = wrapper.list,
                prevKey = null,
                nextKey = if (wrapper.canLoadMore) {
                    page + 1
                } else {
                    null
                }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
