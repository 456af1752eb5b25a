/*
 * Reducer that copies the scene and question lists from the result, and a null result sets both to
 * null. It leaves requestQuestionListError as it is, so an earlier error stays set.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.CategoryListModel

internal class SetQuestionListResultState(
    private val result: CategoryListModel?
) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState {
        return state.copy(
            sceneList = result?.sceneVOList,
            categoryQuestionList = result?.questionVOList
        )
    }
}
