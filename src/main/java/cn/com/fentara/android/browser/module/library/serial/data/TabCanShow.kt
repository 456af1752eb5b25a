/*
 * Carries the nullable flags hasEvaluation and hasComment, where null stays distinct from false.
 */
package cn.com.fentara.android.browser.module.library.serial.data

import java.io.Serializable

data class TabCanShow(
    val hasEvaluation: Boolean?,
    val hasComment: Boolean?
): Serializable
