/*
 * Displays a list of CommentTabModel entries in a RecyclerView and picks one of four row layouts
 * from each model's type field. setData replaces the whole list and the isNewPower flag, then
 * redraws every row. Each row's custom view gets that flag and its model through bindData. After
 * layout, the last row gets a bottom margin that fills the height the parent leaves below it.
 * Other rows reset the margin to zero, because recycled holders may carry it over.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemCarExpensedBinding
import cn.com.dalbelia.android.browser.databinding.ItemCommentTabEnduranceBinding
import cn.com.dalbelia.android.browser.databinding.ItemCommentTabFunctionConfigBinding
import cn.com.dalbelia.android.browser.databinding.ItemCommentTabIntelligenceRelatedBinding
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel

class CommentTabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all rows and passed to every bindData call, so changing it without rebinding
     * leaves rows showing the old value.
     */
    var isNewPower = false
    val dataList: MutableList<CommentTabModel> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(isNewPower: Boolean, list: List<CommentTabModel>) {
        // The flag and list are both replaced before the notify call, so the full rebind sees the
        // new values together.
        this.isNewPower = isNewPower
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 根据不同的类型 创建不同的viewholder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(parent) {
            val inflater = LayoutInflater.from(context)
            // viewType is the model's type from getItemViewType; 2, 3 and 4 get their own layouts,
            // and any other value, including unknown ones, falls back to the function config
            // layout.
            return when (viewType) {
                2 -> {
                    val binding = ItemCommentTabIntelligenceRelatedBinding.inflate(inflater, this, false)
                    IntelligenceViewHolder(binding)
                }
                3 -> {
                    val binding = ItemCommentTabEnduranceBinding.inflate(inflater, this, false)
                    EnduranceViewHolder(binding)
                }
                4 -> {
                    val binding = ItemCarExpensedBinding.inflate(inflater, this, false)
                    CarExpensesViewHolder(binding)
                }
                else -> {
                    val binding = ItemCommentTabFunctionConfigBinding.inflate(inflater, this, false)
                    FunctionConfigViewHolder(binding)
                }
            }
        }

    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tabBean = dataList[position]
        // The holder class was fixed by viewType in onCreateViewHolder, so exactly one branch
        // matches each holder.
        when (holder) {
            is FunctionConfigViewHolder -> {
                holder.binding.functionalConfigView.bindData(isNewPower, tabBean)
            }
            is IntelligenceViewHolder -> {
                holder.binding.intelligenceRelatedView.bindData(isNewPower, tabBean)
            }
            is EnduranceViewHolder -> {
                holder.binding.enduranceView.bindData(isNewPower, tabBean)
            }
            is CarExpensesViewHolder -> {
                holder.binding.carExpensesView.bindData(isNewPower, tabBean)
            }
        }
        if (position == itemCount - 1) {
            // 最后一项用底部间距填满父容器剩余高度
            holder.itemView.post {
                // A detached item has no parent, which counts as height 0, so the result is
                // negative and the else branch runs.
                val bottomMargin = ((holder.itemView.parent as? View)?.height ?: 0) - holder.itemView.height
                if (bottomMargin > 0) {
                    val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.bottomMargin = bottomMargin
                    holder.itemView.layoutParams = layoutParams
                } else {
                    val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    // Layout params are reassigned only when the margin actually changes, which
                    // avoids an extra layout request when the item already fills the parent.
                    if (layoutParams.bottomMargin != 0) {
                        layoutParams.bottomMargin = 0
                        holder.itemView.layoutParams = layoutParams
                    }
                }
            }
        } else {
            // 恢复 底部间距为 0
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin = 0
            holder.itemView.layoutParams = layoutParams
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // This value chooses the layout in onCreateViewHolder.
        return dataList[position].type
    }

    /**
     * 功能配置
     */
    class FunctionConfigViewHolder(val binding: ItemCommentTabFunctionConfigBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 智能联网
     */
    class IntelligenceViewHolder(val binding: ItemCommentTabIntelligenceRelatedBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 续航
     */
    class EnduranceViewHolder(val binding: ItemCommentTabEnduranceBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 用车费用
     */
    class CarExpensesViewHolder(val binding: ItemCarExpensedBinding) : RecyclerView.ViewHolder(binding.root)

}
