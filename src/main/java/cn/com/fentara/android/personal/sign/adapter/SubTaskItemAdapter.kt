/*
 * Fills SubTaskItemView rows from SubTaskModel items, skipping the bind when the holder is null,
 * the row is another view type or the item is null.
 */
package cn.com.fentara.android.personal.sign.adapter

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.personal.sign.data.SubTaskModel
import cn.com.fentara.android.personal.sign.widget.SubTaskItemView

class SubTaskItemAdapter : BaseQuickAdapter<SubTaskModel, BaseViewHolder>(R.layout.adapter_sub_task_item) {
    override fun convert(helper: BaseViewHolder?, item: SubTaskModel?) {
        if (helper?.itemView is SubTaskItemView){
            val subTaskItemView = helper.itemView as SubTaskItemView
            item?.let {
                subTaskItemView.bindData(it)
            }
        }
    }
}
