/*
 * Handles taps in the contact-sales dialog of a car model page. Each callback first logs an
 * analytics event through Mofang, picking the event key from the flag it receives. Apart from
 * close, it then hands the action to the view model's contact proxy. The phone and IM paths also
 * need the page model and do nothing further when it or the proxy is null, though the event is
 * still logged.
 */
package cn.com.fentara.android.browser.module.library.model

import android.app.Activity

import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.browser.module.library.serial.dialog.ContactSalesAdapter
import cn.com.fentara.android.common.config.Config

import com.aliyun.svideo.common.beans.GoldenSalesBean
import com.velrelin.android.basic.Mofang

import org.json.JSONObject

class NewCarModelContactClickListener(
    private val context: Activity,
    private val viewModel: NewCarModelFragmentViewModel,
    private val pageModel: CarModelDataModel?
) : ContactSalesAdapter.ContactClickListener {

    override fun callPhone(number: String, dealerId: String, isPhoneClick: Boolean) {
        Mofang.onExtEvent(
            context,
            if (isPhoneClick) Config.MODEL_CONTACT_SHOP_PHONE_CLICK else Config.MODEL_CONTACT_SHOP_CLICK,
            "event", null, 0, null, null, null
        )
        // The serial id comes from the page model, so without one no call is placed.
        pageModel?.let { viewModel.mContactProxy?.callPhone(number, it.serialId.toString(), dealerId) }
    }

    override fun imCover(itemBean: CarSerialDealer.GoldSale, isCall: Boolean) {
        Mofang.onExtEvent(
            context,
            if (isCall) Config.MODEL_CONTACT_SALE_PHONE_CLICK else Config.MODEL_CONTACT_SALE_MSG_CLICK,
            "event", null, 0, null, null, null
        )
        viewModel.mContactProxy?.let {
            pageModel?.let { mPageModel ->
                var goldenSalesBean: GoldenSalesBean? = null
                val modelInfo = JSONObject()
                // If a put throws, the error is printed and the proxy is still called, with
                // whatever fields were added so far and possibly a null bean.
                try {
                    modelInfo.put("type", "zxcx")
                    modelInfo.put("modelId", mPageModel.modelId.toString())
                    modelInfo.put("modelName", mPageModel.modelName)
                    modelInfo.put("modelPic", mPageModel.modelOverview.baiPic_400x300)
                    modelInfo.put("dealerPrice", mPageModel.modelPrice.dealerPrice)
                    goldenSalesBean = GoldenSalesBean()
                    goldenSalesBean.modelId = mPageModel.modelId.toString()
                    goldenSalesBean.entryPortal = 193
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The JSON is passed as a string, built even when some puts failed.
                it.imCover(itemBean, "", modelInfo.toString(), isCall, goldenSalesBean)
            }
        }
    }

    override fun personalMain(goldSale: CarSerialDealer.GoldSale) {
        Mofang.onExtEvent(context, Config.MODEL_CONTACT_SALE_CLICK, "event", null, 0, null, null, null)
        viewModel.mContactProxy?.personalMain(goldSale)
    }

    /**
     * Closing only logs the event; nothing is sent to the proxy.
     */
    override fun close() {
        Mofang.onExtEvent(context, Config.MODEL_CONTACT_CLOSE_CLICK, "event", null, 0, null, null, null)
    }
}
