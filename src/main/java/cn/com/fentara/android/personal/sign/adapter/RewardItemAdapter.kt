/*
 * Binds RewardModel items into RewardItemView rows and sets each row to the fixed itemWidth given
 * at construction. Rows whose root is not a RewardItemView are skipped.
 */
package cn.com.fentara.android.personal.sign.adapter

import androidx.core.view.updateLayoutParams
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.personal.sign.data.RewardModel
import cn.com.fentara.android.personal.sign.widget.RewardItemView

class RewardItemAdapter(
    private val itemWidth: Int = 0
) :
    BaseQuickAdapter<RewardModel, BaseViewHolder>(R.layout.adapter_reward_item) {
    override fun convert(helper: BaseViewHolder, item: RewardModel) {
        if (helper.itemView is RewardItemView){
            val itemView = helper.itemView as RewardItemView
            itemView.bindData(item)
            itemView.updateLayoutParams {
                // With the default of 0 every row gets zero width, so callers must pass a real
                // width.
                width = itemWidth
            }
        }
    }
}
