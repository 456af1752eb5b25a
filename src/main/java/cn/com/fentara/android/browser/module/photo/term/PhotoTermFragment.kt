/*
 * A photo gallery screen for one car series: it splits photos into type pages, offers colour
 * filters on types "1" and "2", and lets the user pick a model. It also updates the price,
 * instalment, comparison and VR controls for whichever photo is on screen. onCreate passes the
 * arguments to PhotoViewModel and starts a request, and the LiveData observers then build the type
 * tabs, the pager pages and the colour tabs. A page change writes viewModel.mTypeId and rebuilds
 * the colour tabs in refreshUI. A colour tab change reloads the pages through
 * photoPagerAdapter.refresh(initUrl()). Child pages report the photo they show through
 * mSelectedListener. Shared state is mTypeId, the two colour lists with their positions, and the
 * one-shot changTab flag; the layout is also switched between portrait and landscape through
 * switchScreen.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velrelin.android.basic.Mofang
import com.pc.utils.NetworkUtil
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentPhotoTermBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.viewbinding.viewBindingFragment
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.model.CarPhotoOptionModel
import cn.com.fentara.android.browser.model.PhotosItem
import cn.com.fentara.android.browser.module.library.comparison.ComparisonActivity
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelFragment
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity
import cn.com.fentara.android.browser.module.photo.term.model.Color
import cn.com.fentara.android.browser.module.photo.term.model.PhotoTypes
import cn.com.fentara.android.browser.module.photo.term.model.Type
import cn.com.fentara.android.browser.utils.AdSpUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.dp2px
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.toSensorPost
import java.io.Serializable
import org.json.JSONObject

/**
 * 图片详情
 */
class PhotoTermFragment : BaseFragment(R.layout.fragment_photo_term), TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener {

    /**
     * Scoped to this fragment and also handed to PhotoPagerAdapter, so type id, model, colour and
     * serial id written here are the same values the child pages read.
     */
    val viewModel: PhotoViewModel by viewModels()

    /**
     * Backed by the view lifecycle, so it is only usable between onViewCreated and onDestroyView;
     * the observers registered in onCreate assume data arrives after the view exists.
     */
    internal val binding: FragmentPhotoTermBinding by viewBindingFragment()
    /**
     * One-shot flag. refreshUI sets it before it selects a remembered colour tab, and
     * onTabSelected then clears it instead of reloading pages, so rebuilding the tabs does not
     * fire a second photo request.
     */
    private var changTab = false
    /**
     * Selected colour tab for type "1": 0 is the default gradient tab, n > 0 means colorsList[n -
     * 1]; e.g. 3 selects the third colour.
     */
    private var colorPosition = 0
    var isNeedRefresh = false
    /**
     * Set only by the model-selector click so that the models observer opens the picker for that
     * click and not for any other emission.
     */
    private var isOpen = false
    /**
     * Time of the last accepted model-selector click, used for an 800 ms debounce.
     */
    private var lastTime: Long = 0
    private var mBottomAd: AdUtils.AdInfo? = null
    /**
     * Same meaning as colorPosition but for type "2", indexing nscolorsList.
     */
    private var nscolorPosition = 0
    /**
     * Kind of the last viewModel.request call; the reload button repeats it. It is 0 for a full
     * load (onCreate, after a model is picked) and 1 when the model list is fetched for the
     * picker.
     */
    private var requestType = 0
    /**
     * Registered in onCreate; AndroidX requires registerForActivityResult before the fragment is
     * started, so it must not move into a click handler.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Remembered ad state so switchScreen can show the banner again when returning to portrait;
     * the close icon clears it for the rest of this view.
     */
    private var showAD = false
    /**
     * Adapter for topHpTab, built without the two VR flags; kept in step with topTabAdapter by
     * onPageSelected.
     */
    private var topHpTabAdapter: TopTabMenuAdapter? = null
    private var topTabAdapter: TopTabMenuAdapter? = null
    /**
     * Lets the first matching page callback jump to viewModel.photoPos instead of refreshing the
     * bottom bar.
     */
    private var isFirstSelect = true

    /**
     * Model id that drives the toolbar title and analytics; empty or "0" is treated as "all
     * models".
     */
    private var currentModelId = ""
    private var currentModelName = ""

    /**
     * Type id -> whether that type's pages still need a reload after a model change; filled by
     * setRefreshMap, consumed by refresh().
     */
    private val reloadMap = mutableMapOf<String, Boolean>()
    /**
     * Exterior (type "1") colours from the last colors emission; colour tab n maps to index n - 1.
     */
    private val colorsList = arrayListOf<Color>()
    /**
     * Interior (type "2") colours from nsColors, indexed the same way as colorsList.
     */
    private val nscolorsList = arrayListOf<Color>()

    /**
     * Each child page calls this with its type id, photo index, photo count and photo item. Only
     * the page whose id equals viewModel.mTypeId may touch the UI, so off-screen pages kept alive
     * by offscreenPageLimit cannot overwrite the toolbar or buttons.
     */
    val mSelectedListener = PhotosCarModelFragment.OnPageSelectedListener { viewPagerId, position, count, item ->
        if (viewModel.mTypeId == viewPagerId && binding != null && context != null) {
            // First call with a start position: jump to photoPos and show the counter only, e.g.
            // photoPos 4 of 20 gives "5/20". No button state is set on this call.
            if (isFirstSelect && viewModel.photoPos != 0) {
                setPositionItem()
                binding.tvPos.text = "${viewModel.photoPos + 1}/$count"
                binding.tvHpPos.text = binding.tvPos.text
                isFirstSelect = false
            } else {
                // Later calls: toolbar title, counter and both bottom buttons are recomputed from
                // the item each time a photo becomes visible.
                binding.layoutCenter.requestLayout()

                Log.e("ST--->tab的id", viewModel.mTypeId!!)
                Log.e("ST--->viewPager的id", viewPagerId)
                // Series name is shown for type "300" or when no specific model is chosen (id
                // empty or "0"); otherwise the photo's own model name.
                if (TextUtils.equals(viewPagerId, "300") || TextUtils.isEmpty(currentModelId) || TextUtils.equals(
                        currentModelId,
                        "0"
                    )
                ) {
                    binding.toolbar.title = viewModel.types.value?.serialName
                    Log.e("ST--->", "serialName = ${viewModel.types.value?.serialName}")
                } else {
                    binding.toolbar.title = item.modelName
                    Log.e("ST--->", "modelName = ${item.modelName}")
                }
                // Counter is 1-based: position 0 of 12 shows "1/12"; the landscape counter copies
                // the same text.
                binding.tvPos.text = "${position + 1}/$count"
                binding.tvHpPos.text = binding.tvPos.text
                // Instalment button is enabled only when sellState is 0 and planInfo is non-empty;
                // otherwise it is greyed and the text says instalments are unsupported.
                if (item.sellState == 0 && !TextUtils.isEmpty(item.planInfo)) { //分期
                    binding.btn1.background = Res.getDrawable(R.drawable.comparison_btn1_selected_bg)
                    binding.btn1.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.white))
                    binding.tvDownPayment.text = item.plan
                    binding.btn1.isEnabled = true
                } else {
                    binding.btn1.background = Res.getDrawable(R.drawable.comparison_btn1_unselected_bg)
                    binding.btn1.setTextColor(Res.getColor(R.color.FF3C3C3C))
                    binding.tvDownPayment.text = "暂不支持分期"
                    binding.btn1.isEnabled = false
                }
                when {
                    // Difference comparison is offered only when sellState is 0 and the type id is
                    // one of "1", "2", "3" or "8".
                    item.sellState == 0 && (viewPagerId == "1" ||  //外观
                            viewPagerId == "2" ||  //内饰
                            viewPagerId == "3" ||  //细节
                            viewPagerId == "8") -> {  //空间

                        setCanComparison(true)
                    }
                    else -> setCanComparison(false)
                }
                // VR button: type "1" shows it unless appearFullviewLink equals "", type "2"
                // unless fullviewLink equals "", and every other type hides it.
                if (viewPagerId == "1" && !TextUtils.equals(
                                viewModel.types.value?.appearFullviewLink,
                                ""
                        )
                ) {
                    setCanVr(true)
                } else {
                    if (viewPagerId == "2") {
                        setCanVr(!TextUtils.equals(
                                viewModel.types.value?.fullviewLink,
                                ""
                        ))
                    } else {
                        setCanVr(false)
                    }
                }
                Log.d("图片详情", " sellState: ${item.sellState}")
                // btn2 and the price line by sellState. 0 uses the official-price prefix and is
                // enabled only with a non-empty price, e.g. "12.98" shows "12.98万". 1 switches to
                // test-drive text with a presale prefix. Any other value keeps the ask-price text
                // and is enabled only for 2.
                if (item.sellState == 0) {
                    val price = item.price
                    if (!TextUtils.isEmpty(price)) {
                        Log.d("图片详情", " 1-price: $price")
                        binding.btn2.text = "询底价"
                        binding.tvPriceOfficialPrefix.text = "官方价:"
                        binding.tvPriceOfficial.text = "${item.price}万"
                        binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_selected_bg)
                        binding.btn2.setTextColor(android.graphics.Color.WHITE)
                        binding.btn2.alpha = 1f
                        binding.btn2.isEnabled = true
                    } else {
                        Log.d("图片详情", " 2-price: $price")
                        binding.btn2.text = "询底价"
                        binding.tvPriceOfficial.text = "暂无报价"
                        binding.btn2.setBackgroundColor(Res.getColor(cn.com.fentara.android.browser.R.color.main_color))
                        binding.btn2.setTextColor(android.graphics.Color.WHITE)
                        binding.btn2.alpha = 0.3f
                        binding.btn2.isEnabled = false
                    }
                } else if (1 == item.sellState) {
                    binding.btn2.text = "预约试驾"
                    // The placeholder "暂无报价" is shown as is, without the 万 suffix that a numeric
                    // price gets.
                    if ("暂无报价" != item.price) {
                        binding.tvPriceOfficialPrefix.text = "预售价:"
                        binding.tvPriceOfficial.text = "${item.price}万"
                    } else {
                        binding.tvPriceOfficialPrefix.text = "预售价:"
                        binding.tvPriceOfficial.text = item.price
                    }
                    binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_selected_bg)
                    binding.btn2.setTextColor(android.graphics.Color.WHITE)
                    binding.btn2.alpha = 1f
                    binding.btn2.isEnabled = true
                } else {
                    binding.btn2.text = "询底价"
                    binding.tvPriceOfficialPrefix.text = "官方价:"
                    if ("暂无报价" != item.price) {
                        binding.tvPriceOfficial.text = "${item.price}万"
                    } else {
                        binding.tvPriceOfficial.text = "暂无报价"
                    }
                    if (2 == item.sellState) {
                        binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_selected_bg)
                        binding.btn2.setTextColor(android.graphics.Color.WHITE)
                        binding.btn2.alpha = 1f
                        binding.btn2.isEnabled = true
                    } else {
                        binding.btn2.setBackgroundColor(Res.getColor(cn.com.fentara.android.browser.R.color.main_color))
                        binding.btn2.setTextColor(android.graphics.Color.WHITE)
                        binding.btn2.alpha = 0.3f
                        binding.btn2.isEnabled = false
                    }
                    Log.d("图片详情", " 3-sellState: ${item.sellState}")
                }
                // Type "300" runs after the sellState block and overrides it: it shows the trimmed
                // gfPrice and the dealer price, blanks the prefix when gfPrice is "", and hides
                // the instalment button.
                if (TextUtils.equals(viewPagerId, "300")) {
                    binding.toolbar.title = viewModel.types.value?.serialName
                    if (TextUtils.equals(item.gfPrice, "")) {
                        binding.tvPriceOfficialPrefix.text = ""
                        binding.tvPriceOfficial.text = ""
                    } else {
                        binding.tvPriceOfficial.text = item.gfPrice.trim()
                        binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_selected_bg)
                        binding.btn2.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.white))
                        binding.btn2.alpha = 1f
                        binding.btn2.isEnabled = true
                    }
                    if (TextUtils.equals(
                            item.dealerPrice,
                            ""
                        )
                    ) {
                        binding.tvDownPayment.text = ""
                    } else {
                        binding.tvDownPayment.text = "经销商报价: ${item.dealerPrice}"
                    }
                    binding.btn1.visibility = View.GONE

                } else {
                    binding.btn1.visibility = View.VISIBLE
                }

                // Applied after all branches above, so enquiry 0 greys btn2 whatever sellState
                // set.
                if (item.enquiry == 0) {
                    binding.btn2.setBackgroundColor(Res.getColor(cn.com.fentara.android.browser.R.color.main_color))
                    binding.btn2.setTextColor(android.graphics.Color.WHITE)
                    binding.btn2.alpha = 0.3f
                    binding.btn2.isEnabled = false
                }
                //根据serialId 来判断这个按钮是不是置灰不可点击
                if (CarDataUtils.isDisableAskPrice(viewModel.serialId)) {
                    Log.d("图片详情", " 4-serialId: ${viewModel}.serialId")
                    // Last rule, so a series listed by CarDataUtils.isDisableAskPrice disables
                    // both buttons regardless of every earlier branch.
                    binding.btn2.setBackgroundColor(Res.getColor(cn.com.fentara.android.browser.R.color.main_color))
                    binding.btn2.setTextColor(android.graphics.Color.WHITE)
                    binding.btn2.alpha = 0.3f
                    binding.btn2.isEnabled = false
                    binding.btn1.background = Res.getDrawable(R.drawable.comparison_btn1_unselected_bg)
                    binding.btn1.setTextColor(Res.getColor(R.color.FF3C3C3C))
                    binding.btn1.isEnabled = false
                }
            }
        }
    }

    /**
     * Created on first use. Its onFragmentSelect hook re-runs switchScreen so a newly shown child
     * page gets the current orientation layout.
     */
    internal val photoPagerAdapter: PhotoPagerAdapter by lazy { PhotoPagerAdapter(childFragmentManager, viewModel, mSelectedListener).apply { onFragmentSelect = { switchScreen() } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must reach the view model before request() so the first request uses the
        // passed serial, type and model.
        arguments?.let { viewModel.initBundle(it) }
        requestType = 0
        // Observers below use the fragment as lifecycle owner and write to binding, so they rely
        // on results arriving after onViewCreated.
        viewModel.request(requestType)

        // A blank guide text hides the view with INVISIBLE, which keeps its space in the layout.
        // The click label is chosen from the current type id and is "" for other types.
        viewModel.showQuestion.observe(this) {
            val text = it?.text ?: ""
            binding.question.setGuide(text)
            binding.question.visibility = if (text.isNotBlank()) View.VISIBLE else View.INVISIBLE
            binding.question.setOnClickListener { v->
              val statsParams =   when(viewModel.mTypeId){
                    "1" -> "VR_外观"
                    "2" -> "VR_内饰"
                    "3" -> "VR_细节"
                    "8" -> "VR_空间"
                    else -> ""
                }
                AppUriJumpUtils.dispatchByUrl(v.context as? Activity, null, it?.appUrl, 0, statsParams)
            }
        }

        // New type list: clear both tab adapters and the pager data, rebuild the tabs, and keep
        // every type page alive. For example, 5 types give a limit of 4; ViewPager raises values
        // below 1 to its default of 1.
        viewModel.types.observe(this) { types ->
            topTabAdapter?.data?.clear()
            topHpTabAdapter?.data?.clear()
            photoPagerAdapter.reSetData()
            setTabData(types)
            binding.pagerPhotos.offscreenPageLimit = viewModel.getTypeList().size - 1
        }
        // Caches colours always but rebuilds tabs only while type "1" is shown. Because the
        // listener is attached again before tabs are added, TabLayout selecting the first added
        // tab fires onTabSelected for position 0 and reloads pages.
        viewModel.colors.observe(this) {
            colorsList.clear()
            colorsList.addAll(it)
            if (TextUtils.equals(viewModel.mTypeId, "1")) {
                Log.e("重新加载", "外观颜色数据")
                binding.tabsColor.removeAllTabs()
                binding.tabsColor.removeOnTabSelectedListener(this@PhotoTermFragment)
                binding.tabsColor.addOnTabSelectedListener(this@PhotoTermFragment)
                addDefaultColorTab(false)
                for (colorsBean in it) {
                    addTab(colorsBean.colorInt, false)
                }
            }
        }
        // Interior twin of the colors observer: caches into nscolorsList and rebuilds the tabs
        // only while type "2" is shown.
        viewModel.nsColors.observe(this) {
            nscolorsList.clear()
            nscolorsList.addAll(it)
            if (TextUtils.equals(viewModel.mTypeId, "2")) {
                Log.e("重新加载", "内饰颜色数据")
                binding.tabsColor.removeAllTabs()
                binding.tabsColor.removeOnTabSelectedListener(this@PhotoTermFragment)
                binding.tabsColor.addOnTabSelectedListener(this@PhotoTermFragment)
                addDefaultColorTab(false)
                for (colorsBean in it) {
                    addTab(colorsBean.colorInt, false)
                }
            }
        }

        // Fires for every models emission, but the picker is opened only when isOpen was set by
        // the selector click; the flag is cleared first so one click opens one picker.
        viewModel.models.observe(this) {
            if (isOpen) {
                Log.e("isOpen","ddd")
                isOpen = false
                val intent = Intent(activity, PhotoSelectModelsActivity::class.java)
                intent.putExtra("Type", viewModel.count)
                intent.putExtra("Model", viewModel.mModel as Serializable?)
                intent.putExtra("CarModel", it.toJson())
                resultLauncher.launch(intent)
            }

        }
        // Status codes: 10 shows loading, 11 ends it, 20 shows the network error when offline and
        // the load-failure view otherwise, 0 shows the load-failure view.
        viewModel.status.observe(this) {
            when (it) {
                10 -> binding.layoutEx.loading()
                11 -> binding.layoutEx.loaded()
                20 -> {
                    if (!NetworkUtil.getInstance().isNetworkAvailable) {
                        showErrorLayout(true)
                    } else {
                        showErrorLayout(false)
                    }
                }
                0 -> {
                    showErrorLayout(false)
                }
            }
        }
        // Only result code 1 is handled. An empty model id means all models: mModelId becomes "0",
        // the title and currentModelId stay unchanged. Otherwise the chosen model is stored
        // everywhere. Both colour positions go back to the default tab before a full reload.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 1) {
                val data = it.data
                val model = data?.getSerializableExtra("Model") as CarPhotoOptionModel
                //判断选择的是全部车型还是具体车型
                Log.e("选择车型返回的数据 model.id" + model.id, "model.name" + model.name)
                viewModel.mModel = model
                if (TextUtils.isEmpty(model.id)) {
                    viewModel.mModelId = "0"
                    binding.tvModelName.text = "全部车型"
                    binding.tvHpModelName.text = "全部车型"
                } else {
                    viewModel.mModelId = model.id
                    binding.tvModelName.text = model.name
                    binding.tvHpModelName.text = model.name
                    binding.toolbar.title = model.name
                    currentModelId = model.id
                    currentModelName = model.name
                }
                colorPosition = 0
                nscolorPosition = 0

                // Other types are marked stale for their next visit; the current type is flagged
                // at once through resetUrl below.
                setRefreshMap()
                requestType = 0
                viewModel.request(requestType)
                resetUrl()
            }
        }

        // Taken from the argument model; an id missing from it gives the text "null" here, which
        // the title check in mSelectedListener does not treat as "all models".
        currentModelId = viewModel.mModel?.id.toString()
        currentModelName = viewModel.mModel?.name.toString()

        initAD()

    }

    /**
     * Example: types "1", "2", "3" with current "2" give {"1": true, "2": false, "3": true}; types
     * with a null id are skipped.
     */
    private fun setRefreshMap() {
        for (item in viewModel.getTypesList()) {
            item.id?.also {
                reloadMap[item.id!!] = viewModel.mTypeId != item.id
            }
        }
    }

    /**
     * Consumes the stale mark once: the first visit after a model change sets isNeedRefresh and
     * stores false, so later visits do nothing.
     */
    private fun refresh() {
        viewModel.mTypeId?.also {
            if (reloadMap[it] == true) {
                resetUrl()
            }
            reloadMap[it] = false
        }
    }

    private fun initAD() {
        // Only fetches the ad record; whether the banner is shown is decided later in
        // handleADLogic.
        mBottomAd = AdUtils.getAd(AdUtils.PHONTO_BIG_DETIAL_BOTTOM_AD)
    }

    /**
     * Tab 0 is the "no colour filter" tab, drawn as a ring with a sweep gradient; selected it is
     * 28 dp with the frame background, otherwise 18 dp.
     */
    private fun addDefaultColorTab(isSelected: Boolean) {
        binding.tabsColor.addTab(
            binding.tabsColor.newTab().setCustomView(
            ImageView(context).apply {
                if (isSelected) {
                    scaleType = ImageView.ScaleType.CENTER
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.cornerRadius = 10.dp2px().toFloat()
                    gradientDrawable.shape = GradientDrawable.RING
                    gradientDrawable.gradientType = GradientDrawable.SWEEP_GRADIENT
                    gradientDrawable.colors = intArrayOf(
                        "#EC386F".toColorInt(),
                        "#CC40FF".toColorInt(),
                        "#5B36FA".toColorInt(),
                        "#1D8FFD".toColorInt(),
                        "#08E6FE".toColorInt(),
                        "#00F90D".toColorInt(),
                        "#DCF818".toColorInt(),
                        "#FC7417".toColorInt(),
                        "#EC386F".toColorInt()
                    )
                    gradientDrawable.setSize(16.dp(), 16.dp())
                    setImageDrawable(gradientDrawable)
                    background = Res.getDrawable(R.drawable.photo_term_color_bg)
                    layoutParams = ViewGroup.LayoutParams(28.dp(), 28.dp())
                } else {
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.cornerRadius = 10.dp2px().toFloat()
                    gradientDrawable.shape = GradientDrawable.RING
                    gradientDrawable.gradientType = GradientDrawable.SWEEP_GRADIENT
                    gradientDrawable.setSize(16.dp(), 16.dp())
                    gradientDrawable.colors = intArrayOf(
                        "#EC386F".toColorInt(),
                        "#CC40FF".toColorInt(),
                        "#5B36FA".toColorInt(),
                        "#1D8FFD".toColorInt(),
                        "#08E6FE".toColorInt(),
                        "#00F90D".toColorInt(),
                        "#DCF818".toColorInt(),
                        "#FC7417".toColorInt(),
                        "#EC386F".toColorInt()
                    )
                    setImageDrawable(gradientDrawable)
                    layoutParams = ViewGroup.LayoutParams(18.dp(), 18.dp())
                }
            })
        )
    }

    /**
     * One solid colour swatch per colour; unselected swatches get a thin translucent stroke and 18
     * dp size, selected ones 28 dp with the frame background.
     */
    private fun addTab(@ColorInt color: Int, isSelected: Boolean) {
        binding.tabsColor.addTab(
            binding.tabsColor.newTab().setCustomView(
                ImageView(context).apply {
                    if (isSelected) {
                        scaleType = ImageView.ScaleType.CENTER
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.cornerRadius = 10.dp2px().toFloat()
                        gradientDrawable.setColor(color)
                        gradientDrawable.setSize(16.dp(), 16.dp())
                        background = Res.getDrawable(R.drawable.photo_term_color_bg)
                        layoutParams = ViewGroup.LayoutParams(28.dp(), 28.dp())
                        setImageDrawable(gradientDrawable)
                    } else {
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.cornerRadius = 10.dp2px().toFloat()
                        gradientDrawable.setColor(color)
                        gradientDrawable.setStroke(2.dp(), "#33FFFFFF".toColorInt())
                        gradientDrawable.setSize(16.dp(), 16.dp())
                        setImageDrawable(gradientDrawable)
                        layoutParams = ViewGroup.LayoutParams(18.dp(), 18.dp())
                    }
                }
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the page listener added in onViewCreated so a recreated view does not leave
        // this fragment registered on the old pager.
        binding.pagerPhotos.removeOnPageChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before switchScreen, which reads showAD when choosing the portrait banner
        // visibility.
        handleADLogic()
        switchScreen()
        // Adapter is set before the listener, so the listener does not receive the adapter's
        // initial page.
        binding.pagerPhotos.adapter = photoPagerAdapter
        binding.pagerPhotos.addOnPageChangeListener(this)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        binding.ivHpClose.setOnClickListener {
            activity?.finish()
        }
        binding.toolbar.inflateMenu(R.menu.menu_photo)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.download -> download()
                R.id.share -> share()
                else -> {
                }
            }
            // Returning false leaves the menu click marked as not consumed.
            false
        }
        binding.ivHp.setOnClickListener {
            // These two handlers only request an orientation; the layout change follows through
            // switchScreen.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        //横屏下载按钮
        binding.ivHpDownload.setOnClickListener {
            download()
        }
        binding.ivHpShare.setOnClickListener {
            share()
        }

        binding.tabsPhoto.removeOnTabSelectedListener(this)
        binding.tabsPhoto.addOnTabSelectedListener(this)
        // Initial title and model label come from mPhotoModel; an empty value shows the all-models
        // label.
        binding.toolbar.title = viewModel.mPhotoModel
        if (viewModel.mPhotoModel.isNullOrEmpty()){
            binding.tvModelName.text = "全部车型"
            binding.tvHpModelName.text = "全部车型"
        }else {
            binding.tvModelName.text = viewModel.mPhotoModel
            binding.tvHpModelName.text = viewModel.mPhotoModel
        }
        Log.e("车展进来",viewModel.mTypeId+"ddd")
        if (TextUtils.equals(viewModel.mTypeId,"300")){
            Log.e("车展进来","ddd")
            // For type "300" the model selector stays INVISIBLE so the layout keeps its space;
            // resetModelTypeData shows it again.
            binding.llSelectModels.visibility =View.INVISIBLE
        }

        binding.tvDifferenceComparison.setOnClickListener {
            val intent = Intent(context, ComparisonActivity::class.java)
            intent.putExtra("SerialGroupId", viewModel.serialId)
            intent.putExtra("ModelId", viewModel.mModelId)
            startActivity(intent)
            trackClick("差异对比按钮")
        }
        binding.tvVr.setOnClickListener {
            // The VR page gets the exterior link for type "1" and the interior link for type "2";
            // for other types the bundle has no url.
            val intent = Intent(context, FullScreenWebView3DActivity::class.java)
            val bundle = Bundle()
            if (viewModel.mTypeId == "1") {
                bundle.putString("url", viewModel.types.value?.appearFullviewLink)
            } else if (viewModel.mTypeId == "2") {
                bundle.putString("url", viewModel.types.value?.fullviewLink)
            }
            intent.putExtras(bundle)
            startActivity(intent)
            trackClick("VR看车按钮")
        }
        binding.tvHp.setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.llSelectModels.setOnClickListener {
            // 800 ms debounce: taps at 1000 and 1500 ms open once, a tap at 1900 ms is accepted
            // again.
            val currentTimeMillis = System.currentTimeMillis()
            Log.e(currentTimeMillis.toString(),"$lastTime")
            if (currentTimeMillis - lastTime > 800) {
                lastTime = currentTimeMillis
                isOpen = true
                //设置默认选中位置
                if (TextUtils.equals(viewModel.mTypeId, "1")) {
                    if (colorPosition == 0) {
                        viewModel.mColor?.id = "0"
                    } else {
                        viewModel.mColor?.id = colorsList[colorPosition - 1].id
                    }
                } else if (TextUtils.equals(viewModel.mTypeId, "2")) {
                    if (nscolorPosition == 0) {
                        viewModel.mColor?.id = "0"
                    } else {
                        viewModel.mColor?.id = nscolorsList[nscolorPosition - 1].id
                    }
                } else {
                    viewModel.mColor?.id = "0"
                }
                // requestType 1 fetches the model list; the models observer then opens the picker
                // because isOpen is now set.
                requestType = 1
                viewModel.request(requestType)
            }
        }
        binding.llAd.setOnClickListener {
            mBottomAd?.let {
                AdUtils.onADClick(it, activity)
            }
        }
        binding.ivAd.setOnClickListener {
            showAD = false
            // Closing the ad also clears showAD, so switchScreen keeps it hidden on later
            // orientation changes.
            binding.llAd.visibility = View.GONE
        }
        binding.btn1.setOnClickListener {
            // Acts only when the current child page has an item; the click is still tracked when
            // it has none.
            Mofang.onExtEvent(context, Config.FIND_CAR_PHOTO_BUY_TIME, "event", "", 0, null, null, null)
            getPhotosItemA()?.also {
                var modelID:String? = viewModel.mModelId
                // When the current model is the all-models entry, analytics use currentModelId
                // instead of mModelId.
                if (TextUtils.equals(viewModel.mModel?.name,"全部车型")){
                    modelID = currentModelId
                }
                val data: MutableMap<String, String> = HashMap()
                data["dalbelia_model_id"] = modelID.toString()
                data["dalbelia_series_id"] = viewModel.serialId!!
                data["dalbelia_page_name"] = "图库-图片终端页-" + viewModel.mType?.name
                data["dalbelia_source"] = "分期购车"
                data["eventName"] = "DalbeLiaCarPurchaseClick"
                data["dalbelia_dealer_id"] = "-1"
                toSensorPost(data)

                val intent = Intent(context, PullScreenWebViewActivityForFenqi::class.java)
                val bundle = Bundle()
                bundle.putString("url", it.planInfo)
                bundle.putString("entryid", "1874")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            trackClick("分期购车")
        }
        binding.btn2.setOnClickListener {
            // Navigation for the ask-price/test-drive button is left to the view model, given the
            // current photo item and model.
            viewModel.jumpBtn2(requireActivity(),getPhotosItemA(),currentModelName,currentModelId)
            trackClick("询底价按钮")
        }
        binding.layoutEx.setClickReLoadListener {
            // Retry repeats the last request kind, so a failed model-list fetch retries that
            // fetch, not a full load.
            viewModel.request(requestType)
        }
        // Runs after the view is wired up; the measurement itself happens on the next layout pass.
        checkLayoutBottom()
    }


    /**
     * After the next layout, compares where clCenter starts with the bottom of layoutTop plus the
     * guide's height. Example: layoutTop ends at 300, guide is 80 tall, clCenter starts at 500;
     * since 500 > 380 the guide is anchored 16 dp above clCenter. Otherwise it is pinned under the
     * top bar, using 48 dp when that bar has no measured height.
     */
    fun checkQuestionLayout() {
        binding.question.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on first call so each checkQuestionLayout measures exactly once;
                // switchScreen calls it again per orientation.
                binding.question.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val locTop = IntArray(2)
                binding.layoutTop.getLocationOnScreen(locTop)
                val measuredHeight = binding.layoutTop.measuredHeight
                val topH = locTop[1] + measuredHeight

                val loc = IntArray(2)
                binding.question.getLocationOnScreen(loc)
                val questionHeight = binding.question.measuredHeight

                val locPosition = IntArray(2)
                binding.clCenter.getLocationOnScreen(locPosition)

                Log.d("wrh", "topH = $topH ... questionLoc[1] = ${loc[1]} ,questionHeight = $questionHeight , clCenterLoc[1] = ${locPosition[1]}")

                if (locPosition[1] > topH + questionHeight){
                    binding.question.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        bottomToTop = binding.clCenter.id
                        topMargin = Res.dp2px(0f)
                        bottomMargin = Res.dp2px(16f)
                    }
                }else{
                    binding.question.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        topMargin = (if (measuredHeight <= 0) 48.dp() else measuredHeight) + 10.dp()
                        bottomMargin = Res.dp2px(0f)
                    }
                }
            }
        })

    }

    /**
     * Gap = top of layoutBottom minus (bottom of llSelectModels + clCenterHelp's current bottom
     * margin). Example: layoutBottom at 1800 and selector from 1780 to 1840 gives -40, so
     * clCenterHelp gets 40 px + 10 dp of bottom margin and the shadow is shown; a positive gap
     * resets the margin to 0.
     */
    private fun checkLayoutBottom() {
        binding.layoutBottom.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Removed on first call so the margin set below does not trigger another
                // measurement.
                binding.layoutBottom.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val locTop = IntArray(2)
                binding.layoutBottom.getLocationOnScreen(locTop)

                val selectModelsLoc = IntArray(2)
                binding.llSelectModels.getLocationOnScreen(selectModelsLoc)

                //mid icon 与 bottom btn的间距 取得当前设置的距离
                val layoutParams = binding.clCenterHelp.layoutParams as ViewGroup.MarginLayoutParams
                val marginBottom = layoutParams.bottomMargin
                // selectModels 底部到bottom的间距
                val selectModelsBottom: Int = selectModelsLoc[1] + binding.llSelectModels.measuredHeight + marginBottom
                val h: Int = locTop[1] - selectModelsBottom

                Log.d("wrh", "h = $h ... layoutBottomLoc[1] = ${locTop[1]} , selectModelsLoc[1] = ${selectModelsLoc[1]} , binding.llSelectModels.measuredHeight = ${binding.llSelectModels.measuredHeight}")

                if (h < 0) {
                    binding.clCenterHelp.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = -h + 10.dp()
                    }
                    binding.shadowBg.visibility = View.VISIBLE
                } else {
                    binding.clCenterHelp.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = 0
                    }
                    binding.shadowBg.visibility = View.GONE
                }
            }
        })
    }


    /**
     * Page-appear timing for analytics; any exception is logged so it cannot break the lifecycle.
     */
    override fun onStart() {
        super.onStart()
        try {
            // DalbeLiaPictureDetailView PhotoTermFragment
            DogCat.pageAppearInMillis("DalbeLiaPictureDetailView", "PhotoTermFragment", true)
        } catch (e: Exception) {
            Log.e("PhotoTermFragment", "Exception happens " + e)
        }
    }

    /**
     * Page-disappear timing, sent with the series and model ids current at stop.
     */
    override fun onStop() {
        super.onStop()
        try {
            // DalbeLiaPictureDetailView PhotoTermFragment
            val json = JSONObject()
            json.put("dalbelia_series_id", viewModel.serialId)
            json.put("dalbelia_model_id", viewModel.mModelId)
            DogCat.pageDisAppearInMillis("DalbeLiaPictureDetailView","PhotoTermFragment", true, json)
        } catch (e: Exception) {
            Log.e("PhotoTermFragment", "Exception happens " + e)
        }
    }


    private fun handleADLogic() {
        // Banner shows only when an ad exists and AdSpUtils allows it; the view counter is
        // increased each time this runs, once per created view.
        if (mBottomAd != null && AdSpUtils.showOrHideAD(context, mBottomAd?.uniqueADkey)) {
            showAD = true
            binding.llAd.visibility = View.VISIBLE
            AdUtils.incCounterAsyn(mBottomAd?.viewCounter)
            binding.tvAd.text = mBottomAd?.title
        } else {
            showAD = false
            binding.llAd.visibility = View.GONE
        }
    }

    /**
     * Hands viewModel.photoPos to the current child page; does nothing until a type with an id is
     * set.
     */
    private fun setPositionItem() {
        val type = viewModel.mType
        if (type?.id == null) return
        val item = viewModel.photoPos
        val instantFragment = photoPagerAdapter.instantFragment
        instantFragment?.setItem(item)
    }

    private fun download() {
        // Download is done by the current child page; nothing happens without a type id or a
        // current page.
        val type = viewModel.mType
        if (type?.id == null) return
        val instantFragment = photoPagerAdapter.instantFragment
        instantFragment?.download()
    }

    private fun share() {
        // The event is reported before the network check, so offline taps are counted too.
        Mofang.onExtEvent(context, Config.PHOTO_BIGCARS_SHARE, "event",
            null, 0, null,
            null, null)
        if (!NetworkUtil.getInstance().isNetworkAvailable) {
            ToastUtils.show("未找到网络连接!")
            return
        }
        if (viewModel.mType != null) {
            val instantFragment = photoPagerAdapter.instantFragment
            if (instantFragment != null) {
                // Type "300" with no series name shares a fixed sentence; otherwise the series
                // name is used.
                if (TextUtils.isEmpty(viewModel.mSerialName) && "300" == viewModel.mType?.id) {
                    instantFragment.share("这款车终于在车展上亮相了，来看看。", viewModel.mTypeId)
                } else {
                    instantFragment.share(viewModel.mSerialName, viewModel.mTypeId)
                }
            }
        }
    }

    private fun resetUrl() {
        // Only raises isNeedRefresh; the reload itself happens wherever that flag is read.
        isNeedRefresh = true
    }

    /**
     * Colour id from the active type's tab: type "1" with colorPosition 2 uses colorsList[1].id,
     * type "2" uses nscolorsList the same way, and the default tab or any other type gives "0".
     */
    internal fun initUrl(): String {
        var colorId = "0"
        if (TextUtils.equals(viewModel.mTypeId, "1") && colorPosition != 0) {
            colorId = colorsList[colorPosition - 1].id.toString()
        } else if (TextUtils.equals(viewModel.mTypeId, "2")) {
            if (nscolorPosition != 0) {
                colorId = nscolorsList[nscolorPosition - 1].id.toString()
            }
        }
        // Photo list URL combining app version, series, selected city, colour, model and type.
        return UrlBuilder.url(Urls.CAR_PHOTOS)
            .param("v", Env.versionName)
            .param("serialGroupId", viewModel.serialId)
            .param("regionId", LocationHelper.getSelectedCityId(119))
            .param("colorId", colorId)
            .param("modelId", viewModel.mModelId)
            .param("typeId", viewModel.mTypeId)
            .build()
    }

    /**
     * Item of the page the adapter currently shows, or null when none is set.
     */
    private fun getPhotosItemA(): PhotosItem.PhotosItemA? = photoPagerAdapter.instantFragment?.photoItemA

    /**
     * Fallback when the saved type id is missing from the type list: switches to type "1", shows
     * the model selector again if it was hidden for "300", and rebuilds the exterior colour tabs.
     */
    private fun resetModelTypeData() {
        if (TextUtils.equals(viewModel.mTypeId, "300")) {
            binding.llSelectModels.visibility = View.VISIBLE
        }
        viewModel.mTypeId = "1"
        binding.tabsColor.removeAllTabs()
        binding.tabsColor.removeOnTabSelectedListener(this)
        binding.tabsColor.addOnTabSelectedListener(this)
        addDefaultColorTab(false)
        for (colorsBean in colorsList) {
            addTab(colorsBean.colorInt, false)
        }
    }

    private fun setTabData(bean: PhotoTypes) {
        // Portrait tab adapter; the two flags say whether exterior and interior VR links are
        // non-empty.
        topTabAdapter = TopTabMenuAdapter(!bean.appearFullviewLink.isNullOrEmpty(), !bean.fullviewLink.isNullOrEmpty()).apply {
            setNewData(viewModel.getTypeList())
            viewModel.mTypeId?.also { typeId ->
                setSelect(typeId)

                // Moves the pager to the saved type without animation; an unknown id falls back to
                // page 0 and type "1".
                val index = viewModel.getTypeList().indexOfFirst { type -> type.id == typeId }
                Log.d("相册详情页", "1-setTabData: ---> position:$index")
                if (index != -1) {
                    binding.pagerPhotos.setCurrentItem(index, false)
                } else {
                    binding.pagerPhotos.currentItem = 0
                    resetModelTypeData()
                }
            }
            // Tab taps with an empty type id are ignored. mTypeId is written before the pager
            // moves, so onPageSelected and the page callbacks already see the new type.
            onTypeSelect = setOnTypeSelect@{ position: Int ->
                val tab = (data[position] as Type).id
                if (tab.isNullOrEmpty()) return@setOnTypeSelect
                viewModel.mTypeId = tab
                binding.pagerPhotos.currentItem = position
                binding.pagerPhotos.setCurrentItem(position, false)
            }
        }

        binding.topTab.adapter = topTabAdapter

        // Landscape tab adapter with the same selection and fallback logic but without VR flags.
        topHpTabAdapter = TopTabMenuAdapter(false, false).apply {
            setNewData(viewModel.getTypeList())
            viewModel.mTypeId?.also { typeId ->
                setSelect(typeId)

                val index = viewModel.getTypeList().indexOfFirst { type -> type.id == typeId }
                Log.d("相册详情页", "3-setTabData: ---> position:$index")
                if (index != -1) {
                    binding.pagerPhotos.setCurrentItem(index, false)
                } else {
                    binding.pagerPhotos.currentItem = 0
                    resetModelTypeData()
                }
            }
            onTypeSelect = setOnTypeSelect@{ position: Int ->
                val tab = (data[position] as Type).id
                if (tab.isNullOrEmpty()) return@setOnTypeSelect
                viewModel.mTypeId = tab
                binding.pagerPhotos.currentItem = position
            }
        }

        binding.topHpTab.adapter = topHpTabAdapter
    }

    /**
     * Opens the full-screen image page with series, detail model id and image URL. The landscape
     * flag is added only when the host is PhotoTermActivity, because the failed cast is caught and
     * skipped.
     */
    internal fun goToDetails() {
        val bundle = Bundle()
        Log.d("大图横屏", "goToDetails: -----> ")
        bundle.putString("carSerialId", viewModel.serialId)
        bundle.putString("detailModelId", viewModel.types.value?.detailModelId)
        bundle.putString("screenImgUrl", viewModel.mScreenImgUrl)
        try {
            val isLandscape = (activity as PhotoTermActivity).mCurrentOrientation == 2
            bundle.putBoolean("isLandscape", isLandscape)
        } catch (e: Exception) {
        }
        IntentUtils.startActivity(context, PhotosScreenBigImageActivity::class.java, bundle)
    }

    /**
     * Enlarges the chosen swatch to 28 dp with the frame and stores its position: in colorPosition
     * for type "1", otherwise in nscolorPosition. Unless changTab is set, pages are then reloaded
     * with the new colour id from initUrl.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab?.customView != null && tab.customView is ImageView) {
            val imageView = tab.customView as ImageView
            imageView.scaleType = ImageView.ScaleType.CENTER
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 10.dp2px().toFloat()

            // Tab 0 keeps the gradient ring; other tabs take the colour at position - 1 of the
            // active type's list.
            if (tab.position == 0) {
                gradientDrawable.shape = GradientDrawable.RING
                gradientDrawable.gradientType = GradientDrawable.SWEEP_GRADIENT
                gradientDrawable.colors = intArrayOf(
                    "#EC386F".toColorInt(),
                    "#CC40FF".toColorInt(),
                    "#5B36FA".toColorInt(),
                    "#1D8FFD".toColorInt(),
                    "#08E6FE".toColorInt(),
                    "#00F90D".toColorInt(),
                    "#DCF818".toColorInt(),
                    "#FC7417".toColorInt(),
                    "#EC386F".toColorInt()
                )
            } else if (TextUtils.equals(viewModel.mTypeId, "1")) {
                gradientDrawable.setColor(colorsList[tab.position - 1].colorInt)
            } else if (TextUtils.equals(viewModel.mTypeId, "2")) {
                gradientDrawable.setColor(nscolorsList[tab.position - 1].colorInt)
            }
            gradientDrawable.setSize(16.dp(), 16.dp())
            imageView.setImageDrawable(gradientDrawable)

            imageView.background = Res.getDrawable(R.drawable.photo_term_color_bg)
            imageView.layoutParams.height = 28.dp()
            imageView.layoutParams.width = 28.dp()
            tab.customView!!.requestLayout()
            if (TextUtils.equals(viewModel.mTypeId, "1")) {
                colorPosition = tab.position
            } else {
                nscolorPosition = tab.position
            }
            Log.e("滑动改变", "changeTab$changTab")
            // changTab is consumed here, so only the one selection made by refreshUI skips the
            // reload.
            if (changTab) {
                changTab = false
            } else {
                photoPagerAdapter.isColorSelect = true
                photoPagerAdapter.refresh(initUrl())
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Shrinks the swatch back to 20 dp with a stroke and no frame; tab 0 keeps its gradient ring.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab?.customView != null && tab.customView is ImageView) {
            val imageView = tab.customView as ImageView
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 10.dp2px().toFloat()
            gradientDrawable.setStroke(2.dp(), "#33FFFFFF".toColorInt())
            gradientDrawable.setSize(18.dp(), 18.dp())

            if (tab.position == 0) {
                gradientDrawable.shape = GradientDrawable.RING
                gradientDrawable.gradientType = GradientDrawable.SWEEP_GRADIENT
                gradientDrawable.colors = intArrayOf(
                    "#EC386F".toColorInt(), "#CC40FF".toColorInt(), "#5B36FA".toColorInt(), "#1D8FFD".toColorInt(),
                    "#08E6FE".toColorInt(), "#00F90D".toColorInt(), "#DCF818".toColorInt(), "#FC7417".toColorInt(),
                    "#EC386F".toColorInt()
                )
            } else if (TextUtils.equals(viewModel.mTypeId, "1")) {
                gradientDrawable.setColor(colorsList[tab.position - 1].colorInt)
            } else if (TextUtils.equals(viewModel.mTypeId, "2")) {
                gradientDrawable.setColor(nscolorsList[tab.position - 1].colorInt)
            }
            imageView.setImageDrawable(gradientDrawable)

            imageView.background = null
            imageView.layoutParams.height = 20.dp()
            imageView.layoutParams.width = 20.dp()
            tab.customView!!.requestLayout()
            Log.d("FB--->", "onTabUnselected")
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Runs the same steps for each non-null tab adapter: mark the tab at position as selected,
     * take its type id as mTypeId, rebuild the colour UI and track the tab name. With both
     * adapters present this happens twice per page change.
     */
    override fun onPageSelected(position: Int) {
        if (topTabAdapter != null) {
            if (topTabAdapter!!.data.size > 0) {
                topTabAdapter!!.data.forEachIndexed { index, data ->
                    data.isSelect = (index == position)
                }
                topTabAdapter!!.notifyDataSetChanged()
                val tab = (topTabAdapter!!.data[position] as Type).id
                if (tab != null) {
                    viewModel.mTypeId = tab
                    Log.e("ST--->onPageSelected", "${viewModel.mTypeId}")
                }

            }
            Log.e("ST--->滑动到的位置", "$position")
            // Relies on mTypeId having been set by setTabData or a tab tap before any page is
            // selected.
            refreshUI(viewModel.mTypeId!!)
            photoPagerAdapter.isColorSelect = false
            trackClick((topTabAdapter!!.data[position] as Type).name)
        }
        if (topHpTabAdapter != null) {
            if (topHpTabAdapter!!.data.size > 0) {
                topHpTabAdapter!!.data.forEachIndexed { index, data ->
                    data.isSelect = (index == position)
                }
                topHpTabAdapter!!.notifyDataSetChanged()
                val tab = (topHpTabAdapter!!.data[position] as Type).id
                if (tab != null) {
                    viewModel.mTypeId = tab
                    Log.e("ST--->onPageSelected", "${viewModel.mTypeId}")
                }
            }
            Log.e("ST--->滑动到的位置", "$position")
            refreshUI(viewModel.mTypeId!!)
            photoPagerAdapter.isColorSelect = false
            trackClick((topHpTabAdapter!!.data[position] as Type).name)
        }
    }

    /**
     * Written by refreshUI and read by switchScreen to decide whether the colour tabs are shown.
     */
    var canChooseColor = true


    /**
     * Types "1" and "2" rebuild their colour tabs with the remembered selection. "3", "8" and "9"
     * hide the colour tabs but keep the model selector. Any other type also hides the selector.
     * The non-colour types consume the reload mark through refresh().
     */
    private fun refreshUI(type: String) {
        val needColor = when (type) {
            "1" -> {
                // 外观
                canChooseColor = true
                binding.tabsColor.removeAllTabs()
                // The listener is detached while tabs are added, so the automatic selection of the
                // first added tab does not reload pages.
                binding.tabsColor.removeOnTabSelectedListener(this)
                if (colorPosition == 0) {
                    addDefaultColorTab(true)
                } else {
                    addDefaultColorTab(false)
                    // A remembered non-default colour will be selected below with the listener
                    // attached, so changTab makes that selection skip the reload.
                    changTab = true
                }

                colorsList.forEachIndexed { index, color ->
                    if (index + 1 == colorPosition) {
                        addTab(color.colorInt, true)
                    } else {
                        addTab(color.colorInt, false)
                    }
                }
                // Example: colorPosition 2 re-selects tab 2, giving onTabUnselected for tab 0 and
                // onTabSelected for tab 2, which only restyles and clears changTab. With position
                // 0 the tab is already selected, so only onTabReselected fires.
                binding.tabsColor.addOnTabSelectedListener(this)
                binding.tabsColor.selectTab(binding.tabsColor.getTabAt(colorPosition))
                true
            }
            "2" -> {
                // 内饰
                canChooseColor = true
                binding.tabsColor.removeAllTabs()
                binding.tabsColor.removeOnTabSelectedListener(this)
                if (nscolorPosition == 0) {
                    addDefaultColorTab(true)
                } else {

                    addDefaultColorTab(false)
                    changTab = true
                }

                nscolorsList.forEachIndexed { index, color ->
                    if (index + 1 == nscolorPosition) {
                        addTab(color.colorInt, true)
                    } else {
                        addTab(color.colorInt, false)
                    }
                }
                binding.tabsColor.addOnTabSelectedListener(this)
                binding.tabsColor.selectTab(binding.tabsColor.getTabAt(nscolorPosition))
                true
            }
            "3", "8", "9" -> {
                // 细节，空间
                canChooseColor = false
                refresh()
                true
            }
            else -> {
                canChooseColor = false
                refresh()
                false
            }
        }

        // switchScreen must run first: it sets the selector visible, and this line then hides it
        // again for types without colours.
        switchScreen()
        if (!needColor) binding.llSelectModels.visibility = View.GONE
    }


    /**
     * In landscape on a wide screen the VR button is always hidden; the orientation value 2 equals
     * Configuration.ORIENTATION_LANDSCAPE.
     */
    private fun setCanVr(canVR: Boolean) {
        val isLandscape = (activity as PhotoTermActivity).mCurrentOrientation == 2
        if (ScreenUtil.isWideScreen(activity) && isLandscape) {
            binding.tvVr.visibility = View.GONE
        } else {
            if (canVR) {
                binding.tvVr.visibility = View.VISIBLE
            } else {
                binding.tvVr.visibility = View.GONE
            }
        }
    }


    /**
     * Same wide-screen landscape rule as setCanVr, applied to the comparison button.
     */
    private fun setCanComparison(canComparison: Boolean) {
        val orientation = (activity as PhotoTermActivity).mCurrentOrientation
        if (ScreenUtil.isWideScreen(activity) && orientation == 2) {
            binding.tvDifferenceComparison.visibility = View.GONE
        } else {
            if (canComparison) {
                binding.tvDifferenceComparison.visibility = View.VISIBLE
            } else {
                binding.tvDifferenceComparison.visibility = View.GONE
            }
        }
    }


    private fun showErrorLayout(isNetError: Boolean) {
        // Ends the loading state first, then shows the exception view in network or load-failure
        // mode.
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = View.VISIBLE
        if (isNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFaileException()
        }
    }


    /**
     * Element click tracking with the current series and model; failures are only logged.
     */
    private fun trackClick(elementName: String) {
        try {
            val json = JSONObject()
            json.put("dalbelia_page_name", "图库终端页")
            json.put("dalbelia_series_id", viewModel.serialId)
            json.put("dalbelia_model_id", viewModel.mModelId)
            json.put("dalbelia_element_name", elementName)
            DogCat.track("DalbeLiaPictureDetailElementClick", json);
        } catch (e: Exception) {
            Log.e("PhotoTermFragment", "Exception happens " + e)
        }
    }


    /**
     * Orientation comes from newConfig when given, else from the activity's stored value.
     * runCatching drops the whole update if any step throws, e.g. when the host is not
     * PhotoTermActivity and no config is passed.
     */
    fun switchScreen(newConfig: Configuration? = null) {
        runCatching {
            val orientation: Int? = newConfig?.orientation ?: (activity as PhotoTermActivity).mCurrentOrientation

            if (activity is PhotoTermActivity) {
                when (orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {    //竖屏
                        Log.d("大图横屏", "switchScreen:----> 竖屏 ")

                        binding.hpTopBar.visibility = View.GONE
                        binding.spTopBar.visibility = View.VISIBLE
                        binding.topTab.visibility = View.VISIBLE

                        if (showAD) {
                            binding.llAd.visibility = View.VISIBLE
                        } else {
                            binding.llAd.visibility = View.GONE
                        }
                        binding.tvHpPos.visibility = View.GONE
                        binding.tvHpModelName.visibility = View.GONE
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        binding.question.setUiStyle()
                        // In portrait the shadow reappears only if checkLayoutBottom had pushed
                        // clCenterHelp up with a positive bottom margin.
                        binding.shadowBg.visibility = if (((binding.clCenterHelp.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) > 0) View.VISIBLE else View.GONE
                    }
                    Configuration.ORIENTATION_LANDSCAPE -> { //横屏
                        Log.d("大图横屏", "switchScreen:----> 横屏 ")

                        binding.hpTopBar.visibility = View.VISIBLE
                        binding.spTopBar.visibility = View.GONE
                        binding.topTab.visibility = View.GONE
                        binding.llAd.visibility = View.GONE
                        binding.tvHpPos.visibility = View.VISIBLE
                        binding.tvHpModelName.visibility = View.VISIBLE
                        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        binding.question.setUiStyle("#FF000000")
                        binding.shadowBg.visibility = View.GONE
                    }
                }
                // Visibility changes move views, so both position checks are queued again for the
                // next layout pass.
                checkQuestionLayout()
                checkLayoutBottom()
            }

            // Wide screens use tighter margins (6 dp and 10 dp instead of 17 dp and 25 dp), and in
            // landscape they hide the selector, the counter and the landscape toggle.
            val topMargin = if (ScreenUtil.isWideScreen(activity)) Res.dp2px(6f) else Res.dp2px(17f)
            val selectTopMargin = if (ScreenUtil.isWideScreen(activity)) Res.dp2px(10f) else Res.dp2px(25f)
            val visible: Int = if (ScreenUtil.isWideScreen(activity) && orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE

            binding.tvDifferenceComparison.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.topMargin = topMargin
            }
            binding.tvVr.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.topMargin = topMargin
            }
            binding.tvHp.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.topMargin = topMargin
            }
            binding.tvPos.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.topMargin = topMargin
            }

            binding.llSelectModels.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.topMargin = selectTopMargin
            }
            binding.llSelectModels.visibility = visible
            binding.tvPos.visibility = visible
            binding.tvHp.visibility = visible
            // Colour tabs follow the activity's stored orientation, not newConfig: visible in
            // portrait, gone in landscape, and INVISIBLE for types without colours.
            if (canChooseColor) {
                if (activity is PhotoTermActivity && binding != null) {
                    val isLandscape = (activity as PhotoTermActivity).mCurrentOrientation
                    when (isLandscape) {
                        Configuration.ORIENTATION_PORTRAIT -> {
                            binding.tabsColor.visibility = View.VISIBLE
                        }
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            binding.tabsColor.visibility = View.GONE
                        }
                    }
                }
            } else {
                binding.tabsColor.visibility = View.INVISIBLE
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
