/*
 * Immutable holder of one tab name, compared by value.
 */
package cn.com.fentara.android.browser.module.newhome.event

data class HomeTabEvent(val tabName: String)
