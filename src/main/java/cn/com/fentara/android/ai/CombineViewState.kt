/*
 * Puts the mute flag, recommended questions and config onto a base state, the same merge the
 * ViewModel's combine lambda performs.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiConfigModel

private fun combineViewState(
    isMute: Boolean,
    cutWords: List<String>,
    aiConfigModel: AiConfigModel,
    baseState: AiSelectionCallState
): AiSelectionCallState {
    return baseState.copy(
        isMute = isMute,
        recommendQuestions = cutWords,
        config = aiConfigModel
    )
}
