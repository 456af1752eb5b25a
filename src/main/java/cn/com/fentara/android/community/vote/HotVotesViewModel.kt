/*
 * Holds a paged list of hot votes for the UI. load fetches one page from CommonRepository and
 * folds a successful reply into the shared list, page number and more-pages flag. It then pushes a
 * new HotVotesUiState through viewState. A page-1 reply replaces the list, and later pages append
 * to it.
 */
package cn.com.fentara.android.community.vote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HotVotesViewModel: ViewModel() {
    /**
     * Last page number the server reported; it starts at 1, so the first loadMore asks for page 2.
     */
    private var _pageNo = 1
    private val _dataList = mutableListOf<HotVoteModel>()
    private val _viewState = MutableStateFlow(HotVotesUiState())

    private var _canLoadMore = false

    // Bumped on every state change so observers see each update
    private var _update = 0

    val viewState: StateFlow<HotVotesUiState> = _viewState.asStateFlow()

    companion object {
        const val Loaded = 0
        const val Loading = 1
    }

    /**
     * Publishes an initial state in the Loading mode; no request is started here.
     */
    init {
        setState(_viewState) {
            copy(
                _dataList,
                canLoadMore,
                ++_update,
                Loading
            )
        }
    }

    fun loadMore() {
        load(_pageNo + 1)
    }

    fun load(pageNo: Int = 1) {
        viewModelScope.launch {
            val res = CommonRepository.getHotVoteList(pageNo)
            // A null body or a failed reply changes nothing here, yet the state below is still
            // emitted as Loaded with the old list.
            res?.data?.let { d ->
                if (res.isSuccess()) {
                    _canLoadMore = d.canLoadMore == true
                    d.page?.let { _pageNo = it }
                    // The list is cleared only on a page-1 reply, so a refresh replaces the list
                    // while, for example, page 3 appends after page 2.
                    if (d.page == 1) {
                        _dataList.clear()
                    }
                    d.data?.let { dl ->
                        if (dl.isNotEmpty()) {
                            dl.forEach {
                                _dataList.add(it.asHotVoteModel(false))
                            }
                        }
                    }
                }
            }
            setState(_viewState) {
                copy(
                    _dataList,
                    _canLoadMore,
                    ++_update,
                    Loaded
                )
            }
        }
    }
}
