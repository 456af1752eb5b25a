/*
 * Shows DealerDiscountPopupView in an XPopup and finishes itself when that popup is dismissed or a
 * close broadcast arrives. onCreate loads intent extras into DealerDiscountViewModel, then sets up
 * PhoneNumberAuthHelper and checks whether one-tap number login is available. The result of that
 * check sets sdkAvailable and isShowOneKeyFilling. When the view model reports a one-tap fill
 * click, getLoginToken installs a token listener and opens the auth page. A successful token goes
 * through getResultWithToken to viewModel.getMobile. sdkInit must run before BaseUIConfig.init or
 * any auth call, because it assigns the lateinit helper.
 */
package cn.com.fentara.android.browser.module.dealer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels

import cn.com.dalbelia.android.browser.databinding.ActivityAskPriceBinding
import cn.com.fentara.android.browser.BasePCAppCompatActivity
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.BaseUIConfig
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.ExecutorManager
import cn.com.fentara.android.browser.utils.log

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class DealerDiscountPopupActivity : BasePCAppCompatActivity() {

    /**
     * Assigned at the end of onCreate; CloseActivityReceiver uses it to finish this screen.
     */
    private lateinit var activity: DealerDiscountPopupActivity
    private lateinit var binding: ActivityAskPriceBinding
    private lateinit var view: View
    val viewModel: DealerDiscountViewModel by viewModels()
    private val tag = "DealerDiscountPopupActivity"
    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    /**
     * Receives the environment-check results; it is given to getInstance and is later replaced
     * through setAuthListener in getLoginToken.
     */
    private var mCheckListener: TokenResultListener? = null
    private var token: String? = null
    private var mTokenResultListener: TokenResultListener? = null
    private var mUIConfig: BaseUIConfig? = null
    private val closeReceiver = CloseActivityReceiver()
    /**
     * Starts true and is set false only when the environment check fails; read on each one-tap
     * click.
     */
    private var sdkAvailable = true  // 是否支持一键登录
    /**
     * Lets onStart skip the first start, so isRestart counts only later returns to the screen.
     */
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAskPriceBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        // Without extras the view model is not given a bundle at all.
        intent.extras?.let { viewModel.initBundle(it) }
        // Has to come before BaseUIConfig.init, which reads mPhoneNumberAuthHelper.
        sdkInit("YOUR_AUTH_SDK_SECRET")
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper ,0)
        initPopupView()
        val intentFilter = IntentFilter("con.ffb.close.activity")
        registerReceiver(closeReceiver, intentFilter)
        activity = this

        // Treats the LiveData as a one-shot event: the flag is reset to false after handling, and
        // the resulting false emission is ignored by the if.
        viewModel.isClickOneKeyFilling.observe(this) {
            if (it) {
                if (sdkAvailable) {
                    getLoginToken(5000)
                } else {
                    // Detaches any auth listener, so no token callbacks arrive after a failed
                    // environment check.
                    mPhoneNumberAuthHelper.setAuthListener(null)
                    log("FFB-->$tag", "环境检查失败,使用其他登录方式")
                }
                viewModel.isClickOneKeyFilling.value = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (isFirst) {
            isFirst = false
        } else {
            // For example, with isRestart at 0 the second onStart sets it to 1; if the value is
            // null it stays null.
            viewModel.isRestart.value = viewModel.isRestart.value?.plus(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(closeReceiver)
        // Detaches the auth listener so callbacks do not reach the finished activity.
        mPhoneNumberAuthHelper.setAuthListener(null)
    }

    private fun initPopupView() {
        // The popup can be closed by touching outside it, and it is destroyed on dismiss;
        // dismissal ends the whole activity.
        XPopup.Builder(this)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .borderRadius(0F)
            .enableDrag(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    finish()
                }
            })
            .asCustom(DealerDiscountPopupView(this, viewModel))
            .show()
    }

    private fun sdkInit(secretInfo: String) {
        //如果当前运营商不支持，使用其他方式登录
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    log("FFB-->$tag", "onTokenSuccess,checkEnvAvailable：$s")
                    // Only the result code 600024 triggers the number prefetch; other success
                    // codes are only logged, and parse errors are printed and swallowed.
                    if ("600024" == TokenRet.fromJson(s).code) {
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // After this, one-tap clicks fall into the else branch of the onCreate observer,
                // and the fill option is hidden.
                sdkAvailable = false
                log("FFB-->$tag", "onTokenFailed,checkEnvAvailable：$s")
                viewModel.isShowOneKeyFilling.value = false
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener)
        mPhoneNumberAuthHelper.reporter?.setLoggerEnable(true)
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo)

        //检测当前环境是否支持一键登录
        mPhoneNumberAuthHelper.checkEnvAvailable(2)
    }

    /**
     * 预先获取本机号码，以降低调用getLoginToken时的延时
     * To prefetch mobile number in verifying stage ,in order to speed up theload progress when getLoginToken is called later .
     *
     * @param timeout time to prefetch （millisecond）
     */
    fun accelerateLoginPage(timeout: Int) {
        // The prefetch outcome alone decides whether the one-tap fill option is shown.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                log("FFB-->$tag", "预取号成功: $vendor")
                viewModel.isShowOneKeyFilling.value = true
            }

            override fun onTokenFailed(vendor: String, errorMsg: String) {
                log("FFB-->$tag", "预取号失败：, $errorMsg")
                viewModel.isShowOneKeyFilling.value = false
            }
        })
    }

    /**
     * 获取登陆token
     *
     * @param timeout 获取token的超时时间，单位：ms
     */
    private fun getLoginToken(timeout: Int) {
        // Sets up the auth page UI before the page is launched.
        mUIConfig!!.configAuthPage()

        //获取token，开始拉起授权页
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val ret: TokenRet = TokenRet.fromJson(s)
                    // The code 600001 is only logged. The code 600000 stores the token, passes it
                    // on and detaches this listener.
                    if ("600001" == ret.code) {
                        log("FFB-->$tag", "唤起授权页成功：")
                    }
                    if ("600000" == ret.code) {
                        log("FFB-->$tag", "获取token成功：")
                        token = ret.token
                        getResultWithToken(token)
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                log("FFB-->$tag", "获取token失败：$s")
                try {
                    val tokenRet: TokenRet? = TokenRet.fromJson(s)
                    // A toast appears for every failure code except 700000; if fromJson returns
                    // null, the null code differs from "700000" and the toast still shows.
                    if ("700000" != tokenRet?.code) {
                        Toast.makeText(
                            applicationContext, "一键填写失败", Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Whatever the failure, the auth page is closed and the listener is detached.
                mPhoneNumberAuthHelper.quitLoginPage()
                mPhoneNumberAuthHelper.setAuthListener(null)
            }
        }
        // The listener is installed before getLoginToken so that the call's callbacks reach it.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener)
        mPhoneNumberAuthHelper.getLoginToken(this, timeout)
    }

    fun getResultWithToken(token: String?) {
        // Hands the work to ExecutorManager.run, then back onto the UI thread, because LiveData
        // values and the auth page are touched there.
        ExecutorManager.run {
            runOnUiThread {
                viewModel.oneKeyFillingToken = token.toString()
                // getMobile is called only for a non-null token.
                token?.let { viewModel.getMobile(it) }
                mPhoneNumberAuthHelper.quitLoginPage()
            }
        }
    }

    /**
     * Listens for the action registered in onCreate. It calls the PushAutoTrackHelper hook first,
     * then finishes the activity.
     */
    inner class CloseActivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            log("FFB-->接收通知", "关闭询价悬浮窗")
            activity.finish()
        }
    }

}
