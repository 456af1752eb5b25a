/*
 * Sets the state's message list to exactly the given models, dropping the old list, so the caller
 * must build the longer list first.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionMessageModel

/**
 * 添加消息模型状态更新
 * 用于将新的消息列表更新到状态中
 *
 * @param models 新消息模型列表
 */
private class AddMessageModelStateUpdate(
    private val models: List<AiSelectionMessageModel>,
) : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * 将 [models] 设置为新的消息列表
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        return state.copy(
            models = models,
        )
    }
}
