/*
 * Fills TaskItemView rows from TaskModel items and shows each row's separator line on every row
 * but the last.
 */
package cn.com.fentara.android.personal.sign.adapter

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.personal.sign.data.TaskModel
import cn.com.fentara.android.personal.sign.widget.TaskItemView

class TaskItemAdapter : BaseQuickAdapter<TaskModel, BaseViewHolder>(R.layout.adapter_item_task) {
    override fun convert(helper: BaseViewHolder, item: TaskModel) {
        if (helper.itemView is TaskItemView){
            val taskItemView = helper.itemView as TaskItemView
            taskItemView.bindData(item)
            // Compared against the count at bind time. With 5 items only position 4 hides its
            // line.
            val notLast = helper.layoutPosition != itemCount - 1
            taskItemView.showLine(notLast)
        }
    }
}
