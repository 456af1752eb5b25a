/*
 * Declares a single callback, onItemRefresh, for a parent to implement.
 */
package cn.com.fentara.android.browser.module.newhome

interface NewHomeItemParent {

    fun onItemRefresh()

}
