/*
 * Loads recommended video content one page at a time for the Paging library, fetching from
 * VideoRepository filtered by year, tags and serial ids. Pages are numbered from 1 and fetched 20
 * items at a time. load returns a Page on success, or an Error wrapping any exception thrown
 * during the fetch.
 */
package cn.com.fentara.android.video.data

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.fentara.android.VideoRepository

class VideoRecommendContentPagingSource(
    private val year: String,
    private val tags: List<String>,
    private val serialIds: List<Long>
) : PagingSource<Int, VideoRecommendContent>() {

    /**
     * Finds the key to reload from the page nearest the anchor: a prevKey of 2 gives 3, otherwise
     * a nextKey of 4 gives 3, and null when neither is set.
     */
    override fun getRefreshKey(state: PagingState<Int, VideoRecommendContent>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        val prevKey = page.prevKey
        if (prevKey != null) {
            return prevKey + 1
        }
        val nextKey = page.nextKey
        return if (nextKey != null) {
            nextKey - 1
        } else {
            null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoRecommendContent> {
        return try {
            val pageNum = params.key ?: 1
            val pageWrapper = VideoRepository.getVideoRecommendContent(
                year,
                tags,
                serialIds,
                pageNum,
                20
            )
            val (hasMore, content) = pageWrapper
            Log.d("VideoRecommendContentPagingSource", "load: $content")
            // hasMore decides nextKey, so page 3 with hasMore true leads to key 4; prevKey is
            // always null, so paging only moves forward from the first page.
            LoadResult.Page(
                data = content,
                nextKey = if (hasMore) pageNum + 1 else null,
                prevKey = null
            )
        } catch (e: Exception) {
            Log.e("VideoRecommendContentPagingSource", e.message, e)
            LoadResult.Error(e)
        }
    }
}
