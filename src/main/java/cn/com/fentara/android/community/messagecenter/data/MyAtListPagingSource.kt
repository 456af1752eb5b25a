package cn.com.fentara.android.community.messagecenter.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.fentara.android.community.entity.MyAt

class MyAtListPagingSource(private val isReceiveAt: Boolean) : PagingSource<Int, MyAt>() {
    /**
     * 刷新传递Key
     */
    override fun getRefreshKey(state: PagingState<Int, MyAt>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the
        //    initial page, so return null.
        //anchorPosition 分页时锚点位置
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Since load never sets prevKey, this reduces to nextKey - 1. A page loaded with key 2
            // has nextKey 3, giving 2. A last page yields null, so refresh restarts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyAt> {
        return try {
            // Start refresh at page 1 if undefined.
            val index = params.key ?: 1

            // Twenty items per page. isReceiveAt is fixed for this source's lifetime, so switching
            // it needs a new source.
            val (hasMore, data) =
                MessageCenterRepository.getMyAtList(
                    index,
                    20,
                    isReceiveAt,
                )
            LoadResult.Page(
                data = data,
                prevKey = null, // Only paging forward.
                nextKey = if (hasMore) index + 1 else null
            )
        } catch (e: Exception) {
            // Any exception from the repository becomes a load error for Paging to surface, rather
            // than a crash.
            LoadResult.Error(e)
        }
    }
}
