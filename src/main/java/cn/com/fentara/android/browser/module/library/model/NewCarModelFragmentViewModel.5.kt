package cn.com.fentara.android.browser.module.library.model

import android.text.TextUtils
import android.util.SparseArray
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelCommentAdapter
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelDealerAdapter
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import com.flyco.tablayout.listener.CustomTabEntity
import java.util.ArrayList

class NewCarModelFragmentViewModel : BaseViewModel() {

    private var mBinding: FragmentCarModelBinding? = null
    private var mCarModelDealerAdapter: CarModelDealerAdapter? = null
    private var mCarModelCommentAdapter: CarModelCommentAdapter? = null
    private var isDisableAskPrice: Boolean = false
    private var isShowComment: Boolean = false
    private var isShowSpots: Boolean = false

    private val menuMap: SparseArray<CarModelCustomTab> = SparseArray()
    private val menuList: ArrayList<CustomTabEntity> = ArrayList()

    private fun updateBottom(data: CarModelDataModel) {
        mBinding?.let {
            // A null modelOverview or stateId falls to the else branch. That branch sets no button
            // text, so the text from an earlier call stays.
            when (data.modelOverview?.stateId) {
                -1 -> {
                    it.fenqiTvBottom.alpha = 0.3f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.askPriceTvBottom.text = "获取底价"
                    it.tvMaxdiscount.gone()
                    it.redPacketLayout.gone()
                }
                0 -> {
                    it.fenqiTvBottom.alpha = 0.3f
                    it.askPriceLayoutBottom.alpha = 0.3f
                    it.askPriceTvBottom.text = "暂未上市"
                    it.tvMaxdiscount.gone()
                    it.redPacketLayout.gone()
                }
                1 -> {
                    it.fenqiTvBottom.alpha = 1f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.askPriceTvBottom.text = "立即抢购"
                    // The red packet and the lowest-price text are never shown together. A
                    // non-empty manuSaleUrl picks the red packet.
                    if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                        // 有优惠
                        it.redPacketLayout.visible()
                        it.tvMaxdiscount.gone()
                    } else {
                        it.redPacketLayout.gone()
                        it.tvMaxdiscount.visible()
                        // dealerPrice takes precedence over gfPrice and always gets "万" appended.
                        // With neither present, the price text is hidden.
                        if (!TextUtils.isEmpty(data.modelPrice.dealerPrice)) {
                            it.tvMaxdiscount.text = "最低价" + data.modelPrice.dealerPrice + "万起"
                        } else if (!TextUtils.isEmpty(data.modelOverview.gfPrice)) {
                            // A gfPrice that already holds "万" gets only "起" appended: "12.5万"
                            // gives "最低价12.5万起", while "12.5" also gives "最低价12.5万起".
                            if (data.modelOverview.gfPrice.contains("万")) {
                                it.tvMaxdiscount.text = "最低价" + data.modelOverview.gfPrice + "起"
                            } else {
                                it.tvMaxdiscount.text = "最低价" + data.modelOverview.gfPrice + "万起"
                            }
                        } else {
                            it.tvMaxdiscount.gone()
                        }
                    }
                }
                2 -> {
                    it.fenqiTvBottom.alpha = 1f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.askPriceTvBottom.text = "立即抢购"
                    if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                        // 有优惠
                        it.redPacketLayout.visible()
                        it.tvMaxdiscount.gone()
                    } else {
                        it.redPacketLayout.gone()
                        it.tvMaxdiscount.visible()
                        if (!TextUtils.isEmpty(data.modelPrice.dealerPrice)) {
                            it.tvMaxdiscount.text = "最低价" + data.modelPrice.dealerPrice + "万起"
                        } else if (!TextUtils.isEmpty(data.modelOverview.gfPrice)) {
                            if (data.modelOverview.gfPrice.contains("万")) {
                                it.tvMaxdiscount.text = "最低价" + data.modelOverview.gfPrice + "起"
                            } else {
                                it.tvMaxdiscount.text = "最低价" + data.modelOverview.gfPrice + "万起"
                            }
                        } else {
                            it.tvMaxdiscount.gone()
                        }
                    }
                }
                3 -> {
                    it.fenqiTvBottom.alpha = 0.3f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.askPriceTvBottom.text = "预约试驾"
                    it.tvMaxdiscount.gone()
                    it.redPacketLayout.gone()
                }
                else -> {
                    it.fenqiTvBottom.alpha = 1f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.tvMaxdiscount.gone()
                    it.redPacketLayout.gone()
                }
            }

            // Only goldSales and dealers count here; nearDealers alone leaves the contact button
            // dimmed at 0.3.
            if ((data.goldSales != null && !data.goldSales.isEmpty()) || (data.dealers != null && !data.dealers.isEmpty())) {
                it.tvContactSalesModel.alpha = 1f
            } else {
                it.tvContactSalesModel.alpha = 0.3f
            }

            // This runs last so that a disabled ask price dims all three buttons whatever the sale
            // state or the sales check set above.
            if (isDisableAskPrice) {
                it.askPriceLayoutBottom.alpha = 0.3f
                it.fenqiTvBottom.alpha = 0.3f
                it.tvContactSalesModel.alpha = 0.3f
            }
        }
    }

    private fun updateMenu(data: CarModelDataModel) {
        // The tab list is rebuilt on every call in a fixed order: params, optional spots, dealers,
        // then optional comments. isShowComment is set by updateCommentLayout, so that must run
        // first for the same data. SparseArray.get returns null for an id missing from menuMap.
        menuList.clear()
        menuList.add(menuMap[R.id.m_car_params_bg_layout])
        if (isShowSpots) {
            menuList.add(menuMap[R.id.m_liangdian_title_layout])
        }
        menuList.add(menuMap[R.id.m_jingxiaoshang_title])
        if (isShowComment) {
            menuList.add(menuMap[R.id.m_chezhu_title])
        }
        mBinding?.let {
            it.mCarModelMenuBarLayout.visible()
            it.mCarModelMenuBar.setTabData(menuList)
            // Selecting the first tab and scrolling to the top keep the selected tab in step with
            // the visible section.
            it.mCarModelMenuBar.currentTab = 0
            it.mRootScroller.scrollTo(0, 0)
        }
    }

    private fun updateCommentLayout(data: CarModelDataModel) {
        mCarModelCommentAdapter?.setCarModelDataModel(data)
        // The comment section shows only when records is non-null and non-empty. isShowComment
        // follows that result, so the comment tab and the section appear or disappear together.
        if (data.chezhushuo != null && data.chezhushuo.records != null && data.chezhushuo.records.size > 0) {
            mCarModelCommentAdapter?.let {
                it.setCommentData(data.chezhushuo.records)
                it.refreshList()
            }
            mBinding?.let {
                it.mChezhuSticky.visible()
                it.mChezhuPadding.visible()
                it.mChezhuTitle.visible()
                it.mChezhuList.visible()
            }
            isShowComment = true
        } else {
            mBinding?.let {
                it.mChezhuSticky.gone()
                it.mChezhuPadding.gone()
                it.mChezhuTitle.gone()
                it.mChezhuList.gone()
            }
            isShowComment = false
        }
    }

    private fun updateDealerLayout(data: CarModelDataModel) {
        mBinding?.let {
            it.mJingxiaoshangPadding.visible()
            it.mJingxiaoshangTitle.visible()
            it.dealerContentHeader.visible()

            mCarModelDealerAdapter?.setCarModelDataModel(data)
            mCarModelDealerAdapter?.setDealerData(data.dealers)
            mCarModelDealerAdapter?.setNearbyDealerData(data.nearDealers)
            // The header is hidden only when both dealer lists are null or empty. The adapter is
            // still refreshed with the empty lists.
            if ((data.dealers == null || data.dealers.size == 0) && (data.nearDealers == null || data.nearDealers.size == 0)) {
                //全国 和 周边 都为空的时候 隐藏经销商 切换栏
                it.dealerContentHeader.gone()
            }

            mCarModelDealerAdapter?.setFragmentCarModelBinding(mBinding)
            mCarModelDealerAdapter?.refreshList(0)
        }
    }

    /**
     * Both lists are cleared and the header hidden. The dealer title and padding keep whatever
     * visibility they had before.
     */
    private fun updateDealerLayoutWithEmptyData() {
        mCarModelDealerAdapter?.setDealerData(null)
        mCarModelDealerAdapter?.setNearbyDealerData(null)
        mBinding?.dealerContentHeader?.gone()

        mCarModelDealerAdapter?.setFragmentCarModelBinding(mBinding)
        mCarModelDealerAdapter?.refreshList(0)
    }

}
