/*
 * Replaces the message list with the given one. Unlike the other helpers in these files it is
 * public, so code outside its file can use it.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionMessageModel

/**
 * 更新消息模型列表状态更新
 * 用于将新的消息列表设置到状态中
 *
 * @param newModels 新的消息模型列表
 */
class UpdateMessageModelStateUpdate(
    private val newModels: List<AiSelectionMessageModel>,
) : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * 更新消息列表
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        return state.copy(models = newModels)
    }
}
