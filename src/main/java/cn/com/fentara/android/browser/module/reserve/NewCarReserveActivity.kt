/*
 * Shows a reservation popup over this screen and connects it to a one-key phone number auth SDK so
 * the popup can fill in the user's mobile number. onCreate registers for bus events, passes the
 * intent extras to the view model, starts the SDK environment check and opens the popup, and
 * dismissing the popup finishes the activity. The check and pre-fetch results drive
 * viewModel.isShowOneKeyFilling. When isClickOneKeyFilling turns true, the activity requests a
 * token and hands it to viewModel.getMobile on the UI thread. Car and city selections arrive over
 * the event bus and are written into the view model.
 */
package cn.com.fentara.android.browser.module.reserve

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.com.dalbelia.android.browser.databinding.ActivityNewCarReserveBinding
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

class NewCarReserveActivity : AppCompatActivity() {

    private var view: View? = null
    private val tag = "NewCarReserveActivity"
    val viewModel: NewCarReserveViewModel by viewModels()
    private lateinit var binding: ActivityNewCarReserveBinding
    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    private lateinit var mUIConfig: BaseUIConfig
    private var activity: NewCarReserveActivity? = null
    /**
     * Starts true and only a failed environment check sets it false, so the click observer can
     * choose between requesting a token and just detaching the listener.
     */
    private var sdkAvailable = true
    private var mCheckListener: TokenResultListener? = null
    private var mTokenResultListener: TokenResultListener? = null
    private var token: String? = null
    /**
     * Lets onStart skip the first start, so isRestart counts only later returns to the foreground.
     */
    var isFirst = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewCarReserveBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        BusProvider.getEventBusInstance().register(this)
        intent.extras?.let {
            viewModel.initBundle(it)
        }
        // sdkInit assigns the lateinit mPhoneNumberAuthHelper, so it must run before
        // BaseUIConfig.init and before any click is handled; swapping the order would throw
        // UninitializedPropertyAccessException.
        sdkInit("YOUR_AUTH_SDK_SECRET")
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper, 2)
        initPopupView()
        activity = this

        // Fires on each true value and writes false back at the end so the next true fires again;
        // that false also reaches this observer but the if ignores it.
        viewModel.isClickOneKeyFilling.observe(this) {
            if (it) {
                if (sdkAvailable) {
                    getLoginToken(5000)
                } else {
                    mPhoneNumberAuthHelper.setAuthListener(null)
                    log("FFB-->$tag", "环境检查失败,使用其他登录方式")
                }
                viewModel.isClickOneKeyFilling.value = false
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(carModel: CarModel) {
        log("FFB-->接收到CarModel", carModel.toString())
        // MAIN thread mode delivers on the main thread, so LiveData values are set directly rather
        // than posted.
        viewModel.carModel.value =  carModel
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(cityEvent: CityEvent?) {
        log("FFB-->接收到cityEvent", cityEvent.toString())
        // Name and id are read from LocationHelper and not from the event, which only signals a
        // change and may be null.
        viewModel.cityName.value = LocationHelper.getSelectedCityName()
        viewModel.areaId = LocationHelper.getSelectedCityId(97)
    }

    override fun onStart() {
        super.onStart()
        if (isFirst){
            isFirst = false
        }else{
            // Adds one to the current count, for example 0 becomes 1 on the first return; if
            // isRestart holds null, the safe call keeps it null.
            viewModel.isRestart.value = viewModel.isRestart.value?.plus(1)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBusInstance().unregister(this)
    }

    private fun initPopupView() {
        XPopup.Builder(this).hasShadowBg(false).isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true).autoFocusEditText(false)
            .borderRadius(0f).enableDrag(false).setPopupCallback(object : SimpleCallback(){
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // With isDestroyOnDismiss set, closing the popup also ends the activity, so
                    // the popup is the whole screen's lifetime.
                    finish()
                }
            }).asCustom(NewCarReservePopupView(context = this, viewModel = viewModel)).show()
    }

    private fun sdkInit(secretInfo: String?) {
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String?) {
                try {
                    log("FFB-->$tag", "onTokenSuccess,checkEnvAvailable：$s")
                    val pRet = TokenRet.fromJson(s)
                    // Only this result starts the pre-fetch; any other successful check leaves
                    // isShowOneKeyFilling as it was.
                    if ("600024" == pRet.code) {
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String?) {
                // Marks the SDK unusable for the rest of this activity's life and hides the
                // one-key option.
                sdkAvailable = false
                log("FFB-->$tag", "onTokenFailed,checkEnvAvailable：$s")
                viewModel.isShowOneKeyFilling.value = false
            }
        }
        // The check listener is attached here; getLoginToken later replaces it through
        // setAuthListener.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener)
        mPhoneNumberAuthHelper.reporter?.setLoggerEnable(true)
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper.checkEnvAvailable(2)

    }


    /**
     * The pre-fetch result alone decides whether one-key fill is offered, true on success and
     * false on failure.
     */
    fun accelerateLoginPage(timeout: Int) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                log("FFB-->" + tag, "预取号成功: $vendor")
                viewModel.isShowOneKeyFilling.value = true
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                log("FFB-->" + tag, "预取号失败：, $ret")
                viewModel.isShowOneKeyFilling.value = false
            }
        })
    }


    private fun getLoginToken(timeout: Int) {

        // The auth page is configured again before each token request.
        mUIConfig.configAuthPage()
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String?) {
                try {
                    val ret = TokenRet.fromJson(s)
                    // 拉起授权页成功
                    if (ret.code == "600001") {
                        log("FFB-->$tag", "唤起授权页成功：")
                    }
                    // 获取token成功
                    if (ret.code == "600000") {
                        log("FFB-->$tag", "获取token成功：")
                        token = ret.token
                        getResultWithToken(token)
                        // Detaching the listener after the token arrives stops later callbacks
                        // from handling this request again.
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String?) {
                log("FFB-->$tag", "获取token失败：$s")
                try {
                    val ret = TokenRet.fromJson(s)
                    // Any failure code other than this one shows a toast; if fromJson yields null,
                    // the comparison is still true and the toast shows.
                    if ("700000" != ret?.code) {
                        Toast.makeText(applicationContext, "一键填写失败", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The auth page is closed and the listener detached even when parsing the failure
                // fails.
                mPhoneNumberAuthHelper.quitLoginPage()
                mPhoneNumberAuthHelper.setAuthListener(null)
            }
        }
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener)
        mPhoneNumberAuthHelper.getLoginToken(this, timeout)
    }


    fun getResultWithToken(token: String?) {
        // Work is queued on ExecutorManager and then moved back to the UI thread, where the page
        // is closed even if token is null.
        ExecutorManager.run {
            runOnUiThread {
                token?.let { viewModel.getMobile(it) }
                mPhoneNumberAuthHelper.quitLoginPage()
            }
        }
    }
}
