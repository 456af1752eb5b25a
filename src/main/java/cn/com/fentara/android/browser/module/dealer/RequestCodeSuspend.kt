/*
 * Extension that encrypts the phone number, then asks the receiver's dataSource for a verification
 * code, with RequestCodeSuccess and RequestCodeErrorHandler as callbacks. The results go to the
 * passed mViewModel's _codeInfo, not to the receiver.
 */
package cn.com.fentara.android.browser.module.dealer

import android.util.Log

import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.PhoneEncryptFailedEvent
import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.utils.log

import org.greenrobot.eventbus.EventBus

suspend fun DealerDiscountViewModel.requestCodeSuspend(
    phone: String,
    code: String,
    action: String,
    mViewModel: DealerDiscountViewModel,
) {
    val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)
    // A null or blank encrypted phone stops here: an event is posted for listeners and no request
    // is sent.
    if (encryptedPhone.isNullOrBlank()) {
        EventBus.getDefault().post(PhoneEncryptFailedEvent("获取验证码失败"))
        return
    }
    try {
        log(
            "FFB--->开始网络请求",
            "获取验证码 phone:$phone encryptedPhone:${encryptedPhone} " + " code:${code} " + " action:${action}"
        )
        dataSource.fetchCodeInfo(encryptedPhone, code, action,
            RequestCodeSuccess(mViewModel = mViewModel),
            RequestCodeErrorHandler
        )
    } catch (e: Exception) {
        // Exceptions thrown by the fetch call itself are only logged, so the caller returns
        // normally.
        log("FFB--->获取验证码", Log.getStackTraceString(e))
    }
}

/** <p> 获取验证码成功 */
class RequestCodeSuccess(private val mViewModel: DealerDiscountViewModel) : (CodeInfo) -> Unit {
    override fun invoke(resp: CodeInfo) {
        // Published whatever msg says; the popup's codeInfo observer branches on msg.
        mViewModel._codeInfo.value = resp
        log("FFB--->网络请求成功", "获取验证码")
    }
}
