/*
 * Serializable record of an image URL, text, app link, color strings and image ratio.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model

import java.io.Serializable

data class AiEntry(
    val picUrl: String?,
    val text: String?,
    val appUrl: String?,
    val colors: List<String>?,
    val imageRate: Float?
) : Serializable
