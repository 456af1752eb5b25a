/*
 * Static helpers that turn a dealer or car-series record into screen launches, phone calls,
 * tracking events and list updates. Most launchers pack their arguments into a Bundle or Intent
 * and start one activity, leaving out blank values rather than sending empty strings. The two
 * phone helpers dial first and then send a GET click report whose result nobody reads. The list
 * helpers change shared state: they fill in each dealer's distance from the location in Env, or
 * swap the dealer list held by LocationService. No method needs another to be called first.
 */
package cn.com.fentara.android.browser.module.dealer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import android.widget.Toast

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.model.Dealer
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity
import cn.com.fentara.android.browser.module.askprice.AskPriceAndSubsidiesActivity
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity
import cn.com.fentara.android.browser.module.library.model.LocationService
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.activity
import cn.com.fentara.android.browser.utils.GPSUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.PhoneUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.rongyun.IMSalersActivity

import com.aliyun.demo.R
import com.aliyun.svideo.common.beans.GoldenSalesBean
import com.pc.utils.permission.Permissions

import java.io.Serializable

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * dealer相关的辅助类
 */
@Suppress("unused")
object DealerHelper {

    /**
     * 打开车型的经销商地图
     * @param context
     * @param jing 经度
     * @param wei 纬度
     * @param name 经销商名称
     * @param address 经销商地址
     */
    @JvmStatic
    @JvmOverloads
    fun openCarModelDealerMap(
        context: Context,
        jing: String? = "",
        wei: String? = "",
        name: String? = "",
        address: String? = ""
    ) {
        // The map screen is started only from inside the permission callback; both callback
        // arguments are ignored, so the launch happens whenever that callback runs.
        Permissions.checkPermissionAndRequest(context, 0) { _, _ ->
            val intent = Intent(context, CarModelDealerMapActivity::class.java)
            // Blank or null coordinates and labels are left out of the intent, so the map screen
            // sees a missing key, not an empty string.
            if (!jing.isNullOrBlank()) intent.putExtra("jing", jing)
            if (!wei.isNullOrBlank()) intent.putExtra("wei", wei)
            if (!name.isNullOrBlank()) intent.putExtra("name", name)
            if (!address.isNullOrBlank()) intent.putExtra("address", address)
            context.startActivity(intent)
        }
    }

    /**
     * 打开车型的经销商地图
     * @param context
     * @param dealer 要显示的经销商
     */
    @JvmStatic
    fun openCarModelDealerMap(context: Context, dealer: CarSerialDealer) {
        // Passes mapX as longitude and mapY as latitude, the same pairing injectDistance and
        // setMapDealerInfo use.
        openCarModelDealerMap(context, dealer.mapX, dealer.mapY, dealer.dealerName, dealer.address)
    }

    /**
     * 打电话400
     * @param context
     * @param number 电话号码
     * @param serialId 车系id
     * @param dealerId 经销商id
     */
    @JvmStatic
    @JvmOverloads
    fun callPhone(context: Context, number: String?, serialId: String? = "", dealerId: String? = "") {
        // Null, empty or whitespace-only numbers stop here with a toast, so nothing is dialled and
        // nothing is reported.
        if (number.isNullOrBlank()) {
            Toast.makeText(context, "无法获取电话", Toast.LENGTH_SHORT).show()
            return
        }
        // The raw number is dialled, but the report carries the normalized form.
        val normalizedPhone = PhoneUtils.toNormalizedPhoneNumber(number)
        // The call is placed before the report is built, so a failed report cannot block the call.
        PhoneUtils.justCallPhone(context, number)
        // The report always carries the phone number; dealer and series ids are added only when
        // non-blank.
        val params = hashMapOf<String, String>()
        params["poc400Phone"] = normalizedPhone
        if (!dealerId.isNullOrBlank()) {
            params["dealerId"] = dealerId
        }
        if (!serialId.isNullOrBlank()) {
            params["sgId"] = serialId
        }
        // The request is forced to the network as a GET and passes no callback, so its outcome is
        // never checked.
        HttpManager.getInstance()
            .asyncRequest(
                Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                Urls.PRICE_400, null, params
            )
    }

    /**
     * Same dial-then-report flow as callPhone, but it sends to a fixed endpoint and can also
     * report the model, the entry id (under the lowercase key "entryid") and the entry portal.
     */
    @JvmStatic
    @JvmOverloads
    fun callPhoneNew(
        context: Context, number: String?,
        serialId: String? = "",
        dealerId: String? = "",
        entryId: String? = "",
        modelId: String? = "",
        entryPortal: String? = "259"
    ) {
        if (number.isNullOrBlank()) {
            Toast.makeText(context, "无法获取电话", Toast.LENGTH_SHORT).show()
            return
        }
        val normalizedPhone = PhoneUtils.toNormalizedPhoneNumber(number)
        PhoneUtils.justCallPhone(context, number)
        val params = hashMapOf<String, String>()
        params["poc400Phone"] = normalizedPhone
        if (!serialId.isNullOrBlank()) {
            params["sgId"] = serialId
        }
        if (!dealerId.isNullOrBlank()) {
            params["dealerId"] = dealerId
        }
        if (!modelId.isNullOrBlank()) {
            params["modelId"] = modelId
        }
        if (!entryId.isNullOrBlank()) {
            params["entryid"] = entryId
        }
        // The default portal "259" is always sent unless the caller passes null or a blank value,
        // which drops the key.
        if (!entryPortal.isNullOrBlank()) {
            params["entryPortal"] = entryPortal
        }

        // The same string is passed twice, in the positions where callPhone passes Urls.PRICE_400
        // twice.
        HttpManager.getInstance().asyncRequest(
            "https://orders.dealer-host.example/order/internal/400ClickAdd.xsp", null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
            "https://orders.dealer-host.example/order/internal/400ClickAdd.xsp", null, params
        )

    }

    /**
     * 显示经销商优惠信息
     * @param context
     * @param dealer 经销商
     * @param carSerialId 车系id
     * @param entryId 入口id
     * @param type 类型
     */
    @JvmStatic
    @JvmOverloads
    fun showDealerDiscountPopup(
        context: Context,
        dealer: CarSerialDealer,
        carSerialId: String,
        entryId: String,
        type: Int = 0
    ) {
        // Dealers without a maximum discount get no popup and no feedback.
        if (!dealer.hasMaxDiscount()) return
        val extras = Bundle()
        extras.putInt("Type", type)
        extras.putInt("dealerId", dealer.id)
        // The news id comes from realNewsId(), not from a raw field of the dealer.
        extras.putInt("newsId", dealer.realNewsId())
        extras.putString("SerialId", carSerialId)
        extras.putString("EntryId", entryId)
        extras.putString("dealerName", dealer.dealerShortName)
        IntentUtils.startActivity(context, DealerDiscountPopupActivity::class.java, extras)
    }

    /**
     * 去经销商详情
     * @param context
     * @param dealer 经销商
     * @param carSerialId 车系id
     */
    @JvmStatic
    @JvmOverloads
    fun toDealerDetail(
        context: Context,
        dealer: CarSerialDealer,
        carSerialId: String,
        keyUrl: String = Urls.CAR_MODEL_DEALER_DETAIL
    ) {
        val intent = Intent(context, OnSaleCarSerialsActivity::class.java)
        // For example, dealer id 12 gives keyUrl with dealerId=12 and v set to the app version
        // name appended as query parameters.
        val url = UrlBuilder.url(keyUrl).param("dealerId", dealer.id).param("v", Env.versionName).build()
        val extras = Bundle()
        extras.putString(Config.KEY_URL, url)
        // The dealer id is sent twice: as an integer inside the URL and again here as a string
        // extra.
        extras.putString("dealerId", dealer.id.toString())
        extras.putString("serialId", carSerialId)
        extras.putString("dealerName", dealer.dealerName)
        extras.putString("modelPrice", dealer.priceRange)
        // Address is the only optional extra; name and price range are put even when null.
        if (!dealer.address.isNullOrBlank()) {
            extras.putString("address", dealer.address)
        }
        intent.putExtras(extras)
        context.startActivity(intent)
    }

    /**
     * 跳转到联系经销商界面
     * @param context
     * @param dealer 经销商
     * @param serialId 车系id
     * @param serialName 车系名称
     * @param serialPic 车系图片地址
     * @param serialPrice 车系价格
     * @param entryPortal 入口渠道
     */
    @JvmStatic
    @JvmOverloads
    fun contactSales(
        context: Context,
        dealer: CarSerialDealer,
        serialId: String,
        serialName: String,
        serialPic: String,
        serialPrice: String,
        entryPortal: Int = 192
    ) {
        // Builds the series card shared into the chat screen; "link" is always empty and the other
        // fields are copied unchanged from the arguments.
        val json = JSONObject()
        json.put("type", "serial")
        json.put("link", "")
        json.put("serialId", serialId)
        json.put("serialName", serialName)
        json.put("serialPic", serialPic)
        json.put("serialPrice", serialPrice)
        val entry = GoldenSalesBean()
        entry.serialGroupId = serialId
        entry.entryPortal = entryPortal
        val extras = Bundle()
        // The cast throws ClassCastException if goldSales is not Serializable, and a null value
        // passes the cast unchanged.
        extras.putSerializable("goldSales", dealer.goldSales as Serializable)
        extras.putSerializable("GoldSaleEntry", entry as Serializable)
        extras.putString("serial", json.toString())
        IntentUtils.startActivity(context, IMSalersActivity::class.java, extras)
        // The transition is applied only when the context resolves to an activity; the same
        // animation is used for enter and exit.
        context.activity?.overridePendingTransition(R.anim.sham_translate, R.anim.sham_translate)
    }

    /**
     * 跳转到联系经销商界面
     * @param context
     * @param dealer 经销商
     * @param entryPortal 入口渠道
     */
    @JvmStatic
    @JvmOverloads
    fun contactSales(context: Context, dealer: CarSerialDealer, carSerialInfo: CarSerialInfo, entryPortal: Int = 192) {
        // Null series fields become empty strings, and the 400x300 picture is used as the card
        // image.
        contactSales(
            context,
            dealer,
            carSerialInfo.carSerialId ?: "",
            carSerialInfo.carSerialName ?: "",
            carSerialInfo.baiPic_400x300 ?: "",
            carSerialInfo.price ?: "",
            entryPortal
        )
    }


    /**
     * 预约试驾
     * @param context
     * @param carSerialId 车系id
     * @param entryId 类型id
     * @param mdSource 入口名称
     * @param mdPage 点击控件所在页面
     */
    @JvmStatic
    @JvmOverloads
    fun toBookDriver(
        context: Context,
        carSerialId: String,
        entryId: String,
        mdSource: String,
        mdPage: String,
        modelId: String = "0"
    ) {
        val extras = Bundle()
        extras.putInt("Type", 1)
        extras.putString("ModelId", modelId) //车型Id 必传，默认0传
        extras.putString("SerialId", carSerialId) //车系Id
        extras.putString("EntryId", entryId) //触发询价板来源
        IntentUtils.startActivity(context, AskPriceActivity::class.java, extras)
        // Tracking fires after the launch, with the same model id that was put in the extras.
        CarSerialSensorHelper.trackDalbeLiaBookTestDriveClick(mdSource, carSerialId, modelId, mdPage)
    }

    /**
     * 询最低价
     * @param context
     * @param interceptFlow 是否需要拦截询价流程
     * @param carSerialId 车系id
     * @param entryId 入口id
     * @param mdSource 入口名称
     * @param mdPage 点击控件所在页面
     * @param dealerId 经销商id
     */
    @JvmStatic
    @JvmOverloads
    fun toAskPrice(
        context: Context, interceptFlow: Boolean, carSerialId: String,
        entryId: String, mdSource: String, mdPage: String, modelId: String = "0", dealerId: String? = null
    ) {
        // The click is tracked before the branch, so both the subsidies path and the normal path
        // are recorded.
        CarSerialSensorHelper.trackDalbeLiaGetlowPriceClick(
            mdSource,
            carSerialId,
            dalbelia_dealer_id = dealerId,
            dalbelia_page_name = mdPage
        )
        // The subsidies path receives only the series and dealer ids; modelId and entryId are not
        // passed on.
        if (interceptFlow) {
            AskPriceAndSubsidiesActivity.start(context, carSerialId, null, dealerId) //优惠政策
            return
        }
        // Type 0 here against Type 1 in toBookDriver is what separates ask-price from
        // book-test-drive in the same AskPriceActivity.
        val extras = Bundle()
        extras.putInt("Type", 0)
        extras.putString("ModelId", modelId) //车型Id 必传，默认0传
        extras.putString("SerialId", carSerialId) //车系Id
        extras.putString("EntryId", entryId) //触发询价板来源
        extras.putString("dealerId", dealerId)
        IntentUtils.startActivity(context, AskPriceActivity::class.java, extras)
    }

    /**
     * 给经销商对象注入距离
     * @param list 经销商列表
     */
    @JvmStatic
    fun injectDistance(list: List<CarSerialDealer>?): List<CarSerialDealer> {
        // A null list returns an empty list; null elements are dropped before mapping.
        val dealers: List<CarSerialDealer> = list?.filterNotNull() ?: return emptyList()
        return dealers.map {
            //计算距离
            try {
                // Distance is computed only when Env.latitude is non-blank and not equal to the
                // literal string "4.9E-324"; otherwise each dealer keeps whatever distance it
                // already had.
                if (!Env.latitude.isNullOrBlank() && "4.9E-324" != Env.latitude) {
                    val mapX: String = it.mapX ?: ""
                    val mapY: String = it.mapY ?: ""
                    if (mapX.isNotBlank() && mapY.isNotBlank()) {
                        // Arguments go as current longitude, current latitude, then mapX and mapY,
                        // so mapX is read as longitude.
                        it.distance = GPSUtil.getDistance(
                            Env.longitude.toDouble(),
                            Env.latitude.toDouble(),
                            it.mapX.toDouble(),
                            it.mapY.toDouble()
                        )
                    } else {
                        // Dealers without coordinates get Double.MAX_VALUE, so they compare larger
                        // than any computed distance.
                        it.distance = Double.MAX_VALUE
                    }
                }
            } catch (e: Exception) {
            }
            // The same objects are changed in place and returned. If parsing throws, the exception
            // is swallowed and that dealer is still returned with its distance unchanged.
            it
        }
    }

    /**
     * 将经销商列表设置到LocationService中
     * @param carSerialDealerList 经销商列表
     */
    @JvmStatic
    fun setMapDealerInfo(carSerialDealerList: List<CarSerialDealer>?) {
        // Any exception during conversion gives an empty list instead of a partial one.
        val linkedList: List<Dealer> = runCatching {
            val list: List<CarSerialDealer> = carSerialDealerList ?: emptyList()
            list.map {
                val dealer = Dealer()
                dealer.addr = it.address ?: ""
                dealer.id = "" + it.id
                dealer.dealerArea = it.areaName ?: ""
                dealer.name = it.dealerName ?: ""
                // Unparseable coordinates become 0.0 rather than failing. mapX feeds lng and mapY
                // feeds lat, matching injectDistance.
                dealer.lng = it.mapX.toDoubleOrNull() ?: 0.0
                dealer.lat = it.mapY.toDoubleOrNull() ?: 0.0
                dealer
            }.toList()
        }.getOrElse {
            emptyList()
        }
        // An empty result, whether from null input, an empty input or a caught failure, leaves the
        // previous LocationService.dealers in place.
        if (linkedList.isNotEmpty())
            LocationService.dealers = linkedList
    }

    /**
     * 设置没有经销商文本
     */
    @JvmStatic
    fun setNoDealerHighlightText(v: TextView) {
        val builder = SpannableStringBuilder()
        val contactText = "抱歉，没有匹配到适合的经销商，如有需要，您可以联系"
        builder.append(contactText)
        // The colour comes from another module's R class, not the com.aliyun.demo R used for the
        // animation.
        val span = ForegroundColorSpan(v.context.getColor(cn.com.fentara.video.R.color.app_main_color))
        // The start index is taken after the apology text is appended, so only the
        // customer-service phrase is coloured.
        val start = builder.length
        builder.append("在线客服为您服务")
        // INCLUSIVE_EXCLUSIVE lets text inserted at the span start take the colour, but text
        // inserted at its end does not.
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        v.setText(SpannedString(builder))
    }

    /**
     * 联系在线客服
     */
    @JvmStatic
    fun connectOnlineSupport(context: Context) {
        // When the check fails, a toast is shown and no link is opened.
        if (!AppUtils.isWXAppInstalled(context)) {
            ToastUtils.showShortToast(context, "请先安装微信")
            return
        }
        // Opening the fixed customer-service link is left to AppUriJumpUtils; this method does not
        // check whether it succeeds.
        AppUriJumpUtils.dispatchByUrl(context, "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER")

    }

}
