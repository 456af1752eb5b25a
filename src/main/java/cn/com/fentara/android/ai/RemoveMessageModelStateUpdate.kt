/*
 * Replaces the state's whole message list with the given one; nothing is removed here, so the
 * caller must pass the list already filtered.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionMessageModel

/**
 * 移除消息模型状态更新
 * 用于将移除消息后的列表更新到状态中
 *
 * @param models 移除后的消息模型列表
 */
private class RemoveMessageModelStateUpdate(
    private val models: List<AiSelectionMessageModel>,
) : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * 将 [models] 设置为新的消息列表
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        return state.copy(models = models)
    }
}
