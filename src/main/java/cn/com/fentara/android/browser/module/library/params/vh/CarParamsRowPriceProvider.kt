/*
 * Binds the price row (view type 20) of the parameters table and opens the car purchase calculator
 * when it is tapped. The row shows the content text or a no-quote placeholder, and a purchase-tax
 * line only when gzsStr is set. It carries the same difference highlight as other rows. A tap
 * first checks the model price, then navigates, then records a tracking event through track.
 */
package cn.com.fentara.android.browser.module.library.params.vh

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.library.params.CarParamsViewModel
import cn.com.fentara.android.browser.module.library.params.ParamsObj
import cn.com.fentara.android.browser.utils.CommonBridgeUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.ui.dialog.IntervalOnClickListener

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.json.JSONObject

class CarParamsRowPriceProvider(val viewModel: CarParamsViewModel? = null) :
    BaseItemProvider<RecyclerItem>() {
    override fun convert(helper: BaseViewHolder, item: RecyclerItem) {
        val data = (item.data as ParamsObj)
        Log.d("落地价","convert: data:$data")
        helper.setText(
            R.id.tv_params_price,
            if (TextUtils.isEmpty(data.content)) "暂无报价" else data.content
        )
        // The tax line is removed from the layout, not just hidden, when there is no text.
        if (TextUtils.isEmpty(data.model.gzsStr)) {
            helper.setGone(R.id.tv_params_gzs,true)
        } else {
            helper.setVisible(R.id.tv_params_gzs, true)
            helper.setText(R.id.tv_params_gzs, data.model.gzsStr)
        }
        if (data.isDifferent) {
            // Requires a non-null viewModel for rows marked different.
            if (!viewModel!!.isOnlyDifferent) {
                helper.itemView.setBackgroundColor(Res.getColor(R.color.table_highlight))
            } else {
                helper.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
        helper.itemView.setOnClickListener(object : IntervalOnClickListener(){
            override fun onInterceptClick(v: View) {
                // A price that passes neither numeric check is treated as no quote in this city:
                // the toast replaces navigation, and no event is tracked.
                if (!StringUtils.isNumeric(data.model.price)&&!StringUtils.validateNumber(data.model.price)){
                    ToastUtils.show("当前城市该车型暂无报价")
                    return
                }
                // The series id is passed as text, and tracking runs only after the jump is
                // started.
                CommonBridgeUtils.jumpCarPurchaseCalculator(
                    helper.itemView.context,
                    data.model.serialGorupId.toString(),
                    data.model.modelId
                )
                track(data.model.modelId)
            }
        })
    }
    fun track(modelId: String) {
        // Without a viewModel there is no page name, so nothing is sent.
        if (viewModel!=null){
            val paramObj = JSONObject()
            paramObj.put("dalbelia_page_name", viewModel.pageName)
            paramObj.put("dalbelia_model_id", "$modelId")
            Log.d("参配计算器","track: $paramObj")
            DogCat.track("DalbeLiaConfigPageCaculatorClick", paramObj)
        }
    }
    override val itemViewType: Int get() {
        return 20
    }

    override val layoutId: Int get() {
        return R.layout.item_car_params_table_price
    }


}
