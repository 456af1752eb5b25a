/*
 * Singleton selector that returns the red pack list model from a chat UI state, which may be null.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel

internal object RedPackListModelGetter :
    Function1<AiSelectionChatUiState, AiRedEnvelopeListModel?> {
    override fun invoke(it: AiSelectionChatUiState) = it.redPackListModel
}
