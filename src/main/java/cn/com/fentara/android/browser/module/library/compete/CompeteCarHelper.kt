/*
 * Routes competing-car actions to destination screens. It opens either the car-series page or an
 * ad page, and starts a side-by-side comparison screen for two series. Both methods pack the
 * model's fields into extras before starting the activity.
 */
package cn.com.fentara.android.browser.module.library.compete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.library.vs.CarVsWebViewActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.activity.CarAdActivity

object CompeteCarHelper {

    @JvmStatic
    fun openCarSerial(context: Context, data: CarCompeteModel) {
        val bundle = Bundle()
        val jqdjAd = data.jqdjAd
        // A null jqdjAd, or any value other than 1, opens the series page with the group id and
        // name; only exactly 1 opens CarAdActivity with jumpUrl. For example, jqdjAd = 0 goes to
        // CarSerialActivity.
        if (jqdjAd == null || jqdjAd != 1) { // 1：打开广告页，其他：打开车系页
            // The id is passed as a string, built through a string template.
            bundle.putString("id", "${data.serialGroupId}")
            bundle.putString("carSerialTitle", data.serialGroupName)
            IntentUtils.startActivity(context, CarSerialActivity::class.java, bundle)
        } else {
            bundle.putString("url", data.jumpUrl)
            IntentUtils.startActivity(context, CarAdActivity::class.java, bundle)
        }
    }

    @JvmStatic
    fun vs(context: Context, data: CarCompeteModel, vsSerialId: String, vsSerialName: String) {
        val vsIntent = Intent(context, CarVsWebViewActivity::class.java)
        vsIntent.apply {
            // The caller's series id comes first and this model's id second; the names list below
            // uses the same order, so index 0 and index 1 pair each id with its name.
            putExtra(
                "IDS_KEY",
                arrayListOf(
                    vsSerialId,
                    "${data.serialGroupId}"
                )
            )
            putExtra(
                "NAMES_KEY",
                arrayListOf(
                    vsSerialName,
                    data.serialGroupName
                )
            )
            putExtra("TYPE_KEY", 2222)
            // Inside apply, this is the intent, so the intent built above is what gets started.
            context.startActivity(this)
        }

    }

}
