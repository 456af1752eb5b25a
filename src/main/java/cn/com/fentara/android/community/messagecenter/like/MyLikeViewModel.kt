/*
 * Turns the like list screen's filter state into a paged list of likes and sends one-off events.
 * Each state change is reduced to the direction flag and type, and distinctUntilChanged drops
 * repeats. A new pair makes flatMapLatest cancel the old repository flow and start a new one.
 * cachedIn keeps the loaded pages in viewModelScope, so a collector that comes back reuses them.
 */
package cn.com.fentara.android.community.messagecenter.like

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.dalbelia.android.browser.data.entity.ContentType
import cn.com.fentara.android.community.entity.MyLike
import cn.com.fentara.android.community.messagecenter.data.MessageCenterRepository
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.StateTuple2
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class MyLikeViewModel(savedStateHandle: SavedStateHandle): ViewModel() {

    private val _viewState: MutableStateFlow<MyLikeUiState> = MutableStateFlow(
        MyLikeUiState()
    )

    private val _viewEvent = SharedFlowEvents<MyLikeUiEvent>()
    val viewEvent: SharedFlow<List<MyLikeUiEvent>> = _viewEvent.asSharedFlow()

    /**
     * Read from the saved arguments, with a fixed label used when the extra is absent.
     */
    val sourcePage: String = savedStateHandle["extra_source_page"] ?: "其他"

    val myLikeFlow: Flow<PagingData<MyLike>> = _viewState.mapLatest { state ->
        StateTuple2(state.isReceiveLike, state.type)
    }.distinctUntilChanged().flatMapLatest { (isReceiveLike, type) ->
        val contentType = when (type) {
            MyLikeType.All -> ""
            MyLikeType.Comment -> ContentType.Comment.value
            MyLikeType.Post -> ContentType.Post.value
        }
        MessageCenterRepository.myLikeFlow(isReceiveLike, contentType)
    }.cachedIn(viewModelScope)

    val viewState: StateFlow<MyLikeUiState> get() = _viewState.asStateFlow()

    fun updateType(id: Int) {
        // The id goes through MyLikeType.from, and myLikeFlow reloads only when the resulting type
        // differs from the current one.
        val type = MyLikeType.from(id)
        _viewState.setState { copy(type = type) }
    }

    /**
     * update isReceiveLike flag , true is receive like else give like.
     * @param isReceiveLike
     */
    fun updateIsReceiveLike(isReceiveLike: Boolean) {
        _viewState.setState { copy(isReceiveLike = isReceiveLike) }
    }

    fun updateLikeTotal(total: Int) {
        // totalLike is not part of the paging key, so changing it never reloads the list.
        _viewState.setState { copy(totalLike = total) }
    }

    fun refresh() {
        // Refresh reaches viewEvent collectors wrapped in a list, and the paging flow is not
        // touched here.
        viewModelScope.launch {
            _viewEvent.setEvent(MyLikeUiEvent.Refresh)
        }
    }
}
