/*
 * A named group of items, with both fields nullable and no logic.
 */
package cn.com.fentara.android.browser.module.library.serial.model

data class IntelligentItem(
    var itemList: List<Item>?,
    var name: String?
)
