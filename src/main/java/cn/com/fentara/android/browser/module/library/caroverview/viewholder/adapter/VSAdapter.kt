/*
 * Shows a list of SItem tags as labels whose colours follow each item's isSelect flag.
 * onBindViewHolder hands the item and the current listener to the holder, which draws the tag and
 * wires its click. A click marks that item selected and reports its position to the listener. The
 * adapter itself neither clears other selections nor rebinds rows, so that is left to the
 * listener.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.DrawableHelper

class VSAdapter(private val list: List<SItem>) : RecyclerView.Adapter<VSAdapter.ViewHolder>() {

    /**
     * The listener is handed to each holder at bind time, so one set later reaches only rows bound
     * after that.
     */
    var mListener: AdapterOnSelectListener? = null

    fun setSelectListener(listener: AdapterOnSelectListener){
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vs, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(list[position],mListener)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tv: TextView = view.findViewById(R.id.tv)

        fun setData(data: SItem, mListener: AdapterOnSelectListener?) {
            tv.text = data.tag
            // 根据选中状态设置背景和文字颜色
            if (data.isSelect) {
                // Selected tags use a light orange fill with orange text; unselected ones use a
                // light grey fill with dark grey text.
                tv.setBackgroundDrawable(DrawableHelper.getDrawable(60f, "#FDE2D4", "#FDE2D4"))
                tv.setTextColor(Color.parseColor("#FF640A"))
            } else {
                tv.setBackgroundDrawable(DrawableHelper.getDrawable(60f, "#F8F8F8", "#F8F8F8"))
                tv.setTextColor(Color.parseColor("#333333"))
            }
            tv.setOnClickListener {
                data.isSelect = true
                // layoutPosition is read when the click happens, so it gives the row's current
                // place even if items moved after binding.
                mListener?.onSelect(this.layoutPosition, data)
            }
        }
    }
}
