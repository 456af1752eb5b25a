/*
 * Loads one author's articles of one type page by page through PersonalRepository, 20 per page,
 * starting at page 1. Each page is mapped with the default user info, and the next key is set only
 * while the server reports more pages.
 */
package cn.com.fentara.android.personal.home.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.fentara.android.community.bean.PageWrapper
import cn.com.fentara.android.personal.home.entity.PersonalArticle
import cn.com.fentara.android.personal.home.entity.UserInfo

/**
 * 个人页文章分页数据源
 */
class ArticlesPagingSource(
    // 该源的文章类型
    private val articleType: Int,
    // 文章作者id
    private val authorId: String?,
    // 当前用户
    private val userId: String,
    // 默认用户信息
    private val userInfo: UserInfo?,
    private val v: String,
    private val lastArticleId: String
) : PagingSource<Int, PersonalArticle>() {

    private val personalRepository = PersonalRepository()

    override fun getRefreshKey(state: PagingState<Int, PersonalArticle>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Finds the key of the page closest to the anchor. A page with no previous key and next
        // key 3 gives 2.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PersonalArticle> {
        return try {
            // With no author id there is nothing to query, so the load fails without calling the
            // repository.
            if (authorId.isNullOrBlank()) {
                return LoadResult.Error(Exception())
            }
            val position = params.key ?: 1
            val pageWrapper: PageWrapper<VideoAndArticleApiModel> = personalRepository.getVideoAndArticleSuspend(
                articleType, authorId, userId, position, 20, v, lastArticleId
            )
            // Unpacks the wrapper into the more-pages flag, the raw items and any error the
            // request reported.
            val (hasNextPage, articles, error) = pageWrapper
            if (error != null) {
                LoadResult.Error(error)
            } else {
                // Items whose conversion returns null are dropped, so a page may hold fewer than
                // 20 articles.
                val preparedContent = articles.mapNotNull { it.asPersonalArticle(userInfo) }
                // No previous key is given, so loading only moves forward. Page 1 with more pages
                // available gives a next key of 2.
                LoadResult.Page(preparedContent, null, if (hasNextPage) position + 1 else null)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
