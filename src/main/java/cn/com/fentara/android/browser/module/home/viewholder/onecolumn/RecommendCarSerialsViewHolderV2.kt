/*
 * Drives one home-feed card that shows either a hot-brand panel or the details of one recommended
 * car series, picked from a horizontal strip of tabs. Data arrives through the view model's
 * homePageRecommendData LiveData and is cached in mHomePageRecommendsBean. setSelect rebuilds the
 * tab list from that cache, chooses the visible panel, fills it through the bind methods and
 * stores the chosen index in the tab adapter. The panel click handlers read that stored
 * selectPosition back to decide which series to open, so they act only after setSelect has run.
 * The card stays at zero height until data with content is present, and it returns to the first
 * tab on each RecommendStatusEvent while registered with EventBus between onCreate and onDestroy.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendCarSerialsV2Binding
import cn.com.dalbelia.android.browser.ui.view.CenterLayoutManager
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.navigate
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.eventbus.RecommendStatusEvent
import cn.com.fentara.android.browser.model.HomePageRecommendsBean
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity
import cn.com.fentara.android.browser.module.askprice.newestPrice.NewestPriceActivity
import cn.com.fentara.android.browser.module.brand.BrandListFragment
import cn.com.fentara.android.browser.module.home.HomeSensorsHelper
import cn.com.fentara.android.browser.module.home.adapter.HotBrandAdapter
import cn.com.fentara.android.browser.module.home.adapter.PriceOptionAdapter
import cn.com.fentara.android.browser.module.home.adapter.RecommendCarSerialAdapter
import cn.com.fentara.android.browser.module.home.recommend.serials.RecommendCarSerialsViewModel
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐车系
 */
class RecommendCarSerialsViewHolderV2(itemView: View, recommendCarSerialsViewModel: RecommendCarSerialsViewModel) :
        BaseViewHolder(itemView) {

    companion object {
        const val type = R.layout.item_home_recommend_car_serials_v2
        const val id = ""
    }

    private val mBinding: ItemHomeRecommendCarSerialsV2Binding = ItemHomeRecommendCarSerialsV2Binding.bind(itemView)
    private val mRecommendCarSerialAdapter = RecommendCarSerialAdapter(null)
    /**
     * Read once when the holder is built, so the item widths computed in the bind methods use this
     * width, not the width at bind time.
     */
    private var mScreenWidth = ScreenUtil.getScreenWidth(ContextHelper.getApplication())
    /**
     * Last bean delivered by the view model. setSelect rebuilds everything from it, so nothing is
     * shown until the observer has set it.
     */
    private var mHomePageRecommendsBean: HomePageRecommendsBean? = null
    private val mHotBrandAdapter = HotBrandAdapter()
    private val mPriceOptionAdapter = PriceOptionAdapter()
    private val mRecommendCarSerialsViewModel = recommendCarSerialsViewModel


    /**
     * Wires every list and click handler once per holder. The card's height is forced to 0 first,
     * so it takes no space until setSelect finds data to show.
     */
    init {

        // 开始隐藏
        mBinding.root.layoutParams.height = 0

        // The tab strip needs CenterLayoutManager because smoothScrollRecyclerView only scrolls
        // when it finds that type.
        mBinding.recommendCarSerialsRv.layoutManager = CenterLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recommendCarSerialsRv.adapter = mRecommendCarSerialAdapter

        // Tapping a tab rebuilds the list and switches panels through setSelect, then scrolls the
        // strip to that tab.
        mRecommendCarSerialAdapter.setOnItemClickListener { adapter, view, position ->
            setSelect(position)
            smoothScrollRecyclerView(position)
        }
        // 热门品牌
        mBinding.hotBrandRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Positions outside the adapter's data are ignored, so a stale click after new data
        // arrives does nothing.
        mHotBrandAdapter.setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < mHotBrandAdapter.data.size) {
                // Index 4, the fifth cell (each cell is a fifth of the row), dispatches the full
                // brand-list URL and is tracked as 全部品牌. Every other index opens BrandListFragment
                // with that brand's id and name.
                if (position == 4) {
                    AppUriJumpUtils.dispatchByUrl(
                            PcAcManager.getInstance().currentActivity,
                            null,
                            "pcautobrowser://chexingku/?tabIndex=0&showBrands=true",
                            0
                    )
                    HomeSensorsHelper.trackHomeSeriesRecommendClick("", "", "全部品牌", -1)
                } else {
                    val bean = mHotBrandAdapter.data[position]
                    val id = bean.id
                    val name = bean.name
                    navigate(
                            BrandListFragment::class.java,
                            bundleOf("bid" to id, "name" to name)
                    )
                    HomeSensorsHelper.trackHomeSeriesRecommendClick("", id, bean.name, -1)
                }
            }
        }
        // 价格区间
        mBinding.priceOptionRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Each price range jumps to the condition search with the option's value appended to the
        // URL path. The option's title is what gets tracked.
        mPriceOptionAdapter.setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < mPriceOptionAdapter.data.size) {
                AppUriJumpUtils.dispatchByUrl(
                        itemView.context as Activity,
                        null,
                        "pcautobrowser://condition-findCar/${mPriceOptionAdapter.data[position]!!.value}",
                        0
                )

                HomeSensorsHelper.trackHomeSeriesRecommendClick("", "", mPriceOptionAdapter.data[position]!!.title, -1)
            }
        }


        // 图片去看图
        mBinding.carPicIv.setOnClickListener {
            // The four panel handlers share one pattern: read the tab adapter's selectPosition,
            // check it is in range, and check the entry is a series rather than the hot-brand
            // title. Gallery, detail and config also require an id above 0.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val selectPos = mRecommendCarSerialAdapter.selectPosition
            if (selectPos >= 0 && selectPos < mRecommendCarSerialAdapter.data.size) {
                val multiItemEntity = mRecommendCarSerialAdapter.data[selectPos]
                if (multiItemEntity is HomePageRecommendsBean.HomeRecommendSerialsBean) {
                    if (multiItemEntity.id > 0) {
                        val intent = Intent(context, CarAtlasActivity::class.java)
                        intent.putExtra("carSerialId", multiItemEntity.id.toString())
                        intent.putExtra("where", "CarSerialActivity")
                        intent.putExtra("typeId", "1")
                        context.startActivity(intent)
                        HomeSensorsHelper.trackHomeSeriesRecommendClick(multiItemEntity.id.toString(), "", "图库", selectPos)
                    }
                }
            }
        }
        // 车系详情
        val carSerialDetailViewLister = View.OnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val selectPos = mRecommendCarSerialAdapter.selectPosition
            if (selectPos >= 0 && selectPos < mRecommendCarSerialAdapter.data.size) {
                val multiItemEntity = mRecommendCarSerialAdapter.data[selectPos]
                if (multiItemEntity is HomePageRecommendsBean.HomeRecommendSerialsBean) {
                    if (multiItemEntity.id > 0) {
                        val intent = Intent(context, CarSerialActivity::class.java)
                        intent.putExtra("id", multiItemEntity.id.toString())
                        context.startActivity(intent)
                        HomeSensorsHelper.trackHomeSeriesRecommendClick(multiItemEntity.id.toString(), "", "车系详情页", selectPos)
                    }
                }
            }
        }
        // The value text and its caption both open the series detail, so one listener is shared.
        mBinding.carSerialDetailTv.setOnClickListener(carSerialDetailViewLister)
        mBinding.carSerialDetailTxt.setOnClickListener(carSerialDetailViewLister)
        // 车系配置
        val carSerialConfigViewListener = View.OnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val selectPos = mRecommendCarSerialAdapter.selectPosition
            if (selectPos >= 0 && selectPos < mRecommendCarSerialAdapter.data.size) {
                val multiItemEntity = mRecommendCarSerialAdapter.data[selectPos]
                if (multiItemEntity is HomePageRecommendsBean.HomeRecommendSerialsBean) {
                    if (multiItemEntity.id > 0) {
                        val bundle = Bundle()
                        bundle.putString("carSerialTitle", multiItemEntity.name)
                        bundle.putString("id", multiItemEntity.id.toString())
                        bundle.putBoolean("isZN", false)
                        bundle.putString("parameterName", "来自车系参配")
                        bundle.putBoolean("isICT", false)
                        IntentUtils.startActivity(context, CarParameterOverActivity::class.java, bundle)
                        HomeSensorsHelper.trackHomeSeriesRecommendClick(multiItemEntity.id.toString(), "", "车系配置", selectPos)
                    }
                }
            }
        }
        mBinding.carSerialConfigTv.setOnClickListener(carSerialConfigViewListener)
        mBinding.carSerialConfigTxt.setOnClickListener(carSerialConfigViewListener)
        // 社区
        val carSerialRidersViewListener = View.OnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val selectPos = mRecommendCarSerialAdapter.selectPosition
            if (selectPos >= 0 && selectPos < mRecommendCarSerialAdapter.data.size) {
                val multiItemEntity = mRecommendCarSerialAdapter.data[selectPos]
                if (multiItemEntity is HomePageRecommendsBean.HomeRecommendSerialsBean) {
                    // An empty appUrl is overwritten in the bean itself, so later clicks on this
                    // series reuse the community URL. Unlike the other handlers, no id check is
                    // made here.
                    if (TextUtils.isEmpty(multiItemEntity.appUrl)) {
                        multiItemEntity.appUrl = "pcautobrowser://community"
                    }
                    AppUriJumpUtils.dispatchByUrl(
                            context as Activity?,
                            null,
                            multiItemEntity.appUrl,
                            0,
                            "首页推荐车系"
                    )

                    HomeSensorsHelper.trackHomeSeriesRecommendClick(multiItemEntity.id.toString(), "", "社区", selectPos)
                }

            }
        }
        mBinding.carSerialRidersTv.setOnClickListener(carSerialRidersViewListener)
        mBinding.carSerialRidersTxt.setOnClickListener(carSerialRidersViewListener)


        mBinding.checkPriceTv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val selectPos = mRecommendCarSerialAdapter.selectPosition
            if (selectPos >= 0 && selectPos < mRecommendCarSerialAdapter.data.size) {
                val multiItemEntity = mRecommendCarSerialAdapter.data[selectPos]
                if (multiItemEntity is HomePageRecommendsBean.HomeRecommendSerialsBean) {
                    // Uses the same priceLegal tests as bindCarSerialData, so the action matches
                    // the button label. With neither price legal, the label reads 询底价 and this
                    // opens AskPriceActivity. Otherwise it reads 查成交价 and opens
                    // NewestPriceActivity.
                    if (!priceLegal(multiItemEntity.dealPrice) && !priceLegal(multiItemEntity.dealPriceNationwide)) {
                        // 走询底价
                        val bundle = Bundle()
                        bundle.putInt("Type", 0)
                        val serialId = multiItemEntity.id.toString()
                        bundle.putString("SerialId", serialId)
                        bundle.putString("EntryId", "195")
                        if (!TextUtils.isEmpty(serialId)) {
                            IntentUtils.startActivity(context, AskPriceActivity::class.java, bundle)
                        }
                    } else {
                        // 看成交价
                        val bundle = Bundle()
                        bundle.putString("SerialId", multiItemEntity.id.toString())
                        IntentUtils.startActivity(context, NewestPriceActivity::class.java, bundle)
                        HomeSensorsHelper.trackCheckPriceClick(multiItemEntity.id.toString())
                    }
                }
            }
        }

        // Each delivery replaces the cache and resets to the first tab. That tab is the hot-brand
        // entry when hot brands exist; otherwise it is the first series. The observer is attached
        // before the load below is requested.
        recommendCarSerialsViewModel.homePageRecommendData.observe(recommendCarSerialsViewModel.owner) {
            mHomePageRecommendsBean = it
            setSelect(0)
            smoothScrollRecyclerView(0)
        }
        // 首次加载配车配置
        loadRecommendConfigData()
    }

    /**
     * Scrolls the tab strip toward selectPos, passing a fresh RecyclerView.State. With any other
     * layout manager it does nothing.
     */
    private fun smoothScrollRecyclerView(selectPos: Int) {
        var layoutManager = mBinding.recommendCarSerialsRv.layoutManager
        if (layoutManager is CenterLayoutManager) {
            layoutManager.smoothScrollToPosition(mBinding.recommendCarSerialsRv, RecyclerView.State(), selectPos)
        }
    }

    fun bindPriceOptionData(data: List<HomePageRecommendsBean.HomePriceOptionsBean>) {
        // The null-adapter check makes the decoration and width setup run only on the first bind.
        // Adding the decoration on every bind would stack extra left offsets.
        if (mBinding.priceOptionRv.adapter == null) {
            // 价格区间之间的间距
            val priceOptionSpace = Res.dp2px(8.0f)
            // Only items after the first get a left gap, so four cells have three gaps, matching
            // the three in the width formula below.
            mBinding.priceOptionRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.left = priceOptionSpace
                    }
                }
            })
            mBinding.priceOptionRv.adapter = mPriceOptionAdapter
            // Four cells fill the row minus 12dp margins on each side and three 8dp gaps. For
            // example, on a 1080 px screen at 3x density: (1080 − 36·2 − 24·3) / 4 = 936 / 4 = 234
            // px.
            mPriceOptionAdapter.setItemWidth((mScreenWidth - Res.dp2px(12.0f) * 2 - priceOptionSpace * 3) / 4)
        }
        mPriceOptionAdapter.setNewData(data)
    }

    fun bindHotBrandData(data: List<HomePageRecommendsBean.HomeHotBrandBean>) {
        if (mBinding.hotBrandRv.adapter == null) {
            mBinding.hotBrandRv.adapter = mHotBrandAdapter
            // Five cells share the row minus 12dp margins. At 1080 px and 3x density that is (1080
            // − 72) / 5, about 201 px each.
            mHotBrandAdapter.setItemWidth((mScreenWidth - Res.dp2px(12.0f) * 2) / 5)
        }
        mHotBrandAdapter.setNewData(data)
    }

    /**
     * setSelect passes the bean at the selected tab, so these views always describe the series the
     * panel click handlers will open.
     */
    fun bindCarSerialData(data: HomePageRecommendsBean.HomeRecommendSerialsBean) {
        GlideUtils.loadImageRoundConner(
                data.photo ?: "",
                mBinding.carPicIv,
                R.drawable.icon_def_living_car,
                2
        )

        // A count of 0 or below hides the label with INVISIBLE, keeping its space in the layout. A
        // count of 36 shows 36张图.
        if (data.photoCount <= 0) {
            mBinding.carPicCountTv.visibility = View.INVISIBLE
        } else {
            mBinding.carPicCountTv.visibility = View.VISIBLE
            mBinding.carPicCountTv.text = String.format(Locale.US, "%d张图", data.photoCount)
        }

        // minPrice is a string. "12.98" shows 12.98万起, "0" or a negative value shows 暂无报价, and
        // text that toFloat cannot parse falls into the catch and is shown as it stands.
        try {
            if (data.minPrice.toFloat() <= 0) {
                mBinding.carSerialDetailTv.text = "暂无报价"
            } else {
                mBinding.carSerialDetailTv.text = String.format(Locale.US, "%s万起", data.minPrice)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.carSerialDetailTv.text = data.minPrice
        }

        mBinding.carSerialConfigTv.text = data.kind

        mBinding.carSerialRidersTv.text = data.interactStr

        // The local deal price wins over the nationwide one. When neither passes priceLegal, the
        // row becomes the ask-for-floor-price prompt with an empty price.
        if (priceLegal(data.dealPrice)) {
            mBinding.strikePriceTxt.text = "今日最低成交价"
            mBinding.strikePriceTv.text = data.dealPrice
            mBinding.checkPriceTv.text = "查成交价"
        } else if (priceLegal(data.dealPriceNationwide)) {
            mBinding.strikePriceTxt.text = "今日最低成交价"
            mBinding.strikePriceTv.text = data.dealPriceNationwide
            mBinding.checkPriceTv.text = "查成交价"
        } else {
            mBinding.strikePriceTxt.text = "了解行情，别买贵了，免费获取底价"
            mBinding.strikePriceTv.text = ""
            mBinding.checkPriceTv.text = "询底价"
        }
    }

    /**
     * Rejects null, empty, the literal text "null" and exactly "0". Only these exact strings fail,
     * so a value such as "0.0" counts as legal.
     */
    fun priceLegal(price: String?): Boolean {
        return !TextUtils.isEmpty(price) && !TextUtils.equals("null", price) && !TextUtils.equals("0", price)
    }

    /**
     * Hides the card when there is no bean. Otherwise it shows the card, rebuilds the tab list
     * and, if position is in range, shows the matching panel and marks that tab selected.
     */
    private fun setSelect(position: Int) {
        if (mHomePageRecommendsBean == null) {
            mBinding.root.layoutParams.height = 0
            mBinding.root.requestLayout()
            return
        }
        // Hot brands alone are enough to show the card. The card is hidden here only when both
        // collections are null or empty.
        if (mHomePageRecommendsBean?.hotBrands == null || mHomePageRecommendsBean?.hotBrands!!.isEmpty()) {
            if (mHomePageRecommendsBean?.recommendSerials == null || mHomePageRecommendsBean?.recommendSerials!!.isEmpty()) {
                mBinding.root.layoutParams.height = 0
                mBinding.root.requestLayout()
                return
            }
        }
        if (mHomePageRecommendsBean != null) {
            // 样式修改,先设置高度
            mBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.root.requestLayout()

            // Tab order: one hot-brand title entry first when hot brands exist, then every series
            // if the recommend setting allows.
            val list = mutableListOf<MultiItemEntity>()
            if (list.isEmpty()) {
                if (mHomePageRecommendsBean?.hotBrands != null && !mHomePageRecommendsBean?.hotBrands!!.isEmpty()) {
                    list.add(HomePageRecommendsBean.HomeHotBrandTitleBean())
                }

                // Read on every call with a default of true, so a changed setting takes effect the
                // next time setSelect runs.
                val isRecommendMenuOpen = PreferencesUtils.getPreference(
                        context,
                        "setting_menu_state",
                        "recommend",
                        true
                )
                if (isRecommendMenuOpen &&
                        mHomePageRecommendsBean?.recommendSerials != null &&
                        !mHomePageRecommendsBean?.recommendSerials!!.isEmpty()
                ) {
                    list.addAll(mHomePageRecommendsBean?.recommendSerials!!)
                }
            }

            mRecommendCarSerialAdapter.setNewData(list)
            // The list can still end empty when hot brands are absent and the recommend setting is
            // off, so the card is hidden again.
            if (list.isEmpty()) {
                mBinding.root.layoutParams.height = 0
                mBinding.root.requestLayout()
                return
            }
            // The adapter has already been given the new list before this bound check skips the
            // selection.
            if (position < 0 || position >= list.size || list.size <= 0) {
                return
            }
            val serialsBean = list[position]
            // The title entry swaps the series panel for the brand panel and fills both of its
            // grids from the cached bean.
            if (serialsBean is HomePageRecommendsBean.HomeHotBrandTitleBean) {
                mBinding.hotBrandLl.visibility = View.VISIBLE
                mBinding.recommendCarSerialsCl.visibility = View.GONE
                // 热门品牌卡片
                bindHotBrandData(mHomePageRecommendsBean!!.hotBrands)
                bindPriceOptionData(mHomePageRecommendsBean!!.recommendPricerangeOptions)
            } else if (serialsBean is HomePageRecommendsBean.HomeRecommendSerialsBean) {
                mBinding.hotBrandLl.visibility = View.GONE
                mBinding.recommendCarSerialsCl.visibility = View.VISIBLE

                bindCarSerialData(serialsBean)
                // This tracking runs on every selection that lands on a series, including the
                // automatic selection of index 0 after data arrives or an event is received.
                HomeSensorsHelper.trackHomeSeriesRecommendClick(serialsBean.id.toString(), "", serialsBean.name, position)
            }
            // Stored last. The click handlers set up in init read it back to find the current
            // series.
            mRecommendCarSerialAdapter.setSelectPosition(position)
        }
    }

    /**
     * Only asks the view model to load. The result comes back through the LiveData observer
     * attached in init.
     */
    private fun loadRecommendConfigData() {
        mRecommendCarSerialsViewModel.loadRecommendConfigData()
    }

    /**
     * Delivered on the main thread. It rebuilds the tabs from the cached bean, re-reading the
     * recommend setting, and returns to the first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecommendStatusEvent) {
        setSelect(0)
        smoothScrollRecyclerView(0)
    }

    /**
     * Registration ties event delivery to the holder's lifecycle, and the unregister in onDestroy
     * ends it.
     */
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
