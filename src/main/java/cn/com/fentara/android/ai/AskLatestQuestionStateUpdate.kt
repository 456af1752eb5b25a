package cn.com.fentara.android.ai

/**
 * 问最新问题状态更新
 * 用于更新 chatId
 *
 * @param chatId 当前 chatId
 */
private class AskLatestQuestionStateUpdate(
    private val chatId: String,
) : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * 将 [chatId] 设置到状态中
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        // Only chatId changes; messages, call status and all other fields are kept.
        return state.copy(chatId = this.chatId)
    }
}
