/*
 * Sets the scroll-to-bottom button VISIBLE only when showButton is true and chatId is not blank,
 * otherwise GONE; a blank chatId also sets autoScroll2Bottom to true.
 */
package cn.com.fentara.android.ai.fragment

import android.view.View
import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionChatBinding

private suspend fun scrollToBottomButton(
    binding: FragmentAiSelectionChatBinding,
    fragment: AiSelectionChatFragment,
    showButton: Boolean,
    chatId: String
) {
    binding.scroll2BottomIv.visibility = if (showButton && chatId.isNotBlank()) {
        View.VISIBLE
    } else {
        View.GONE
    }
    if (chatId.isBlank()) fragment.autoScroll2Bottom = true
}
