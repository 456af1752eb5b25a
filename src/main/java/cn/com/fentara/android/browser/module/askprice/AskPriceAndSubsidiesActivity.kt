/*
 * Hosts a price-inquiry and subsidies popup and offers a one-key fill of the user's phone number
 * through PhoneNumberAuthHelper. onCreate wires the shared view model and creates the helper,
 * whose environment check decides whether the one-key option is shown. It then configures the auth
 * page UI and shows the popup. A one-key click in the popup opens the auth page, and a returned
 * token goes to viewModel.getMobile. Car models arriving over the event bus are copied into the
 * same view model, and closing the popup finishes the activity.
 */
package cn.com.fentara.android.browser.module.askprice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import cn.com.dalbelia.android.browser.databinding.ActivityAskPriceBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.model.CarModel
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.BaseUIConfig
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.ExecutorManager
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.config.BusProvider

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AskPriceAndSubsidiesActivity : BaseActivity() {
    private val TAG = "AskPriceAndSubsidiesActivity"
    private lateinit var binding: ActivityAskPriceBinding
    private lateinit var viewModel: AskPriceAndSubsidiesViewModel
    /**
     * Starts true and is set false only by a failed environment check; the one-key click observer
     * reads it to decide whether to open the auth page.
     */
    private var sdkAvailable = true
    private var mCheckListener: TokenResultListener? = null
    private var mTokenResultListener: TokenResultListener? = null
    private var token: String? = null
    private var mUIConfig: BaseUIConfig? = null
    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper

    companion object {
        /**
         * Intent extra keys read by code outside this class; start() writes all four.
         */
        const val Key_ModelId = "modelId"

        const val Key_DealerId = "dealerId"

        const val key_SgId = "sgId"

        const val Key_Default_Select_Recommend_SgId = "Default_Select_Recommend_SgId"

        /**
         * These overloads let Java callers pass fewer arguments; each delegates to the
         * five-argument start with nulls for the rest.
         */
        @JvmStatic
        fun start(context: Context, sgId: String?) {
            start(context, sgId, null, null, null)
        }

        @JvmStatic
        fun start(context: Context, sgId: String?, modelId: String?) {
            start(context, sgId, modelId, null, null)
        }

        @JvmStatic
        fun start(context: Context, sgId: String?, modelId: String?, dealerId: String?) {
            start(context, sgId, modelId, dealerId, null)
        }

        /**
         * A null sgId is stored as an empty string, so the extra is always present; the other
         * extras may be null. For example, start(ctx, null) stores sgId "" and null for the other
         * three.
         */
        @JvmStatic
        fun start(
            context: Context,
            sgId: String?,
            modelId: String? = null,
            dealerId: String? = null,
            selectRecommendSgId: Int? = null,
        ) {
            context.startActivity(Intent(context, AskPriceAndSubsidiesActivity::class.java)
                .putExtra(key_SgId, sgId ?: "")
                .putExtra(Key_ModelId, modelId)
                .putExtra(Key_DealerId, dealerId)
                .putExtra(Key_Default_Select_Recommend_SgId, selectRecommendSgId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAskPriceBinding.inflate(layoutInflater)
        // Registered here and unregistered in onDestroy, so CarModel events are received for the
        // whole life of the activity.
        BusProvider.getEventBusInstance().register(this)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[AskPriceAndSubsidiesViewModel::class.java]

        // The observer acts only on true and resets the flag to false after handling it. Each
        // click is therefore handled once, and the false it writes back falls through the check.
        viewModel.isClickOneKeyFilling.observe(this) {
            if (it) {
                if (sdkAvailable) {
                    // Timeout for the auth page request, in milliseconds.
                    getLoginToken(5000)
                } else {
                    mPhoneNumberAuthHelper.setAuthListener(null)
                    log("FFB-->$TAG", "环境检查失败,使用其他登录方式")
                }
                viewModel.isClickOneKeyFilling.value = false
            }
        }

        // Must run before BaseUIConfig.init, because sdkInit assigns the lateinit
        // mPhoneNumberAuthHelper that init receives.
        sdkInit("YOUR_AUTH_SDK_SECRET")
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper, 0)
        initPopupView()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBusInstance().unregister(this)
        // Detaches the auth listener so the helper no longer holds one from this activity once it
        // is destroyed.
        mPhoneNumberAuthHelper.setAuthListener(null)
    }

    override fun onStart() {
        super.onStart()
        // runCatching swallows any exception from tracking, so a tracking failure cannot break
        // onStart.
        runCatching {
            DogCat.pageAppearInMillis("DalbeLiaPageView", "AskPriceAndSubsidiesActivity", true)
        }
    }

    override fun onStop() {
        super.onStop()
        runCatching {
            // The disappear event also carries a page name field in a JSONObject.
            DogCat.pageDisAppearInMillis("DalbeLiaPageView", "AskPriceAndSubsidiesActivity", true, JSONObject().apply {
                put("dalbelia_page_name", "车系页-截流弹窗")
            })
        }
    }

    /**
     * The popup gets the same view model the activity observes. Both dismissal and back press call
     * finish(), so the activity lives only as long as the popup.
     */
    private fun initPopupView() {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .borderRadius(0f)
            .enableDrag(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    if (popupView is AskPriceAndSubsidiesPopupView) {
                        popupView.dismissLoadingDialog()
                    }
                    finish()
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    finish()
                    if (popupView is AskPriceAndSubsidiesPopupView) {
                        popupView.dismissLoadingDialog()
                    }
                    return super.onBackPressed(popupView)
                }
            })
            .asCustom(AskPriceAndSubsidiesPopupView(this, viewModel))
            .show()
    }

    /**
     * MAIN thread mode delivers on the UI thread, which is why the LiveData can be set directly
     * with value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(carModel: CarModel) {
        log("FFB-->接收到CarModel", carModel.toString())
        viewModel.carModelLiveData.value = carModel
    }


    private fun sdkInit(secretInfo: String) {
        // Handles the result of checkEnvAvailable. On success, a code of 600024 triggers
        // preloading of the auth page. A failure hides the one-key option and makes later clicks
        // skip the auth page.
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    log("FFB-->$TAG", "onTokenSuccess,checkEnvAvailable：$s")
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600024" == tokenRet.code) {
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                //验证失败
                sdkAvailable = false
                log("FFB-->$TAG", "onTokenFailed,checkEnvAvailable：$s")
                viewModel.isShowOneKeyFilling.value = false
            }
        }
        // The check listener passed here receives the checkEnvAvailable result requested below.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener)
        mPhoneNumberAuthHelper.reporter?.setLoggerEnable(true)
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper.checkEnvAvailable(2)
    }

    /**
     * 加速拉取授权页，降低授权页拉起耗时。
     */
    fun accelerateLoginPage(timeOut: Int) {
        //加速拉取授权页
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            // Preloading decides visibility: success shows the one-key fill entry, and failure
            // hides it.
            override fun onTokenSuccess(s: String) {
                log("FFB-->$TAG", "预取号成功: $s")
                viewModel.isShowOneKeyFilling.value = true
            }

            override fun onTokenFailed(s: String, s1: String) {
                log("FFB-->$TAG", "预取号失败：, $s1")
                viewModel.isShowOneKeyFilling.value = false
            }
        })
    }

    /**
     * 拉起授权页并获取token
     *
     * @param timeOut 接口超时时间，单位：毫秒
     */
    private fun getLoginToken(timeOut: Int) {
        //为SDK设置控件
        mUIConfig!!.configAuthPage()
        // Receives the getLoginToken results. Code 600001 is only logged, per its log text. On
        // 600000 the token is stored, passed on and the listener is detached.
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(token: String) {
                try {
                    val tokenRet = TokenRet.fromJson(token)
                    if ("600001" == tokenRet.code) {
                        log("FFB-->$TAG", "唤起授权页成功：")
                    }
                    if ("600000" == tokenRet.code) {
                        log("FFB-->$TAG", "获取token成功：")
                        this@AskPriceAndSubsidiesActivity.token = tokenRet.token
                        getResultWithToken(this@AskPriceAndSubsidiesActivity.token)
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(code: String) {
                log("FFB-->$TAG", "获取token失败：$code")
                try {
                    val tokenRet = TokenRet.fromJson(code)
                    //700000 用户主动返回
                    if (null == tokenRet || "700000" != tokenRet.code) {
                        Toast.makeText(
                            applicationContext,
                            "一键填写失败",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Runs after the try block, so the page closes and the listener is detached on
                // every failure, even if parsing threw.
                mPhoneNumberAuthHelper.quitLoginPage()
                mPhoneNumberAuthHelper.setAuthListener(null)
            }
        }
        // Set before getLoginToken so the results of this call reach this listener.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener)
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut)
    }


    fun getResultWithToken(token: String?) {
        // The block goes to ExecutorManager.run and then back to the UI thread through
        // runOnUiThread, so getMobile and quitLoginPage run on the main thread. A null token skips
        // getMobile, but the auth page is still closed.
        ExecutorManager.run {
            runOnUiThread {
                if (token != null) {
                    viewModel.getMobile(token)
                }
                mPhoneNumberAuthHelper.quitLoginPage()
            }
        }
    }
}
