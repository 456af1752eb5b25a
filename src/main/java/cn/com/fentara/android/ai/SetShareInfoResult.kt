/*
 * Callback that writes each answer it receives into the shared ObjectRef. Each call overwrites the
 * one before, so the holder ends up with the last answer.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import kotlin.jvm.internal.Ref

internal class SetShareInfoResult(
    private val result: Ref.ObjectRef<AiSelectionAnswerModel?>
) : (AiSelectionAnswerModel) -> Unit {
    override fun invoke(answer: AiSelectionAnswerModel) {
        result.element = answer
    }
}
