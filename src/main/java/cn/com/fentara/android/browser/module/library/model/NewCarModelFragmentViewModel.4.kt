package cn.com.fentara.android.browser.module.library.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.browser.module.library.model.domain.CarModelPortModel
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.CarVsSelect
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.toSensorPost
import com.velrelin.android.basic.Mofang
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps

class NewCarModelFragmentViewModel : BaseViewModel() {
    val TAG = javaClass.simpleName
    private var mContext: Activity? = null
    var mCarModelId: String = ""
    var mBinding: FragmentCarModelBinding? = null
    private var pageModel: CarModelDataModel? = null

    private var isDisableAskPrice = false

    private var mCityId = ""

    private var mIOkHttps: IOkHttps? = null
    /**
     * 调转分期页面
     *
     * @param isBottom 是否是bottom
     */
    private fun toFenQiPage(isBottom: Boolean) {
        // The flag comes from the last successful full load and blocks the installment page for
        // the whole serial.
        if (isDisableAskPrice) return
        pageModel?.let { data ->
            if (-1 == data.modelOverview.stateId || data.modelOverview.stateId == 0 || 3 == data.modelOverview.stateId) {
                Log.d(TAG, "分期购车-toFenQiPage: 不可点击 ")
                return
            }

            val map = HashMap<String, String>()
            map["eventName"] = "DalbeLiaCarPurchaseClick"
            map["dalbelia_page_name"] = "车型详情页"
            map["dalbelia_source"] = if (isBottom) "底部栏-分期购车" else "车型信息区-分期购车"
            map["dalbelia_series_id"] = data.serialId.toString()
            map["dalbelia_model_id"] = data.modelId.toString()
            map.toSensorPost()

            Mofang.onExtEvent(
                mContext, Config.CAR_MODEL_FENQI_BTN_CLICK,
                "event", "", 0, null, null, null
            )
            val modelOverview = data.modelOverview
            val url = modelOverview?.planUrl
            // Tracking events are sent before this check, so a click with no planUrl is still
            // counted even though it only shows a toast.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("暂无数据")
                return
            }
            val bundle = Bundle()
            if (!TextUtils.isEmpty(url)) {
                bundle.putString("url", url)
            }
            bundle.putString(Config.KEY_CAR_SERIAL_ID, data.serialId.toString())
            bundle.putString(Config.KEY_CAR_MODEL_ID, data.modelId.toString())
            bundle.putString("preUrl", Urls.CAR_MODEL_FULL_URL)
            // The entry id tells the bottom bar (1853) apart from the info area (1861).
            bundle.putString("entryid", if (isBottom) "1853" else "1861")
            SensorsUtil.trackFenQi(
                "车型详情页",
                if (isBottom) "底部栏-分期购车" else "车型信息区-分期购车",
                data.serialId.toString(), data.modelId.toString(), "-1"
            )
            bundle.putInt("type", 1)
            mContext?.let { IntentUtils.startActivity(it, PullScreenWebViewActivityForFenqi::class.java, bundle) }
        }
    }

    /**
     * 询问底价
     *
     * @param tv
     * @param isbottom
     */
    fun toCarModelQueryPriceActivity(tv: TextView?, isbottom: Boolean) {
        if (mContext == null) return
        pageModel?.let { data ->
            if (CarDataUtils.isDisableAskPrice(data.serialId)) {
                Log.d(TAG, "车型询底价-屏蔽id")
                return
            }
            if (data.modelOverview != null && data.modelOverview.stateId == 0) {
                Log.d(TAG, "车型询底价-toCarModelQueryPriceActivity: 未上市不可点击")
                return
            }

            // When isbottom is true, tv must be non-null, because its label picks the test-drive
            // flow.
            if (isbottom) {
                if ("预约试驾" == tv!!.text) {
                    val map = HashMap<String, String>()
                    map["eventName"] = "DalbeLiaBookTestDriveClick"
                    map["dalbelia_page_name"] = "车型详情页"
                    map["dalbelia_source"] = "底部栏-预约试驾"
                    map["dalbelia_model_id"] = data.modelId.toString()
                    map["dalbelia_series_id"] = data.serialId.toString()
                    map.toSensorPost()
                    Mofang.onExtEvent(mContext,
                        10551, "event", "", 0, null, null, null)

                    val bundle = Bundle()
                    // Type 1 is sent for states 0 and 3 and Type 0 otherwise. With Type 0, a
                    // non-empty manuSaleUrl opens that URL instead of AskPriceActivity.
                    if (data.modelOverview.stateId == 0 || data.modelOverview.stateId == 3) {
                        bundle.putInt("Type", 1)
                    } else {
                        bundle.putInt("Type", 0)
                        if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                            AppUriJumpUtils.dispatchByUrl(mContext, null, data.manuSaleUrl, 0)
                            return
                        }
                    }
                    bundle.putString("ModelId", data.modelId.toString())
                    bundle.putString("SerialId", data.serialId.toString())
                    IntentUtils.startActivity(mContext as Context, AskPriceActivity::class.java, bundle)
                    return
                }
            }
            // Only the bottom button posts the sensor event; the info-area button records the
            // Mofang event alone.
            if (!isbottom) {
                Mofang.onExtEvent(mContext,
                    12125, "event", "", 0, null, null, null)
            } else {
                val map = HashMap<String, String>()
                map["eventName"] = "DalbeLiaGetlowPriceClick"
                map["dalbelia_page_name"] = "车型详情页"
                map["dalbelia_source"] = "底部栏-获取底价"
                map["dalbelia_model_id"] = data.modelId.toString()
                map["dalbelia_series_id"] = data.serialId.toString()
                map["dalbelia_dealer_id"] = "-1"
                map.toSensorPost()
                Mofang.onExtEvent(mContext,
                    4357, "event", "", 0, null, null, null)
            }
            val bundle = Bundle()
            if (data.modelOverview.stateId == 0 || data.modelOverview.stateId == 3) {
                bundle.putInt("Type", 1)
            } else {
                bundle.putInt("Type", 0)
                if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                    AppUriJumpUtils.dispatchByUrl(mContext, null, data.manuSaleUrl, 0)
                    return
                }
            }
            bundle.putString("ModelId", data.modelId.toString())
            bundle.putString("SerialId", data.serialId.toString())
            IntentUtils.startActivity(mContext as Context, AskPriceActivity::class.java, bundle)
        }
    }

    fun toCarSelectCarModel(serialId: String, serialName: String, modelId: String) {
        if (mContext != null) {
            val bundle = Bundle()
            bundle.putString("carSerialTitle", serialName)
            bundle.putString("carSerialId", serialId)
            bundle.putString("modelId", modelId)
            bundle.putInt("from", 18)
            val intent = Intent(mContext as Context, CarVsAddItemHaveUnSaleActivity::class.java)
            intent.putExtras(bundle)
            mContext!!.startActivity(intent)
        }
    }

    fun loadData(carModelId: String, cityId: String) {
        // With an empty model or city id, no request is sent and the hosting activity is closed.
        if (TextUtils.isEmpty(carModelId) || TextUtils.isEmpty(cityId)) {
            ToastUtils.show("数据异常")
            if (null != mContext) {
                mContext!!.finish()
            }
            return
        }
        mCarModelId = carModelId

        mCityId = cityId

        // Both requests start together. The full one cancels the light one when it succeeds first.
        loadLightUrl(mCarModelId, mCityId)
        loadFullUrl(mCarModelId, mCityId)
    }


    private fun loadFullUrl(carModelId: String, cityId: String) {
        val url = Urls.CAR_MODEL_FULL_URL
        val map = HashMap<String, Any>()
        map["modelId"] = carModelId
        map["cityId"] = cityId

        Log.d(TAG, "车型页全接口-loadUrl-url: $url")
        Log.d(TAG, "车型页全接口-loadUrl-param: $map")

        // If mIOkHttps is null, no request is sent and the exception view stays unchanged.
        mIOkHttps?.postJson(url, map, object : BaseHttpHandler<CarModelPortModel>() {
            override fun onSuccess(result: CarModelPortModel) {
                Log.d(TAG, "车型页全接口-onSuccess: $result")
                //直接取消，这样全接口快时，光接口的结果就不出来了
                IOkHttps.cancel(Urls.CAR_MODEL_LIGHT_URL)
                if (result?.data != null) {

                    // The tracking query is added only when manuSaleUrl is non-empty. With
                    // serialId 12 and modelId 34, "…/sale" becomes
                    // "…/sale?sgid=12&mid=34&entryid=2281&ad=17451", and "…/sale?x=1" gets
                    // "&sgid=12…" appended instead.
                    if (!TextUtils.isEmpty(result.data.manuSaleUrl)) {
                        val ss =
                            "sgid=" + result.data.serialId + "&mid=" + result.data.modelId + "&entryid=2281&ad=17451"
                        val manuSaleUrl = result.data.manuSaleUrl
                        if (manuSaleUrl.contains("?")) {
                            result.data.manuSaleUrl = "${result.data.manuSaleUrl}&${ss}"
                        } else {
                            result.data.manuSaleUrl = "${result.data.manuSaleUrl}?${ss}"
                        }
                    }
                    var data = result.data
                    // The city id is stamped on the model before caching, so the cached copy
                    // records which city it was fetched for.
                    data._cityId = cityId
                    DataCache.saveCarModelMemory(data)
                    mCarSerialId = data.serialId.toString()
                    // This flag is refreshed on every successful load, so toFenQiPage stays
                    // blocked until a response arrives and clears it.
                    isDisableAskPrice = CarDataUtils.isDisableAskPrice(mCarSerialId)
                    mCarSerialName = result.data.serialGroupName
                    // pageModel is set here, before the UI updates. The click handlers do nothing
                    // while it is still null.
                    pageModel = data

                    updateTopLayoutMsg(data)
                    updatePriceLayoutMsg(data)
                    updatePriceTrendMsg(data)
                    updateMenuLayout(data)
                    updateBottom(data)
                    updateSpotsLayoutMsg(data)
                    updateCarParamLayoutMsg(data)
                    updateAD(data)
                    updateDealerLayout(data)
                    updateCommentLayout(data)
                    updateMenu(data)

                    loadYouLikeAd(LocationHelper.getSelectedProName() + LocationHelper.getSelectedCityName())

                    // The loading state is cleared only after all sections have been filled from
                    // the same data.
                    mBinding?.exceptionView?.loaded()
                    /**比价**/
                    val scp = CarVsSelect()
                    scp.carModelId = mCarModelId
                    scp.carSerialId = mCarSerialId
                    scp.title = data.serialGroupName
                    scp.carSerialName = data.serialGroupName
                    scp.photo = data.modelOverview?.baiPic_400x300
                    scp.price = data.modelOverview?.gfPrice
                    // A null overview counts as not new-power.
                    scp.isNewPower = data.modelOverview != null && data.modelOverview.isNewPower == 1
                    scp.state = data.modelOverview.stateId
                    scp.name = data.serialGroupName + " " + data.modelName
                    // The compare record is kept only when the overview has showParameter == 1.
                    if (data.modelOverview != null && data.modelOverview.showParameter == 1) DataCache.addCarModelRecordData(scp)

                } else {
                    mBinding?.exceptionView?.apply {
                        visible()
                        setVisible(false, true)
                        setLoadFailedException("访问失败:$tid")
                    }
                    updateDealerLayoutWithEmptyData()
                }
            }

            // Unlike the null-data path, this branch does not call visible() first.
            override fun onError(msg: String) {
                Log.d(TAG, "全接口onError: $msg  tid:$tid")
                mBinding?.exceptionView?.apply {
                    setVisible(false, true)
                    setLoadFailedException("访问失败:$tid")
                }
                updateDealerLayoutWithEmptyData()
            }
        })
    }
}
