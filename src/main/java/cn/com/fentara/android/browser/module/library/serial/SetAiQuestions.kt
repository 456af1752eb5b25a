/*
 * Reducer that copies the AI question data into CarSerialUiState and changes only the two question
 * fields.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionData

internal class SetAiQuestions(val homeModel: AIQuestionData?) :
    (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        // A null homeModel sets both aiQuestionHead and aiQuestionModel to null rather than
        // keeping the earlier values.
        return preState.copy(
            aiQuestionHead = homeModel?.serialGroupQuestions,
            aiQuestionModel = homeModel?.modelQuestions
        )
    }
}
