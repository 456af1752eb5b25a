/*
 * Serializable question record holding its id, text, photo, status, answer count and optional
 * answer list.
 */
package cn.com.fentara.android.browser.model

import java.io.Serializable

data class AskOtherTopic(
    val answerNum: Int? = null,
    val answers: List<AskOtherAnswer>? = null,
    val content: String? = null,
    val qid: Int? = null,
    val photo: String? = null,
    val status: Int? = null
) : Serializable
