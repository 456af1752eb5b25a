/*
 * Callbacks that AgentAdapter rows invoke for select, details and phone.
 */
package cn.com.fentara.android.browser.module.askprice.adapter

interface ChildrenClickListener {
    fun onSelect(position: Int)
    fun onDetail(position: Int,dealerId:String)
    fun onPhone(position: Int,phoneNumber:String)
}
