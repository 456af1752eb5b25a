/*
 * Loads the signed-in account's creator and real-name certification statuses and exposes them to
 * the UI as one state flow. A refresh runs on construction and on each GetNewestStatus intent. It
 * marks the state as loading, then starts the talent-info request and the apply-list request
 * concurrently. Each result is mapped to a flag (0 not applied, 1 under review, 2 done), and the
 * loading flag is cleared once both are handled.
 */
package cn.com.fentara.android.personal.apply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.apply.data.ApplyStatus
import cn.com.fentara.android.personal.kol.KolApplyStatus

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ApplyListViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(ApplyListUiState())
    val uiState = _uiState.asStateFlow()

    init {
        getNewestStatus()
    }

    private fun getNewestStatus() {
        viewModelScope.launch {
            val curAccount = AccountUtils.getLoginAccount()
            _uiState.setState {
                copy(
                    isLoading = true,
                    account = curAccount
                )
            }
            val hjApplyStatusDeferred = async { ApplyRepository.getApplyTalentInfoSuspend() }
            val personInfoStatusDeferred = async { ApplyRepository.getApplyListStatus() }

            // A failed result or a null authStatus both yield null, which updateHjUiState turns
            // into flag 0.
            val hjApplyStatus = hjApplyStatusDeferred.await().getOrNull()?.run {
                authStatus?.let { ApplyStatus.from(it) }
            }
            // The talent flag is published before awaiting the second request, so it can show
            // while that request is still running.
            updateHjUiState(hjApplyStatus)
            val applyStatus = personInfoStatusDeferred.await()

            // When the apply-list result is null, realNameAuthStatus and creatorStatus keep their
            // previous values.
            applyStatus?.let {
                // Status codes: 0 = not applied, 1 = under review, 2 = applied
                val verifyStatus = if (it.realNameVerfication == true) 2 else 0
                val kolStatus = KolApplyStatus.from(it.expertVerficationStatus)
                val kolFlag = when {
                    // An unknown code (null from KolApplyStatus.from) and a rejection both map to
                    // 0, the same as not applied.
                    kolStatus == null || setOf(KolApplyStatus.NotApply, KolApplyStatus.Reject).contains(kolStatus) -> 0
                    kolStatus == KolApplyStatus.Auditing -> 1
                    else -> 2
                }
                _uiState.setState {
                    copy(
                        realNameAuthStatus = verifyStatus,
                        creatorStatus = kolFlag
                    )
                }
            }
            // Loading is cleared even when the apply-list result was null.
            _uiState.setState {
                copy(isLoading = false)
            }
        }
    }

    private fun updateHjUiState(state: ApplyStatus?) {
        val hjFlag = when {
            // isHj is checked first, so 1 applies only to an Auditing state that is not already
            // isHj.
            state?.isHj() == true -> 2
            state == ApplyStatus.Auditing -> 1
            else -> 0
        }
        val titleText = if (hjFlag == 2) "汽车领域优质内容创作者认证已完成" else "汽车领域优质内容创作者"
        _uiState.setState {
            copy(hjAuthStatus = hjFlag, hjInfo = titleText)
        }
    }

    /**
     * Each GetNewestStatus call launches a new refresh alongside any refresh still in flight.
     */
    fun reduce(intent: ApplyListUiIntent) {
        when (intent) {
            ApplyListUiIntent.GetNewestStatus -> {
                getNewestStatus()
            }
        }
    }

}
