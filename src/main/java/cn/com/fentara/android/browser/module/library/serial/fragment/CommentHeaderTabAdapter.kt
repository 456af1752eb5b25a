/*
 * Shows a row of comment tab names and colours the selected one orange (#FF6400) and the rest dark
 * grey. A tap marks that tab as selected, redraws the old and new rows, then passes the position
 * and name to the callback.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemCommentHeaderTabBinding
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.helper.DrawableUtil

class CommentHeaderTabAdapter(val clickCallback: OnItemClickCallback) :
    RecyclerView.Adapter<CommentHeaderTabAdapter.TabViewHolder>() {

    /**
     * setData copies the items in, so later changes to the caller's list do not show here.
     */
    val dataList: MutableList<CommentTabModel> = ArrayList()

    fun setData(list: MutableList<CommentTabModel>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    var selectPosition = 0

    /**
     * Example: selected 0, tap 2, so rows 0 and 2 rebind, 0 turns grey and 2 turns orange. Tapping
     * the current tab redraws nothing, but the click callback still fires.
     */
    fun updateSelectPosition(position: Int) {
        val oldPosition = selectPosition
        if(oldPosition == position){
            return
        }
        selectPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = ItemCommentHeaderTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val model = dataList[position]
        holder.binding.tabNameTv.text = model.modelName ?: ""
        holder.binding.tabNameTv.setTextColor(
            Color.parseColor(
                if (selectPosition == position) "#FF6400" else "#2D313E"
            )
        )
        // The listener is set again on every bind, so it uses that bind's position and model. A
        // null name is reported as "".
        holder.binding.tabNameTv.setOnClickListener {
            updateSelectPosition(position)
            clickCallback.onItemClick(
                position, model.modelName ?: ""
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class TabViewHolder(val binding: ItemCommentHeaderTabBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The light-grey background with 4dp corners is set once per holder and is the same for
         * every tab. Only the text colour shows which tab is selected.
         */
        init {
            binding.tabNameTv.background = DrawableUtil.getGradientDrawable(
                Color.parseColor("#F7F8FB"), Res.dp2px(4f)
            )
        }
    }

    interface OnItemClickCallback {
        fun onItemClick(position: Int, name: String)
    }
}
