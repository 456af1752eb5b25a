/*
 * Pairs a content type with its id to name the shared content.
 */
package cn.com.fentara.android.personal.sign.data

data class DoShareTaskRequest(
    val contentType: String,
    val contentId: Long
)
