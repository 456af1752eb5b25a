/*
 * Holds state for the system message screen: the source page from saved state, a paged message
 * stream and a shared flow of UI events. messageFlow is cached in viewModelScope, so collectors
 * that return after a configuration change share the loaded pages. refresh only emits an event and
 * leaves the screen to act on it.
 */
package cn.com.fentara.android.community.messagecenter.systemmessage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.fentara.android.community.entity.NewSystemMessage
import cn.com.fentara.android.community.messagecenter.data.SystemMessageListPagingSource
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NewSystemMessageViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _viewEvent = SharedFlowEvents<NewSystemMessageUiEvent>()
    val viewEvent = _viewEvent.asSharedFlow()
    /**
     * Falls back to 其他 when the source page extra is missing or null.
     */
    val sourcePage: String =
        savedStateHandle.get<String?>("extra_source_page") ?: "其他"
    val messageFlow: Flow<PagingData<NewSystemMessage>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { SystemMessageListPagingSource() }
    ).flow.cachedIn(viewModelScope)

    fun refresh() {
        // The emit runs in viewModelScope, so it is cancelled if the view model is cleared.
        viewModelScope.launch {
            // 发送刷新事件给界面。
            _viewEvent.setEvent(NewSystemMessageUiEvent.Refresh)
        }
    }
}
