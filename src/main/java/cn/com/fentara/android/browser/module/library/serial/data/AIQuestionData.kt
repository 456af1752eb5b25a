/*
 * Holds two optional question lists: model questions and serial-group questions.
 */
package cn.com.fentara.android.browser.module.library.serial.data

class AIQuestionData constructor(
    var modelQuestions: List<AIQuestionEntryItem>?,
    var serialGroupQuestions: List<AIQuestionEntryItem>?
)
