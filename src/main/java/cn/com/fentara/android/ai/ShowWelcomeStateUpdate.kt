package cn.com.fentara.android.ai

/**
 * 显示欢迎消息状态更新
 * 用于设置欢迎语
 *
 * @param welcomeText 欢迎词文本
 */
private class ShowWelcomeStateUpdate(
    private val welcomeText: String,
) : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * 将 [welcomeText] 设置为欢迎词
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        // Overwrites any earlier welcome text; no other field of the state changes.
        return state.copy(welcomeText = welcomeText)
    }
}
