/*
 * Drives the real-name verification screen, holding the form in a StateFlow and sending one-shot
 * signals through a separate event flow. On creation it fetches the saved verification info and
 * the protocol config at the same time, fills the form, and asks for the collect dialog if the
 * user is not yet verified. The UI sends intents to reduce, which either edits the form fields or
 * runs submit. Submit sends the trimmed name and ID number to the repository, always shows the
 * returned message, and signals success only when the call succeeds.
 */
package cn.com.fentara.android.personal.realname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.personal.apply.ApplyRepository
import cn.com.fentara.android.personal.realname.RealNameVerificationUiEvent.RealNameSuccess
import cn.com.fentara.android.personal.realname.RealNameVerificationUiEvent.ShowCollectDialog
import cn.com.fentara.android.personal.realname.RealNameVerificationUiEvent.ShowToast
import cn.com.fentara.android.personal.realname.RealNameVerificationUiIntent.ChangeIsCheckProtocol
import cn.com.fentara.android.personal.realname.RealNameVerificationUiIntent.Submit
import cn.com.fentara.android.personal.realname.RealNameVerificationUiIntent.UpdateIdNumber
import cn.com.fentara.android.personal.realname.RealNameVerificationUiIntent.UpdateRealName
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RealNameVerificationViewModel : ViewModel() {
    private val _uiState =
        MutableStateFlow(RealNameVerificationUiState())
    val uiState: StateFlow<RealNameVerificationUiState>
        get() = _uiState.asStateFlow()

    /**
     * Toasts, the collect dialog and the success signal go through this flow as lists of events,
     * kept apart from the screen state.
     */
    private val _uiEvent: MutableSharedFlow<List<RealNameVerificationUiEvent>> = SharedFlowEvents<RealNameVerificationUiEvent>()
    val uiEvent: SharedFlow<List<RealNameVerificationUiEvent>>
        get() = _uiEvent.asSharedFlow()

    /**
     * Each intent runs in its own viewModelScope coroutine, so a suspended Submit does not hold up
     * later field edits.
     */
    fun reduce(intent: RealNameVerificationUiIntent) {
        viewModelScope.launch {
            when (intent) {
                // 用户更新了输入的真实姓名
                is UpdateRealName -> _uiState.setState { copy(realName = intent.realName) }
                // 用户更新了输入的身份证号
                is UpdateIdNumber -> _uiState.setState { copy(idCardNumber = intent.idNumber) }
                // 用户更新了同意勾选框的状态
                is ChangeIsCheckProtocol -> {
                    // Reads the current flag and stores its negation, so false becomes true and
                    // true becomes false.
                    val newCheckProtocol = uiState.value.isCheckProtocol
                    _uiState.setState { copy(isCheckProtocol = !newCheckProtocol) }
                }
                // 用户点击提交认证信息按钮, 开始进行认证, 向用户展示一条认证结果的Toast信息
                // 认证成功后通知页面
                is Submit -> submit()
            }
        }
    }

    init {
        viewModelScope.launch {
            _uiState.setState { copy(isLoading = true) }
            // Both requests start before either is awaited, so they run at the same time and the
            // wait is the longer of the two, not their sum.
            val realNameInfoAsync = async { RealNameRepository.getRealNameAuthInfo() }
            val protocolAsync = async { ApplyRepository.getProtocolConfigSuspend() }

            // A null result leaves the default name, ID number and hasVerified values in place.
            realNameInfoAsync.await()?.let { authInfo ->
                _uiState.setState {
                    copy(
                        realName = authInfo.realName,
                        idCardNumber = authInfo.idCard,
                        hasVerified = authInfo.isAuthenticated
                    )
                }
            }

            // A missing terms link is stored as an empty string.
            protocolAsync.await()?.let { protocol ->
                _uiState.setState { copy(protocolLink = protocol.realnameAuthenticationTerms.orEmpty()) }
            }

            _uiState.setState { copy(isLoading = false) }
            // 如果本地已经完成认证则不需要展示弹窗
            if (!uiState.value.hasVerified) {
                _uiEvent.setEvent(ShowCollectDialog)
            }
        }
    }

    private suspend fun submit() {
        // The fields are read after the flag is set, so edits made while the request is running
        // are not sent.
        _uiState.setState { copy(isSubmitting = true) }
        val state = uiState.value
        val realName = state.realName.trim()
        val idCardNumber = state.idCardNumber.trim()
        val (success, message) = RealNameRepository.realNameAuth(realName, idCardNumber)
        _uiState.setState { copy(isSubmitting = false) }
        // The message is shown whether or not the check passed.
        _uiEvent.setEvent(ShowToast(message))
        if (success) {
            // Puts 500 ms between the toast event and the success event.
            delay(500)
            _uiEvent.setEvent(RealNameSuccess)
        }
    }
}
