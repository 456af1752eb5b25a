/*
 * Callback for a tap on a row's ask-price button, with its status.
 */
package cn.com.fentara.android.browser.module.askprice.adapter

interface NewestClickListener {
    fun onAskPrice(position: Int,status:String)
}
