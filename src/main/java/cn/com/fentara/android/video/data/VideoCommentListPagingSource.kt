/*
 * Loads one page of a video's comments per call from VideoRepository, using the page number as the
 * key. The repository's hasMore flag decides whether another page follows, and paging only moves
 * forward.
 */
package cn.com.fentara.android.video.data

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.VideoRepository

/**
 * Pages of a video's comments (hot or newest first) for the comment tab; pages are numbered from 1.
 */
class VideoCommentListPagingSource(
    private val isHot: Boolean,
    private val url: String
) : PagingSource<Int, Comment>() {

    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // A page with prevKey 2 would give 3, but prevKey is always null here, so this falls back
        // to nextKey minus 1: nextKey 4 gives 3. On the last page both keys are null, so null is
        // returned and load restarts at page 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        return try {
            val pageNo = params.key ?: 1
            val (hasMore, comments) = VideoRepository.getVideoCommentList(
                isHotOrder = isHot,
                pageNo = pageNo,
                pageSize = params.loadSize,
                articleUrl = url
            )
            // prevKey is null, so paging never loads backwards.
            LoadResult.Page(
                data = comments,
                prevKey = null,
                nextKey = if (hasMore) pageNo + 1 else null
            )
        } catch (e: Exception) {
            // Any failure, network or parsing, becomes a LoadResult.Error, which the paging UI can
            // retry.
            Log.e("VideoCommentListPaging", e.message, e)
            LoadResult.Error(e)
        }
    }
}
