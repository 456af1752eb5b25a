/*
 * Receives row clicks from BaseAdapter and child-view clicks from BaseViewHolder.postClick, each
 * with its adapter position.
 */
package cn.com.fentara.android.browser.arch.items

import android.view.View

interface OnItemClickListener {
    fun onItemClick(itemView: View, position: Int)
    fun onItemChildClick(child: View, position: Int)
}
