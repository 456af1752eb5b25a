/*
 * Loads pages of a user's editor articles for Paging 3: each load asks PersonalRepository for one
 * page by number, maps raw items to PersonalArticle with the construction-time user info, and
 * gives the next page number while the repository reports more. Pages start at 1 and only forward
 * keys are set.
 */
package cn.com.fentara.android.personal.home.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cn.com.fentara.android.personal.home.entity.PersonalArticle
import cn.com.fentara.android.personal.home.entity.UserInfo

/**
 * Paging 3 数据源，提供编辑文章分页加载
 */
class EditorArticlesPagingSource(
    private val userId: String?,
    private val userInfo: UserInfo?,
) : PagingSource<Int, PersonalArticle>() {

    private val personalRepository = PersonalRepository()

    override fun getRefreshKey(state: PagingState<Int, PersonalArticle>): Int? {
        // Since prevKey is always null, refresh uses nextKey minus one: an anchor in the page with
        // nextKey 4 reloads from page 3.
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PersonalArticle> {
        return try {
            // A null or blank userId fails the load before any request.
            userId ?: return LoadResult.Error(Exception())
            if (userId.isBlank()) return LoadResult.Error(Exception())

            val page = params.key ?: 1
            val pageSize = 20

            val (hasMore, rawList, error) = personalRepository.getEditorArticlesSuspend(
                userId = userId,
                pageNo = page,
                pageSize = pageSize
            )

            if (error != null) {
                return LoadResult.Error(error)
            }

            val articles = rawList.mapNotNull { it.asPersonalArticle(userInfo) }

            LoadResult.Page(
                data = articles,
                prevKey = null,
                nextKey = if (hasMore) page + 1 else null,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
