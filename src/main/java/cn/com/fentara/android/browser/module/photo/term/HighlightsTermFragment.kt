/*
 * Shows a swipeable pager of highlight photos for one model, with two tab strips (one portrait,
 * one landscape) kept in step with the pager, a bottom bar with two action buttons and price text,
 * and an optional ad strip. onCreate hands the arguments to the view model, starts the request and
 * registers LiveData observers that drive the loading/error layout, fill the pager and tabs, and
 * restyle the buttons. Because spotDetail may already hold data when the view is rebuilt,
 * onViewCreated repeats the same fill step itself. Page changes go through onPageSelected, which
 * marks the selected tab in both strips, writes the page's configId back to the view model and
 * sends a click event. switchScreen picks which bars to show from the host activity's
 * mCurrentOrientation.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentHighlightsTermBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.arch.items.SpacesItemDecorationHorizontal
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsDetailDataModel
import cn.com.fentara.android.browser.module.photo.bigimage.HighlightsPagerAdapter
import cn.com.fentara.android.browser.utils.AdSpUtils
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc

import com.velrelin.android.develop.sns.MFSnsService
import com.velrelin.android.develop.sns.MFSnsShareContent
import com.pc.utils.NetworkUtil

import org.json.JSONObject

class HighlightsTermFragment : BaseFragment(R.layout.fragment_highlights_term),
    ViewPager.OnPageChangeListener {

    /**
     * Scoped to this fragment, so loaded data, configId and status outlive re-creation of the
     * fragment's view.
     */
    val viewModel by viewModels<HighlightsDetailViewModel>()

    /**
     * Null until onViewCreated; every use goes through ?. so a spotDetail emission that arrives
     * earlier is simply skipped and picked up by the fill step in onViewCreated.
     */
    private var photoPagerAdapter: HighlightsPagerAdapter? = null

    /**
     * Both strip adapters are replaced with new instances on every setTabData call; onPageSelected
     * skips a strip whose adapter is still null.
     */
    private var topTabAdapter: TopHighlightsMenuAdapter? = null
    private var topHpTabAdapter: TopHighlightsMenuAdapter? = null

    /**
     * Loaded in onCreate by initAD and read in onViewCreated by handleADLogic, so the lifecycle
     * order of those two callbacks is what makes the ad available when the view is set up.
     */
    private var mBottomAd: AdUtils.AdInfo? = null

    /**
     * Index in spotList of the item whose configId matches viewModel.configId, set by setTabData;
     * it is -1 when no item matches, and is used both to position the pager and to scroll the tab
     * strips.
     */
    private var selectPos = 0

    private lateinit var binding: FragmentHighlightsTermBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.initBundle(it)
        }
        // Called after initBundle so the request is built from the argument values already stored
        // in the view model.
        viewModel.request()

        // These observers touch binding, which is only assigned in onCreateView; LiveData delivers
        // values to an owner only once it is at least STARTED, which comes after the view is
        // created. Status 10 shows loading, 11 ends it, 20 shows either the network-error or
        // load-failed view depending on current connectivity, 0 shows load-failed, and any other
        // value is ignored.
        viewModel.status.observe(this) {
            when (it) {
                10 -> {
                    binding.layoutEx.loading()
                }
                11 -> {
                    binding.layoutEx.loaded()
                }
                20 -> {
                    if (!NetworkUtil.getInstance().isNetworkAvailable()) {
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

        // The pager list is taken from viewModel.spotList rather than from the emitted value; only
        // the title comes from the emitted detail.
        viewModel.spotDetail.observe(this, Observer {
            photoPagerAdapter?.spotPhotoList = viewModel.spotList
            photoPagerAdapter?.notifyDataSetChanged()
            setTabData()
            binding.title.text = it?.modelName
        })

        // btn1 is enabled only when stateId is 1 or 2 and jrPlan has text, in which case
        // tvDownPayment shows jrPlan; in every other case it gets the unselected style, a fixed
        // text and is disabled.
        viewModel.modelPrice.observe(this) {
            binding.layoutCenter?.requestLayout()
            if (viewModel.stateId.value == 1 || viewModel.stateId.value == 2) {
                if (!TextUtils.isEmpty(viewModel.jrPlan.value)) {
                    binding.btn1.background = Res.getDrawable(R.drawable.comparison_btn1_selected_bg)
                    context?.getColor(cn.com.fentara.android.browser.R.color.white)
                        ?.let { it1 -> binding.btn1.setTextColor(it1) }
                    binding.tvDownPayment.text = viewModel.jrPlan.value
                    binding.btn1.isEnabled = true
                } else {
                    binding.btn1.background =
                        Res.getDrawable(R.drawable.comparison_btn1_unselected_bg)
                    context?.getColor(R.color.FF3C3C3C)?.let { it1 ->
                        binding.btn1.setTextColor(it1)
                    }
                    binding.tvDownPayment.text = "暂不支持分期"
                    binding.btn1.isEnabled = false
                }
            } else {
                binding.btn1.background = Res.getDrawable(R.drawable.comparison_btn1_unselected_bg)
                context?.getColor(R.color.FF3C3C3C)?.let { it1 -> binding.btn1.setTextColor(it1) }
                binding.tvDownPayment.text = "暂不支持分期"
                binding.btn1.isEnabled = false
            }

            // btn2 has three cases: stateId 1 or 2 enables it only when a non-empty price exists;
            // stateId 0 or 3 relabels it and always enables it; any other value, null included,
            // disables it. Prices get a "万" suffix unless they equal the placeholder text, e.g.
            // "12.98" shows as "12.98万" while "暂无报价" is shown unchanged.
            if (viewModel.stateId.value == 1 || viewModel.stateId.value == 2) {
                if (it != null && !TextUtils.isEmpty(it.price)) {
                    binding.btn2.text = "询底价"
                    binding.tvPriceOfficialPrefix.text = "官方价:"
                    binding.tvPriceOfficial.text = it.price + "万"
                    binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_selected_bg)
                    binding.btn2.setTextColor(context?.getColor(cn.com.fentara.android.browser.R.color.white)!!)
                    binding.btn2.isEnabled = true
                } else {
                    binding.btn2.text = "询底价"
                    binding.tvPriceOfficial.text = "暂无报价"
                    binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_unselected_bg)
                    binding.btn2.setTextColor(context?.getColor(R.color.FF3C3C3C)!!)
                    binding.btn2.isEnabled = false
                }
            } else if (viewModel.stateId.value == 0 || viewModel.stateId.value == 3) {
                // In this case the price prefix is always "预售价:" and the suffix is added only when
                // the price is not the placeholder.
                binding.btn2.text = "预约试驾"
                if (it != null) {
                    if (it.price != "暂无报价") {
                        binding.tvPriceOfficialPrefix.text = "预售价:"
                        binding.tvPriceOfficial.text = it.price + "万"
                    } else {
                        binding.tvPriceOfficialPrefix.text = "预售价:"
                        binding.tvPriceOfficial.text = it.price
                    }
                }
                binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_selected_bg)
                binding.btn2.setTextColor(context?.getColor(cn.com.fentara.android.browser.R.color.white)!!)
                binding.btn2.isEnabled = true
            } else {
                binding.btn2.text = "询底价"
                binding.tvPriceOfficialPrefix.text = "官方价:"
                if (it != null && it.price != "暂无报价") {
                    binding.tvPriceOfficial.text = it.price + "万"
                } else {
                    binding.tvPriceOfficial.text = "暂无报价"
                }
                binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_unselected_bg)
                binding.btn2.setTextColor(context?.getColor(R.color.FF3C3C3C)!!)
                binding.btn2.isEnabled = false
            }
            // btn1 is made visible on every price emission, whatever state the branches above
            // chose.
            binding.btn1.visibility = View.VISIBLE

            // Runs after all the branches above so that, for series where asking price is
            // disabled, both buttons end up disabled no matter what stateId or price decided.
            if (CarDataUtils.isDisableAskPrice(viewModel.serialId)) {
                binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_unselected_bg)
                binding.btn2.setTextColor(context?.getColor(R.color.FF3C3C3C)!!)
                binding.btn2.isEnabled = false

                binding.btn1.background = Res.getDrawable(R.drawable.comparison_btn1_unselected_bg)
                context?.getColor(R.color.FF3C3C3C)?.let { it1 -> binding.btn1.setTextColor(it1) }
                binding.btn1.isEnabled = false
            }
        }

        // An enquiry value of 0 keeps the selected background for btn2 but switches its text color
        // and disables it; other values leave btn2 as the price observer set it, so whichever of
        // the two observers fires last decides btn2's state.
        viewModel.enquiry.observe(this) { status ->
            if (status == 0) {
                binding.btn2.background = Res.getDrawable(R.drawable.comparison_btn2_selected_bg)
                binding.btn2.setTextColor(context?.getColor(R.color.FFFF8536)!!)
                binding.btn2.isEnabled = false
            }
        }

        initAD()
    }

    private fun initAD() {
        mBottomAd = AdUtils.getAd(AdUtils.PHONTO_BIG_DETIAL_BOTTOM_AD)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addOnPageChangeListener in onViewCreated, so a rebuilt view does not
        // leave this fragment registered on the previous pager.
        binding.pagerPhotos.removeOnPageChangeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reassigned every time the view is created; attachToParent is false because the fragment
        // manager adds the returned root to the container itself.
        binding = FragmentHighlightsTermBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** 是否显示广告模块  */
    private var showAD = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before switchScreen, which reads showAD to decide whether the ad strip is
        // visible in portrait.
        handleADLogic()
        switchScreen()
        photoPagerAdapter = HighlightsPagerAdapter(context, binding.pagerPhotos)
        binding.pagerPhotos.adapter = photoPagerAdapter
        binding.pagerPhotos.addOnPageChangeListener(this)
        // Covers the case where data loaded before this view existed; without it the pager and
        // tabs would stay empty until the next emission.
        viewModel.spotDetail.value?.let {
            photoPagerAdapter?.spotPhotoList = viewModel.spotList
            photoPagerAdapter?.notifyDataSetChanged()
            setTabData()
            binding.title.text = it.modelName
        }

        binding.ivClose.setOnClickListener {
            activity?.finish()
        }

        binding.ivHpClose.setOnClickListener {
            activity?.finish()
        }

        binding.ivDownload.setOnClickListener { download() }

        binding.ivShare.setOnClickListener { share() }

        // Both orientation buttons only request an orientation from the activity; switchScreen
        // then shows the matching bar set based on the activity's reported orientation.
        binding.ivHp.setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding.ivHpDownload.setOnClickListener { download() }

        binding.ivHpShare.setOnClickListener { share() }

        // Initial title from the view model; replaced by the loaded detail's modelName once
        // spotDetail arrives.
        binding.title.text = viewModel.modelName

        binding.tvHp.setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        binding.llAd.setOnClickListener {
            mBottomAd?.let { it1 ->
                AdUtils.onADClick(
                    it1, activity
                )
            }
        }

        // Clearing showAD keeps the strip hidden when switchScreen runs again for this view.
        binding.ivAd.setOnClickListener {
            showAD = false
            binding.llAd.visibility = View.GONE
        }

        // The web page opens only when jrPlanUrl has text, but the click event is sent in either
        // case.
        binding.btn1.setOnClickListener {
            if (!TextUtils.isEmpty(viewModel.jrPlanUrl)) {
                val intent =
                    Intent(context, PullScreenWebViewActivityForFenqi::class.java)
                val mBundle =
                    Bundle()
                mBundle.putString("url", viewModel.jrPlanUrl)
                mBundle.putString("entryid", "1874")
                intent.putExtras(mBundle)
                startActivity(intent)
                Log.d("devlog", "jrPlanUrl " + viewModel.jrPlanUrl)
            }
            trackClick("分期购车")
        }

        // Passes the photo currently shown by the pager to the view model along with the host
        // activity; nothing happens when no item is available, and the click is still tracked.
        binding.btn2.setOnClickListener {
            val highlightsSpotDetail = getSpotDetailItem()
            if (highlightsSpotDetail != null) {
                val activity = requireActivity()
                viewModel.jumpBtn2(activity, highlightsSpotDetail)
            }
            trackClick("询底价按钮")
        }

        // Retrying re-runs the same request, so the status observer shows loading and then the
        // result again.
        binding.layoutEx.setClickReLoadListener { viewModel.request() }
    }

    /**
     * Tracking failures are caught and logged so they never break the lifecycle callback.
     */
    override fun onStart() {
        super.onStart()
        try {
            DogCat.pageAppearInMillis("DalbeLiaPictureDetailView", "PhotoTermFragment", true)
        } catch (e: Exception) {
            Log.e("PhotoTermFragment", "Exception happens $e")
        }
    }

    /**
     * Disappear event carries the series and model ids so it can be matched to the appear event
     * sent in onStart.
     */
    override fun onStop() {
        super.onStop()
        try {
            val jsonObject = JSONObject()
            jsonObject.put("dalbelia_series_id", viewModel.serialId)
            jsonObject.put("dalbelia_model_id", viewModel.mModelId)
            DogCat.pageDisAppearInMillis("DalbeLiaPictureDetailView", "PhotoTermFragment", true, jsonObject)
        } catch (e: Exception) {
            Log.e("PhotoTermFragment", "Exception happens $e")
        }
    }

    /**
     * The strip is shown only when an ad was found and AdSpUtils.showOrHideAD allows it for the
     * ad's key; only then is the view counter incremented and the title filled in. Every other
     * case hides it and clears showAD.
     */
    private fun handleADLogic() {
        if (mBottomAd != null) {
            if (AdSpUtils.showOrHideAD(context, mBottomAd?.uniqueADkey)) {
                showAD = true
                binding.llAd.visibility = View.VISIBLE
                AdUtils.incCounterAsyn(mBottomAd?.viewCounter)
                binding.tvAd.text = mBottomAd?.title
            } else {
                showAD = false
                binding.llAd.visibility = View.GONE
            }
        } else {
            showAD = false
            binding.llAd.visibility = View.GONE
        }
    }

    /**
     * Null when the pager adapter has not been created yet.
     */
    private fun getSpotDetailItem(): HighlightsDetailDataModel.HighlightsSpotDetail? {
        return photoPagerAdapter?.getCurrentItem()
    }

    private fun download() {
        photoPagerAdapter?.download()
    }

    /**
     * Exits early with a toast when there is no network or the photo list is empty; a null list or
     * a missing current item returns silently instead.
     */
    private fun share() {

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            ToastUtils.show("未找到网络连接!")
            return
        }

        val isDataNull =
            photoPagerAdapter?.spotPhotoList?.isEmpty() == true
        if (isDataNull) {
            ToastUtils.show(context, "数据加载失败或正在加载中...", 0)
            return
        }
        // Uses the pager's current index, so the shared photo is the one on screen.
        val currentItem = (photoPagerAdapter?.spotPhotoList?.get(binding.pagerPhotos.currentItem)
            ?: return)
        val shareContent: MFSnsShareContent =
            MFSnsShareContentDecoration(context)
        // Title joins series name, model name and photo name with underscores, e.g. "A_B_C"; it is
        // an empty string when the photo has no name.
        val shareTitle: String =
            if (!TextUtils.isEmpty(currentItem.name)) (viewModel.mSerialName
                    .toString() + "_" + viewModel.modelName) + "_" + currentItem.name else ""
        shareContent.title = shareTitle
        var url = Urls.HIGH_LIGHTS_DETAIL_H5_URL
        // Fills the detail URL template with the model id followed by the photo's configId, in
        // that order.
        url = String.format(url, viewModel.mModelId, currentItem.configId)
        val content =
            currentItem.photoUrl + getString(R.string.fentara_topic) + url + "，下载链接：http://www1.carsite.example/mobile/download.html"
        // Both link fields are set only for a non-empty URL; the visible content and description
        // are cleared and the full text goes into hideContent.
        if (!TextUtils.isEmpty(url)) {
            shareContent.wapUrl = url
            shareContent.url = url
        }
        shareContent.image = currentItem.photoUrl
        shareContent.content = ""
        shareContent.description = ""
        shareContent.hideContent = content
        val adapterListener =
            MFSnsShareAdapterListener(
                "找车-图片分享页",
                url
            )
        MFSnsService.shareLogic(
            context,
            shareContent,
            MFSnsShareExceptDesc(),
            adapterListener,
            false,
            null,
            null,
            true
        )
    }

    /**
     * Runs on every spotDetail emission and in onViewCreated. The portrait and landscape halves
     * repeat the same steps, so both strips and the pager end on the same position and selectPos
     * gets the same value twice.
     */
    private fun setTabData() {
        // 竖屏的标签数据处理
        topTabAdapter = TopHighlightsMenuAdapter()
        topTabAdapter?.setNewData(viewModel.spotList)
        // With a configId, the matching tab is selected and the pager jumps to it; without one,
        // the pager goes to 0, the first tab is selected and selectPos keeps its previous value.
        if (!TextUtils.isEmpty(viewModel.configId) && viewModel.configId != null) {
            val configId: String = viewModel.configId!!
            topTabAdapter?.setSelect(configId)
            if (viewModel.spotList != null) {
                // Example: configIds ["a","b","c"] with configId "b" give selectPos 1; a configId
                // not in the list gives -1.
                selectPos = viewModel.spotList!!.indexOfFirst { item -> item.configId == configId }
            }
            // Falls back to page 0 when the adapter is missing, nothing matched, or the index is
            // beyond the pager's page count.
            if (photoPagerAdapter?.count == null || selectPos == -1 || selectPos >= photoPagerAdapter?.count!!) {
                binding.pagerPhotos.currentItem = 0
            } else {
                binding.pagerPhotos.currentItem = selectPos
            }

        } else {
            binding.pagerPhotos.currentItem = 0
            viewModel.spotList?.getOrNull(0)?.let { spot ->
                topTabAdapter?.setSelect(spot.configId)
            }
        }

        // Tapping a tab only moves the pager when the index is inside the tab list; the resulting
        // onPageSelected then marks the tabs and updates configId.
        topTabAdapter?.onTypeSelect = {
            if (it >= 0 && it < topTabAdapter?.data?.size!!) {
                binding.pagerPhotos.currentItem = it
            }
        }
        binding.topTab.adapter = topTabAdapter
        // The RecyclerView keeps decorations across adapter swaps, and this method runs
        // repeatedly, so the spacing is added only once to keep it from stacking.
        if (binding.topTab.itemDecorationCount == 0) {
            binding.topTab.addItemDecoration(SpacesItemDecorationHorizontal(20))
        }
        // Any exception thrown while scrolling is logged instead of propagating.
        try {
            if (selectPos < binding.topTab.adapter?.itemCount!!) {
                binding.topTab.smoothScrollToPosition(selectPos)
            } else {
                binding.topTab.smoothScrollToPosition(0)
            }
        } catch (e: Exception) {
            Log.e(tag, "Exception happens when scroll $e")
        }

        // 横屏的标签数据处理
        topHpTabAdapter = TopHighlightsMenuAdapter()
        topHpTabAdapter?.setNewData(viewModel.spotList)
        topHpTabAdapter?.onTypeSelect = {
            if (it >= 0 && it < topHpTabAdapter?.data?.size!!) {
                binding.pagerPhotos.currentItem = it
            }
        }
        if (!TextUtils.isEmpty(viewModel.configId) && viewModel.configId != null) {
            val configId: String = viewModel.configId!!
            topHpTabAdapter?.setSelect(configId)
            if (viewModel.spotList != null) {
                selectPos = viewModel.spotList!!.indexOfFirst { item -> item.configId == configId }
            }
            if (photoPagerAdapter?.count == null || selectPos == -1 || selectPos >= photoPagerAdapter?.count!!) {
                binding.pagerPhotos.currentItem = 0
            } else {
                binding.pagerPhotos.currentItem = selectPos
            }

        } else {
            binding.pagerPhotos.currentItem = 0
            viewModel.spotList?.getOrNull(0)?.let { spot ->
                topHpTabAdapter?.setSelect(spot.configId)
            }
        }
        binding.topHpTab.adapter = topHpTabAdapter
        if (binding.topHpTab.itemDecorationCount == 0) {
            binding.topHpTab.addItemDecoration(SpacesItemDecorationHorizontal(20))
        }
        try {
            if (selectPos < binding.topHpTab.adapter?.itemCount!!) {
                binding.topHpTab.smoothScrollToPosition(selectPos)
            } else {
                binding.topHpTab.smoothScrollToPosition(0)
            }
        } catch (e: Exception) {
            Log.e(tag, "Exception happens when scroll $e")
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //not implemented
    }

    /**
     * Marks exactly one item per strip as selected, the one at the new page index, and stores its
     * configId in the view model so a later setTabData call returns to the same page.
     */
    override fun onPageSelected(position: Int) {
        if (topTabAdapter != null) {
            if (topTabAdapter?.data?.size!! > 0) {
                run {
                    var i = 0
                    for (item in topTabAdapter?.data!!) {
                        item.isSelect = i == position
                        i++
                    }
                }
                topTabAdapter?.notifyDataSetChanged()
                topTabAdapter?.data?.get(position)?.configId?.let {
                    viewModel.configId = it
                }
            }
            Log.e("ST--->滑动到的位置", "$position")
            val name: String = topTabAdapter?.data?.get(position)?.name!!
            trackClick(name)
            binding.topTab.smoothScrollToPosition(position)
        }

        if (topHpTabAdapter != null) {
            if (topHpTabAdapter?.data?.size!! > 0) {
                run {
                    var i = 0
                    for (item in topHpTabAdapter?.data!!) {
                        item.isSelect = i == position
                        i++
                    }
                }
                topHpTabAdapter?.notifyDataSetChanged()
                topHpTabAdapter?.data?.get(position)?.configId?.let {
                    viewModel.configId = it
                    Log.e("ST--->onPageSelected", viewModel.configId.toString())
                }
            }
            Log.e("ST--->滑动到的位置", "$position")
            val name: String = topHpTabAdapter?.data?.get(position)?.name!!
            // The event is sent from this block only when there is no portrait adapter, so one
            // page change produces one tracking event.
            if (topTabAdapter == null) {
                trackClick(name)
            }
            binding.topHpTab.smoothScrollToPosition(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        //not implemented
    }

    /**
     * loaded() ends the loading state before the exception view is shown; the flag picks the
     * network-error or load-failed variant.
     */
    private fun showErrorLayout(isNetError: Boolean) {
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = View.VISIBLE
        if (isNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFaileException()
        }
    }

    /**
     * Every element click is sent with the same page name plus the series and model ids; failures
     * are only logged.
     */
    private fun trackClick(elementName: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("dalbelia_page_name", "图库终端页")
            jsonObject.put("dalbelia_series_id", viewModel.serialId)
            jsonObject.put("dalbelia_model_id", viewModel.mModelId)
            jsonObject.put("dalbelia_element_name", elementName)
            DogCat.track("DalbeLiaPictureDetailElementClick", jsonObject)
        } catch (e: Exception) {
            Log.e("PhotoTermFragment", "Exception happens $e")
        }
    }

    /**
     * Does nothing unless hosted by HighlightsTermActivity or when the orientation is neither
     * portrait nor landscape. Portrait shows the portrait top bar and tab strip; landscape shows
     * the other bar and always hides the ad strip.
     */
    fun switchScreen() {
        if (activity is HighlightsTermActivity) {
            val status = (activity as HighlightsTermActivity).mCurrentOrientation
            when (status) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    binding.hpTopBar.visibility = View.GONE
                    binding.spTopBar.visibility = View.VISIBLE
                    binding.topTab.visibility = View.VISIBLE
                    // In portrait the ad strip follows showAD, so an ad hidden by the close button
                    // or by handleADLogic stays hidden.
                    if (showAD) {
                        binding.llAd.visibility = View.VISIBLE
                    } else {
                        binding.llAd.visibility = View.GONE
                    }
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    binding.hpTopBar.visibility = View.VISIBLE
                    binding.spTopBar.visibility = View.GONE
                    binding.topTab.visibility = View.GONE
                    binding.llAd.visibility = View.GONE
                }
            }
        }
    }
}
