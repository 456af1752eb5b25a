/*
 * Fills the recommend request pairs. The device id, gps and distinctId are encoded with
 * EncryptionAlgorithmUtil, and page, refreshIndex and currentSize are read from the model each
 * time the object is invoked.
 */
package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.abtest.LauncherInit
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.common.androidktx.RequestPairs
import cn.com.fentara.android.common.location.LocationHelper
import kotlin.jvm.internal.Ref

/**
 * 对提交的数据进行加密
 *
 */

class RecommendRequestParams(
    private val gps: String,
    private val model: HomeRecommendViewModel,
    private val uid: String,
    private val distinctId: Ref.ObjectRef<String>
) : (RequestPairs) -> Unit {
    override fun invoke(pairs: RequestPairs) {

        // The uid key gets the encoded device id, or an encoded empty string when Env.deviceId is
        // null. The uid constructor value goes under userId instead.
        with(pairs) {
            "uid" - EncryptionAlgorithmUtil.encode(Env.deviceId ?: "")
            val gpsEncode = EncryptionAlgorithmUtil.encode(gps)
            "gps" - gpsEncode
            "cityId" - LocationHelper.getSelectedCityId(35)
            "index" - "${model.page}"
            "v" - Env.versionName
            "userId" - uid
            "refreshIndex" - "${model.refreshIndex}"
            "currentSize" - "${model.currentSize}"
            "distinctId" - EncryptionAlgorithmUtil.encode(distinctId.element)
            "recommend_type" - LauncherInit.recommendType
        }
    }
}
