/*
 * Opens the quote-request, test-drive booking and installment-purchase screens from a car's
 * bottom-bar or feed data, and sends matching tracking events. The quote and test-drive flows fill
 * a CarModelService.CarModelParams with serial id, photo and target activity class and pass it to
 * CarModelService. The Payment overloads start from ContextHelper's current activity, and the
 * CarNew variants start from the clicked view's context. The installment flow builds its own
 * intent and logs its event even when no activity is available.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.model.result.CarNew
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity
import cn.com.fentara.android.browser.module.library.model.CarModelService
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasData
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.common.toJSONObject
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi
import cn.com.fentara.android.common.androidktx.toBundle

import org.json.JSONObject

object PriceOrDriveUtils {

    /**
     * 调用询价流程
     * @param item Payment 底部数据
     */
    fun queryPrice(item: CarParameterOverEntity.Payment) {
        // The screen is started from whatever ContextHelper.currentActivity() returns, not from a
        // passed-in context, and the photo comes from baiPic.
        val carModelParams = CarModelService.CarModelParams()
        carModelParams.setCarSerialId(item.serialId)
            .setCarModelPhoto(item.baiPic)
            .setCls(CarModelQueryPriceActivity::class.java)
        CarModelService.toCarModelQueryPriceActivity(ContextHelper.currentActivity(), carModelParams, "")
    }

    /**
     * Same steps as the overload above, for the CarAtlasData payment type.
     */
    fun queryPrice(item: CarAtlasData.Payment) {
        val carModelParams = CarModelService.CarModelParams()
        carModelParams.setCarSerialId(item.serialId)
                .setCarModelPhoto(item.baiPic)
                .setCls(CarModelQueryPriceActivity::class.java)
        CarModelService.toCarModelQueryPriceActivity(ContextHelper.currentActivity(), carModelParams, "")
    }

    /**
     * 预约试驾
     * @param item Payment 底部数据
     */
    fun reserveDriveActivity(item: CarParameterOverEntity.Payment) {
        // Unlike the quote flow, this also sets the serial name for the booking screen.
        val carModelParams = CarModelService.CarModelParams()
        carModelParams.setCarSerialId(item.serialId)
                .setCarModelPhoto(item.baiPic)
                .setCls(CarModelReserveDriveActivity::class.java)
                .setCarSerialName(item.serialName)
        CarModelService.toCarModelReserveDriveActivity(ContextHelper.currentActivity(), carModelParams)
    }

    /**
     * Same steps as the overload above, for the CarAtlasData payment type.
     */
    fun reserveDriveActivity(item: CarAtlasData.Payment) {
        val carModelParams = CarModelService.CarModelParams()
        carModelParams.setCarSerialId(item.serialId)
                .setCarModelPhoto(item.baiPic)
                .setCls(CarModelReserveDriveActivity::class.java)
                .setCarSerialName(item.serialName)
        CarModelService.toCarModelReserveDriveActivity(ContextHelper.currentActivity(), carModelParams)
    }

    /**
     * 分期购车
     *
     * @param data 底部数据
     * @param pagerName 埋点
     */
    fun fenqiCarEntry(data: CarParameterOverEntity.Payment, pagerName: String) {
        // Without planInfo nothing happens: no screen is opened and no tracking event is sent.
        val planInfo = data.planInfo
        if (planInfo != null) {
            // With no current activity the launch is skipped, but the tracking call below still
            // runs.
            val activity = ContextHelper.currentActivity()
            if (activity != null) {
                val context: Context = activity
                // Extras carry the serial id, the plan url as "url" and a fixed type 1. The entry
                // id is 1867 only when pagerName equals the literal page name checked here, and
                // 1866 otherwise.
                val pairs = arrayOf(
                    "carSerialId" to data.serialId,
                    "url" to planInfo,
                    "type" to 1,
                    "entryid" to if (pagerName == "图库列表页") "1867" else "1866"
                )
                val intent = Intent(context, PullScreenWebViewActivityForFenqi::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val bundle: Bundle? = pairs.toBundle()
                // toBundle is declared nullable, so the !! throws if it ever returns null.
                intent.putExtras(bundle!!)
                AppShareViewJumpUtils.startActivityByShare(context, intent)
            }
            // modelId becomes a string only when present; otherwise null is passed.
            SensorsUtil.trackFenQi(pagerName, "底部栏-分期购车", data.serialId, data.modelId?.toString(), "-1")
        }

    }

    /**
     * 分期购车
     *
     * @param data 底部数据
     * @param pagerName 埋点
     */
    fun fenqiCarEntry(data: CarAtlasData.Payment, pagerName: String) {
        // Duplicate of the overload above for CarAtlasData.Payment, with the same planInfo,
        // activity and entry id rules.
        val planInfo = data.planInfo
        if (planInfo != null) {
            val activity = ContextHelper.currentActivity()
            if (activity != null) {
                val context: Context = activity
                val pairs = arrayOf(
                        "carSerialId" to data.serialId,
                        "url" to planInfo,
                        "type" to 1,
                        "entryid" to if (pagerName == "图库列表页") "1867" else "1866"
                )
                val intent = Intent(context, PullScreenWebViewActivityForFenqi::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val bundle: Bundle? = pairs.toBundle()
                intent.putExtras(bundle!!)
                AppShareViewJumpUtils.startActivityByShare(context, intent)
            }
            SensorsUtil.trackFenQi(pagerName, "底部栏-分期购车", data.serialId, data.modelId?.toString(), "-1")
        }

    }

    /**
     *  type 1 关注   2推荐
     */
    fun sensorData(isPrice: Boolean, soucre: Int) {
        // Worked example: soucre = 2 with isPrice = true gives page name "首页-推荐tab", source
        // "信息流-获取底价" and event DalbeLiaGetlowPriceClick. Setting isPrice to false switches both
        // the source text and the event to the test-drive ones.
        val json: JSONObject = mapOf(
            "dalbelia_page_name" to "首页-${getTabName(soucre)}tab",
            "dalbelia_source" to "信息流-${if (isPrice) "获取底价" else "预约试驾"}"
        ).toJSONObject()
        DogCat.track(if (isPrice) "DalbeLiaGetlowPriceClick" else "DalbeLiaBookTestDriveClick", json)
    }

    /**
     * Any value other than 1 or 2, including 0 and negatives, falls back to the 最新 label.
     */
    private fun getTabName(sourceFrom: Int): String = if (sourceFrom == 1) {
            "关注"
        } else if (sourceFrom == 2) {
            "推荐"
        } else {
            "最新"
        }


    /**
     * Bottom-bar variant: the caller's page name is sent unchanged. The source uses the 底部栏 prefix
     * and the 询底价 wording instead of the feed's 获取底价, and the event names match the feed variant.
     */
    fun sensorData(pageNme: String, isPrice: Boolean) {
        val json: JSONObject = mapOf(
            "dalbelia_page_name" to pageNme,
            "dalbelia_source" to "底部栏-${if (isPrice) "询底价" else "预约试驾"}"
        ).toJSONObject()
        DogCat.track(if (isPrice) "DalbeLiaGetlowPriceClick" else "DalbeLiaBookTestDriveClick", json)
    }

    /**
     * 询底价
     */
    fun queryPriceFlow(item: CarNew, view: View) {
        val carModelParams = CarModelService.CarModelParams()
        carModelParams.setCarSerialId(item.carSerialId)
            .setCarModelPhoto(item.carSerialImage).setCls(CarModelQueryPriceActivity::class.java)
        // Casts the view's context to Activity, so a view whose context is not an Activity, such
        // as a wrapped context, makes this throw ClassCastException.
        CarModelService.toCarModelQueryPriceActivity(view.context as Activity, carModelParams, "")

    }


    /**
     * 预约试驾流程
     */
    fun toCarModelReserveDriveActivity(item: CarNew, view: View) {
        val carModelParams = CarModelService.CarModelParams()
        // The photo comes from img here, whereas queryPriceFlow uses carSerialImage, and the
        // serial title is passed as the name.
        carModelParams.setCarSerialId(item.carSerialId)
            .setCarModelPhoto(item.img)
            .setCls(CarModelReserveDriveActivity::class.java)
            .setCarSerialName(item.carSerialTitle)
        // Uses the same Activity cast as queryPriceFlow, with the same failure when the view's
        // context is not an Activity.
        CarModelService.toCarModelReserveDriveActivity(view.context as Activity, carModelParams)

    }
}
