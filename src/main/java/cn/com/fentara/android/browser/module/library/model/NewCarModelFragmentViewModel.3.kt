package cn.com.fentara.android.browser.module.library.model

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.model.PullScreenWebView
import cn.com.fentara.android.browser.module.dealer.DealerMainActivity
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialBargainActivity
import cn.com.fentara.android.browser.module.library.serial.JqDjAd
import cn.com.fentara.android.browser.module.library.serial.model.DealerInfo
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.activity.CarAdActivity
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.config.Config
import com.velrelin.android.basic.Mofang
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

class NewCarModelFragmentViewModel : BaseViewModel() {

    private val TAG = ""
    private var mIOkHttps: IOkHttps? = null
    var mContext: Activity? = null
    var mBinding: FragmentCarModelBinding? = null

    private var pageModel: CarModelDataModel? = null

    private var isDisableAskPrice: Boolean = false
    private var adText551: AdUtils.AdInfo? = null
    private var adInfoText: AdUtils.AdInfo? = null

    /**
     * loadYouLikeAd ：广告点，加载广告
     */
    private fun loadYouLikeAd(userArea: String) {
        if (pageModel == null) {
            return
        }
        val url = UrlBuilder.url(Urls.CAR_MODEL_AD)
            .param("serialId", pageModel!!.serialId.toString())
            .param("userArea", userArea)
            .build()
        Log.d(TAG, "b端点金广告 loadYouLikeAd: ---> url:$url")
        // No request is sent and the layout is left unchanged when there is no HTTP client.
        if (mIOkHttps != null) {
            mIOkHttps!!.get(url, object : BaseHttpHandler<JqDjAd>() {
                override fun onSuccess(response: JqDjAd) {
                    // Any non-negative status with an ad shows the banner. A negative status, a
                    // missing ad or a request error hides both the layout and its padding.
                    if (response.status > -1 && response.djAd != null) {
                        // The binding is read once, so the close listener hides the same layout
                        // that this response filled in.
                        val binding = mBinding
                        if (binding != null) {
                            binding.mFengqiAdText.text = response.djAd.title
                            binding.mFenqiAdLayout.visible()
                            binding.mFenqiAdLayoutPadding.visible()
                            binding.mFenqiAdLayout.setOnClickListener { view ->
                                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                val bundle = Bundle()
                                // An ad without a jump URL still shows, but tapping it opens
                                // nothing.
                                if (!TextUtils.isEmpty(response.djAd.jumpUrl)) {
                                    bundle.putString("url", response.djAd.jumpUrl)
                                    IntentUtils.startActivity(mContext!!, CarAdActivity::class.java, bundle)
                                }
                            }
                            binding.mFengqiAdClose.setOnClickListener { view ->
                                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                binding.mFenqiAdLayout.gone()
                                binding.mFenqiAdLayoutPadding.gone()
                            }
                        }
                    } else {
                        if (mBinding != null) {
                            mBinding!!.mFenqiAdLayout.gone()
                            mBinding!!.mFenqiAdLayoutPadding.gone()
                        }
                    }
                }

                override fun onError(msg: String) {
                    if (mBinding != null) {
                        mBinding!!.mFenqiAdLayout.gone()
                        mBinding!!.mFenqiAdLayoutPadding.gone()
                    }
                }
            })
        }
    }

    // ======================================  拼团横幅跳转直播页 ====================================================
    private fun toFengTuanLive() {
        if (pageModel == null || mContext == null) {
            return
        }
        if (pageModel!!.buyCarGroup != null && pageModel!!.buyCarGroup.activitys != null
            && pageModel!!.buyCarGroup.activitys.size > 0
        ) {
            // Only the first group-buy activity is used, and only when its id is positive.
            if (pageModel!!.buyCarGroup.activitys[0].id > 0) {
                //mofang统计
                Mofang.onExtEvent(mContext, 13196, "event", null, 0, null, null, null)
                val bundle = Bundle()
                bundle.putString("url", pageModel!!.buyCarGroup.activitys[0].liveUrl)
                bundle.putInt("hiddenShareBtn", 1) //不带分享功能
                IntentUtils.startActivity(mContext!!, PullScreenWebViewActivity::class.java, bundle)
            }
        }
    }

    // ======================================ad点击 start====================================================
    private fun onAd551Click() {
        if (mContext == null || adText551 == null) {
            return
        }
        //第三方统计
        AdUtils.incCounterAsyn(adText551!!.click3dCounter)
        //天擎接口统计
        AdUtils.incCounterAsyn(adText551!!.clickCounter)
        PullScreenWebView.startFullscreenWebView(
            mContext,
            PullScreenWebViewActivity::class.java,
            adText551!!.url
        )
    }

    private fun onAdClick() {
        if (mContext == null || adInfoText == null) {
            return
        }
        //第三方统计
        AdUtils.incCounterAsyn(adInfoText!!.click3dCounter)
        //天擎接口统计
        AdUtils.incCounterAsyn(adInfoText!!.clickCounter)
        PullScreenWebView.startFullscreenWebView(
            mContext,
            PullScreenWebViewActivity::class.java,
            adInfoText!!.url
        )
    }

    // ======================================ad点击 end====================================================
    // ======================================底部PK bar + 分期 Start====================================================
    private fun initBottomBar() {
        // Without a binding no listeners are attached and the PK count is not refreshed.
        val binding = mBinding ?: return
        // The PK count is refreshed before the listeners are set, so the bar shows the current
        // number straight away.
        updateVsNum()
        binding.llPk.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            toCarVsListActivity()
        }
        //分期
        binding.fenqiTvBottom.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            toFenQiPage(true)
        }
        binding.tvContactSalesModel.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            showSaleDialog()
        }
        binding.askPriceLayoutBottom.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            // The bottom price text view is passed along with the flag true to mark the bottom-bar
            // entry.
            toCarModelQueryPriceActivity(binding.askPriceTvBottom, true)
        }
    }
    // ======================================底部PK bar + 分期 end====================================================

    private fun toCarDiscountActivity() {
        // The ask-price block is checked before the null checks, so a blocked tap is logged even
        // when the context or page data is absent.
        if (isDisableAskPrice) {
            Log.d(TAG, "toCarDiscountActivity: ----> 车型优惠页  拦截")
            return
        }
        if (mContext == null || pageModel == null) {
            return
        }
        val intent = Intent()
        intent.setClass(mContext!!, CarDiscountActivity::class.java)
        intent.putExtra(Config.KEY_CAR_SERIAL_ID, pageModel!!.serialId.toString())
        intent.putExtra(Config.KEY_CAR_MODEL_ID, pageModel!!.modelId.toString())
        intent.putExtra("from_key", 0)
        mContext!!.startActivity(intent)
    }

    private fun toCarPhotosActivity() {
        if (mContext == null || pageModel == null) {
            return
        }
        val modelOverview = pageModel!!.modelOverview
        // 无车型概览时按标准图处理
        val isStandardPic: Int = if (modelOverview != null) {
            if (1 != modelOverview.isModelStandardPic) {
                0
            } else {
                1
            }
        } else {
            1
        }
        // The atlas opens only while the activity has window focus; a tap arriving without focus
        // is dropped with no feedback.
        if (mContext?.hasWindowFocus() == true) {
            if (isStandardPic == 0) {
                val bundle = Bundle()
                bundle.putString(Config.KEY_WHERE, "CarSerialActivity")
                bundle.putString(Config.KEY_TITLE, pageModel!!.serialGroupName)
                bundle.putString(Config.KEY_SERIAL_NAME, pageModel!!.serialGroupName)
                bundle.putString("detailModelId", pageModel!!.modelId.toString())
                bundle.putString("screenImgUrl", modelOverview?.baiPic_400x300)
                bundle.putString(Config.KEY_CAR_SERIAL_ID, pageModel!!.serialId.toString())
                bundle.putString("typeId", "1")
                IntentUtils.startActivity(mContext!!, CarAtlasActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString(Config.KEY_WHERE, "CarModelAactivity")
                bundle.putString("selected_title", "图片列表")
                bundle.putBoolean("isSerialPage", true)
                bundle.putString(Config.KEY_SERIAL_NAME, pageModel!!.serialGroupName)
                bundle.putString(Config.KEY_CAR_SERIAL_ID, pageModel!!.serialId.toString())
                bundle.putString(Config.KEY_TITLE, pageModel!!.modelName)
                bundle.putString(Config.KEY_CAR_MODEL_ID, pageModel!!.modelId.toString())
                bundle.putString("typeId", "1")
                IntentUtils.startActivity(mContext!!, CarAtlasActivity::class.java, bundle)
            }
        }
    }

    /**
     * 跳转 砍价，entry id = 1261
     */
    private fun toBargainPage() {
        if (mContext == null) {
            return
        }
        // The ask-price block is checked after the context check, so with no context nothing is
        // logged even when blocked.
        if (isDisableAskPrice) {
            Log.d(TAG, "toBargainPage: ----> 砍价拦截 ")
            return
        }
        if (pageModel == null) {
            return
        }
        val overview = pageModel!!.modelOverview
        if (overview != null) {
            // States -1, 0 and 3 only log. States 1 and 2 open bargaining. Any other state, or a
            // null overview, does nothing at all.
            if (-1 == overview.stateId || 0 == overview.stateId || 3 == overview.stateId) {
                Log.d(TAG, "砍价: 不可点击 ")
            } else if (overview.stateId == 1 || overview.stateId == 2) {
                Mofang.onExtEvent(mContext, Config.CAR_MODEL_BARGAIN, "event", "", 0, null, null, null)
                val intent = Intent(mContext, CarSerialBargainActivity::class.java)
                intent.putExtra("url", overview.baiPic_400x300)
                intent.putExtra("id", pageModel!!.serialId.toString())
                intent.putExtra("modelId", pageModel!!.modelId.toString())
                intent.putExtra("modelName", pageModel!!.modelName)
                intent.putExtra("carModelId", pageModel!!.modelId.toString())
                // Entry id 1261 marks this entry for the bargaining page, and the price-drop page
                // uses 1262.
                intent.putExtra("entryid", "1261")
                mContext!!.startActivity(intent)
            }
        }
    }

    /**
     * 跳转降价页，entry id = 1262
     */
    fun toPriceDownPage() {
        // Only pageModel is checked here. mContext must already be set, because it is dereferenced
        // with !! when the activity starts.
        if (pageModel == null) {
            return
        }
        Mofang.onExtEvent(mContext, 10543, "event", "", 0, null, null, null)
        val intent = Intent(mContext, CarModelPriceDownActivity::class.java)
        val overview = pageModel!!.modelOverview
        // The url extra is null when the page has no model overview.
        intent.putExtra("url", overview?.baiPic_400x300)
        intent.putExtra("serialId", pageModel!!.serialId.toString())
        intent.putExtra("modelId", pageModel!!.modelId.toString())
        intent.putExtra("modelName", pageModel!!.modelName)
        intent.putExtra("carModelId", pageModel!!.modelId.toString())
        intent.putExtra(Config.KEY_URL, Urls.CAR_MODEL_FULL_URL)
        intent.putExtra("entryid", "1262")
        mContext!!.startActivity(intent)
    }

    /**
     * The click handlers take a Ref.ObjectRef, so they read the dealer held at tap time, not at
     * listener setup. A null element makes the tap a no-op apart from tracking.
     */
    companion object {
        // ======================================经销商广告 begin====================================================
        /**
         * dealerAdMapClick ：门店地图的点击事件
         */
        private fun dealerAdMapClick(
            info: Ref.ObjectRef<DealerInfo?>,
            model: NewCarModelFragmentViewModel,
            view: View
        ) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (info.element != null) {
                val bundle = Bundle()
                // mapX is sent as "jing" and mapY as "wei", and the map screen reads those keys.
                bundle.putString("jing", info.element!!.mapX)
                bundle.putString("wei", info.element!!.mapY)
                bundle.putString("name", info.element!!.name)
                // mContext must be set when the tap happens, or the !! throws.
                IntentUtils.startActivity(model.mContext!!, CarModelDealerMapActivity::class.java, bundle)
            }
        }

        /**
         * dealerAdVipClick ：经销商主页的点击事件
         */
        private fun dealerAdVipClick(
            infoVIP: Ref.ObjectRef<DealerInfo?>,
            model: NewCarModelFragmentViewModel,
            view: View
        ) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (infoVIP.element != null) {
                val bundle = Bundle()
                bundle.putString("dealerId", infoVIP.element!!.id)
                // mContext must be set when the tap happens, or the !! throws.
                IntentUtils.startActivity(model.mContext!!, DealerMainActivity::class.java, bundle)
            }
        }

        // ======================================经销商广告 end====================================================
    }
}
