/*
 * Groups AI question entries into four nullable, mutable lists for appearance, interior, space and
 * detail.
 */
package cn.com.fentara.android.browser.module.library.serial.data

data class PictureAIQuestionData(
    val appearanceQuestion: MutableList<AIQuestionEntryItem>?,
    val interiorQuestions: MutableList<AIQuestionEntryItem>?,
    val spaceQuestions: MutableList<AIQuestionEntryItem>?,
    val detailQuestions: MutableList<AIQuestionEntryItem>?
)
