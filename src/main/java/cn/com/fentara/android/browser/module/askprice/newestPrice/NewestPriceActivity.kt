/*
 * Shows a price-inquiry popup over this activity and finishes the activity when that popup is
 * dismissed. It also wires a phone-number auth SDK for one-key filling. sdkInit creates the helper
 * and checks the environment, and a successful check leads to accelerateLoginPage, which shows or
 * hides the one-key button through the view model. When the view model's click flag turns true,
 * getLoginToken opens the auth page, and a returned token goes through getResultWithToken to
 * viewModel.getMobile. EventBus car and city events write into the same view model that the popup
 * reads.
 */
package cn.com.fentara.android.browser.module.askprice.newestPrice

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.com.dalbelia.android.browser.databinding.ActivityNewestPriceBinding
import cn.com.fentara.android.browser.model.CarModel
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.BaseUIConfig
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.ExecutorManager
import cn.com.fentara.android.browser.module.bbs.event.CityEvent
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.config.BusProvider
import cn.com.fentara.android.common.location.LocationHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewestPriceActivity : AppCompatActivity() {

    private  val tag="NewestPriceActivity"
    /**
     * The popup view gets this same instance, so the popup and the activity share state through
     * it.
     */
    val viewModel: NewestPriceViewModel by viewModels()
    private lateinit var binding: ActivityNewestPriceBinding
    private var view:View?=null
    private var activity: NewestPriceActivity? = null
    /**
     * This is assigned only in sdkInit, which must run before BaseUIConfig.init and onDestroy read
     * it.
     */
    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    private var mTokenResultListener: TokenResultListener? = null
    private var mCheckListener: TokenResultListener? = null
    /**
     * It starts true and is cleared only by the environment-check failure callback, so a tap that
     * comes before that callback still tries to get a token.
     */
    private var sdkAvailable = true
    private var token: String? = null
    private var mUIConfig: BaseUIConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityNewestPriceBinding.inflate(layoutInflater)
        view= binding.root
        setContentView(view)
        BusProvider.getEventBusInstance().register(this)
        intent.extras?.run{viewModel.initBundle(this)}
        // This call must come before the next statement, because BaseUIConfig.init receives
        // mPhoneNumberAuthHelper, which sdkInit initialises.
        sdkInit(
            "YOUR_AUTH_SDK_SECRET"
        )
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper , 2)
        initPopupView()
        activity = this
        // After handling, the flag is set back to false so that a true value delivered again to
        // this observer does not start a second token request.
        viewModel.isClickOneKeyFilling.observe(this){
            if (it){
                if (sdkAvailable){
                    getLoginToken(5000)
                }else {
                    mPhoneNumberAuthHelper.setAuthListener(null)
                    log("FFB-->$tag","环境检查失败,使用其他登录方式")
                }
                viewModel.isClickOneKeyFilling.value=false
            }
        }
    }

    /**
     * Main-thread delivery allows the view model value to be assigned directly instead of posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(carModel: CarModel){
        log("FFB-->接收到CarModel",carModel.toString())
        viewModel.carModel.value=carModel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(cityEvent: CityEvent?){
        log("FFB-->接收到cityEvent",cityEvent.toString())
        viewModel.cityName.value=LocationHelper.getSelectedCityName()
        viewModel.areaId=LocationHelper.getSelectedCityId(69)
        viewModel.requestNewestPriceModelInfo(viewModel.areaId)
    }

    /**
     * The first onStart is skipped, so isRestart counts only returns to the foreground: for
     * example, from launch, background, then foreground again, it goes from 0 to 1. A null count
     * stays null because of the safe call.
     */
    var isFirst:Boolean=true
    override fun onStart() {
        super.onStart()
        if(isFirst){
            isFirst=false
        }else {
            viewModel.isRestart.value=viewModel.isRestart.value?.plus(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBusInstance().unregister(this)
        // Detaching the listener stops SDK callbacks from reaching this destroyed activity.
        mPhoneNumberAuthHelper.setAuthListener(null)
    }


    /**
     * The popup is created with isDestroyOnDismiss set and finishes the activity when dismissed,
     * so closing the popup always closes this screen.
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
                    this@NewestPriceActivity.finish()
                }
            })
            .asCustom(NewestPricePopupView(this@NewestPriceActivity,viewModel))
            .show()
    }

    private fun sdkInit(secretInfo: String) {
        // Only a success with code 600024 leads to preloading; other success codes do nothing, and
        // a parse error is printed and swallowed.
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    log("FFB-->$tag", "onTokenSuccess,checkEnvAvailable：$s")
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600024" == tokenRet.code) {
                        accelerateLoginPage(5000)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // This makes a later one-key tap skip getLoginToken and only detach the listener.
                sdkAvailable=false
                log("FFB-->$tag", "onTokenFailed,checkEnvAvailable：$s")
                //环境检查失败，不显示一键填写
                viewModel.isShowOneKeyFilling.value = false
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener)
        val reporter = mPhoneNumberAuthHelper.reporter
        reporter?.setLoggerEnable(true)
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper.checkEnvAvailable(2)
    }

    fun accelerateLoginPage(timeOut: Int) {
        // Success shows the one-key button and failure hides it, so the button appears only after
        // this preload succeeds.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            override fun onTokenSuccess(s: String) {
                log("FFB-->$tag", "预取号成功: $s")
                viewModel.isShowOneKeyFilling.value = true
            }

            override fun onTokenFailed(s: String, s1: String) {
                log("FFB-->$tag", "预取号失败：, $s1")
                viewModel.isShowOneKeyFilling.value = false
            }
        })
    }

    private fun getLoginToken(timeOut: Int) {
        // The !! relies on mUIConfig being set in onCreate before any click can reach this point.
        mUIConfig!!.configAuthPage()
        // This listener replaces the environment-check listener for the rest of the login attempt.
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {
                        log("FFB-->$tag", "唤起授权页成功：")
                    }
                    // Code 600001 is only logged; code 600000 stores the token, forwards it and
                    // detaches the listener.
                    if ("600000" == tokenRet.code) {
                        log("FFB-->$tag", "获取token成功：")
                        token = tokenRet.token
                        getResultWithToken(token)
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                log("FFB-->$tag", "获取token失败：$s")
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // A toast is skipped only for code 700000. The page is closed and the listener
                    // detached even if parsing throws.
                    if ("700000" != tokenRet?.code) {
                        Toast.makeText(
                            applicationContext, "一键填写失败", Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper.quitLoginPage()
                mPhoneNumberAuthHelper.setAuthListener(null)
            }
        }
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener)
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut)
    }

    fun getResultWithToken(token: String?) {
        // The work is queued on ExecutorManager but then switched to the UI thread, because it
        // writes view model state and closes the auth page.
        ExecutorManager.run {
            runOnUiThread {
                // A null token becomes the string "null" here, while getMobile runs only for a
                // non-null token.
                viewModel.oneKeyFillingToken = token.toString()
                token?.run {  viewModel.getMobile(token) }
                mPhoneNumberAuthHelper.quitLoginPage()
            }
        }
    }

    fun getCarSerialId()=viewModel.serialId
}
