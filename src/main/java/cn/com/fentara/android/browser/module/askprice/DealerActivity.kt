/*
 * Shows the dealer page after trying to get the device location. onCreate hands the intent extras
 * to the shared DealerViewModel. initLocation then either starts location at once, asks for
 * permission, or goes straight to the page. Every path ends in initFragment, which adds a
 * DealerFragment under the tag "page_fragment" only once. A successful fix stores longitude and
 * latitude in the view model as mapX and mapY before the page is added. On finish, when latelyList
 * is non-empty, a DealerEvent carrying the current type and a selection count is posted on
 * EventBus.
 */
package cn.com.fentara.android.browser.module.askprice

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.dalbelia.android.browser.databinding.ActivityDealerBinding
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.module.askprice.model.DealerEvent
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.CountUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.location.IpLocationHttpManager
import cn.com.fentara.android.common.location.FentaRaLocationService
import com.gyf.immersionbar.ImmersionBar
import com.pc.utils.permission.Permissions
import org.greenrobot.eventbus.EventBus

class DealerActivity : AppCompatActivity() {
    var args: Bundle? = null

    private lateinit var binding: ActivityDealerBinding
    /**
     * viewModels() scopes the model to this activity, so DealerListFragment's
     * ViewModelProvider(requireActivity()) gets this same instance.
     */
    private val viewModel: DealerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtils.checkTheme(this)
        super.onCreate(savedInstanceState)
        binding = ActivityDealerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        // Without extras, initBundle is never called and the view model keeps its initial values.
        intent.extras?.apply {
            viewModel.initBundle(this)
        }

        initLocation()
    }

    private fun initFragment() {
        // The tag check makes repeated calls harmless. The location callback, onDenied and
        // onRequestPermissionsResult can each reach here, but only the first call adds a page, and
        // a fragment restored after recreation is found and kept.
        if (supportFragmentManager.findFragmentByTag("page_fragment") == null) {
            replaceFragment()
        }
    }

    private fun replaceFragment() {
        // Any exception from the transaction is discarded and no page is added. The commit is
        // allowed after state is saved, since location callbacks can arrive in the background.
        kotlin.runCatching {
            val fragnent = DealerFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.aliyun.demo.R.id.layout_content, fragnent, "page_fragment")
                .commitAllowingStateLoss()
        }
    }

    override fun finish() {
        super.finish()
        // super.finish() has already run, so the event is posted while the activity is finishing.
        // Nothing is posted when latelyList is empty.
        if (viewModel.latelyList.size == 0) {
            return
        }
        val dealerEvent = DealerEvent()
        dealerEvent.agentType = viewModel.type
        // An agentType of 0 sends defaultSelectCount; any other value sends latelySelectCount.
        if (dealerEvent.agentType == 0) {
            dealerEvent.list = viewModel.defaultSelectCount
        } else {
            dealerEvent.list = viewModel.latelySelectCount
        }
        EventBus.getDefault().post(dealerEvent)
    }

    fun initLocation() {
        // The counter is incremented on every call, whatever the permission outcome.
        CountUtils.incCounterAsyn(Config.COUNTER_AREA)
        // If the permission is already granted, location starts at once. Otherwise three checks in
        // turn fall back to showing the page without location, and a request is made only when
        // none of them holds.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startAutoLocation()
        } else {
            if (Permissions.getPermissionFlag(0) && !shouldShowRequestPermissionRationale(
                    Permissions.getPermission(
                        0
                    )
                )
            ) {
                initFragment()
                return
            }
            // A true value in the preference stored under DalbeliaMainTabActivity's PERMISSION_KEY
            // and PERMISSION_TAG skips the request.
            if (PreferencesUtils.getPreference(
                    applicationContext,
                    DalbeliaMainTabActivity.PERMISSION_KEY,
                    DalbeliaMainTabActivity.PERMISSION_TAG,
                    false
                )
            ) {
                initFragment()
                return
            }
            if (Permissions.isReject(this, 0)) {
                initFragment()
                return
            }
            // The handler mirrors onRequestPermissionsResult below: a grant leads to locating, a
            // denial to showing the page.
            Permissions.checkPermissionAndRequest(
                this,
                0,
                object : Permissions.OnPermissionHandler {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        Log.d("TAG", "onGranted: ")
                        startAutoLocation()
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        Log.d("TAG", "onDenied: ")
                        initFragment()
                    }
                })
        }
    }

    /**
     * When isReload is true, requestAgentInfo is also called once the callback has run, so the
     * data is fetched again after the coordinates change. With the default false, the call only
     * ends up adding the page.
     */
    fun startAutoLocation(isReload: Boolean = false) {
        log("FFB-->开始定位", "ddd")
        IpLocationHttpManager().getHttpLocation(false, 3)
        FentaRaLocationService.checkPermissionStartLocation(4) { location ->
            if (FentaRaLocationService.checkLocationResult(location)) {
                log("FFB-->定位成功", "经度:${location.lngitude}  纬度:${location.latitude}")
                viewModel.mapX = location.lngitude.toString()
                viewModel.mapY = location.latitude.toString()
            } else {
                log("FFB-->定位失败", "ddd")
            }
            // This runs after the coordinates are written, so the view model already holds them
            // when the page is created.
            initFragment()
            if (isReload) {
                viewModel.requestAgentInfo()
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. An empty permissions array, which Android
        // delivers when the request is interrupted, falls through to showing the page.
        if (permissions.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startAutoLocation()
        } else {
            initFragment()
        }
    }
}
