/*
 * Backs a picker for choosing a user to mention. On creation it loads the whole user list once, as
 * a single static page, into usersFlow. The search text lives in the shared UI state: updateSearch
 * writes it, and searchUserFlow turns it into paged search results.
 */
package cn.com.fentara.android.community.atuser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.fentara.android.community.atuser.adapter.AtUserListItem
import cn.com.fentara.android.community.atuser.data.AtUserRepository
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
import kotlinx.coroutines.launch

class ChooseAtUserViewModel : ViewModel() {

    private val _viewStates = MutableStateFlow(ChooseAtUserUiState())
    val viewState: StateFlow<ChooseAtUserUiState> = _viewStates.asStateFlow()

    private val _usersFlow = MutableStateFlow(PagingData.empty<AtUserListItem>())
    val usersFlow: Flow<PagingData<AtUserListItem>> = _usersFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // The loading flag is raised before the suspending repository call and cleared only
            // after the result has been published.
            setState(_viewStates) { copy(showLoading = true) }
            val users = AtUserRepository.getAtUserList()
            _usersFlow.value = PagingData.from(users)
            setState(_viewStates) { copy(showLoading = false) }
        }
    }

    // Debounced search: blank queries yield an empty page instead of hitting the repository
    val searchUserFlow: Flow<PagingData<AtUserListItem>> = _viewStates.mapLatest {
        // Any change to the state re-emits the search text, including the showLoading toggles, so
        // distinctUntilChanged after debounce drops those repeats to avoid re-querying.
        it.search
    }.debounce(500).distinctUntilChanged().flatMapLatest { search ->
        if (search.isBlank()) {
            flowOf(PagingData.empty())
        } else {
            AtUserRepository.searchUsersPagingFlow(search)
        }
    }.cachedIn(viewModelScope)

    fun updateSearch(search: String) {
        // Whitespace-only text such as "  " hides the clear button and, downstream, produces an
        // empty page.
        setState(_viewStates) { copy(search = search, showClearSearch = search.isNotBlank()) }
    }

}
