/*
 * Fetches pending red-envelope data and stores it in view state. It can then open a full-screen H5
 * popup, show a toast and reload the red-pack list.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState

suspend fun AiSelectionChatViewModel.getRedEnvelopePending(
    showLoading: Boolean,
    hasConversationEnded: Int
) {
    // runCatching catches any exception in this block, including one from getRedPackList.
    // onFailure only turns loading off.
    runCatching {
        if (showLoading) {
            updateLoading(true)
        }
        val data = AiCarSelectionRepository.getRedEnvelopePending(hasConversationEnded)
        // The state is set even when data is null, which clears any earlier redEnvelopeModel.
        _viewState.setState(SetRedEnvelopePendingState(data))
        data?.let {
            if (it.needShowPopup && it.popupH5Url.isNotBlank()) {
                showFullScreenH5(it.popupH5Url)
            }
            if (it.toastMsg.isNotBlank()) {
                _viewEvents.setEvent(AiSelectionChatUiEvent.ShowToast(it.toastMsg))
            }
        }
        updateLoading(false)
        // 成功后刷新红包列表
        getRedPackList()
    }.onFailure {
        updateLoading(false)
        // 失败时静默处理
    }
}
