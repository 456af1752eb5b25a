package cn.com.fentara.android.browser.module.library.model

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.home.CarModelTopItemDecoration
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelCommentAdapter
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelDealerAdapter
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelFSpotsAdapter
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.browser.module.photo.term.HighlightsTermActivity
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.gilde.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

class NewCarModelFragmentViewModel : BaseViewModel() {
    private var mContext: Activity? = null
    private val TAG: String = NewCarModelFragmentViewModel::class.java.simpleName

    //车型ID
    private var mCarModelId: String? = null
    //城市ID
    private var mCityId: String? = null
    private var mCarSerialId: String? = null
    private var mCarSerialName: String? = null

    /**
     * Holds -1 when no tab-initiated scroll is pending. Otherwise it is the sticky index the tab
     * scroll is heading for.
     */
    private var menuPosition = 0

    /**
     * A retry reloads using the model and city IDs currently held, so they must be set before this
     * runs.
     */
    private fun initMenuAndOtherRetry(model: NewCarModelFragmentViewModel) {
        model.loadData(mCarModelId, mCityId)
    }

    private var isShowSpots = false

    class TagViewHolder {
        var rootView: View? = null
        var iconView: ImageView? = null
        var titleView: TextView? = null
        var valueView: TextView? = null
    }

    /**
     * The sticky-view count drives the menu tab: with n views stuck, tab n-1 is selected. For
     * example, 3 sticky views select tab 2. With none stuck, the first tab is selected.
     */
    private fun onStickyViewsChanged(
        model: NewCarModelFragmentViewModel,
        binding: FragmentCarModelBinding,
        mCurrentStickyViews: List<View>
    ) {
        val size = mCurrentStickyViews.size
        Log.d(
            model.TAG,
            "常驻吸顶initMenuAndOther: newStickyView?.id:" + mCurrentStickyViews.size
        )
        if (size == 0) {
            binding.mCarModelMenuBar.currentTab = 0
        } else {
            val pos = size - 1
            // A menuPosition of -1 means no tab-driven scroll is pending, so the tab follows the
            // scroll position. Any other value holds the tab still until the scroll reaches that
            // position.
            if (model.menuPosition == -1) {
                // The modulo keeps the index within tabCount. For example, pos 2 with 2 tabs gives
                // tab 0. tabCount must be nonzero here, or the Int modulo throws.
                binding.mCarModelMenuBar.currentTab = (pos) % binding.mCarModelMenuBar.tabCount
            } else if (model.menuPosition == pos) {
                // The target section is now stuck, so the pending tab scroll is finished and the
                // tab goes back to following the scroll.
                model.menuPosition = -1
            }
        }
    }

    private var mBinding: FragmentCarModelBinding? = null

    private var mCarModelFSpotsAdapter: CarModelFSpotsAdapter? = null
    private fun initLightspot() {
        //亮点
        mBinding?.apply {
            mLiangdianList?.let { liangdianList ->
                Recyclers.initRecyclerHorizontaLLinear(liangdianList).apply {
                    Recyclers.setPaddingDivider(liangdianList, Res.dp2px(2.0f))
                }
                CarModelFSpotsAdapter().let {
                    liangdianList.adapter = it
                    mCarModelFSpotsAdapter = it
                    it.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                        mCarModelFSpotsAdapter?.getItem(position)?.apply {
                            // Type 10 entries are single spots and can be cast to SpotListDTO.
                            // Every other type, including the type 11 "more" entry added in
                            // updateSpotsLayoutMsg, opens the full highlights list.
                            if (itemType == 10) {
                                val spotListDTO = (this as CarModelDataModel.SpotsDTO.SpotListDTO)
                                val bundle = Bundle().apply {
                                    putString("modelId", mCarModelId)
                                    putString(Config.HIGHLIGHTS_CONFIG_ID, spotListDTO.configId)
                                    putString(Config.KEY_CAR_SERIAL_ID, mCarSerialId)
                                    putString(Config.KEY_SERIAL_NAME, mCarSerialName)
                                }
                                val intent = Intent(
                                    mContext,
                                    HighlightsTermActivity::class.java
                                ).apply {
                                    putExtra("extra", bundle)
                                }
                                mContext?.startActivity(intent)
                            } else {
                                mContext?.let {
                                    toHighlightsList(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //经销商列表数据
    private var mCarModelDealerAdapter: CarModelDealerAdapter? = null
    private fun initDealer() {
        mBinding?.mJingxiaoshangList?.let {
            Recyclers.initRecyclerLinear(it).apply {
                mCarModelDealerAdapter = CarModelDealerAdapter(mContext)
                it.adapter = mCarModelDealerAdapter
            }
        }
        // Latitude is kept as a string. An empty value or the string form of Double.MIN_VALUE
        // means no location is known, so the "near me" sort tab is hidden.
        if (TextUtils.isEmpty(Env.latitude) || Env.latitude == Double.MIN_VALUE.toString()) {
            mBinding?.let { gone(it.nearMeTv) }
        } else {
            mBinding?.let {
                visible(it.nearMeTv)
            }
        }
        mBinding?.apply {
            // The default tab is marked selected without calling refreshList; only the click
            // handlers reload the list.
            changeDealerTab(0)
            defaultTv.setOnClickListener { v ->
                changeDealerTab(0)
                mCarModelDealerAdapter?.refreshList(0)
            }
            nearMeTv.setOnClickListener { v ->
                changeDealerTab(1)
                mCarModelDealerAdapter?.refreshList(1)
            }
            discountTv.setOnClickListener { v ->
                changeDealerTab(2)
                mCarModelDealerAdapter?.refreshList(2)
            }
            scoreTv.setOnClickListener { v ->
                changeDealerTab(3)
                mCarModelDealerAdapter?.refreshList(3)
            }
        }
    }
    /**
     * At most one of the four sort tabs is selected. A pos outside 0..3 clears all four.
     */
    private fun changeDealerTab(pos: Int) {
        mBinding?.defaultTv?.isSelected = pos == 0
        mBinding?.nearMeTv?.isSelected = (1 == pos)
        mBinding?.discountTv?.isSelected = (2 == pos)
        mBinding?.scoreTv?.isSelected = (3 == pos)
    }

    private var mCarModelCommentAdapter: CarModelCommentAdapter? = null
    private fun initOwner() {
        //车主
        mBinding?.let {
            it.mChezhuList?.let { mChezhuList ->
                Recyclers.initRecyclerLinear(mChezhuList)
                mCarModelCommentAdapter = CarModelCommentAdapter(mContext)
                mChezhuList.addItemDecoration(CarModelTopItemDecoration(8))
                mChezhuList.adapter = mCarModelCommentAdapter
            }
        }

    }

    private fun updateSpotsLayoutMsg(data: CarModelDataModel) {
        mBinding?.let { binding ->
            isShowSpots =
                (data.modelOverview != null && data.modelOverview.isShowDiff == 1) && data.spots != null
                        && data.spots.spotList.isNotEmpty()
            if (!isShowSpots) {
                gone(binding.mLiangdianSticky)
                gone(binding.mLiangdianList)
                gone(binding.mLiangdianListLayout)
                gone(binding.mLiangdianTitleLayout)
                gone(binding.mLiangdianPadding)
            } else {
                val data1: MutableList<MultiItemEntity> = ArrayList()
                // At most 10 spots are listed, and the "more" entry is added above 4. For example,
                // 12 spots give 10 entries plus "more" (11 items), 5 give 5 plus "more", and 3
                // give just 3.
                val more = data.spots.spotList.size > 4
                if (data.spots.spotList.size > 10) data1.addAll(data.spots.spotList.take(10)) else data1.addAll(
                    data.spots.spotList
                )
                // trailing "more" entry, shown when there are more than 4 spots
                if (more) data1.add(object : MultiItemEntity {
                    override val itemType: Int
                        get() = 11
                })
                mCarModelFSpotsAdapter?.setNewInstance(data1)
                // The count comes from spotNum, not from the list size, so it can exceed the
                // number of entries shown.
                binding.mLiangdianNum.text = data.spots.spotNum.toString() + "项"
                visible(binding.mLiangdianSticky)
                visible(binding.mLiangdianList)
                visible(binding.mLiangdianListLayout)
                visible(binding.mLiangdianTitleLayout)
                visible(binding.mLiangdianPadding)
            }
        }
    }

    private fun updateCarParamLayoutMsg(data: CarModelDataModel) {
        mBinding?.apply {
            data.modelOverview?.configInfo?.let { configInfo ->
                with(mutableListOf<TagViewHolder>()) {
                    TagViewHolder().apply {
                        rootView = mCarParamsBtn1
                        titleView = paramsTitle1
                        valueView = paramsDetail1
                        iconView = paramsIcon1
                        add(this)
                    }
                    TagViewHolder().apply {
                        rootView = mCarParamsBtn2
                        titleView = paramsTitle2
                        valueView = paramsDetail2
                        iconView = paramsIcon2
                        add(this)
                    }
                    TagViewHolder().apply {
                        rootView = mCarParamsBtn3
                        titleView = paramsTitle3
                        valueView = paramsDetail3
                        iconView = paramsIcon3
                        add(this)
                    }
                    TagViewHolder().apply {
                        rootView = mCarParamsBtn4
                        titleView = paramsTitle4
                        valueView = paramsDetail4
                        iconView = paramsIcon4
                        add(this)
                    }
                    // Only four parameter slots exist. Extra configInfo entries are dropped, and
                    // with fewer entries the leftover slots keep their current state. For example,
                    // 6 entries fill slots 1 to 4, and 2 entries fill only slots 1 and 2.
                    val dataSize = if (configInfo.size > this.size) this.size else configInfo.size
                    for (index in 0 until dataSize) {
                        get(index).apply {
                            configInfo[index].let {
                                titleView?.text = it.name
                                valueView?.text = it.value
                                GlideUtils.loadImage(it.logo, iconView!!)
                                rootView?.let {
                                    visible(it)
                                }
                            }
                        }
                    }
                }
                // isNewPower equal to 1 picks the energy background; any other value gets the oil
                // background.
                if (data.modelOverview?.isNewPower == 1) mCarParamsLayout.setBackgroundResource(
                    R.drawable.smart_car_params_bg_energy_low
                ) else mCarParamsLayout.setBackgroundResource(R.drawable.smart_car_params_bg_oil_low)
                mCarParamsLayout.setOnClickListener { v -> onCarParamsClicked(this@NewCarModelFragmentViewModel, v) }
                visible(mCarParamsBgLayout)
                loadCarParam()
            }
        }
    }
}
