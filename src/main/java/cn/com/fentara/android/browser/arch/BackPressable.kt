/*
 * Back-press hook for fragments: return true to consume the press, and a higher priority is asked
 * first.
 */
package cn.com.fentara.android.browser.arch

interface BackPressable {
    fun onBackPressed(): Boolean {
        return false
    }
    fun priority():Int{
        return 0
    }
}
