package cn.com.fentara.android.browser.module.library.model

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.askprice.newestPrice.NewestPriceActivity
import cn.com.fentara.android.browser.module.information.InformationArticleActivity
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelFImageAdapter
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.browser.module.library.model.domain.CarModelPortModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.config.Config
import cn.com.fendevio.tcloud.utils.UIHelper
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

// This file shows part of the class NewCarModelFragmentViewModel. This part holds the
// car model page's top, price and menu layouts, their click handlers, the light-url loader
// and the nested tab entity. Members used here but declared in other parts:
//   val menuList: ArrayList<CustomTabEntity>
//   fun toCarDiscountActivity()
//   fun toCarPhotosActivity()
//   fun toBargainPage()
//   fun toPriceDownPage()
//   fun toFenQiPage(isBottom: Boolean)
//   fun toCarModelQueryPriceActivity(tv: TextView, isbottom: Boolean)
//   fun toCarSelectCarModel(serialId: String, serialName: String, modelId: String)
//   fun updateBottom(data: CarModelDataModel)
//   fun updateTopLayoutMsg(data: CarModelDataModel)
//   fun updatePriceLayoutMsg(data: CarModelDataModel)
//   fun updatePriceTrendMsg(data: CarModelDataModel)
//   fun toCalcLandPrice()
//   fun onReloadClick()
//   fun onStickyChange(binding: FragmentCarModelBinding, stickyViews: List<*>)
class NewCarModelFragmentViewModel : BaseViewModel() {

    // 当前车系是否不询价
    private var isDisableAskPrice = false
    var mBinding: FragmentCarModelBinding? = null
    private var mCarModelFImageAdapter: CarModelFImageAdapter? = null
    private var mContext: Activity? = null
    val TAG = ""
    private var pageModel: CarModelDataModel? = null
    var mCarSerialId = ""
    var mCarSerialName = ""

    /**
     * 加载数据
     * @param carModelId 车型id
     * @param cityId 城市id
     */
    private fun loadLightUrl(carModelId: String, cityId: String?) {
        // An empty or null city id returns before any request or cache lookup, and leaves the
        // exception view in whatever state it already has.
        if (TextUtils.isEmpty(cityId)) {
            Log.d(TAG, "车型页短接口-loadUrl-cityId: $cityId")
            return
        }
        val model = DataCache.getCarModelForMemoryCache(carModelId)
        if (model != null && cityId == model._cityId) {
            mCarSerialId = model.serialId.toString()
            isDisableAskPrice = CarDataUtils.isDisableAskPrice(mCarSerialId)
            mCarSerialName = model.serialGroupName
            DataCache.saveCarModelMemory(model)
            updateTopLayoutMsg(model)
            updatePriceLayoutMsg(model)
            updatePriceTrendMsg(model)
            updateBottom(model)
            mBinding?.exceptionView?.let { view -> view.loaded() }
            return
        }
        val url = Urls.CAR_MODEL_LIGHT_URL
        val param = HashMap<String, String?>()
        param["modelId"] = carModelId
        param["cityId"] = cityId
        Log.d(TAG, "车型页短接口-loadUrl-url: $url")
        Log.d(TAG, "车型页短接口-loadUrl-param: $param")
        // When no client is returned, nothing is requested and no loading state is shown.
        val mHttp = IOkHttps.getNewIns(Urls.CAR_MODEL_LIGHT_URL) ?: return
        mHttp.postJson(url, param, object : BaseHttpHandler<CarModelPortModel>() {
            override fun onStart() {
                super.onStart()
                mBinding?.exceptionView?.let { view -> view.loading() }
            }

            override fun onSuccess(response: CarModelPortModel) {
                Log.d(TAG, "车型页短接口-onSuccess: $response")
                // A response without data changes no fields, does not update the layouts and does
                // not mark the view loaded.
                response.data?.let { data ->
                    mCarSerialId = data.serialId.toString()
                    isDisableAskPrice = CarDataUtils.isDisableAskPrice(mCarSerialId)
                    mCarSerialName = data.serialGroupName
                    if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                        // The tracking query is added only on the network path, before the model
                        // is cached. A cache hit reuses the already extended URL, so the query is
                        // never appended twice.
                        val manuQuery = "sgid=${data.serialId}&mid=${data.modelId}&entryid=2281&ad=17451"
                        if (data.manuSaleUrl.contains("?")) {
                            data.manuSaleUrl = "${data.manuSaleUrl}&$manuQuery"
                        } else {
                            data.manuSaleUrl = "${data.manuSaleUrl}?$manuQuery"
                        }
                    }
                    data._cityId = cityId
                    DataCache.saveCarModelMemory(data)
                    updateTopLayoutMsg(data)
                    updatePriceLayoutMsg(data)
                    updatePriceTrendMsg(data)
                    updateBottom(data)
                    mBinding?.exceptionView?.let { view -> view.loaded() }
                }
            }

            override fun onError(msg: String) {
                Log.d(TAG, "车型页短接口-onError: $msg")
            }
        })
    }

    /**
     * 初始化头部布局
     */
    private fun initTopLayout() {
        mBinding?.run {
            mRealPrice.paint.isFakeBoldText = true
            mLocalityPrice.paint.isFakeBoldText = true
            mLocalityPriceUnit.paint.isFakeBoldText = true
            mCarModelImageList.run {
                Recyclers.initRecyclerHorizontaLLinear(this)
                Recyclers.setPaddingDivider(this, Res.dp2px(2f))
                val carModelImageAdapter = CarModelFImageAdapter()
                // Any image tap opens the photo page, whatever the position.
                carModelImageAdapter.setOnItemClickListener { _, _, _ ->
                    toCarPhotosActivity()
                }
                setAdapter(carModelImageAdapter)
                mCarModelFImageAdapter = carModelImageAdapter
            }
            // 切换车型角标
            mChangeCarModel.setOnClickListener { v: View? ->
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                // Taps made before `pageModel` is set are ignored.
                val model = pageModel ?: return@setOnClickListener
                toCarSelectCarModel(model.serialId.toString(), model.serialGroupName, model.modelId.toString())
            }
            // 实时价列表
            mRealPriceLayout.setOnClickListener { v: View? ->
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                toCalcLandPrice()
            }
            // 询个底价列表
            mLocalityPriceLaout.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                toCarModelQueryPriceActivity(askPriceTvBottom, false)
            }
            // 车型评价
            mCarModelEvaluationLayout.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                val context = mContext ?: return@setOnClickListener
                val model = pageModel
                // Opens only when the overview and its wap URL are present. The URL is opened with
                // both query flags added.
                if (model == null || model.modelOverview == null) return@setOnClickListener
                if (TextUtils.isEmpty(model.modelOverview.ictWapUrl)) return@setOnClickListener
                val url = UrlBuilder.url(model.modelOverview.ictWapUrl)
                        .param("hiddenShareBtn", "0")
                        .param("isHideTopBar", "1")
                        .build()

                Log.d(TAG, "ict300 initTopLayout: 链接:$url")
                UIHelper.startCommonWebView(context, url, false)
            }
        }
    }

    /**
     * 初始化价格区域
     */
    private fun initPriceLayout() {
        mBinding?.run {
            // 降价提醒
            mPriceTrendRemindBtn.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                toPriceDownPage()
            }
            // 最新消息
            mPriceTrendNew.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                val model = pageModel ?: return@setOnClickListener
                val context = mContext ?: return@setOnClickListener
                // Without an article id, neither the tracking event nor the navigation happens.
                if (TextUtils.isEmpty(model.priceTrendArticleId)) return@setOnClickListener
                val bundle = Bundle()
                bundle.putString("id", "" + model.priceTrendArticleId)

                // The event is sent before the activity is started, with position number fixed at
                // 0.
                val sensors = JSONObject()
                sensors.put("dalbelia_series_id", model.serialId.toString())
                sensors.put("dalbelia_content_id", model.priceTrendArticleId)
                sensors.put("dalbelia_position_number", 0)
                DogCat.track("DalbeLia_chooseCar_summarizeTab_mustSee_click_v5270", sensors)
                IntentUtils.startActivity(context, InformationArticleActivity::class.java, bundle)
            }
            // 近期成交
            mMinChengjiaoLayout.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                val model = pageModel ?: return@setOnClickListener
                val context = mContext ?: return@setOnClickListener
                val bundle = Bundle()
                bundle.putString("SerialId", "" + model.serialId)
                bundle.putString(Config.KEY_CAR_MODEL_ID, "" + model.modelId)
                // The deal price list is passed in its string form, and `need_model_id` asks the
                // target page to use the model id given here.
                bundle.putString("ModelListJson", model.dealPriceModels.toString())
                bundle.putBoolean("need_model_id", true)
                IntentUtils.startActivity(context, NewestPriceActivity::class.java, bundle)
            }
        }
    }

    /**
     * 初始化中部菜单列表与广告参配区域
     */
    private fun initMenuAndOther() {
        Log.d(TAG, "初始化金刚区 广告 参配 initMenuAndOther: ---> ")
        mBinding?.run {
            viewCarModelMenuList.setMenuItemClick { url -> onMenuItemClick(url) }
            mCalculatorBtn.setOnClickListener { onCalculatorClick(it) }
            exceptionView.setClickReLoadListener { onReloadClick() }
            mRootScroller.setOnPermanentStickyChangeListener { onStickyChange(this@run, it) }
            // Each section tab is keyed by the id of the section view it scrolls to.
            menuMap.put(R.id.m_car_params_bg_layout, CarModelCustomTab("参配", mCarParamsBgLayout))
            menuMap.put(R.id.m_liangdian_title_layout, CarModelCustomTab("亮点", mLiangdianTitleLayout))
            menuMap.put(R.id.m_jingxiaoshang_title, CarModelCustomTab("经销商", mJingxiaoshangTitle))
            menuMap.put(R.id.m_chezhu_title, CarModelCustomTab("车主说", mChezhuTitle))
            mCarModelMenuBar.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    Log.d(TAG, "菜单选中 onTabSelect: $position")
                    // 切换
                    val tab = menuList[position % menuList.size] as CarModelCustomTab
                    // Tabs whose section is not visible do nothing, and `menuPosition` keeps the
                    // last position that actually scrolled.
                    if (tab.view?.visibility == View.VISIBLE) {
                        mRootScroller.smoothScrollToChildWithOffset(tab.view, Res.dp2px(44f))
                        menuPosition = position
                    }
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
    }

    /**
     * A menu tab that pairs a title with the section view it scrolls to. Both icons are 0, so only
     * the title is supplied.
     */
    class CarModelCustomTab(var title: String, view: View) : CustomTabEntity {
        var view: View? = view

        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }
    }

    private var menuPosition = 0
    private val menuMap = SparseArray<CarModelCustomTab>()

    private fun onCalculatorClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        toCalcLandPrice()
    }

    private fun onMenuItemClick(url: String) {
        when {
            // Menu URLs are matched by prefix. These three open in-page flows, and any other URL
            // goes to the generic dispatcher. That dispatch needs `mContext`, so without it the
            // click is ignored.
            url.startsWith("pcautobrowser://Installment_purchase/") -> {
                toFenQiPage(false)
            }
            url.startsWith("pcautobrowser://bargin/") -> {
                toBargainPage()
            }
            url.startsWith("pcautobrowser://car-price-preference/") -> {
                toCarDiscountActivity()
            }
            else -> mContext?.let { context -> AppUriJumpUtils.dispatchByUrl(context, null, url, 0) }
        }
    }
}
