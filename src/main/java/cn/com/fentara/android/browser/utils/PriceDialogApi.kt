/*
 * Retrofit service with one GET; devId defaults to the encoded Mofang device id, recomputed
 * whenever the caller omits it.
 */
package cn.com.fentara.android.browser.utils

import cn.com.fentara.android.browser.arch.ContextHelper
import com.velrelin.android.basic.Mofang
import retrofit2.http.GET
import retrofit2.http.Query

interface PriceDialogApi {
    @GET("/xsp/s/auto/info/nocache/act/checkHelp.xsp")
    suspend fun showStatusConfig(@Query("devId") devId: String = EncryptionAlgorithmUtil.encode(
        Mofang.getDevId(
            ContextHelper.application
        )
    )): PriceDialogStatus
}
