/*
 * Loads an account's content page by page from CommunityService and publishes it as MyPostsUiState
 * through viewState. Creation marks the state as loading and requests page 1; loadMore asks for
 * the page after the last one the server reported, and refresh asks for page 1 again. Each result
 * appends converted items to _dataList, which is cleared together with _contentIds whenever the
 * reported page is 1. removeById drops a single item from that same list and republishes it.
 */
package cn.com.fentara.android.community.post.me

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.net.community
import cn.com.fentara.android.community.data.CommunityService
import cn.com.fentara.android.community.square.CommunitySquareViewModel
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyPostsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    companion object {
        // 列表状态
        const val Loading = 0     // 加载中
        const val Loaded = 1      // 加载成功
        const val LoadError = 2   // 加载失败
    }

    private val _viewState = MutableStateFlow(MyPostsUiState())
    val viewState = _viewState.asStateFlow()

    val accountId: String

    private var _pageNo = 1
    private var _canLoadMore = false
    private var _update = 0
    private val _dataList = arrayListOf<CommunitySquareBaseBean>()
    private val _contentIds = arrayListOf<Long>()

    init {
        // A missing extra leaves accountId empty, and page 1 is still requested with it.
        accountId = savedStateHandle.get<String>("extra_user_id") ?: ""
        setState(_viewState) {
            copy(canLoadMore = true, loadStatus = Loading)
        }
        load(1)
    }

    fun loadMore() {
        // Follows the server's page, not the requested one: after a response reporting page 2,
        // loadMore requests page 3.
        load(_pageNo + 1)
    }

    fun refresh() {
        load(1)
    }

    fun load(pageNo: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                val service = community(CommunityService::class.java)
                val response = service.personContent(
                    pageNo = pageNo,
                    accountId = accountId
                )
                if (response != null && response.isSuccess() && response.data != null) {
                    val pageResponse = response.data!!
                    // A null page leaves _pageNo at its previous value.
                    pageResponse.page?.let {
                        _pageNo = it
                    }
                    _canLoadMore = pageResponse.canLoadMore
                    // Checks the page the server reported, so a response for page 1 replaces the
                    // list instead of appending to it.
                    if (_pageNo == 1) {
                        // refresh
                        _dataList.clear()
                        _contentIds.clear()
                    }
                    // _contentIds persists across pages and is reset only along with the list.
                    val list = CommunitySquareViewModel.convert(pageResponse, _contentIds)
                    list?.let {
                        _dataList.addAll(it)
                    }
                    // postList is the same list instance in every state, so the incremented update
                    // is what makes each new state unequal to the previous one.
                    setState(_viewState) {
                        copy(
                            postList = _dataList,
                            canLoadMore = _canLoadMore,
                            loadStatus = Loaded,
                            update = ++_update
                        )
                    }
                } else {
                    // An unsuccessful or empty response keeps the current list and canLoadMore and
                    // only marks LoadError.
                    setState(_viewState) {
                        copy(
                            postList = _dataList,
                            canLoadMore = _canLoadMore,
                            loadStatus = LoadError,
                            update = ++_update
                        )
                    }
                }
            }.onFailure {
                // A thrown exception, from the network call or from conversion, is reported the
                // same way as a failed response.
                setState(_viewState) {
                    copy(
                        postList = _dataList,
                        canLoadMore = _canLoadMore,
                        loadStatus = LoadError,
                        update = ++_update
                    )
                }
            }
        }
    }

    fun removeById(contentId: Long) {
        viewModelScope.launch {
            kotlin.runCatching {
                val iterator = _dataList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // Items with contentId 0 never match, so removeById(0) removes nothing; the
                    // break stops after the first match.
                    if (item.contentId != 0L && contentId == item.contentId) {
                        iterator.remove()
                        setState(_viewState) {
                            copy(postList = _dataList, update = ++_update)
                        }
                        break
                    }
                }
            }
        }
    }
}
