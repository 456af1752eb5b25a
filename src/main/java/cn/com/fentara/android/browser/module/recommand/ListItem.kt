/*
 * Sealed row model for CustomAdapter: a titled header with an icon resource, or a text item.
 */
package cn.com.fentara.android.browser.module.recommand

sealed class ListItem {
    data class Header(val title: String, val resId: Int) : ListItem()
    data class Content(val item: String) : ListItem()
}
