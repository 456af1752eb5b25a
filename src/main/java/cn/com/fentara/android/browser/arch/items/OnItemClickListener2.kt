/*
 * Click callback that carries an item payload; its default body ignores the call.
 */
package cn.com.fentara.android.browser.arch.items

import android.view.View

interface OnItemClickListener2 {
    fun onItemClick(itemView: View, position: Int, data: Any?){}
}
