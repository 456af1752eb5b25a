/*
 * Drives a topic screen that either browses topics or lets the user pick a limited set, configured
 * from navigation extras in the SavedStateHandle. All UI state lives in one MutableStateFlow, and
 * the action methods replace it through setState with edited copies. Two paging streams, every
 * topic and keyword results, are cached in viewModelScope and combined with that state, so each
 * emitted topic carries the current selection flags.
 */
package cn.com.fentara.android.community.topic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import cn.com.fentara.android.community.data.CommunityRepository
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class SearchOrChooseTopicsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Absent extras fall back to browse mode, no preselected or excluded topics and a limit of 10.
     */
    private val isChooseMode = savedStateHandle.get<Boolean>("extra_is_choose") ?: false
    private val hasChoseTopics = savedStateHandle.get<List<Topic>>("extra_chose_topics") ?: emptyList()
    private val notChooseIdList = savedStateHandle.get<List<Long>?>("extra_not_choose_ids") ?: emptyList()
    val maxCount = savedStateHandle.get<Int>("extra_max_count") ?: 10

    /**
     * choseTopics and originChoseTopics start from the same list; only choseTopics is replaced by
     * the actions below.
     */
    private val _viewStates = MutableStateFlow(
        SearchOrChooseTopicsUiState(
            savedStateHandle.get<Int>("extra_scene") ?: 0,
            choseTopics = hasChoseTopics,
            originChoseTopics = hasChoseTopics,
            notChooseIds = notChooseIdList,
            isChoose = isChooseMode,
        ),
    )

    val viewState: StateFlow<SearchOrChooseTopicsUiState>
        get() = _viewStates.asStateFlow()

    /**
     * Caching before combine means a state change re-maps already loaded pages instead of
     * restarting the repository query.
     */
    val allTopicsFlow: Flow<PagingData<Topic>> =
        CommunityRepository.searchTopicsPagingFlow()
            .cachedIn(viewModelScope)
            .combine(viewState) { data, state -> mapChoose(data, state) }

    // A blank keyword yields an empty page instead of querying the repository.
    val searchTopicFlow: Flow<PagingData<Topic>> = _viewStates.mapLatest { it.search }.distinctUntilChanged()
        .flatMapLatest { search ->
            if (search.isBlank()) flowOf(PagingData.Companion.from(emptyList<Topic>())) else {
                // Repeated keywords are dropped first, and flatMapLatest abandons the previous
                // query when a new keyword arrives.
                CommunityRepository.searchTopicsPagingFlow(search)
            }
        }.cachedIn(viewModelScope).combine(viewState) { data, state -> mapChoose(data, state) }

    /**
     * Outside choose mode isChose is null; otherwise it is true when showChoseTopics holds a topic
     * with the same id, whose chooseAble is copied, with true for unselected topics.
     */
    private fun mapChoose(pagingData: PagingData<Topic>, state: SearchOrChooseTopicsUiState) = pagingData.map { topic ->
        val isChoose = state.isChoose
        val showChoseTopics = state.showChoseTopics
        val choseTopic = showChoseTopics.firstOrNull { it.id == topic.id }
        topic.copy(isChose = if (!isChoose) null else choseTopic != null, chooseAble = choseTopic?.chooseAble ?: true)
    }

    fun doSearch(search: String) {
        _viewStates.setState {
            copy(search = search)
        }
    }

    fun removeTopic(topic: Topic) {
        val showChoseTopics = viewState.value.showChoseTopics.toMutableList()
        showChoseTopics.remove(topic)
        _viewStates.setState {
            copy(
                choseTopics = showChoseTopics,
            )
        }
    }

    fun swapTopicPosition(fromIndex: Int, targetIndex: Int) {
        val showChoseTopics = _viewStates.value.showChoseTopics.toMutableList()
        // set returns the element it replaced, so this swaps the two slots: [a, b, c] with 0 and 2
        // becomes [c, b, a].
        showChoseTopics[fromIndex] = showChoseTopics.set(targetIndex, showChoseTopics[fromIndex])
        _viewStates.setState {
            copy(choseTopics = showChoseTopics)
        }
    }

    fun selectTopicOrNot(topic: Topic, newChoose: Boolean) {
        val choseTopics = viewState.value.showChoseTopics
        val inputTopic = choseTopics.firstOrNull { it.id == topic.id }
        val list = choseTopics.toMutableList().apply {
            if (newChoose) {
                add(topic)
            } else {
                // If no chosen topic has this id, remove(null) leaves the list unchanged.
                remove(inputTopic)
            }
        }
        _viewStates.setState {
            copy(choseTopics = list)
        }
    }

    fun updateIsInSearch(isInSearch: Boolean) {
        _viewStates.setState { copy(isInSearch = isInSearch) }
        // Clearing the keyword makes searchTopicFlow emit an empty page.
        if (!isInSearch) {
            resetSearch()
        }
    }

    fun resetSearch() {
        _viewStates.setState { copy(search = "") }
    }

    fun canChooseMoreTopic(): Boolean {
        // With the default limit of 10, nine chosen topics allow one more and ten allow none.
        return _viewStates.value.showChoseTopics.size < maxCount
    }
}
