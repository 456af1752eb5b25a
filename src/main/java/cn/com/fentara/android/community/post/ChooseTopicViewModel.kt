/*
 * Supplies two paged topic lists for the topic chooser: an unfiltered list, and search results
 * driven by the search text in the UI state. Callers change that state through updateSearch and
 * updateIsInSearch.
 */
package cn.com.fentara.android.community.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import cn.com.fentara.android.community.data.CommunityRepository
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.util.setState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

/**
 * 话题选择
 */
class ChooseTopicViewModel : ViewModel() {

    private val _viewStates = MutableStateFlow(ChooseTopicUiState())
    val viewState: StateFlow<ChooseTopicUiState> = _viewStates.asStateFlow()

    //全部话题
    val allTopicsFlow: Flow<PagingData<Topic>> =
        CommunityRepository.searchTopicsPagingFlow().cachedIn(viewModelScope)

    //搜索状态变化时
    val searchTopicFlow: Flow<PagingData<Topic>> = _viewStates
        .mapLatest { it.search }
        .debounce(500L)
        .distinctUntilChanged()
        .flatMapLatest {
            // A blank query gives an empty list rather than all topics; flatMapLatest cancels the
            // previous query's paging when a new query arrives.
            if (it.isBlank()) {
                flowOf(PagingData.empty())
            } else {
                // Because of the 500 ms debounce and distinctUntilChanged, typing "a" then "ab"
                // quickly sends one request for "ab", and toggling isInSearch alone sends none.
                CommunityRepository.searchTopicsPagingFlow(it)
            }
        }.cachedIn(viewModelScope)

    fun updateSearch(search: String) {
        _viewStates.setState {
            copy(search = search)
        }
    }

    fun updateIsInSearch(isInSearch: Boolean) {
        _viewStates.setState {
            copy(isInSearch = isInSearch)
        }
        // Leaving search clears the query, which after the debounce empties the results.
        if (!isInSearch) {
            resetSearch()
        }
    }

    private fun resetSearch() {
        updateSearch("")
    }

}
