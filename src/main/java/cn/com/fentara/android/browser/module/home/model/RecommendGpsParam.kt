/*
 * Encodes the gps string with EncryptionAlgorithmUtil and pairs the result with the key gps
 * through the RequestPairs minus operator.
 */
package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.common.androidktx.RequestPairs

/**
 * 对提交的数据进行加密
 *
 */

class RecommendGpsParam(private val gps: String) : (RequestPairs) -> Unit {
    override fun invoke(pairs: RequestPairs) {

        val gpsEncode = EncryptionAlgorithmUtil.encode(gps)
        with(pairs) {
            "gps" - gpsEncode
        }
    }
}
