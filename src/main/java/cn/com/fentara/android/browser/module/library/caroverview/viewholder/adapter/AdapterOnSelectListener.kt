/*
 * Single-method callback reporting a selected SItem and its position, so a lambda can implement
 * it.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter

fun interface AdapterOnSelectListener {
  fun onSelect(position: Int, data: SItem)
}
