/*
 * One named entry with a score kept as text and an integer type.
 */
package cn.com.fentara.android.browser.module.library.serial.model

data class Item(
    var name: String?,
    var score: String?,
    var type: Int?
)
