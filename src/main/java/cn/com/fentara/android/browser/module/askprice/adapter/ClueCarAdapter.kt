/*
 * Shows ClueCarSerialBean entries as selectable rows, tracks chosen items by their sgId and
 * reports the selection as a single integer through Callback. setNewData measures every line of
 * each popText before handing the data to the base adapter, and convert uses the widest
 * measurement to size each row's subsidy label. addOrRemoveSelectId toggles an id, encodes the
 * selection, notifies the callback and redraws all rows. getSelectData and getSelectIndex read the
 * same id list back against the current data, and all three force-unwrap data, so they assume it
 * has been set.
 */
package cn.com.fentara.android.browser.module.askprice.adapter

import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.widget.ImageView
import android.widget.TextView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.library.serial.model.ClueCarSerialBean
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.math.min
import kotlin.math.pow

class ClueCarAdapter : BaseQuickAdapter<ClueCarSerialBean, BaseViewHolder>(R.layout.item_adapter_clue_car) {
    /**
     * Holds sgId values in the order they were chosen; the toggle in addOrRemoveSelectId keeps
     * each id at most once.
     */
    val selectClueCarIdList = mutableListOf<Int>()
    /**
     * Widest popText line seen so far, in pixels; it only grows, across every setNewData call.
     */
    var maxTextWidth = 0.0f
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DisplayUtils.spTopx(12f)
    }
    var callback: Callback? = null

    fun addOrRemoveSelectId(id: Int?) {
        // A null id changes nothing: it reports 0 only when nothing is selected, otherwise it
        // returns without calling back.
        if (id == null) {
            if (selectClueCarIdList.isEmpty()) {
                callback?.mapKeyForLikeabilityData(0)
            }
            return
        }
        if (selectClueCarIdList.contains(id)) {
            selectClueCarIdList.remove(id)
        } else {
            selectClueCarIdList.add(id)
        }
        val data = data!!
        var result = 0
        // Each selected item sets the bit matching its position, first item being the highest bit
        data.forEachIndexed { index, clueCarSerialBean ->
            if (selectClueCarIdList.contains(clueCarSerialBean.sgId)) {
                // With three items and the first and last selected, result is 2^2 + 2^0 = 5; the
                // value depends on positions, not on selection order.
                result += 2.0.pow((data.size - 1 - index).toDouble()).toFloat().toInt()
            }
        }
        callback?.mapKeyForLikeabilityData(result)
        // Full redraw so every row's select icon matches the new list.
        notifyDataSetChanged()
    }

    override fun setNewData(data: MutableList<ClueCarSerialBean>?) {
        if (!data.isNullOrEmpty()) {
            for (clueCarSerialBean in data) {
                val popText = clueCarSerialBean.popText
                // Each newline-separated line is measured on its own, and the widest one sets
                // maxTextWidth.
                val textList = popText.split("\n")
                for (text in textList) {
                    val measureWidth = textPaint.measureText(text)
                    if (measureWidth > maxTextWidth) {
                        maxTextWidth = measureWidth
                    }
                }
            }
        }
        // Widths are measured before the base call, so rows bound from this data already see the
        // updated maxTextWidth.
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder?, item: ClueCarSerialBean?) {
        if (item != null && helper != null) {
            GlideUtils.loadImage(item.touPic, helper.getView(R.id.carCoverIv), R.drawable.icon_default_vs_car)
            helper.setText(R.id.carNameTv, item.sgName)
            helper.setText(R.id.leftPriceTv, item.priceText)
            helper.setText(R.id.rightPriceTv, item.lowestPriceText)
            helper.setText(R.id.obtainSubsidiesTv, item.popText)
            helper.getView<TextView>(R.id.leftPriceTv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The struck-through original price is shown only when it differs from the lowest
            // price.
            helper.setVisible(R.id.leftPriceTv, item.price != item.lowestPrice)
            helper.getView<ImageView>(R.id.selectStatusIv).setImageResource(
                if (selectClueCarIdList.contains(item.sgId)) R.drawable.ask_price_agree else R.drawable.ask_price_unagree
            )
            val view = helper.getView<TextView>(R.id.obtainSubsidiesTv)
            // Width is the rounded widest line plus 9dp of padding, capped at 90dp; e.g. 50.3px
            // becomes 50px + dp2px(9).
            view.layoutParams.width = min(maxTextWidth.plus(0.5f).toInt().plus(Res.dp2px(9.0f)), Res.dp2px(90.0f))
            view.requestLayout()
            helper.getView<TextView>(R.id.carNameTv).setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                val bundle = Bundle()
                // The serial page gets the sgId as a string under the key "id".
                bundle.putString("id", item.sgId.toString())
                IntentUtils.startActivity(helper.itemView.context, CarSerialActivity::class.java, bundle)
            }
        }
    }

    fun getSelectData(): List<ClueCarSerialBean> {
        val tempList = mutableListOf<ClueCarSerialBean>()
        val data = data!!
        data.forEach {
            // The result follows data order, not selection order.
            if (selectClueCarIdList.contains(it.sgId)) {
                tempList.add(it)
            }
        }
        return tempList
    }

    /**
     * Returns, in ascending order, the positions in data of items whose sgId is in ids; ids absent
     * from data are skipped.
     */
    fun getSelectIndex(ids: List<Int>): List<Int> {
        val indexList = mutableListOf<Int>()
        val data = data!!
        data.forEachIndexed { index, clueCarSerialBean ->
            if (ids.contains(clueCarSerialBean.sgId)) {
                indexList.add(index)
            }
        }
        return indexList
    }

    interface Callback {
        fun mapKeyForLikeabilityData(mapKey: Int)
    }
}
