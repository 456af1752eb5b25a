/*
 * Serializable result holding content, qid and photo, each of which may be null.
 */
package cn.com.fentara.android.common.webview.notification

data class WendaSendQuestionModel(val content: String?, val qid: Int?, val photo: String?) :
    ResultModel
