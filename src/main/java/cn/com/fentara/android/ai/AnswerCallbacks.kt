/*
 * Callback interface through which a failed answer model is handed back for reloading.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionAnswerModel

interface AnswerCallbacks {

    fun onReloadWhenFailedClick(model: AiSelectionAnswerModel)
}
