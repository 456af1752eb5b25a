/*
 * Holds the reason dialog's state and sends one moderation request per submit. The type, option
 * list and content id come from the SavedStateHandle under extra_* keys. The dialog feeds in the
 * chosen option and remark through updateSelectOption and updateRemark, then calls submit. submit
 * picks a use case by type, marks the state as submitting while the request runs, and emits a
 * Result event built from the use case's flag and message.
 */
package cn.com.fentara.android.community.post.reason

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.community.entity.AdminInfo
import cn.com.fentara.android.community.post.reason.impl.AdminDeletePostUseCase
import cn.com.fentara.android.community.post.reason.impl.AdminRejectPostUseCase
import cn.com.fentara.android.community.post.reason.impl.BaseReasonRequestUseCase
import cn.com.fentara.android.community.post.reason.impl.RevokeCommentUseCase
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReasonViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {


    private val _uiState: MutableStateFlow<ReasonDialogUiState>
    val uiState get() = _uiState.asStateFlow()

    private val _uiEvent = SharedFlowEvents<ReasonDialogUiEvent>()
    val uiEvent: SharedFlow<List<ReasonDialogUiEvent>> get() = _uiEvent.asSharedFlow()

    /**
     * Read once at construction; both the initial state and the use case chosen in submit depend
     * on it.
     */
    private val type: Int? = savedStateHandle.get<Int?>("extra_type")

    init {
        _uiState = MutableStateFlow(
            ReasonDialogUiState(
                type = type,
                options = savedStateHandle.get<List<AdminInfo.AdminOption>?>("extra_options")
                    ?: emptyList()
            )
        )


    }

    fun updateSelectOption(option: AdminInfo.AdminOption) {
        _uiState.setState { copy(curOption = option) }
    }

    fun updateRemark(remark: String) {
        _uiState.setState { copy(remark = remark) }
    }

    fun submit() {
        // Ignores repeated taps while a request is still running.
        if (uiState.value.isSubmitting) return
        // 根据 type 选择不同的请求
        val request: BaseReasonRequestUseCase = when (type) {
            1 -> AdminRejectPostUseCase
            2 -> AdminDeletePostUseCase
            3 -> RevokeCommentUseCase
            else -> return
        }
        
        // Without a content id nothing is sent, and isSubmitting stays false.
        val contentId = savedStateHandle.get<Long>("extra_content_id") ?: return
        // Sends the option's type field, not its name; with no option chosen, as type 3 allows, an
        // empty string is sent.
        val option = uiState.value.curOption?.type ?: ""
        val remark = uiState.value.remark

        // Set before launch so a second call made before the coroutine finishes returns at the
        // guard above.
        _uiState.setState { copy(isSubmitting = true) }
        viewModelScope.launch {
            val result = try {
                request.submit(contentId, option, remark)
            } finally {
                _uiState.setState { copy(isSubmitting = false) }
            }
            _uiEvent.setEvent(ReasonDialogUiEvent.Result(result.first, result.second))
        }
    }
}
