package cn.com.fentara.android.ai

/**
 * 是否在朗读页状态更新
 * 用于更新是否处于朗读页面的状态
 *
 * @param intent 意图对象，包含是否在朗读页的信息
 */
private class InSpeakPageStateUpdate(
    private val intent: AiSelectionCallIntent,
) : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * 将 isIndependentSpeakPage 设置为 intent 中的 isIn 值
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        // The cast throws ClassCastException unless the intent is InSpeakPage; only this flag
        // changes.
        return state.copy(
            isIndependentSpeakPage = (intent as AiSelectionCallIntent.InSpeakPage).isIn
        )
    }
}
