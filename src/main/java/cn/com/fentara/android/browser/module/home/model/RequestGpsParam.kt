/*
 * Adds only the encoded gps value to the request params, without the other fields that
 * RequestCommonParams sets.
 */
package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil.encode
import cn.com.fentara.android.common.androidktx.RequestPairs

internal class RequestGpsParam(private val gps: String) : (RequestPairs) -> Unit {
    override fun invoke(params: RequestPairs) {
        params.pairs.put("gps", encode(gps))
    }

}
