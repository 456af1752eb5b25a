/*
 * Receives a set of feedback item strings in a single call.
 */
package cn.com.fentara.android.ai.dialog

interface AIChooseCarFeedbackCallback {
    fun onFeedback(items: Set<String>)
}
