/*
 * Mutable selectable entry pairing an integer id with a tag string, unselected by default.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter

data class SItem(
  var isSelect: Boolean = false,
  var id: Int,
  var tag: String
)
