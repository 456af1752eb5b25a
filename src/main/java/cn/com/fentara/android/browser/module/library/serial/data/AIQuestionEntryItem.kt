/*
 * A question entry with optional text, picture, type id and app, search and PC links.
 */
package cn.com.fentara.android.browser.module.library.serial.data

data class AIQuestionEntryItem(
        val appSearchUrl: String? = null,
        val appUrl: String? = null,
        val pcUrl: String? = null,
        val picUrl: String? = null,
        val text: String? = null,
        val typeId: Int? = null
)
