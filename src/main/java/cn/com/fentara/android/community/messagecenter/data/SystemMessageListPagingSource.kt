/*
 * Pages system messages 10 at a time from MessageCenterRepository, starting at page 1 and moving
 * only forward. Entries that asNewSystemMessage turns into null are dropped, and exceptions become
 * error results.
 */
package cn.com.fentara.android.community.messagecenter.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cn.com.fentara.android.community.entity.NewSystemMessage
import cn.com.fentara.android.community.entity.asNewSystemMessage

class SystemMessageListPagingSource : PagingSource<Int, NewSystemMessage>() {

    override fun getRefreshKey(state: PagingState<Int, NewSystemMessage>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewSystemMessage> {
        return try {
            val page = params.key ?: 1
            val result = MessageCenterRepository.suspendSystemMessageList(page, 10)
            // A null result gives -1 for both values, which stops paging and yields an empty page.
            val pageNo = result?.pageNo ?: -1
            val pageCount = result?.pageCount ?: -1
            // A next page exists only when the reported pageNo is below pageCount. For example,
            // pageNo 2 of 3 gives the key page + 1, and pageNo 3 of 3 ends paging. The next key
            // comes from the requested page, not from pageNo.
            val next = if (pageNo != -1 && pageCount != -1 && pageNo < pageCount) {
                page + 1
            } else {
                null
            }
            val resultList = result?.resultList?.mapNotNull { it.asNewSystemMessage() } ?: emptyList()
            LoadResult.Page(resultList, prevKey = null, nextKey = next)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
