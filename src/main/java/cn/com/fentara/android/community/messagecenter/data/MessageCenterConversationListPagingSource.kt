package cn.com.fentara.android.community.messagecenter.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.fentara.android.community.entity.NewConversation

class MessageCenterConversationListPagingSource() : PagingSource<Int, NewConversation>() {
    /**
     * 刷新传递Key
     */
    override fun getRefreshKey(state: PagingState<Int, NewConversation>): Int? {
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
            // prevKey is always null here, so the key comes from nextKey - 1. A page loaded with
            // key 3 has nextKey 4, giving 3. On the last page both are null, so refresh restarts
            // at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewConversation> {
        return try {
            // Start refresh at page 1 if undefined.
            val index = params.key ?: 1

            // Pages are numbered from 1 with 10 items each. hasMore alone decides whether another
            // page is requested.
            val (hasMore, data) =
                MessageCenterRepository.getMessageCenterConversationList(index, 10)
            LoadResult.Page(
                data = data,
                prevKey = null, // Only paging forward.
                nextKey = if (hasMore) index + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
