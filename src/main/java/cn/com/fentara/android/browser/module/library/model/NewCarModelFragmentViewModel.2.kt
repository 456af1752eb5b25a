package cn.com.fentara.android.browser.module.library.model

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.browser.module.library.serial.model.ADDealerInfoResp
import cn.com.fentara.android.browser.module.library.serial.model.DealerInfo
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.GPSUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.km
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.location.LocationHelper
import com.velrelin.android.basic.MFStatInfo
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NewCarModelFragmentViewModel : BaseViewModel() {
    private val TAG = "zh"
    private var pageModel: CarModelDataModel? = null
    private var mBinding: FragmentCarModelBinding? = null
    private var mContext: Activity? = null
    private var mIOkHttps: IOkHttps? = null

    private var adInfo: AdUtils.AdInfo? = null
    companion object {
        private const val SP_LONGLAT_FILE_NAME = "kongzi_pre"// 经纬度的sp文件名称
        private const val SP_KONGZI_JD = "kongzi_key_jd" //经度key
        private const val SP_KONGZI_WD = "kongzi_key_wd" //纬度key
        private const val LOCATION_LONGITUDE_KEY = "location_longitude"// MFStatInfo中的经度key
        private const val LOCATION_LATITUDE_KEY = "location_latitude"// MFStatInfo中的纬度key
    }

    /**
     * banner
     */
    private fun onBannerClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        pageModel?.apply {
            mContext?.let {
                // The link opens only when the entrance exists, hideEntrance is 0 and the banner
                // has a link. The click is tracked in every case.
                if (nhpEntrance != null && nhpEntrance!!.hideEntrance == 0) {
                    if (!TextUtils.isEmpty(hpBanner?.linkUrl)) {
                        AppUriJumpUtils.dispatchByUrl(it, null, hpBanner?.linkUrl, 0,"车型页-banner")
                    }
                }
            }
        }
    }

    /**
     * 得到用户位置
     */
    fun userLocation(): Pair<String, String>? {

        //首先从SP取得
        val jd = PreferencesUtils.getPreference(
            ContextHelper.application,
            SP_LONGLAT_FILE_NAME, SP_KONGZI_JD, "0"
        )
        val wd = PreferencesUtils.getPreference(
            ContextHelper.application,
            SP_LONGLAT_FILE_NAME, SP_KONGZI_WD, "0"
        )

        // Stored preferences are preferred. The statistics values are used only when the stored
        // pair is missing or zero. The first element is longitude, the second latitude.
        if (checkLongitudeLatitude(jd, wd)) {
            return Pair(jd, wd)
        } else {
            val jd2 = MFStatInfo.getString(LOCATION_LONGITUDE_KEY, "0")
            val wd2 = MFStatInfo.getString(LOCATION_LATITUDE_KEY, "0")
            if (checkLongitudeLatitude(jd2, wd2)) {
                return Pair(jd2, wd2)
            }
            // Null when neither source yields a usable non-zero pair.
            return null
        }

    }

    /**
     * 校验 经纬度
     */
    private fun checkLongitudeLatitude(longitude: String, latitude: String): Boolean {
        var result = false
        try {
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                return false
            }
            // The literal "0" is the default used when nothing is stored. Forms like "0.0" are
            // caught by the numeric check below, and unparsable text ends in the catch with false.
            if ("0" == latitude || "0" == longitude) {
                return false
            }
            val lo = longitude.toDouble()
            val la = latitude.toDouble()

            if (lo == 0.0 || la == 0.0) {
                return false
            }
            result = true
        } catch (e: Exception) {

        }
        return result
    }


    /**
     * 拉广告 经销商信息
     */
    private fun loadAdDealerInfo() {

        adInfo?.let {
            // The strings "null" and "none", in any letter case, are sent as an empty parameter
            // instead.
            val serialIds = if (it.serialIds.equals("null", true) || it.serialIds.equals(
                    "none",
                    true
                )
            ) "" else it.serialIds
            val manuId =
                if (it.manuId.equals("null", true) || it.manuId.equals("none", true)) "" else it.manuId

            val url = UrlBuilder
                .url(Urls.AD_DEALER_URL)
                .param("cityId", LocationHelper.getSelectedCityId(182))
                .param("serialId", serialIds)
                .param("manuId", manuId)
                .param("isFullName", it.isFullName)
                .build()

            Log.d(TAG, "图文经销商广告 loadAdDealerInfo: ---> url:$url")

            mIOkHttps?.get(url, object : BaseHttpHandler<ADDealerInfoResp>() {
                override fun onError(msg: String) {
                }

                override fun onSuccess(response: ADDealerInfoResp) {
                    // An empty dealer list returns without calling setDealerAdView, so the ad
                    // views keep whatever state they had.
                    if (response.dealerList.isNullOrEmpty()) {
                        return
                    }


                    //最近的VIP经销商
                    var nearestVip: DealerInfo? = null
                    //最近的经销商
                    var nearestNormal: DealerInfo? = null

                    val dealerList = mutableListOf<DealerInfo>()
                    //全都有了，那就是说明用户位置可以正常拿到
                    userLocation()?.let { userLocation ->
                        response.dealerList?.forEach {
                            //首先判断最近
                            if (nearestVip == null) {
                                //尝试取得第一个vip
                                val vip = if (it.isVIP()) it else null

                                nearestVip = vip

                                if (vip != null && !TextUtils.isEmpty(vip.mapX) && !TextUtils.isEmpty(vip.mapY)) {
                                    vip.apply {
                                        distance = GPSUtil.getDistance(
                                            userLocation.first.toDouble(), userLocation.second.toDouble(), mapX.toDouble(), mapY.toDouble()
                                        ).toString()
                                    }
                                }
                            }

                            //如果nearestVip == null ，这里肯定不会运行，逻辑走不到
                            nearestVip?.let { vip ->
                                if (it.isVIP() && !TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                                    val distance = GPSUtil.getDistance(
                                        userLocation.first.toDouble(), userLocation.second.toDouble(), it.mapX.toDouble(), it.mapY.toDouble()
                                    )
                                    if (distance < vip.distance.toDouble()) {
                                        it.distance = distance.toString()

                                        nearestVip = it
                                    }
                                }
                            }


                            //开始找最近的经销商
                            nearestNormal?.let { dealer ->

                                if (!TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                                    val distance = GPSUtil.getDistance(
                                        userLocation.first.toDouble(), userLocation.second.toDouble(), it.mapX.toDouble(), it.mapY.toDouble()
                                    )
                                    if (distance < dealer.distance.toDouble()) {
                                        it.distance = distance.toString()
                                        nearestNormal = it
                                    }
                                }
                            }
                            if (nearestNormal == null) {
                                if (!TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                                    it.distance = GPSUtil.getDistance(
                                        userLocation.first.toDouble(), userLocation.second.toDouble(), it.mapX.toDouble(), it.mapY.toDouble()
                                    ).toString()
                                }
                                nearestNormal = it
                            }
                        }

                        //取得距离,公里
                        try {
                            nearestVip?.apply { distance = km(distance.toDouble()).toString() }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        nearestNormal?.let { normal ->
                            try {
                                // The distance is stored on the dealer object itself, so when the
                                // nearest dealer is also the nearest VIP it was already converted
                                // above. Converting it a second time would shrink the value again.
                                if (nearestVip != normal) {
                                    normal.apply { distance = km(distance.toDouble()).toString() }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // If the overall nearest dealer is a VIP, only that one is shown, even
                            // when a different nearest VIP was found. Otherwise the normal dealer
                            // comes first, then the VIP.
                            if (normal.isVIP()) {
                                dealerList.add(normal)
                            } else {
                                val list = mutableListOf(normal)
                                nearestVip?.let {
                                    list.add(it)
                                }
                                dealerList.addAll(list)
                            }
                        }

                    }


                    setDealerAdView(dealerList)


                }

            })
        }
    }

    /**
     * 设置经销商布局
     */
    private fun setDealerAdView(data: List<DealerInfo>?) {
        if (data.isNullOrEmpty() || mContext == null) {
            return
        }
        mBinding?.apply {
            //取得最近，
            var nearest: DealerInfo? = null
            //取得最好
            var best: DealerInfo? = null

            layoutAdDealerInfo.layoutAdBottom.visible()
            // Each dealer is sorted by isVIP. When several fall on the same side, the last one
            // wins.
            data.forEach {
                if (it.isVIP()) {
                    best = it
                } else {
                    nearest = it
                }
            }

            // The listeners read nearest and best when clicked, which may be null. That is
            // harmless here because a view with a null dealer stays hidden.
            layoutAdDealerInfo.layoutAdNormal.setOnClickListener { onNormalAdClick(nearest, this@NewCarModelFragmentViewModel, it) }
            layoutAdDealerInfo.layoutAdVip.setOnClickListener { onVipAdClick(best, this@NewCarModelFragmentViewModel, it) }


            // Both blocks are hidden first, so a block without a dealer does not keep content from
            // an earlier call.
            layoutAdDealerInfo.layoutAdNormal.gone()
            layoutAdDealerInfo.layoutAdVip.gone()
            nearest?.let { dealer ->

                //邻近,初始化
                layoutAdDealerInfo.layoutAdNormal.visible()
                // An empty distance hides both the number and its suffix, so no bare unit is
                // shown.
                if (TextUtils.isEmpty(dealer.distance)) {
                    layoutAdDealerInfo.tvAdDistance.gone()
                    layoutAdDealerInfo.tvAdDistanceSuffix.gone()

                } else {
                    layoutAdDealerInfo.tvAdDistance.visible()
                    layoutAdDealerInfo.tvAdDistanceSuffix.visible()

                    layoutAdDealerInfo.tvAdDistance.text = dealer.distance
                }

                layoutAdDealerInfo.tvAdDealer.text = dealer.name

            }

            best?.let { dealer ->
                //vip 初始化

                //检测是否存在邻近优惠
                val params = layoutAdDealerInfo.layoutAdVip.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    // This depends on the normal block being shown above before this check. The
                    // VIP block gets 16dp of top spacing only when the normal block is visible.
                    params.topMargin = if (layoutAdDealerInfo.layoutAdNormal.visibility == View.VISIBLE) {
                        DisplayUtils.dp2px(16f)
                    } else {
                        0
                    }
                }

                layoutAdDealerInfo.layoutAdVip.visible()

                if (TextUtils.isEmpty(dealer.distance)) {
                    layoutAdDealerInfo.tvAdDistanceVip.gone()
                    layoutAdDealerInfo.tvAdDistanceVipSuffix.gone()
                } else {
                    layoutAdDealerInfo.tvAdDistanceVip.visible()
                    layoutAdDealerInfo.tvAdDistanceVipSuffix.visible()

                    layoutAdDealerInfo.tvAdDistanceVip.text = dealer.distance
                }

                layoutAdDealerInfo.tvAdDealerVip.text = dealer.name

                // The level tag appears only when levelStr is non-empty.
                if (TextUtils.isEmpty(dealer.levelStr)) {
                    layoutAdDealerInfo.tvAdTagVip.gone()
                } else {
                    layoutAdDealerInfo.tvAdTagVip.visible()
                    layoutAdDealerInfo.tvAdTagVip.text = dealer.levelStr
                }
            }
        }

    }
}
