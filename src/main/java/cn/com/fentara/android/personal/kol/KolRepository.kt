/*
 * Wraps the creator-application calls on PersonalService in suspend functions, building the
 * service through apiDalbelia each time. Any exception from a call is caught by runCatching and
 * becomes a null response. The three form calls pass that possibly-null response to FormHelper's
 * handleResult with their own success and failure texts and return its Boolean-and-message pair.
 */
package cn.com.fentara.android.personal.kol

import cn.com.fentara.android.browser.net.apiDalbelia
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.PersonalService
import cn.com.fentara.android.personal.kol.data.ApplyKolInfoApiModel
import cn.com.fentara.android.personal.kol.data.ApplyKolRequestBody
import cn.com.fentara.android.personal.kol.data.SendSmsForCreatorRequestBody

object KolRepository {
    suspend fun sendSms(phone: String): Pair<Boolean, String> {
        // The request body carries the encoded phone rather than the raw one.
        val encryptPhone = EncryptionAlgorithmUtil.encode(phone)
        val requestBody = SendSmsForCreatorRequestBody(encryptPhone)
        val response = runCatching {
            apiDalbelia(PersonalService::class.java).sendSmsForCreator(requestBody)
        }.getOrNull()
        return with(FormHelper) { response.handleResult("验证码发送成功", "验证码发送失败") }
    }

    suspend fun applyKol(requestBody: ApplyKolRequestBody): Pair<Boolean, String> {
        val response = runCatching {
            apiDalbelia(PersonalService::class.java).applyKolInfo(requestBody)
        }.getOrNull()
        return with(FormHelper) { response.handleResult("提交成功", "提交失败") }
    }

    /**
     * This uses the same request body type as applyKol; only the service method differs.
     */
    suspend fun updateKol(requestBody: ApplyKolRequestBody): Pair<Boolean, String> {
        val response = runCatching {
            apiDalbelia(PersonalService::class.java).updateKolInfo(requestBody)
        }.getOrNull()
        return with(FormHelper) { response.handleResult("提交成功", "提交失败") }
    }

    suspend fun getKolInfo(): ApplyKolInfoApiModel? {
        val response = runCatching {
            apiDalbelia(PersonalService::class.java).getApplyKolInfo()
        }.getOrNull()
        // The result is null when the call threw or the response carries no data.
        return response?.data as ApplyKolInfoApiModel?
    }
}
