/*
 * Builds a paged stream of a user's editor articles from the id and user info in saved state. It
 * caches the stream in viewModelScope so loaded pages survive configuration changes.
 */
package cn.com.fentara.android.personal.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.fentara.android.personal.home.data.EditorArticlesPagingSource
import cn.com.fentara.android.personal.home.entity.PersonalArticle
import cn.com.fentara.android.personal.home.entity.UserInfo
import kotlinx.coroutines.flow.Flow

class EditorArticlesViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Keys absent from saved state reach the paging source as null.
     */
    val editorArticleFlow = getEditorArticleFlow(
        savedStateHandle.get("extra_user_id"),
        savedStateHandle.get("extra_user_info")
    ).cachedIn(viewModelScope)

    private fun getEditorArticleFlow(
        userId: String?,
        userInfo: UserInfo?
    ): Flow<PagingData<PersonalArticle>> {
        // Each page request asks for 20 items.
        val config = PagingConfig(20)
        return Pager(
            config = config,
            pagingSourceFactory = {
                EditorArticlesPagingSource(
                    userId,
                    userInfo
                )
            }
        ).flow
    }
}
