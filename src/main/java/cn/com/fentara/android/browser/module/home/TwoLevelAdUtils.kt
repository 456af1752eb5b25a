/*
 * Decides whether the secondary ad can be shown: its image must already be downloaded into the
 * app's external pictures directory, and its media URL must not mark it non-clickable. The
 * accepted ad is kept in twoLevelAd and its display info is returned; otherwise null is returned.
 */
package cn.com.fentara.android.browser.module.home

import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.module.home.model.TwoLevelAdInfo
import java.io.File

object TwoLevelAdUtils {
    /**
     * This is reset to null on every call that returns null, so it holds an ad only after a
     * successful load.
     */
    var twoLevelAd: AdUtils.AdInfo? = null

    /**
     * 广告图片已下载到本地且可点击时返回广告信息，否则返回 null
     */
    fun loadTwoLevelAd(): TwoLevelAdInfo? {
        val adInfo = AdUtils.getAd("auto.khd.syxlsx.")
        if (adInfo == null || TextUtils.isEmpty(adInfo.media)) {
            twoLevelAd = null
        } else {
            val adUri = Uri.parse(adInfo.media)
            // The image is looked up by the last path segment of the media URL; for example, a URL
            // ending in /a/b.jpg?isClick=1 maps to b.jpg.
            val fileName = adUri.lastPathSegment
            val downloadImageDir =
                DalbeliaBrowser.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(downloadImageDir, fileName)

            // Only an isClick value of exactly "0" rejects the ad; a missing parameter counts as
            // clickable.
            if (!file.exists() || TextUtils.isEmpty(adInfo.media) || "0" == (adUri.getQueryParameter(
                    "isClick"
                ))
            ) {
                twoLevelAd = null
            } else {
                twoLevelAd = adInfo
                return TwoLevelAdInfo(
                    filePath = file.absolutePath,
                    isAd = !TextUtils.equals("0", adInfo.showAdTag),
                    title = adInfo.title ?: ""
                )
            }
        }
        return null
    }
}
