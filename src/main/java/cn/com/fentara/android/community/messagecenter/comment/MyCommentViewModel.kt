/*
 * Keeps a comment list's filter state in a StateFlow and sends one-off UI events on a separate
 * shared stream. The paged comment data is derived from that state, so the update methods change
 * what is loaded only by changing the filter fields.
 */
package cn.com.fentara.android.community.messagecenter.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import cn.com.fentara.android.community.messagecenter.data.MessageCenterRepository
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.StateTuple2
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class MyCommentViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _viewState = MutableStateFlow(MyCommentUiState())
    val viewState: StateFlow<MyCommentUiState>
        get() = _viewState.asStateFlow()

    private val _viewEvent = SharedFlowEvents<MyCommentUiEvent>()
    val viewEvent = _viewEvent.asSharedFlow()

    /**
     * Falls back to a fixed label when the saved state has no value for this key.
     */
    val sourcePage = savedStateHandle.get<String>("extra_source_page") ?: "其他"

    @OptIn(ExperimentalCoroutinesApi::class)
    val myCommentFlow = _viewState
        .mapLatest {
            // Only these two fields are kept, so a change to totalComment alone is dropped by
            // distinctUntilChanged and does not reload the pages.
            StateTuple2(it.isReceiveComment, it.type)
        }
        .distinctUntilChanged()
        .flatMapLatest { (isReceiveComment, type) ->
            MessageCenterRepository.myCommentFlow(isReceiveComment, type.value)
        }
        .cachedIn(viewModelScope)

    fun updateType(id: Int) {
        val type = MyCommentFilterType.from(id)
        _viewState.setState { copy(type = type) }
    }

    fun updateIsReceiveComment(isReceiveComment: Boolean) {
        _viewState.setState { copy(isReceiveComment = isReceiveComment) }
    }

    fun updateCommentTotal(total: Int) {
        _viewState.setState { copy(totalComment = total) }
    }

    /**
     * Refresh goes out as an event rather than a state change, so it leaves the filter pair as it
     * is and does not rebuild the paging flow itself.
     */
    fun refresh() {
        viewModelScope.launch {
            _viewEvent.setEvent(MyCommentUiEvent.Refresh)
        }
    }
}
