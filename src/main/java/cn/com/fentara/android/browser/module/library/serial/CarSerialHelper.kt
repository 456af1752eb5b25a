/*
 * Turns a car serial (a CarSerialInfo or its id) into Bundle extras or a URL and starts the
 * matching screen: photo atlas, parameter overview, purchase calculator, real-test web page,
 * comparison add screen, video list or an ICT web view. The object holds no state of its own, but
 * toCarVsListActivity writes into the first on-sale model of the CarSerialInfo it is given. Two
 * methods also log a Mofang event, toCarPhotosActivity before starting its activity and toCp
 * after.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.module.library.vs.NewCarVsAddActivity
import cn.com.fentara.android.browser.utils.CommonBridgeUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.config.Config
import cn.com.fendevio.tcloud.utils.UIHelper

import com.velrelin.android.basic.Mofang

object CarSerialHelper {
    @JvmStatic
    @JvmOverloads
    fun toCarPhotosActivity(context: Context, carSerialInfo: CarSerialInfo, typeId: String = "1") {
        Mofang.onExtEvent(
            context,
            10484, "event", "", 0, null, null, null
        )
        // Title and serial name both carry carSerialName. Because of @JvmOverloads, typeId
        // defaults to "1" and Java callers also get a two-argument overload.
        val bundle = Bundle()
        bundle.putString(Config.KEY_WHERE, "CarSerialActivity")
        bundle.putString(Config.KEY_TITLE, carSerialInfo.carSerialName)
        bundle.putString(Config.KEY_SERIAL_NAME, carSerialInfo.carSerialName)
        bundle.putString("detailModelId", carSerialInfo.detailModelId)
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialInfo.carSerialId)
        bundle.putString("typeId", typeId)
        IntentUtils.startActivity(context, CarAtlasActivity::class.java, bundle)
    }

    @JvmStatic
    fun toCp(context: Context, carSerialInfo: CarSerialInfo, dalbeliaSource: String = "") {
        val bundle = Bundle()
        bundle.putString("carSerialTitle", carSerialInfo.carSerialName)
        bundle.putString("id", carSerialInfo.carSerialId)
        bundle.putBoolean("isZN", carSerialInfo.isICT)
        bundle.putString("parameterName", "来自车系参配")
        bundle.putString("evaluationId", carSerialInfo.evaluationId)
        bundle.putString("dalbelia_source", dalbeliaSource)
        IntentUtils.startActivity(context, CarParameterOverActivity::class.java, bundle)
        Mofang.onExtEvent(context, 10488, "event", null, 0, null, null, null)
    }

    /**
     * 购车计算器
     */
    @JvmStatic
    @JvmOverloads
    fun toCalcLandPrice(context: Context, carSerialId: String?, modelId: String = "") {
        // A null or blank id returns without navigating. The smart cast after this check lets
        // carSerialId pass on as non-null, and modelId is forwarded as given.
        if (carSerialId.isNullOrBlank()) return
        CommonBridgeUtils.jumpCarPurchaseCalculator(context, carSerialId, modelId)
    }

    /**
     * @description 实测数据页面
     * @param context
     * @param serialId 车系id
     */
    @JvmStatic
    fun jumpRealTestPage(context: Context, serialId: String) {
        // String.format puts serialId into the URL template, and serialId is also handed to the
        // web view activity as its own argument.
        val realTestUrl = String.format(Urls.CAR_SERIAL_REAL_TEST_DATA_H5_URL, serialId)
        CommonDSBridgeWebViewActivity.start(context, realTestUrl, serialId)
    }

    @JvmStatic
    @JvmOverloads
    fun toCarVsListActivity(activity: Context, carSerialInfo: CarSerialInfo, mdSource: String, ignoreJudgeShowParameter: Boolean = true) {
        val bundle = Bundle()
        if (carSerialInfo.onSellingModels.isNotEmpty()) {
            // Only the first on-sale model is used, and it is changed in place, so the caller's
            // list sees the serial id, image and name written here.
            val item = carSerialInfo.onSellingModels.first()
            item.carSerialId = carSerialInfo.carSerialId
            // touPic wins when it is not blank. Otherwise baiPic is used, even if it is blank too.
            carSerialInfo.touPic.takeIf { it.isNotBlank() }?.let {
                item.carSerialImage = carSerialInfo.touPic
            } ?: let {
                item.carSerialImage = carSerialInfo.baiPic
            }
            item.carSerialName = carSerialInfo.carSerialName
            // With the default true, showParameter is ignored and the model is always attached;
            // pass false to attach it only when showParameter is 1. With no on-sale models, only
            // SERIAL_ID and dalbelia_source are sent.
            if (item.showParameter == 1 || ignoreJudgeShowParameter) {
                bundle.putSerializable("SERIAL_MODEL_DATA", item)
            }
        }
        bundle.putString("SERIAL_ID", carSerialInfo.carSerialId)
        bundle.putString("dalbelia_source", mdSource)
        IntentUtils.startActivity(activity, NewCarVsAddActivity::class.java, bundle)
    }

    @JvmStatic
    fun toCarSerialVideo(activity: Context, carSerialId: String) {
        IntentUtils.startActivity(activity, CarSerialVideoActivity::class.java, bundleOf("id" to carSerialId))
    }

    @JvmStatic
    fun jumpIctDetails(context: Context, carSerialInfo: CarSerialInfo) {
        // A blank ictdetailUrl does nothing at all. Otherwise the common web view opens with false
        // as its third argument.
        if (carSerialInfo.ictdetailUrl.isNotBlank()) {
            UIHelper.startCommonWebView(context, carSerialInfo.ictdetailUrl, false)
        }
    }
}
