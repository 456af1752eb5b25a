package cn.com.fentara.android.browser.module.library.model

import android.app.Activity
import android.content.Context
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
import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.module.library.highlights.CarModelHighlightsActivity
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.browser.module.library.serial.data.SerialContactSalesData
import cn.com.fentara.android.browser.module.library.serial.data.SerialContactSalesProxy
import cn.com.fentara.android.browser.module.library.serial.dialog.ContactSalesDialog
import cn.com.fentara.android.browser.module.library.vs.NewCarVsAddActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.CarVsSelect
import cn.com.fentara.android.browser.utils.CommonBridgeUtils
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc
import com.flyco.tablayout.listener.CustomTabEntity
import com.velrelin.android.basic.Mofang
import com.velrelin.android.develop.sns.MFSnsService
import com.velrelin.android.develop.sns.MFSnsShareContent
import kotlin.math.ceil
import kotlin.math.floor

class NewCarModelFragmentViewModel: BaseViewModel(){
    /**
     * Uses the fragment's class name so log lines from this view model carry the fragment's tag.
     */
    private val TAG = NewCarModelFragment::class.java.simpleName

    /**
     * Upper limit on points drawn in the price trend chart.
     */
    private val MAX_MONTH = 9

    private var mBinding: FragmentCarModelBinding? = null
    private var mContext: Activity? = null
    private var mContactProxy: SerialContactSalesProxy? = null
    private var pageModel: CarModelDataModel? = null

    // 页面传递的ID
    var mCarModelId = ""
    var mCarSerialId = ""
    var mCarSerialName = ""
    var mInitCarModelData: Any? = null
    private var isDisableAskPrice = false //是否禁用询价

    //车系ID
    val carSerialId: String
        get() = mCarSerialId

    //车系名称
    val carSerialName: String
        get() = mCarSerialName

    /**
     * 更新价格走势
     */
    private fun updatePriceTrendMsg(data: CarModelDataModel) {
        mBinding?.run {

            // INVISIBLE rather than gone keeps the space of the link and arrow, so the layout does
            // not shift when there is no article.
            if (TextUtils.isEmpty(data.priceTrendArticleId)) {
                mPriceTrendNew.visibility = View.INVISIBLE
                mPriceTrendNewRightArrow.visibility = View.INVISIBLE
            } else {
                mPriceTrendNew.visible()
                mPriceTrendNewRightArrow.visible()
            }

            // A null priceTrend leaves the chart, tip bar and empty view as they were.
            data.priceTrend?.let{
                Log.d(TAG, "价格走势-updatePriceTrendMsg: $it")
                // Drops null entries and any entry whose minPrice or price is not above zero. A
                // missing xValues list becomes empty and shows the empty-state view.
                var xValues=it.xValues?.filter { xValuesDTO  ->
                    xValuesDTO!=null && xValuesDTO.minPrice > 0 && xValuesDTO.price > 0
                } ?: emptyList()
                // Keeps only the latest MAX_MONTH points. For example, 12 points leave the last 9.
                if (xValues.size > MAX_MONTH) xValues = xValues.takeLast(MAX_MONTH)
                if (xValues.isNullOrEmpty()) {
                    mPriceTrend.gone()
                    mPriceTrendEmpty.visible()
                    mPriceTrendViewTipbar.gone()
                } else {
                    //设置走势图左边坐标 最大值 最小值
                    var minValue = 0f
                    var maxValue = 0f
                    // Zero marks min and max as not yet set, which is sound because the filter
                    // above admits only positive prices. Both minPrice and price widen the range,
                    // so the axis covers the lower and the upper series together.
                    xValues.forEach { value ->
                        if (minValue == 0f || value.minPrice < minValue) {
                            minValue = value.minPrice
                        }
                        if (maxValue == 0f || value.minPrice > maxValue) {
                            maxValue = value.minPrice
                        }
                        if (minValue == 0f || value.price < minValue) {
                            minValue = value.price
                        }
                        if (maxValue == 0f || value.price > maxValue) {
                            maxValue = value.price
                        }
                    }
                    //最大值向上取整，最小值向下取整
                    var max= ceil(maxValue.toDouble()).toInt()
                    var min= floor(minValue.toDouble()).toInt()

                    Log.d(TAG, "价格走势 updatePriceTrendMsg:最少:$min 最大$max"
                            +"xValues size :"+xValues.size
                    )
                    if (xValues.isEmpty()) {
                        mPriceTrend.gone()
                        mPriceTrendViewTipbar.gone()
                        mPriceTrendEmpty.visible()
                    } else {
                        //最大值与最小值相同时，最大值+1
                        if (max== min) {
                            max += 1
                        }
                        mPriceTrend.setData(max, min, xValues)
                        mPriceTrend.visible()
                        mPriceTrendViewTipbar.visible()
                        mPriceTrendEmpty.gone()
                    }
                }
            }
        }
    }

    fun toHighlightsList(context: Context) {
        val bundle = Bundle().apply {
            putString(Config.KEY_CAR_MODEL_ID, mCarModelId)
            putString(Config.KEY_CAR_SERIAL_ID, mCarSerialId)
            putString(Config.KEY_SERIAL_NAME, mCarSerialName)
        }
        IntentUtils.startActivity(context, CarModelHighlightsActivity::class.java, bundle)
    }
    /**
     * 跳转车型参数页
     */
    fun toCarParamsActivity() {
        // Returns silently until both the page model and the activity are set.
        val model = pageModel ?: return
        val mContext = mContext ?: return
        val intent = Intent(mContext, CarModelParamActivity::class.java)
        intent.putExtra(Config.KEY_CAR_SERIAL_ID, model.serialId.toString())
        intent.putExtra(Config.KEY_CAR_MODEL_ID, model.modelId.toString())
        intent.putExtra(Config.KEY_CAR_TITLE, model.modelName)
        intent.putExtra("carSerialName", model.serialGroupName)
        mContext.startActivity(intent)
        Mofang.onExtEvent(mContext, 10534, "event", "", 0, null, null, null)
        SensorsUtil.trackModelDetailClick("参配", model.modelId.toString())
    }

    /**
     * 车型对比列表页
     */
    fun toCarVsListActivity() {
        val bundle = Bundle()
        Mofang.onExtEvent(mContext, 10554, "event", "", 0, null, null, null)
        bundle.putSerializable("class", CarModelActivity::class.java)
        if (mContext != null) {
            val intent = Intent(mContext, NewCarVsAddActivity::class.java)
            bundle.apply {
                putString(
                    "dalbelia_source",
                    "车型页_底部栏_对比"
                )
            }
            // With no page model loaded, the intent still starts, carrying only the source and
            // class extras.
            pageModel?.let {
                //构造一个可以对比的车型
                 var data =CarVsSelect().also {
                    it.isSelected = true
                    it.carSerialName = pageModel!!.modelName
                    it.carSerialId = pageModel!!.serialId.toString()
                    it.title = pageModel!!.serialGroupName
                    it.price = pageModel!!.modelOverview?.gfPrice
                    it.photo = pageModel!!.modelOverview?.baiPic_400x300
                    it.carModelId = pageModel!!.modelId.toString()
                    it.isNewPower = pageModel!!.modelOverview?.isNewPower == 1
                    it.setState(pageModel!!.modelOverview.stateId)
                    // The display name is the serial group name and the model name joined by one
                    // space.
                    it.setName("${pageModel!!.serialGroupName} ${pageModel!!.modelName}")
                }
                // The prebuilt comparison entry goes into the bundle only when showParameter is 1.
                // Otherwise the compare page opens without CAR_MODEL_DATA.
                if (pageModel!!.modelOverview?.showParameter==1){
                    bundle.putSerializable(
                        "CAR_MODEL_DATA",
                      data
                    )
                }
            }
            intent.putExtras(bundle)
            // The result comes back to the activity under request code 3.
            mContext!!.startActivityForResult(intent, 3)
        }
    }

    /**
     * 跳转VRURL
     */
    fun toVRUrl(vrUrl: String) {
        mContext?.run {
            val intent = Intent(this, FullScreenWebView3DActivity::class.java)
            val bundle = Bundle().apply {
                putString("url", vrUrl)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * 跳转落地价
     */
    fun toCalcLandPrice() {
        // Opens nothing unless both the activity and the page model are present.
        mContext?.run {
            pageModel?.run {
                CommonBridgeUtils.jumpCarPurchaseCalculator(
                    mContext,
                    serialId.toString(),
                    modelId.toString()
                )
            }
        }
    }

    /**
     * 优惠信息
     */
    fun toManuSaleActivity() {
        mContext?.run {
            pageModel?.run {
                AppUriJumpUtils.dispatchByUrl(mContext, null, manuSaleUrl, 0)
            }
        }
    }

    /*************************************SNS分享相关*******************************************************/
    /**
     * 展示分享dialog
     */
    fun share() {
        // A null model means data is not ready yet, so the user is asked to wait instead of being
        // told nothing can be shared.
        val model = pageModel
        if (model == null) {
            ToastUtils.show("图片下载中，请稍后")
            return
        }
        val description = "查看更多高清实拍图，点击看看"
        model.modelOverview?.let {
            if (!TextUtils.isEmpty(it.shareUrl)) {
                val sharePic = MFSnsShareContent()
                val shareUrl: String = it.shareUrl
                sharePic.content = model.modelName
                sharePic.setQqWeiboHideContent(description)
                sharePic.setDescription(description)
                sharePic.wapUrl = shareUrl
                sharePic.url = shareUrl
                sharePic.hideContent = Res.getString(R.string.fentara_topic) + shareUrl +
                        "，下载链接：http://www1.carsite.example/mobile/download.html"
                sharePic.title = model.modelName
                // Falls back to a fixed share image when there is no 120x90 thumbnail.
                if (!TextUtils.isEmpty(it.url_120x90)) {
                    sharePic.image = it.url_120x90
                } else {
                    sharePic.setImage("https://www1.carsite.example/images/wap112/share2.png")
                }
                MFSnsService.shareOri(
                    mContext, sharePic, MFSnsShareExceptDesc(),
                    MFSnsShareAdapterListener("车型页-分享页面", shareUrl), null, null
                )
                // Returning here skips the "no share data" toast. That toast is reached only when
                // the overview or its shareUrl is missing.
                return
            }
        }
        ToastUtils.show("暂无分享数据")
    }

    /*************************************联系销售相关******************************************************/
    private var contactSalesDialog: ContactSalesDialog ? = null

    /**
     * 联系销售弹窗
     */
    fun showSaleDialog() {
        // Does nothing while asking for a price is disabled.
        if (isDisableAskPrice) {
            return
        }
        val model = pageModel ?: return
        val mContext = mContext
        // The dialog opens only if dealers or gold sales are non-empty. When only gold sales
        // exist, siteDealerInfo is whatever dealers holds, possibly null or empty.
        val siteDealerInfo: List<CarSerialDealer>? = if (model.dealers != null && !model.dealers.isEmpty()
                || model.goldSales != null && !model.goldSales.isEmpty()
            ) {
            Mofang.onExtEvent(mContext, Config.MODEL_CONTACT_SALES_CLICK, "event", null, 0, null, null, null)
            model.dealers
        } else {
            Log.d(TAG, "联系销售弹窗-showSaleDialog: 无数据 不可点击 ");
            return
        }
        // The dialog, proxy and click listener are built on the first call only. Later calls
        // replace just the merged sales list, so the listener keeps the model it was created with.
        if (contactSalesDialog == null) {
            mContactProxy = SerialContactSalesProxy(mContext)
            contactSalesDialog = ContactSalesDialog(
                mContext,
                SerialContactSalesData.mergeContactSalesData(
                    model.goldSales, siteDealerInfo
                )
            )
            contactSalesDialog!!.setContactClickListener(
                ContactSalesClickListener(mContext, this, model)
            )
        } else {
            contactSalesDialog?.changeData(
                SerialContactSalesData.mergeContactSalesData(
                    model.goldSales, siteDealerInfo
                )
            )
        }
        contactSalesDialog?.show()

    }


    /**
     * Both icons are 0; each tab supplies only a title and its view.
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

    class TagViewHolder {
        var rootView: View? = null
        var titleView: TextView? = null
        var valueView: TextView? = null
        var iconView: ImageView? = null
    }


    //车型对比Number
    fun updateVsNum() {
        val carModelIds = DataCache.getVsCarModelIds()
        // With no models in the comparison list, the badge is hidden and cleared. Otherwise it
        // shows how many models are listed.
        if (carModelIds.isEmpty()) {
            if (mBinding != null) {
                mBinding?.carAddVsNumber.run {
                    if (this != null) {
                        this.visibility = View.GONE
                        this.text = ""
                    }
                }

            }
        } else {
            if (mBinding != null) {
                mBinding?.carAddVsNumber.run {
                    if (this != null) {
                        this.visibility = View.VISIBLE
                        this.text = carModelIds.size.toString()
                    }
                }

            }
        }
    }

}
