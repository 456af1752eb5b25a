/*
 * Shows a bottom popup over a shared AskPriceViewModel and ends the activity when that popup is
 * dismissed. It chooses between a recommended-car popup and an ask-price popup. It sets up
 * PhoneNumberAuthHelper in two stages. First, an environment check and a pre-fetch decide whether
 * the view model shows one-key filling. Then a click on that option requests a login token, which
 * is handed to viewModel.getMobile. Bus events push the car, city and dealer list into the view
 * model, and a broadcast can finish the activity.
 */
package cn.com.fentara.android.browser.module.askprice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.com.dalbelia.android.browser.databinding.ActivityAskPriceBinding
import cn.com.fentara.android.browser.model.CarModel
import cn.com.fentara.android.browser.module.askprice.model.DealerEvent
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.BaseUIConfig
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.ExecutorManager
import cn.com.fentara.android.browser.module.bbs.event.CityEvent
import cn.com.fentara.android.browser.module.dialog.PopupViewUtils
import cn.com.fentara.android.browser.module.main.MainTabActivity
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.common.config.BusProvider
import cn.com.fentara.android.common.location.LocationHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AskPriceActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and used by CloseActivityReceiver to finish this activity.
     */
    private lateinit var activity: AskPriceActivity

    /**
     * The platform calls this overload only for activities that persist across reboots. The
     * one-parameter onCreate below does the real setup.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        AppUtils.checkTheme(this)
        super.onCreate(savedInstanceState, persistentState)
    }

    private val TAG = "AskPriceActivity"

    //创建viewModel对象
    val viewModel by viewModels<AskPriceViewModel>()
    private lateinit var binding: ActivityAskPriceBinding
    private var mTokenResultListener: TokenResultListener? = null
    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper

    private var mCheckListener: TokenResultListener? = null
    /**
     * Starts true and is cleared only by the environment check's failure callback. So a click that
     * arrives before the check reports still goes to getLoginToken.
     */
    private var sdkAvailable = true

    private var token: String? = null

    private var view: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place when the views are created.
        AppUtils.checkTheme(this)
        super.onCreate(savedInstanceState)
        Log.d("获取底价页", "onKeyUp: ----> keyCode---onCreate")
        // An early return here leaves mPhoneNumberAuthHelper uninitialised and closeReceiver
        // unregistered. That is why onDestroy checks isInitialized and wraps the unregister calls
        // in runCatching.
        if (PopupViewUtils.isShowUpdate) {
            finish()
            return
        }
        binding = ActivityAskPriceBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)
        this.view = rootView
        // The subscribers below are registered on both the BusProvider bus and the default
        // EventBus.
        BusProvider.getEventBusInstance().register(this)
        EventBus.getDefault().register(this)
        val extras = intent.extras
        if (extras != null) {
            // This must run before askType and isRecommendPopupView are read below.
            viewModel.initBundle(extras)
        }
        // This creates mPhoneNumberAuthHelper, which is lateinit. It must come before
        // BaseUIConfig.init, which receives the helper.
        sdkInit("YOUR_AUTH_SDK_INFO")
        val baseUIConfig = viewModel.askType?.let {
            BaseUIConfig.init(
                this@AskPriceActivity,
                mPhoneNumberAuthHelper, it
            )
        }
        this.mUIConfig = baseUIConfig
        if (viewModel.isRecommendPopupView){
            initRecommendCarPopupView()
        }
        else {
            initPopupView()
        }

        // Any broadcast with this action reaches closeReceiver, which finishes the activity.
        val intentFilter = IntentFilter("con.ffb.close.activity")
        registerReceiver(closeReceiver, intentFilter)
        activity = this
        // Resetting the value to false after handling means each click triggers one token request.
        // The observer also fires for that false value, which the if skips.
        viewModel.isClickOneKeyFilling.observe(this) { isClicked ->
            if (isClicked) {
                if (sdkAvailable) {
                    //初始化UI配置
                    getLoginToken(5000)
                } else {
                    // The auth listener is detached because no token request will be made.
                    mPhoneNumberAuthHelper.setAuthListener(null)
                    log("FFB-->$TAG", "环境检查失败,使用其他登录方式")
                }

                viewModel.isClickOneKeyFilling.value = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(carModel: CarModel) {
        log("FFB-->接收到CarModel", carModel.toString())
        viewModel.carModel.value = carModel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(cityEvent: CityEvent?) {
        log("FFB-->接收到cityEvent", cityEvent.toString())
        viewModel.cityName.value = LocationHelper.getSelectedCityName()
        // The area id and city name are both read from LocationHelper's current selection, not
        // from the event.
        viewModel.areaId = LocationHelper.getSelectedCityId(58)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAgentEvent(dealer: DealerEvent) {
        log("FFB-->接收到经销商Event", "list:${dealer.list.size}  agentType:${dealer.agentType}")
        viewModel.agentList.value = dealer.list
    }

    /**
     * This skips the first onStart after creation, so isRestart counts only later restarts. For
     * example: created, stopped and started again gives isRestart +1. If isRestart holds null, the
     * ?.plus keeps it null.
     */
    var isFirst: Boolean = true
    override fun onStart() {
        super.onStart()
        if (isFirst) {
            isFirst = false
        } else {
            viewModel.isRestart.value = viewModel.isRestart.value?.plus(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is lateinit and is skipped when onCreate returned early.
        if (::mPhoneNumberAuthHelper.isInitialized) {
            mPhoneNumberAuthHelper.setAuthListener(null)
        }
        kotlin.runCatching {
            unregisterReceiver(closeReceiver)
        BusProvider.getEventBusInstance().unregister(this)
        EventBus.getDefault().unregister(this)
        }

    }

    /**
     * Both dismissing and the back key finish the activity, so the activity lives only as long as
     * this popup.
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
                    finish()
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    Log.d("获取底价页", "onBackPressed: ----> 返回键")
                    finish()
                    return super.onBackPressed(popupView)
                }
            })
            .asCustom(AskPricePopupView(this, viewModel))
            .show()
    }

    private fun initRecommendCarPopupView() {
        // When the launcher ad was clicked, no popup is built and the activity finishes at once.
        if (!MainTabActivity.sLauncherAdClicked){
        XPopup.Builder(this)
            .hasShadowBg(false)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    finish()
                    // On dismiss this clears PopupViewUtils.hasShow as well as finishing.
                    PopupViewUtils.hasShow = false
                }

            })
            .asCustom(RecommendCarPopupView(this, viewModel))
            .show()
            // This stores the time the recommendation was shown under "recommend_car_last_time".
            PreferencesUtil.setPreferences(this, "LOGIN_TIME", "recommend_car_last_time", System.currentTimeMillis())
        }
        else{
            //点击过开屏广告时不再弹窗
            finish()
        }
    }


    private var mUIConfig: BaseUIConfig? = null

    /**
     * Creates the helper with mCheckListener and starts checkEnvAvailable(2), whose result comes
     * back on that listener. Only a success with code "600024" goes on to accelerateLoginPage.
     * Other success codes change nothing. A failure turns off sdkAvailable and hides one-key
     * filling.
     */
    private fun sdkInit(secretInfo: String) {
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    log("FFB-->$TAG", "onTokenSuccess,checkEnvAvailable：$s")
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600024" == tokenRet.code) {
                        accelerateLoginPage(5000)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                sdkAvailable = false
                log("FFB-->$TAG", "onTokenFailed,checkEnvAvailable：$s")
                viewModel.isShowOneKeyFilling.value = false
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(applicationContext, mCheckListener)
        mPhoneNumberAuthHelper.reporter?.setLoggerEnable(true)
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper.checkEnvAvailable(2)

    }

    /**
     * The result of the pre-fetch alone decides isShowOneKeyFilling: true on success, false on
     * failure.
     */
    fun accelerateLoginPage(timeOut: Int) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                log("FFB-->$TAG", "预取号成功: $vendor")
                viewModel.isShowOneKeyFilling.value = true
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                log("FFB-->$TAG", "预取号失败：, $ret")
                viewModel.isShowOneKeyFilling.value = false
            }

        })
    }

    /**
     * The auth page must be configured before the request. The token listener replaces
     * mCheckListener as the helper's auth listener.
     */
    private fun getLoginToken(timeOut: Int) {
        mUIConfig!!.configAuthPage()
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Code "600001" is only logged. No state changes for it.
                    if ("600001" == tokenRet.code) {
                        log("FFB-->$TAG", "唤起授权页成功：")
                    }
                    // Code "600000" stores the token, passes it on, and detaches the listener so
                    // no later callbacks reach this activity.
                    if ("600000" == tokenRet.code) {
                        log("FFB-->$TAG", "获取token成功：")
                        token = tokenRet.token
                        getResultWithToken(token)
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                log("FFB-->$TAG", "获取token失败：$s")
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // A toast is shown for every failure code except "700000". After any failure
                    // the auth page is closed and the listener removed.
                    if ("700000" != tokenRet?.code) {
                        Toast.makeText(applicationContext, "一键填写失败", Toast.LENGTH_SHORT).show()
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

    
    private val closeReceiver = CloseActivityReceiver()

    /**
     * The block given to ExecutorManager.run posts back to the UI thread, where the view model's
     * mobile lookup runs and the auth page closes. A null token skips the lookup but still closes
     * the page.
     */
    fun getResultWithToken(token: String?) {
        ExecutorManager.run {
            this@AskPriceActivity.runOnUiThread {
                token?.let {
                    viewModel.getMobile(it)
                }
                mPhoneNumberAuthHelper.quitLoginPage()
            }

        }
    }

    inner class CloseActivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The analytics hook is called before the activity is closed.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            log("FFB-->接收通知", "关闭询价悬浮窗")
            activity.finish()
        }

    }
}
