/*
 * An evaluation entry: an optional title with optional content strings.
 */
package cn.com.fentara.android.browser.module.library.serial.model

data class Valuate(
    var contents: List<String>?,
    var title: String?
)
