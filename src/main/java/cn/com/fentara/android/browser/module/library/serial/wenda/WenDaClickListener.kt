/*
 * Declares the callbacks a question-and-answer section uses to pass user actions to its host:
 * opening a brand club, opening the comments, asking a question, following an item at a list
 * position, or opening a question's detail.
 */
package cn.com.fentara.android.browser.module.library.serial.wenda

import android.content.Context

import cn.com.fentara.android.browser.model.AskOtherTopic

interface WenDaClickListener {
    /**
     * 去品牌俱乐部
     */
    fun toBrandClubDetail(context: Context, clubId: String, clubUrl: String)

    /**
     * 去问答
     */
    fun visitComments(context: Context)

    /**
     * 去提问
     */
    fun askQuestion(context: Context)

    /**
     * 关注问答
     */
    fun followComment(context: Context, askOtherTopic: AskOtherTopic?, position: Int)

    /**
     * 去问题详情
     */
    fun toQuestionDetail(context: Context, askOtherTopic: AskOtherTopic?)
}
