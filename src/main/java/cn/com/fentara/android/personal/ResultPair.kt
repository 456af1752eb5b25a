@file:JvmName("ResultPairKt")

package cn.com.fentara.android.personal

import cn.com.fentara.android.browser.arch.ApiException

/**
 * 请求结果转为 (是否成功, 提示信息, 错误码)。
 * A null result counts as a failure. The message is the ApiException's message, else the failure's
 * own message, else ""; the code is the ApiException's numeric code, if any.
 */
fun Result<*>?.getResultPair(): Triple<Boolean, String, Int?> {
    if (this == null) return Triple(false, "", null)
    val error = exceptionOrNull()
    val msg = (error as? ApiException)?.message ?: error?.message ?: ""
    return Triple(isSuccess, msg, (error as? ApiException)?.code?.toIntOrNull())
}
