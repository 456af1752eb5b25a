/*
 * One listener for AI message views, joining card clicks from CardItemClickCallback,
 * AnswerCallbacks and the message's own buttons, so an implementer must handle all three sets.
 */
package cn.com.fentara.android.ai

import android.view.View
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel

/**
 * AI消息操作回调
 */
interface OperateCallbacks : CardItemClickCallback, AnswerCallbacks {

    fun expandOrCollapseThinking(model: AiSelectionAnswerModel)

    /**
     * 点击点赞按钮
     * @param hasLike 当前是否已点赞
     */
    fun onLikeClick(model: AiSelectionAnswerModel, hasLike: Boolean)

    /**
     * 点击点踩按钮
     * @param hasBad 当前是否已点踩
     */
    fun onBadClick(model: AiSelectionAnswerModel, hasBad: Boolean)

    fun onReloadClick(model: AiSelectionAnswerModel)

    fun onCopyClick(model: AiSelectionAnswerModel)

    fun onShareClick(model: AiSelectionAnswerModel)

    fun askQuestion(question: String)

    /**
     * Receives the pressed view and the string to copy rather than a model.
     */
    fun onQuestionLongClick(anchorView: View, copyStr: String)

    fun showCarInfoDialog(model: AiSelectionAnswerModel)

}
