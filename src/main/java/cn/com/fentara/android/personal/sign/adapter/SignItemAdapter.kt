/*
 * Lays out SignDayModel items as SignItemView cells in which the seventh cell is larger than the
 * rest. Each cell gets its size and a top margin, then its data together with whether its position
 * equals selectIndex.
 */
package cn.com.fentara.android.personal.sign.adapter

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.personal.sign.data.SignDayModel
import cn.com.fentara.android.personal.sign.widget.SignItemView

class SignItemAdapter(
    private val normalWidth: Int,
    private val bigWidth: Int,
) : BaseQuickAdapter<SignDayModel, BaseViewHolder>(R.layout.adapter_item_sign) {

    var selectIndex: Int = 0

    /**
     * Height is width divided by 0.7. For example, a width of 70 gives a height of 100.
     */
    var normalHeight: Int = (normalWidth / 0.7f).toInt()
    var bigHeight: Int = (bigWidth / 0.7f).toInt()
    /**
     * Passed as the top margin of normal cells so their bottoms line up with the taller big cell.
     * For example, widths 70 and 84 give heights 100 and 120 and a diff of 20.
     */
    var diff: Int = bigHeight - normalHeight


    override fun convert(helper: BaseViewHolder, item: SignDayModel) {
        if (helper.itemView is SignItemView) {
            val itemView = helper.itemView as SignItemView
            // Only layout position 6, the seventh cell, is drawn big.
            val isBig = helper.layoutPosition == 6
            itemView.bindLayout(
                width = if (isBig) bigWidth else normalWidth,
                height = if (isBig) bigHeight else normalHeight,
                marginTop = if (isBig) 0 else diff
            )
            // Changing selectIndex affects only cells that are bound again afterwards.
            val isSelected = helper.layoutPosition == selectIndex
            itemView.bindData(item,isSelected)
        }
    }

}
