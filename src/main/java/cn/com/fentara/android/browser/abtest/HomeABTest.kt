/*
 * Declares an empty singleton object with no members or state.
 */
package cn.com.fentara.android.browser.abtest

object HomeABTest
