/*
 * Declares a single callback, configContentTop, for implementers to supply.
 */
package cn.com.fentara.android.browser.module.newhome

interface NewHomeConfigListener {

    fun configContentTop()

}
