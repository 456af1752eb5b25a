package cn.com.fentara.android.community.messagecenter.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.fentara.android.community.entity.MyComment

class MyCommentListPagingSource(private val isReceiveComment: Boolean, private val tab: Int) :
    PagingSource<Int, MyComment>() {
    /**
     * 刷新传递Key
     */
    override fun getRefreshKey(state: PagingState<Int, MyComment>): Int? {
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
            // load never sets prevKey, so only nextKey - 1 applies. A page loaded with key 4 has
            // nextKey 5, giving 4. A last page yields null, and refresh starts again from page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyComment> {
        return try {
            // Start refresh at page 1 if undefined.
            val index = params.key ?: 1

            // isReceiveComment and tab are fixed per instance, so changing either needs a new
            // source. Pages hold 20 items.
            val (hasMore, data) =
                MessageCenterRepository.getMyCommentList(
                    isReceiveComment,
                    tab,
                    index,
                    20,
                )
            LoadResult.Page(
                data = data,
                prevKey = null, // Only paging forward.
                nextKey = if (hasMore) index + 1 else null
            )
        } catch (e: Exception) {
            // Failures turn into a load error that Paging reports, instead of an exception
            // escaping load.
            LoadResult.Error(e)
        }
    }
}
