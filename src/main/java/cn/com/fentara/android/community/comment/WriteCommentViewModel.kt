/*
 * Keeps the comment dialog's state in a StateFlow and emits one-shot send results through
 * SharedFlowEvents. updateOption fills in the target ids and hint, and updateInput tracks the
 * editor text. sendComment reads that state, strips the span tags, posts the comment through
 * CommonRepository, and on success clears the input. updateOption must run before sendComment,
 * because with a null contentId the send does nothing.
 */
package cn.com.fentara.android.community.comment

import android.text.SpannableStringBuilder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.common.label.TagAndSpanHelper
import cn.com.fentara.android.common.label.atuser.AtUserSpan
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.data.request.AddCommentBody
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class WriteCommentViewModel : ViewModel() {

    private val _viewState = MutableStateFlow(WriteCommentViewState())
    val viewState: StateFlow<WriteCommentViewState> get() = _viewState.asStateFlow()

    private val _viewEvent = SharedFlowEvents<WriteCommentViewEvent>()
    val viewEvent: SharedFlow<List<WriteCommentViewEvent>> get() = _viewEvent.asSharedFlow()


    fun updateOption(option: WriteCommentDialog.Option?) {
        // A null option leaves the current state unchanged.
        option ?: return
        // When showForward is true, the checkbox starts unchecked (false). Otherwise it is null,
        // which isForward reads as false.
        val canForward = if (option.showForward) false else null
        _viewState.setState {
            copy(
                hint = option.hint,
                contentId = option.contentId,
                contentType = option.contentType,
                parentCommentId = option.commentParentId,
                isCheckForward = canForward
            )
        }
    }

    fun changeIsCheckForward() {
        // The new value comes from isForward, not the raw field, so a null becomes true.
        _viewState.setState { copy(isCheckForward = !viewState.value.isForward) }
    }

    fun updateInput(input: SpannableStringBuilder) {
        _viewState.setState { copy(input = input) }
    }

    fun sendComment() {
        // The state is read once before the coroutine starts, so edits made while the request is
        // in flight do not change what is sent.
        val state = viewState.value
        val contentId = state.contentId
        val contentType = state.contentType
        val parentId = state.parentCommentId
        val inputWithTag = state.input
        // The tag spans are converted to plain post text first. The regex then turns any run of
        // newlines into one, so "a\n\n\nb" becomes "a\nb".
        val inputNoTag = TagAndSpanHelper.getSpanPostString(inputWithTag)
        // 连续多个换行合并为一个
        val inputString = inputNoTag.replace("\\n{2,}".toRegex(), "\n")

        // Nothing is sent and no event is emitted when the target is missing or the text is empty.
        if (contentId == null || contentType.isBlank() || inputString.isEmpty()) return

        // Mentions are taken from the tagged input, because the plain string no longer holds
        // spans. Users whose id is null are dropped.
        val atUsers = inputWithTag.getSpans(0, inputWithTag.length, AtUserSpan::class.java)
        val atUserIds = atUsers.mapNotNull { it.user.id }

        viewModelScope.launch {
            _viewState.setState { copy(isSending = true) }

            val request = AddCommentBody(
                content = inputString,
                contentId = contentId,
                contentType = contentType,
                isForwarding = state.isCheckForward ?: false,
                accountAtDTOList = atUserIds.toMutableList()
            )
            val comment = CommonRepository.suspendAddComment(request)
            // isSending is reset before the result is checked, so the button is re-enabled on
            // failure too.
            _viewState.setState { copy(isSending = false) }

            // A null result from the repository counts as a failed send.
            if (comment != null) {
                // 给comment添加父评论id
                val commentWithTag = comment.copy(parentId = parentId)
                // 发表评论，清空输入框
                _viewState.setState {
                    copy(input = SpannableStringBuilder.valueOf(""))
                }
                // The count sent with the event is the number of non-null ids, not the number of
                // spans.
                _viewEvent.setEvent(WriteCommentViewEvent.SendComment(true, commentWithTag, atUserIds.size))
            } else {
                _viewEvent.setEvent(WriteCommentViewEvent.SendComment(false))
            }
        }
    }
}
