package cn.com.fentara.android.common.location

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.GPSUtil
import cn.com.fentara.android.browser.utils.ToastUtils

import kotlin.jvm.JvmStatic

/**
 * Opens route planning to the given point in an installed map app. Gaode is tried before Baidu, so
 * Gaode wins when both are installed.
 */
object MapAPPUtil {

    val GaoDeMapPackageName = "com.autonavi.minimap"

    val BaiduMapPackageName = "com.baidu.BaiduMap"

    @JvmStatic
    fun openMap(
        context: Context,
        lat: Double,
        lng: Double,
        addressName: String
    ) {
        try {
            val packageName = context.packageName
            // The input point is taken as BD-09. The Baidu URI sends it unchanged with
            // coord_type=bd09ll, and only this branch converts it, to GCJ-02.
            val uri = if (AppUtils.isInstalledApp(context, GaoDeMapPackageName)) {
                // 高德地图使用火星坐标系，需要从百度坐标转换
                val bd09_To_Gcj02 = GPSUtil.bd09_To_Gcj02(
                    lat,
                    lng
                )
                // The converted array holds latitude at index 0 and longitude at index 1.
                val destLat = bd09_To_Gcj02[0]
                val destLng = bd09_To_Gcj02[1]

                "amapuri://route/plan" +
                    "?sourceApplication=" + packageName +
                    "&dlat=" + destLat +
                    "&dlon=" + destLng +
                    "&dname=" + Uri.encode(addressName) +
                    "&dev=0" +
                    "&t=0"
            } else if (AppUtils.isInstalledApp(context, BaiduMapPackageName)) {
                val sb = StringBuilder("baidumap://map/direction?")
                    .append("coord_type=bd09ll")
                sb.append("&query=${Uri.encode(addressName)}")
                sb.append("&src=$packageName")
                sb.append("&destination=latlng:$lat,$lng")
                // The name suffix is added only when the name has non-whitespace text.
                if (addressName.isNotBlank()) {
                    sb.append("|name:${Uri.encode(addressName)}")
                }
                sb.toString()
            } else {
                null
            }

            // A null uri means neither app is installed, so no activity is started.
            if (uri.isNullOrBlank()) {
                ToastUtils.show(
                    context,
                    "对不起，您的手机没有安装地图，无法进行导航",
                    1
                )
                return
            }
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse(uri)
            // This throws if nothing handles the scheme; the catch below turns any such failure
            // into a toast.
            context.startActivity(intent)
        } catch (ex: Exception) {
            ToastUtils.show(context, " 打开地图失败，请稍后再尝试", 1)
        }
    }
}
