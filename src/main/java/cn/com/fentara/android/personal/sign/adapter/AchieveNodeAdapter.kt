/*
 * Turns a list of AchieveNodeModel into AchieveNodeView rows and reports taps through an
 * AchieveNodeClickListener supplied at construction. Each bind stores the row's model in its
 * holder, so the click handler registered once per holder always reports the model currently
 * shown. The bind also tells the view whether to draw a right-hand line, which every row except
 * the last gets. Lists are diffed with isSame for identity and equals for content.
 */
package cn.com.fentara.android.personal.sign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.fentara.android.personal.sign.data.AchieveNodeModel
import cn.com.fentara.android.personal.sign.widget.AchieveNodeView

/**
 * 成就针列表
 */
class AchieveNodeAdapter(
    private val achieveNodeClickListener: AchieveNodeClickListener
) : ListAdapter<AchieveNodeModel, AchieveNodeAdapter.AchieveNodeViewHolder>(
    DiffItemCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchieveNodeViewHolder {
        val view = AchieveNodeView(parent.context)
        return AchieveNodeViewHolder(view, achieveNodeClickListener)
    }

    override fun onBindViewHolder(holder: AchieveNodeViewHolder, position: Int) {
        // The last position is measured against the current item count at bind time. For example,
        // with 4 items only position 3 hides its right line.
        val lastIndex = itemCount - 1
        val isLastPos = position == lastIndex
        getItem(position)?.let {
            //绑定数据
            holder.bind(it, isLastPos)
        }
    }

    class AchieveNodeViewHolder(
        private val view: AchieveNodeView,
        private val achieveNodeClickListener: AchieveNodeClickListener
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Reassigned on every bind because holders are recycled. It stays null until the first
         * bind, so a tap before then does nothing.
         */
        private var currentItem: AchieveNodeModel? = null

        init {
            view.setOnClickListener {
                currentItem?.run {
                    achieveNodeClickListener.onNodeClick(this)
                }
            }
        }

        fun bind(data: AchieveNodeModel, isLast: Boolean) {
            currentItem = data
            view.bindData(
                nodeData = data,
                isSelect = data.isSelect,
                isShowRightLine = !isLast
            )
        }
    }


    fun interface AchieveNodeClickListener {
        fun onNodeClick(node: AchieveNodeModel)
    }

    class DiffItemCallback : DiffUtil.ItemCallback<AchieveNodeModel>() {
        override fun areItemsTheSame(oldItem: AchieveNodeModel, newItem: AchieveNodeModel): Boolean {
            // Identity is whatever AchieveNodeModel.isSame decides; equals alone only decides
            // whether an identical row needs rebinding.
            return oldItem.isSame(newItem)
        }

        override fun areContentsTheSame(
            oldItem: AchieveNodeModel,
            newItem: AchieveNodeModel
        ): Boolean {
            return oldItem == newItem
        }

    }

}
