/*
 * Paging 3 source that loads an author's videos through PersonalRepository, using integer page
 * numbers from 1 with 20 items per page. Items are mapped with asPersonalVideo, dropping those
 * without id. Only next keys are produced, so loading moves forward only.
 */
package cn.com.fentara.android.personal.home.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cn.com.fentara.android.personal.home.entity.PersonalVideo
import cn.com.fentara.android.personal.home.entity.UserInfo

class VideosPagingSource(
    private val articleType: Int,
    private val authorId: String?,
    private val userId: String,
    private val v: String,
    private val lastArticleId: String,
    private val userInfo: UserInfo?
) : PagingSource<Int, PersonalVideo>() {

    val personalRepository: PersonalRepository = PersonalRepository()

    /**
     * Derives a key from the anchor page's neighbours. Since prevKey is always null, a page with
     * nextKey 4 yields 3, and the last page yields null, which restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PersonalVideo>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PersonalVideo> {
        try {
            // A null or blank author fails at once without any repository call.
            if (authorId.isNullOrBlank()) {
                return LoadResult.Error(Exception())
            }
            val page = params.key ?: 1
            // page size of 20
            val (hasNext, list, error) = personalRepository.getVideoAndArticleSuspend(
                articleType,
                authorId,
                userId,
                page,
                20,
                v,
                lastArticleId
            )
            if (error != null) {
                return LoadResult.Error(error)
            }
            val articleList = list.mapNotNull { it.asPersonalVideo(userInfo) }
            val nextKey = if (hasNext) page + 1 else null
            return LoadResult.Page(articleList, null, nextKey)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

}
