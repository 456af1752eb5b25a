/*
 * Hosts a scene-selection page made of a DSBridge web view child fragment under a native header
 * holding a search bar, a close button and a city label that opens a sliding city picker. The
 * first onViewCreated runs loadData, which resolves the page URL, builds the web fragment with
 * cityId and screen width, and asks the view model for search text; observerData then feeds search
 * text and the selected city back into the header. City changes come from a CityEvent or from a
 * GPS fix requested after the page's callback. Both paths refresh the view model and push location
 * JSON into the page through updateH5Location.
 */
package cn.com.fentara.android.scene_selection

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentSceneSelectionMainBinding
import cn.com.fentara.android.browser.CommonDSBridgeWebViewFragment
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.GreyDataModel
import cn.com.fentara.android.browser.module.bbs.event.CityEvent
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.module.newhome.model.SearchBarConfigModel
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.location.FentaRaLocationService
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.common.webview.CacheWebView
import cn.com.fentara.android.community.event.EventBusLifecycleObserver
import cn.com.fentara.android.community.util.observeState
import com.pc.utils.json.JsonUtil
import com.pc.utils.permission.Permissions
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SceneSelectionMainFragment : BaseFragment(R.layout.fragment_scene_selection_main) {

    companion object {
        private const val EXTRA_SCENE_SELECTION_URL = "extra_scene_selection_url"
        const val TAG = "SceneSelectionMainFragment"
        @JvmStatic
        fun newInstance(url: String? = null) = SceneSelectionMainFragment().apply {
            arguments = bundleOf(
                EXTRA_SCENE_SELECTION_URL to url
            )
        }
    }

    // Dialog fragments and plain fragments release their binding differently
    private val binding: FragmentSceneSelectionMainBinding by run<ViewBindingProperty<Fragment, FragmentSceneSelectionMainBinding>> {
        val fragment: Fragment = this
        if (fragment is DialogFragment) {
            DialogFragmentViewBindingProperty<Fragment, FragmentSceneSelectionMainBinding> { owner: Fragment ->
                FragmentSceneSelectionMainBinding.bind(owner.requireView())
            }
        } else {
            FragmentViewBindingProperty<Fragment, FragmentSceneSelectionMainBinding> { owner: Fragment ->
                FragmentSceneSelectionMainBinding.bind(owner.requireView())
            }
        }
    }

    private val viewModel by viewModels<SceneSelectionMainViewModel>()

    /**
     * Lazy because requireActivity throws before attach; the first use is in chooseCity.
     */
    private val slidingLayerManager by lazy {
        SlidingLayerManager(requireActivity())
    }

    private var cityChooseFragment: CityChooseFragment? = null
    private var webViewFragment: CommonDSBridgeWebViewFragment? = null

    /**
     * Stays empty unless the host is DalbeliaMainTabActivity, and is passed to createFragment as
     * the web view cache key.
     */
    private var cacheKey = ""
    private val hasBind = AtomicBoolean(false)
    private var isInMain = false
    private var checkGps = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host type decides both the close button's visibility and whether a cache key is
        // used.
        isInMain = context is DalbeliaMainTabActivity
        if (isInMain) {
            cacheKey = CacheWebView.localDSWebViewKey[0]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventBusLifecycleObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag outlives view recreation, so a second onViewCreated keeps the web fragment
        // already held by childFragmentManager, while binding and observers, tied to the new view,
        // are set up each time.
        if (!hasBind.get()) {
            hasBind.set(true)
            loadData()
        }
        bindView(binding, view)
        observerData(viewLifecycleOwner)
    }

    private fun loadData() {
        // A missing or unparsable config yields an empty string instead of throwing.
        val tabUrl = runCatching {
            val sceneConfig = JsonUtil.fromJson<GreyDataModel.SceneConfig>(
                SerializeUtils.globalGetString("Key_Scene_Config", ""),
                GreyDataModel.SceneConfig::class.java
            )
            sceneConfig?.tab_url.orEmpty()
        }.getOrDefault("")

        // Order is argument, stored Key_Scene_Url, config tab_url, then the default, skipping
        // blanks; a blank argument and an empty stored URL with a non-blank tab_url picks tab_url.
        val url = arguments?.getString(EXTRA_SCENE_SELECTION_URL)?.takeIf { it.isNotBlank() }
            ?: SerializeUtils.globalGetString("Key_Scene_Url", "")?.takeIf { it.isNotBlank() }
            ?: tabUrl.takeIf { it.isNotBlank() }
            ?: GreyDataModel.SceneConfig.Default_Tab_Url
        webViewFragment = CommonDSBridgeWebViewFragment.createFragment(
            UrlBuilder.url(url)
                .param("cityId", LocationHelper.getSelectedCityId())
                .param("screenWidthDp", context?.resources?.configuration?.screenWidthDp ?: 0)
                .build(),
            "",
            cacheKey
        )?.apply {
            // When the web fragment fires its callback, the GPS check runs 2500 ms later on the
            // main looper; checkGps makes only the first run act.
            setCallback {
                Handler(Looper.getMainLooper()).postDelayed({
                    checkGpsPermission()
                }, 2500)
            }
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, webViewFragment!!)
            .commit()

        viewModel.loadSearchText()
    }

    private fun observerData(lifecycleOwner: LifecycleOwner) {
        // Tied to the view's lifecycle owner, so the observers are dropped when the view is
        // destroyed.
        viewModel.searchTextListLiveData.observe(lifecycleOwner, binding.searchView::bindSearchText)
        viewModel.uiState.observeState(lifecycleOwner, SceneSelectionMainUiState::selectCity) { selectCity ->
            selectCity ?: return@observeState
            // A city name ending in 市 is shown without that suffix; a null selection leaves the
            // label unchanged.
            binding.locationTv.text = selectCity.city?.removeSuffix("市")
        }
    }

    private fun bindView(binding: FragmentSceneSelectionMainBinding, view: View) {
        // Shown only outside the main tab activity, and it goes through the back dispatcher so
        // registered back callbacks still apply.
        binding.close.isVisible = !isInMain
        binding.close.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.searchView.dalbeliaSource = "省心选"
        binding.searchView.bindData(
            SearchBarConfigModel(
                "",
                "#6A6F81",
                "#FF9D00,#FF6400",
                "#FFFFFF",
                "#FF6400",
                1,
            )
        )
        // Moves the gTop guideline down by the top window inset so the header clears the status
        // bar.
        SystemBarUtil.of(this).windowInset(view) {
            this@SceneSelectionMainFragment.binding.gTop.setGuidelineBegin(it.top)
        }
        binding.locationTv.setOnClickListener {
            chooseCity()
        }
    }

    private fun chooseCity() {
        try {
            // A picker is built again when none exists or the manager reports it removed, and that
            // first open is delayed 100 ms; otherwise the existing layer opens at once. Any
            // exception is only printed.
            if (cityChooseFragment == null || slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                initCityChooseListView()
                slidingLayerManager.openLayerDelayed(100)
            } else {
                slidingLayerManager.openLayer()
            }
            mapOf(
                "eventName" to "DalbeLiaEasyChooseElementClick",
                "dalbelia_element_name" to "定位"
            ).toSensorPost()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun initCityChooseListView() {
        val bundle = Bundle()
        bundle.putString("key", "information_ctiy")
        cityChooseFragment = CityChooseFragment()
        cityChooseFragment!!.arguments = bundle
        // The picker takes 70% of the screen width, e.g. 1080 px gives 756.
        val width: Int = (Env.screenWidth * 0.7).toInt()
        slidingLayerManager.setSlidingView(
            cityChooseFragment,
            requireActivity().supportFragmentManager,
            width
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CityEvent) {
        // Delivered on the main thread; the view model is refreshed before the page receives the
        // new location JSON.
        viewModel.updateSelectCity()
        val locationInfo = JsonUtil.toJson(LocationHelper.convertDsLocationInfo())
        updateH5Location(locationInfo)
    }

    fun checkGpsPermission() {
        // One-shot guard: nothing in this class resets it, so after a denial later calls do
        // nothing.
        if (checkGps) {
            return
        }
        checkGps = true
        val selectedCity = LocationHelper.getSelectedCity()
        // A city whose type is "user" is never overridden by GPS. If location services are off,
        // neither branch runs and no request is made.
        if (selectedCity == null || !TextUtils.equals("user", selectedCity.type)) {
            if (!FentaRaLocationService.checkLocationPermission() && LocationHelper.isLocServiceEnable()) {
                Permissions.checkPermissionAndRequest(context, 0, object : Permissions.OnPermissionHandler {
                    override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                        hasPermissionAndGetCity()
                    }
                    // A denial leaves the current selection untouched.
                    override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {}
                })
            } else if (FentaRaLocationService.checkLocationPermission() && LocationHelper.isLocServiceEnable()) {
                hasPermissionAndGetCity()
            }
        }
    }


    private fun hasPermissionAndGetCity() {
        FentaRaLocationService.checkPermissionStartLocation(4) { result: FentaRaLocationService.LocationResult ->
            val gpsCity = LocationHelper.getGPSCity() ?: return@checkPermissionStartLocation
            val success = FentaRaLocationService.checkLocationResult(result)
            // The GPS city id is used only on a successful fix; a failed fix or blank id falls
            // back to the stored selected id. If GPS gives "1" while the state holds "2", the view
            // model and page are updated; with a failed fix, an update happens only if the state
            // differs from the stored id.
            val cityId = when {
                success -> {
                    gpsCity.id
                }
                else -> {
                    null
                }
            }.takeIf {
                !it.isNullOrBlank()
            } ?: LocationHelper.getSelectedCityId()
            if (viewModel.uiState.value.selectCity?.id != cityId) {
                viewModel.updateSelectCity()
                val locationInfo = JsonUtil.toJson(LocationHelper.convertDsLocationInfo())
                updateH5Location(locationInfo)
            }
        }
    }

    private fun updateH5Location(locationInfo: String) {
        // The JSON is placed unquoted as the call argument, so the page receives an object
        // literal; nothing is sent if the web fragment was never created.
        val javascript: String = String.format(
            "javascript:onAppLocationChange(%s)",
            locationInfo
        )
        webViewFragment?.loadJs(javascript)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageOut in onDestroy on the same counter data, with binding.root passed on
        // page entry.
        IntegrationViewModel.onPageIn(viewModel.integrationCounterData, binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        IntegrationViewModel.onPageOut(viewModel.integrationCounterData)
        // Clears the flag so that loadData would run again if this same instance were bound once
        // more.
        hasBind.set(false)
    }

}
