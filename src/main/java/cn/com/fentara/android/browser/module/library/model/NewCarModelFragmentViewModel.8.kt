package cn.com.fentara.android.browser.module.library.model

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.HttpManager.PCResponse
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelFImageAdapter
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.browser.module.library.model.domain.CarModelPhotoModel
import cn.com.fentara.android.browser.utils.DeviceUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.common.location.LocationHelper
import com.pc.utils.text.NumberUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NewCarModelFragmentViewModel : BaseViewModel() {

    private var mBinding: FragmentCarModelBinding? = null
    private var mContext: Activity? = null
    private var mCarModelId: String? = null
    private val TAG: String = ""
    private var mCarModelFImageAdapter: CarModelFImageAdapter? = null

    /**
     * 预加载参配缓存
     */
    private fun loadCarParam() {
        // Low-end devices skip the preload before the context is checked, so nothing is requested
        // for them.
        if (DeviceUtils.isLowEndDevice()) {
            Log.d(
                TAG,
                "-预加载 车型参配数据 -loadCarParam: 低版本不缓存"
            )
            return
        }
        Log.d(TAG, "-预加载 参配 loadCarParam: ---->")
        if (mContext == null) {
            return
        }
        val url = UrlBuilder.url(Urls.CAR_NEW_MODEL_VS)
            .param("modelIds", mCarModelId)
            .param("rid", LocationHelper.getSelectedCityId(87))
            .param("v", Env.versionName)
            .build()
        // onResponse discards the result. doInBackground only logs and passes the response
        // through, so this call exists for the preload described above.
        PCHttpManager.getInstance().asyncRequest(url, object : RequestCallBackHandler() {
            override fun onFailure(stateCode: Int, e: Exception) {
                Log.e(TAG, "-预加载 参配 loadCarParam: ----> 缓存失败")
            }

            override fun onResponse(
                obj: Any,
                response: PCResponse
            ) {
            }

            override fun doInBackground(response: PCResponse): Any {
                Log.d(TAG, "-预加载 参配 loadCarParam: ----> 缓存成功")
                return response
            }
        }, HttpManager.RequestType.NETWORK_FIRST, url)
    }

    /**
     * 车型信息更新
     */
    private fun updateTopLayoutMsg(data: CarModelDataModel) {
        // Nothing is updated until a binding has been set.
        val binding = mBinding ?: return
        binding.mCarModelName.text = data.modelName
        val modelOverview = data.modelOverview
        if (modelOverview != null) {
            if (modelOverview.brandLogo_96x96 != null) {
                GlideUtils.loadImage(modelOverview.brandLogo_96x96, binding.mCarModelLogo)
            }
            binding.mCarModelBrand.text = modelOverview.brand
            if (modelOverview.labelInfo != null) {
                binding.mCarModelDescribe.text = modelOverview.labelInfo
            }
            val iCTScore = modelOverview.ictScore
            // A score of 0 hides the evaluation row rather than showing "0分".
            if (iCTScore != 0) {
                binding.mCarModelEvaluationLayout.visible()
                binding.mCarModelEvaluationTip.text = "智能车评测 ${iCTScore}分"
            } else {
                binding.mCarModelEvaluationLayout.gone()
            }
            // A null vrUrl leaves the VR button and divider as they were. Only an empty string
            // hides them.
            if (modelOverview.vrUrl != null) {
                val vrUrl = modelOverview.vrUrl
                if (TextUtils.isEmpty(vrUrl)) {
                    binding.mLookVr.gone()
                    binding.mCarmodelBtnLayoutLine.gone()
                } else {
                    binding.mLookVr.visible()
                    binding.mCarmodelBtnLayoutLine.visible()
                    binding.mLookVr.setOnClickListener {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        toVRUrl(vrUrl)
                    }
                }
            }

            // Server-supplied state text overrides the default label. Any stateId other than 0, 3
            // or -1 hides the badge.
            when (modelOverview.stateId) {
                0 -> { // 未上市
                    if (TextUtils.isEmpty(modelOverview.state)) {
                        binding.mCarState.text = "未上市"
                    } else {
                        binding.mCarState.text = modelOverview.state
                    }
                    binding.mCarState.visible()
                }
                3 -> { // 即将上市
                    if (TextUtils.isEmpty(modelOverview.state)) {
                        binding.mCarState.text = "即将上市"
                    } else {
                        binding.mCarState.text = modelOverview.state
                    }
                    binding.mCarState.visible()
                }
                -1 -> { // 停售
                    if (TextUtils.isEmpty(modelOverview.state)) {
                        binding.mCarState.text = "停售"
                    } else {
                        binding.mCarState.text = modelOverview.state
                    }
                    binding.mCarState.visible()
                }
                else -> {
                    binding.mCarState.gone()
                }
            }
            Log.d(TAG, "车型图片列表-updateTopLayoutMsg: ${modelOverview.photoList.isNotEmpty()}")
            if (modelOverview.photoList.isNotEmpty()) {
                // 图片满 6 张时在末尾追加一项
                val isNeedLook: Boolean = modelOverview.photoList.size >= 6
                val photoList: List<String>
                // Keeps the last six photos, not the first six. For example, 9 photos give photos
                // 4 to 9, followed by the type-20 item, so the adapter gets 7 items. Exactly 6
                // photos also get the extra item; 5 photos get none.
                photoList = if (modelOverview.photoList.size > 6) {
                    modelOverview.photoList.takeLast(6)
                } else {
                    modelOverview.photoList
                }
                val tempDatas = ArrayList<CarModelPhotoModel>()
                photoList.forEach { data ->
                    tempDatas.add(CarModelPhotoModel(data, 10))
                }
                if (isNeedLook) {
                    tempDatas.add(CarModelPhotoModel(null, 20))
                }
                mCarModelFImageAdapter?.setNewInstance(tempDatas)
                binding.mCarModelImageList.visible()
                // toInt runs only after the non-empty and numeric checks. The count label appears
                // only when the total exceeds 6, matching the six-photo cap above.
                if (!TextUtils.isEmpty(modelOverview.total) && NumberUtils.isNumeric(modelOverview.total)) {
                    if (modelOverview.total.toInt() > 6) {
                        binding.mCarModelImageNumLayout.visible()
                        binding.mCarModelImageNum.text = modelOverview.total + "张图"
                    } else {
                        binding.mCarModelImageNumLayout.gone()
                    }
                } else {
                    binding.mCarModelImageNumLayout.gone()
                }
            } else {
                val tempDatas = ArrayList<CarModelPhotoModel>()
                // An empty photo list still fills the list with a single type-30 item instead of
                // hiding it.
                tempDatas.add(CarModelPhotoModel(null, 30))
                mCarModelFImageAdapter?.setNewInstance(tempDatas)
                binding.mCarModelImageList.visible()
                binding.mCarModelImageNumLayout.gone()
            }
            // This is independent of the photo list, so the empty-image view can show even when
            // photos are present.
            if (1 != modelOverview.isModelStandardPic) {
                binding.mCarModelImageEmpty.visible()
            } else {
                binding.mCarModelImageEmpty.gone()
            }
        }
        val modelSubsidy = data.modelSubsidy
        // A null subsidy, a null model list or a null first entry leaves mCsbtTips unchanged. Only
        // the first entry is checked.
        modelSubsidy?.model?.let {
            if (it.isNotEmpty()) {
                val dto = it[0]
                if (dto != null) {
                    if (dto.isCsbt == 1) {
                        binding.mCsbtTips.visible()
                    } else {
                        binding.mCsbtTips.gone()
                    }
                }
            } else {
                binding.mCsbtTips.gone()
            }
        }
        // The tax-policy tip hides when there is no overview, no policy or empty policy text, even
        // though the overview block above was skipped.
        if (data.modelOverview == null || data.modelOverview!!.gzsPolicy == null || TextUtils.isEmpty(
                data.modelOverview!!.gzsPolicy!!.text
            )
        ) {
            binding.mGzsTips.gone()
        } else {
            binding.mGzsTips.visible()
            binding.mGzsTips.text = data.modelOverview!!.gzsPolicy!!.text
        }
        // The red-packet button appears only for a non-empty manuSaleUrl. The click handler does
        // not read the URL.
        if (!TextUtils.isEmpty(data.manuSaleUrl)) {
            binding.mRedPacket.visible()
            binding.mRedPacket.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                toManuSaleActivity()
            }
        } else {
            binding.mRedPacket.gone()
        }
    }

    companion object {
        @JvmStatic
        private fun onCarParamLayoutClick(viewModel: NewCarModelFragmentViewModel, view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            viewModel.toCarParamsActivity()
        }
    }

}
