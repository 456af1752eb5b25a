/*
 * The view model behind the @ list screen, exposing three streams: UI state, batched one-shot
 * events and a cached paged list from MessageCenterRepository. The activity calls refresh() to
 * emit a Refresh event, which the UI is expected to act on. updateAtTotal replaces the count held
 * in state.
 */
package cn.com.fentara.android.community.messagecenter.at

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.fentara.android.community.entity.MyAt
import cn.com.fentara.android.community.messagecenter.data.MessageCenterRepository
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 我的@通知页面VM
 * */
class MyAtViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _viewState = MutableStateFlow(MyAtUiState())
    val viewState: StateFlow<MyAtUiState>
        get() = _viewState.asStateFlow()

    /**
     * Events are emitted as lists, so a collector receives each batch in a single emission.
     */
    private val _viewEvent: MutableSharedFlow<List<MyAtUiEvent>> = SharedFlowEvents()
    val viewEvent: SharedFlow<List<MyAtUiEvent>> = _viewEvent.asSharedFlow()

    /** 通知来源页 */
    val sourcePage: String = savedStateHandle.get<String>("extra_source_page") ?: "其他"

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors that resubscribe after a
     * configuration change reuse them instead of reloading.
     */
    val myAtFlow: Flow<PagingData<MyAt>> = MessageCenterRepository.myAtFlow(true).cachedIn(viewModelScope)

    fun updateAtTotal(totalAt: Int) {
        _viewState.setState {
            copy(totalAt = totalAt)
        }
    }

    /** 刷新 */
    fun refresh() {
        // If the view model has already been cleared, the launch is cancelled and no event is
        // sent.
        viewModelScope.launch {
            _viewEvent.setEvent(MyAtUiEvent.Refresh)
        }
    }
}
