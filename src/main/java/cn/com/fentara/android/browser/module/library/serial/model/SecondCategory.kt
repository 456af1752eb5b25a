/*
 * A category entry with cover, description, name, text score and type.
 */
package cn.com.fentara.android.browser.module.library.serial.model

data class SecondCategory(
    var cover: String?,
    var desc: String?,
    var name: String?,
    var score: String?,
    var type: Int?
)
