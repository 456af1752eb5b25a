/*
 * Drives a hot-point detail screen. It loads the detail and its paged comments through
 * CommonRepository callbacks and publishes each as a StateFlow of UI state, replaced through copy.
 * Comment responses mutate the shared commentList in place, then emit a state with a raised update
 * counter so observers re-read the list. A successful like edits one entry of that list and posts
 * its position through likePositionUpdateLiveData.
 */
package cn.com.fentara.android.browser.module.home.hotpoint

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.comment.bean.NewCommentBean
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Status values written into loadStatus and commentLoadStatus.
 */
const val Loading = 1
const val Loaded = 2
const val Loaded_Cache = 3
const val LoadError = 4

class HotPointDetailViewModel : ViewModel() {
    private val _viewState = MutableStateFlow(HotPointDetailUiState())
    private val _commentViewState = MutableStateFlow(HotPointDetailCommentUiState())
    val viewState: StateFlow<HotPointDetailUiState> get() = _viewState.asStateFlow()
    val commentViewState: StateFlow<HotPointDetailCommentUiState> get() = _commentViewState.asStateFlow()

    val likePositionUpdateLiveData = MediatorLiveData<Int>()
    var pageNo = 1
    var sort = 2
    /**
     * Holds the page last requested, while pageNo holds the page number the server last returned.
     */
    var tempPageNo = 1

    val commentList = arrayListOf<MultiItemEntity>()
    var commentNoMore = true
    /**
     * Raised on every comment response so each emitted comment state differs from the previous
     * one, even when only the list contents changed.
     */
    var _commentUpdateIndex = 1
    var refreshCommentsAfterWriteComment = false
    var integrationCounterData = IntegrationCounterData().apply {
        page = PageType.HOT_DETAIL_PAGE
    }

    fun loadDetail(id: Long) {
        _viewState.setState {
            copy(loadStatus = Loading)
        }
        // Page-view and hot-content recording happen only on success; on failure the returned data
        // is still copied in, with LoadError.
        CommonRepository.getHotPointDetail(id) {
            if (it.isSuccess()) {
                CommonRepository.recordHotPointPv(id);
                CommonRepository.recordHotContent();
            }
            _viewState.setState {
                copy(hotPointDetail = it.data, loadStatus = if (it.isSuccess()) Loaded else LoadError)
            }
        }
    }

    fun loadComments(pubUrl: String, pageNum: Int, delayTime: Long = 0) {
        tempPageNo = pageNum;
        _commentViewState.setState {
            copy(commentLoadStatus = Loading)
        }
        // Even with the default delay of 0 the request is posted, so it starts after the current
        // main-thread message finishes.
        Handler(Looper.getMainLooper()).postDelayed({
            CommonRepository.loadHotPointComments(pubUrl, sort, pageNum) {
                // The clear happens when the response arrives, so the old list stays shown until
                // page 1 replaces it.
                if (pageNum == 1) {
                    commentList.clear()
                }
                if (it != null) {
                    pageNo = it.pageNo
                    if (it.data != null && !it.data.isEmpty()) {
                        commentList.addAll(it.data)
                    }
                    // For example, page 3 of 3 sets commentNoMore to true.
                    commentNoMore = pageNo >= it.pageCount
                } else {
                    // On a failed response, commentTotal keeps its old value, and commentNoMore is
                    // forced true only while the stored page is 1.
                    if (pageNo == 1) {
                        commentNoMore = true
                    }
                }
                _commentViewState.setState {
                    ++_commentUpdateIndex
                    copy(commentLoadStatus = if (it != null) Loaded else LoadError, commentUpdateIndex = _commentUpdateIndex, commentTotal = it?.total ?: commentTotal)
                }
            }
        }, delayTime)
    }

    fun likeComment(commentId: Long, layoutPosition: Int) {
        CommonRepository.hotPointLike(commentId) { result ->
            if (result != null && TextUtils.equals(result.status, "0")) {
                // The position is rechecked because the list may have been reloaded between the
                // tap and the response.
                if (layoutPosition >= 0 && layoutPosition < commentList!!.size) {
                    val entity = commentList!![layoutPosition]
                    if (entity is NewCommentBean) {
                        val bean = entity as NewCommentBean
                        bean.supported = 1
                        // Server count unchanged from local: bump locally; otherwise take the server's count
                        if (bean.support == result.support) {
                            bean.support++
                        } else {
                            bean.support = result.support
                        }
                        likePositionUpdateLiveData.value = layoutPosition
                    }
                }
            } else {
                // Any null result or status other than "0" only shows the server message, leaving
                // the list untouched.
                ToastUtils.show(result?.message)
            }
        }
    }
}
