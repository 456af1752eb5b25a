/*
 * Gets the device's phone number through the gateway auth SDK and a backend lookup. Construction
 * sets up the SDK and its auth page only when an activity can be resolved. The environment check
 * then sets sdkAvailable and, on success, preloads the login page. getPhone suspends on a one-shot
 * token request, exchanges a non-blank token through AskPriceDataSource, closes the auth page on
 * the main thread, and returns the mobile number or an empty string. Calling getPhone before the
 * check succeeds returns "" at once.
 */
package cn.com.fentara.android.browser.module.askprice.oneKeyFill

import android.app.Activity
import android.content.Context

import cn.com.fentara.android.browser.module.askprice.model.AskPriceDataSource
import cn.com.fentara.android.browser.utils.getActivity

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import java.lang.ref.WeakReference

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class OneKeyFillPhoneUseCase(context: Context, type: Int = 0) {

    companion object {
        const val TIME_OUT = 500
    }

    /**
     * Held weakly so this use case does not keep the activity alive; a null here leaves the SDK
     * uninitialised.
     */
    private val weakActivity = context.getActivity()?.let { WeakReference<Activity>(it) }
    private var sdkAvailable = false// 设备是否支持认证
    lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    private val askPriceDataSource: AskPriceDataSource = AskPriceDataSource()

    init {
        // Without an activity the helper stays unset, yet getPhone still returns "" safely because
        // sdkAvailable stays false and the helper is never touched.
        if (getActivity() != null) {
            sdkInit()
            BaseUIConfig.init(getActivity(), mPhoneNumberAuthHelper, type).configAuthPage()
        }
    }

    private fun getActivity(): Activity? {
        return weakActivity?.get()
    }

    private fun sdkInit() {
        val tokenListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                val ret = TokenRet.fromJson(s)
                // Only this exact result code marks the device as supported; any other code or an
                // unparsable payload leaves it false.
                sdkAvailable = ret != null && "600024" == ret.code
                if (sdkAvailable) {
                    accelerateLoginPage()
                }
            }

            override fun onTokenFailed(s: String) {
                sdkAvailable = false
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getActivity(), tokenListener)
        mPhoneNumberAuthHelper
            .reporter
            ?.setLoggerEnable(true)
        mPhoneNumberAuthHelper.setAuthSDKInfo("AUTH_SDK_INFO_PLACEHOLDER")
        mPhoneNumberAuthHelper.checkEnvAvailable(2)
    }

    private fun accelerateLoginPage() {
        mPhoneNumberAuthHelper.accelerateLoginPage(TIME_OUT, object : PreLoginResultListener {
            override fun onTokenFailed(s: String, s1: String) {

            }

            override fun onTokenSuccess(s: String) {

            }
        })
    }

    /**
     * An empty string is the failure value here; getPhone treats a blank token as no number.
     */
    private fun getLoginToken(callback: (String) -> Unit) {
        if (!sdkAvailable) {
            callback.invoke("")
            return
        }
        val tokenListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                val ret = TokenRet.fromJson(s)
                if (ret == null) {
                    // The listener is cleared before calling back, so later SDK events cannot
                    // reach this one-shot callback again.
                    mPhoneNumberAuthHelper.setAuthListener(null)
                    callback.invoke("")
                    return
                }
                if ("600000" == ret.code) {
                    val token = ret.getToken()
                    mPhoneNumberAuthHelper.setAuthListener(null)
                    callback.invoke(token)
                }
            }

            override fun onTokenFailed(s: String) {
                mPhoneNumberAuthHelper.quitLoginPage()
                mPhoneNumberAuthHelper.setAuthListener(null)
                callback.invoke("")
            }
        }
        // This replaces the environment-check listener set in sdkInit, so its results no longer
        // update sdkAvailable.
        mPhoneNumberAuthHelper.setAuthListener(tokenListener)
        mPhoneNumberAuthHelper.getLoginToken(getActivity(), TIME_OUT)
    }

    suspend fun getPhone(): String {
        // Bridges the callback API to a suspension, resuming with whatever token string the
        // callback delivers.
        val token = suspendCancellableCoroutine<String> {
            getLoginToken { loginToken ->
                it.resume(loginToken)
            }
        }
        if (token.isBlank()) {
            return ""
        }
        val mobileInfo = askPriceDataSource.fetchMobileInfo(token)
        // quitLoginPage dismisses UI, so it is switched to the main thread; the fetch above runs
        // in the caller's context.
        withContext(Dispatchers.Main) {
            mPhoneNumberAuthHelper.quitLoginPage()
        }
        return mobileInfo?.data?.mobile ?: ""
    }

}
