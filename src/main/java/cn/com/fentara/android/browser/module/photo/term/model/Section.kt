/*
 * Holds one named section with its id and a count kept as a string.
 */
package cn.com.fentara.android.browser.module.photo.term.model

data class Section(var count: String?,
                   var id: String?,
                   var name: String?)
