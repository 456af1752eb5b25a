/*
 * Builds a paged stream of an author's articles from the user id and user info stored in saved
 * state. It caches the stream in viewModelScope so that collectors after a configuration change
 * reuse the pages already loaded.
 */
package cn.com.fentara.android.personal.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.personal.home.data.ArticlesPagingSource
import cn.com.fentara.android.personal.home.entity.PersonalArticle
import cn.com.fentara.android.personal.home.entity.UserInfo
import kotlinx.coroutines.flow.Flow

class ArticleListViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Both keys are read once at construction, and a missing key passes null to the paging source.
     */
    val articleFlow = getArticleFlow(
        savedStateHandle.get("extra_user_id"),
        savedStateHandle.get("extra_user_info")
    ).cachedIn(viewModelScope)

    private fun getArticleFlow(
        authorId: String?,
        userInfo: UserInfo?
    ): Flow<PagingData<PersonalArticle>> {
        // Pages are requested 20 items at a time.
        val config = PagingConfig(20)
        return Pager(
            config = config,
            pagingSourceFactory = {
                ArticlesPagingSource(
                    0,
                    authorId,
                    AccountUtils.getLoginAccount()?.userId ?: "",
                    userInfo,
                    Env.versionName,
                    "0"
                )
            }
        ).flow
    }
}
