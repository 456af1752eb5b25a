/*
 * Declares an abstract ad contract that only supplies its id.
 */
package cn.com.fentara.android.browser.ad

 abstract class SimpleAdInfo{
abstract fun getAdInfoId():String
}
