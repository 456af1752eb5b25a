/*
 * Exposes a paged stream of one author's videos, keyed by the author id and user info read from
 * saved state. The Pager calls its factory for a new VideosPagingSource on every refresh, and
 * cachedIn keeps loaded pages alive in viewModelScope so new collectors reuse them.
 */
package cn.com.fentara.android.personal.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn

import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.personal.home.data.VideosPagingSource
import cn.com.fentara.android.personal.home.entity.PersonalVideo
import cn.com.fentara.android.personal.home.entity.UserInfo

import kotlinx.coroutines.flow.Flow

class VideoListViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val authorId = savedStateHandle.get<String>("extra_user_id")

    /**
     * Initialised during construction, so it depends on authorId being declared above it.
     */
    val videoListFlow =
        getVideoListFlow(authorId ,savedStateHandle.get<UserInfo?>("extra_user_info"))
            .cachedIn(viewModelScope)


    private fun getVideoListFlow(
       authorId: String?,
       userInfo: UserInfo?,
    ): Flow<PagingData<PersonalVideo>> {
        // Each paging source reads the current login account afresh; userId falls back to empty
        // when nobody is logged in.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                VideosPagingSource(
                    articleType = 4,
                    authorId = authorId,
                    userId = AccountUtils.getLoginAccount()?.userId.orEmpty(),
                    v = Env.versionName,
                    lastArticleId = "0",
                    userInfo =userInfo
                )
            }
        )
            .flow
    }
}
