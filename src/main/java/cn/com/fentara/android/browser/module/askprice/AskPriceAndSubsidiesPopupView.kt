/*
 * Bottom popup that collects a phone number and consent, lets the user tick extra car series, and
 * submits a lowest-price inquiry. On creation it binds the layout, wires listeners and registers
 * LiveData observers, then asks the view model to load recommendations. The view model's LiveData
 * drive every displayed value, while taps write back into it (consent, phone, one-click fill).
 * Keyboard height changes resize the scroll area and a spacer so the form stays above the
 * keyboard. askPrice validates input, builds one AutoInfo for the current series plus one per
 * ticked series, encrypts the phone, submits it and posts an analytics event.
 */
package cn.com.fentara.android.browser.module.askprice

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.ViewAskPriceAndSubsidiesPopupBinding
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.base.CommonLoadingDialog1
import cn.com.fentara.android.browser.module.askprice.adapter.ClueCarAdapter
import cn.com.fentara.android.browser.module.library.model.CarModelListActivity
import cn.com.fentara.android.browser.module.library.serial.model.ClueCarSerialBean
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.data.CommonRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.BottomPopupView
import com.pc.utils.NetworkUtil

/**
 * The context must be an AskPriceAndSubsidiesActivity: initView casts it to Activity, and initData
 * uses it as the lifecycle owner for every observer, so any other context throws
 * ClassCastException.
 */
class AskPriceAndSubsidiesPopupView(
    context: Context,
    private val viewModel: AskPriceAndSubsidiesViewModel
) : BottomPopupView(context) {

    /**
     * Written by onKeyboardHeightChange and read by the global layout listener, which re-pins the
     * popup bottom while this is true.
     */
    var isShowKeyBoard = false
    var keyboardHeight = 0 //  键盘高度
    private var screenHeight = 0 // 屏幕高度
    private var topHeight = 0 //  最上方距离顶部的高度

    /**
     * Tallest height seen for the scroll view. It lets onKeyboardHeightChange size the spacer so
     * the content keeps its full scrollable height after the view is shrunk.
     */
    private var maxPopupViewHeight = 0

    private lateinit var binding: ViewAskPriceAndSubsidiesPopupBinding

    private lateinit var adapter: ClueCarAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.view_ask_price_and_subsidies_popup
    }

    override fun onCreate() {
        super.onCreate()

        // Binding must happen first because initView and initData both read the lateinit binding.
        binding = ViewAskPriceAndSubsidiesPopupBinding.bind(popupImplView)
        initView()
        initData()

    }

    private fun initView() {
        // Read once, so later keyboard calculations use the real screen height captured at
        // creation.
        screenHeight = ScreenUtil.getRealScreenHeight(context as Activity)
        topHeight = DisplayUtils.dp2px(82f)
        //  软键盘监听
        binding.nslAskPricePopupView.viewTreeObserver.addOnGlobalLayoutListener {
            // Keeps the largest non-zero height the scroll view has had. The first layout seeds
            // it, and after that it only ever increases.
            if (maxPopupViewHeight == 0) {
                maxPopupViewHeight = binding.nslAskPricePopupView.height
            } else if (maxPopupViewHeight < binding.nslAskPricePopupView.height) {
                maxPopupViewHeight = binding.nslAskPricePopupView.height
            }

            if (isShowKeyBoard) {
                // Every layout pass while the keyboard is up puts the popup's bottom edge at the
                // keyboard's top; for example, a 2400 px screen with a 900 px keyboard gives a
                // bottom of 1500.
                setBottom(screenHeight - keyboardHeight)
            }
        }

        binding.tvContract.setOnClickListener {
            LiuZiHelper.jumpPersonInfoProtocol(it.context)
        }

        binding.ivAgree.setOnClickListener {
            // The `!!` requires needConsent to already hold a value before the first tap; each tap
            // flips it, and the observer in initData swaps the icon.
            viewModel.needConsent.value = !viewModel.needConsent.value!!
        }

        //  重新加载
        binding.layoutEx.setClickReLoadListener {
            // Shows the loading state at once; the status observer later replaces it with loaded
            // or an error view.
            binding.layoutEx.loading()
            viewModel.getLowestPriceRecommendSg()
        }

        binding.clueCarRv.layoutManager = LinearLayoutManager(context)
        adapter = ClueCarAdapter()
        binding.clueCarRv.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            if (position in 0 until this.adapter.data.size) {
                val data: ClueCarSerialBean = this.adapter.data.get(position) as ClueCarSerialBean
                //  勾选操作
                this.adapter.addOrRemoveSelectId(data.sgId)
            }
        }

        adapter.callback = object : ClueCarAdapter.Callback {
            override fun mapKeyForLikeabilityData(mapKey: Int) {
                viewModel.lowestPriceRecommendSgLiveData.value?.likeabilityData?.let {
                    // Any exception while reading the likeability entry for mapKey or setting the
                    // text is swallowed, leaving the tip unchanged.
                    kotlin.runCatching {
                        binding.tvLikeTip.text = "${it[mapKey]}%用户同时喜欢以下车系并询价领取优惠"
                        binding.tvLikeTip.visibility = View.VISIBLE
                    }
                }
            }
        }

        //  关闭
        binding.ivAskPriceClose.setOnClickListener {
            //  当前界面关闭
            dismiss()
        }
        //  手机号码——在输入框内右端提供快速清空内容的删除按钮
        binding.ivPhoneClean.setOnClickListener {
            binding.etPhone.setText("")
        }
        //  电话号码
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Same visibility rule as the focus listener, so the clear button tracks both
                // typing and focus changes.
                if (binding.etPhone.hasFocus() && binding.etPhone.text.toString().isNotEmpty()) {
                    binding.ivPhoneClean.visibility = View.VISIBLE
                } else {
                    binding.ivPhoneClean.visibility = View.INVISIBLE
                }
                // A masked number such as "123****8901" that loses a character is cleared entirely
                // rather than edited. The nested setText("") runs this watcher again with an empty
                // string, which resets isOneKeyFilling and sets phone to "".
                if (s.toString().contains("*") && s.toString().length < 11) {
                    binding.etPhone.setText("")
                    return
                }
                if (s.toString().isEmpty()) {
                    viewModel.isOneKeyFilling = false
                }
                // Only complete-length input is checked, and masked text is exempt because its
                // real digits live in viewModel.phone.
                if (s.length >= 11 && !LiuZiHelper.isLegalPhoneNumber(s.toString())) {
                    if (!s.toString().contains("*")) {
                        ToastUtils.show("请输入有效手机号码")
                    }
                }
                // Masked text is never copied into viewModel.phone, so a one-click filled number
                // keeps its unmasked value there.
                if (!s.toString().contains("*")) {
                    viewModel.phone = s.toString().trim()
                }
            }
        })
        binding.etPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.etPhone.text.toString().isNotEmpty()) {
                binding.ivPhoneClean.visibility = View.VISIBLE
            } else {
                binding.ivPhoneClean.visibility = View.INVISIBLE
            }
        }
        //  车型选择
        binding.carClickView.setOnClickListener {
            // The model list screen opens only when modelListJson holds real entries; null, empty,
            // "[]" and {"cars":[]} (after trimming) are ignored.
            if (viewModel.modelListJson.isNullOrEmpty() ||
                viewModel.modelListJson?.trim() == "[]" ||
                viewModel.modelListJson?.trim() == "{\"cars\":[]}"
            ) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("name", binding.tvSerialName.text.toString())
            // The raw JSON string is passed through unparsed under the key "list", next to the
            // displayed series name under "name".
            bundle.putString("list", viewModel.modelListJson)
            IntentUtils.startActivity(context, CarModelListActivity::class.java, bundle)
        }
        //  询价
        binding.tvAskPrice.setOnClickListener {
            askPrice()
        }

        binding.tvOneClickFilling.setOnClickListener {
            // Debounces taps to one per 500 ms; the view model reacts to isClickOneKeyFilling and
            // reports back through mobileInfo.
            if (System.currentTimeMillis() - oneClickFillingLastTime > 500) {
                oneClickFillingLastTime = System.currentTimeMillis()
                viewModel.isClickOneKeyFilling.value = true
            }

        }

        // Sets the starting visibility from the current value; the isShowOneKeyFilling observer in
        // initData keeps it updated afterwards.
        if (viewModel.isShowOneKeyFilling.value == true) {
            binding.tvOneClickFilling.visibility = View.VISIBLE
        } else {
            binding.tvOneClickFilling.visibility = View.GONE
        }
    }

    private var lastClickTime = 0L
    //  点击一键填写
    var oneClickFillingLastTime = 0L

    private fun initData() {
        // Every observer here is bound to the host activity's lifecycle, so updates stop when that
        // activity is destroyed, not when the popup is dismissed.
        viewModel.needConsent.observe(context as AskPriceAndSubsidiesActivity) { need ->
            if (need) {
                try {
                    Glide.with(context)
                        .load(R.drawable.ask_price_agree)
                        .into(binding.ivAgree)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    Glide.with(context)
                        .load(R.drawable.ask_price_unagree)
                        .into(binding.ivAgree)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        viewModel.phoneLiveData.observe(context as AskPriceAndSubsidiesActivity) {
            if (!it.isNullOrEmpty()) {
                // Masks the middle digits: "12345678901" becomes "123" + "****" + "8901". A value
                // shorter than 7 characters would make substring throw.
                binding.etPhone.setText(
                    it.substring(0, 3) + "****" + it.substring(7, it.length)
                )
            } else {
                binding.etPhone.setText("")
            }
        }
        viewModel.lowestPriceRecommendSgLiveData.observe(context as AskPriceAndSubsidiesActivity) {
            if (it == null) return@observe
            // The tickable series list and its shadow container are hidden when sgInfo is empty.
            binding.clueCarShadowLayout.visibility = if (it.sgInfo.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.setNewData(it.sgInfo.toMutableList())
            //  如果有勾选的车系默认显示
            if (viewModel.defaultSelectSgId == null) {
                var exist = false
                if (it.sgInfo.isNotEmpty()) {
                    it.sgInfo.forEach { item ->
                        if (item.checked) {
                            adapter.addOrRemoveSelectId(item.sgId)
                            exist = true
                            return@forEach
                        }
                    }
                }
                if (!exist) {
                    adapter.addOrRemoveSelectId(null)
                }
            } else {
                adapter.addOrRemoveSelectId(viewModel.defaultSelectSgId)
            }
            binding.tvTopTip.text = it.modelText
            binding.tvTopTip.visibility = if (it.modelText.isNotBlank()) View.VISIBLE else View.GONE
            binding.tvBottomTip.text = it.tips
            binding.tvBottomTip.visibility = if (it.tips.isNotBlank()) View.VISIBLE else View.GONE

            // A response without modelInfo leaves the photo, series name, model name and price as
            // they were.
            it.modelInfo?.let { modelInfo ->
                val options = RequestOptions().placeholder(R.drawable.icon_default_vs_car)
                    .error(R.drawable.icon_default_vs_car).transforms(CenterCrop()).dontAnimate()

                try {
                    Glide.with(context).load(modelInfo.touPic).apply(options).into(binding.ivPhoto)
                } catch (e: Exception) {
                    // If Glide throws synchronously, for example on a destroyed context, a static
                    // default image is shown instead.
                    e.printStackTrace()
                    //  默认图片
                    binding.ivPhoto.setImageResource(R.drawable.home_ad_img_default)
                }
                binding.tvSerialName.text = modelInfo.sgName
                binding.tvModelName.text = modelInfo.modelName
                binding.tvPrice.text = modelInfo.priceText
            }
        }
        viewModel.status.observe(context as AskPriceAndSubsidiesActivity) {
            when (it) {
                // Status codes map to the exception layout: 10 shows loading, 11 shows content, 20
                // shows a network or load-failure view depending on connectivity, 0 shows load
                // failure, and 21 changes nothing.
                10 -> {
                    //  加载中
                    binding.layoutEx.loading()
                }
                11 -> {
                    binding.layoutEx.loaded()
                }
                20 -> {
                    //  加载失败
                    if (NetworkUtil.getInstance().isNetworkAvailable) {
                        showErrorLayout(false)
                    } else {
                        showErrorLayout(true)
                    }
                }
                21 -> {

                }
                0 -> {
                    showErrorLayout(false)
                }
            }
        }
        // Fires when a different model is picked; askPrice prefers this model's id over the
        // recommendation's modelId.
        viewModel.carModelLiveData.observe(context as AskPriceAndSubsidiesActivity) {
            binding.tvModelName.text = it.modelName
            if (TextUtils.isEmpty(it.price)) {
                binding.tvPrice.text = "暂无报价"
            } else if (TextUtils.equals(it.price, "暂无报价")) {
                binding.tvPrice.text = it.price
            } else {
                // Appends the unit to the bean itself, so "12.5" becomes "12.5万", and the endsWith
                // check stops a second delivery of the same bean from adding it twice.
                if (!it.price!!.endsWith("万")) it.price += "万"
                binding.tvPrice.text = it.price
            }
        }

        viewModel.mobileInfo.observe(context as AskPriceAndSubsidiesActivity) {
            if (it.code == 200) {
                // Marks the phone as auto-filled and stores the unmasked number in the view model;
                // only the masked form goes into the EditText.
                viewModel.isOneKeyFilling = true
                viewModel.phone = it.data.mobile

                if (!TextUtils.isEmpty(viewModel.phone)) {
                    binding.etPhone.setText(
                        viewModel.phone!!.substring(0, 3)
                                + "****" + viewModel.phone!!.substring(7, viewModel.phone!!.length)
                    )
                } else {
                    ToastUtils.show("一键填写失败")
                }
            } else {
                ToastUtils.show("一键填写失败")
            }

        }

        viewModel.isShowOneKeyFilling.observe(context as AskPriceAndSubsidiesActivity) {
            if (it) {
                binding.tvOneClickFilling.visibility = View.VISIBLE
            } else {
                binding.tvOneClickFilling.visibility = View.GONE
            }
        }

        // Called after all observers are registered, so the first status and data updates reach
        // the views.
        viewModel.getLowestPriceRecommendSg()
    }

    private fun showErrorLayout(isNetError: Boolean) {
        // Clears the loading state before showing the error view, so the reload listener can start
        // a fresh loading cycle.
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = View.VISIBLE
        //  加载失败
        if (isNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFaileException()
        }
    }

    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        if (height > 0) {  //  弹出
            isShowKeyBoard = true
            keyboardHeight = height
            //  需要补充的空座ViewHeight
            val mContentHeight = maxPopupViewHeight - (screenHeight - topHeight - height)
            log("FFB-->软键盘弹出", "${mContentHeight}")
            //  调整空座ViewHeight
            binding.clEmpty.layoutParams.height = mContentHeight
            binding.clEmpty.requestLayout()
            binding.nslAskPricePopupView.layoutParams.height = (screenHeight - topHeight - height)
            binding.nslAskPricePopupView.requestLayout()
        } else if (height == 0) {    //  收起
            isShowKeyBoard = false
            keyboardHeight = 0
            log("FFB-->软键盘收起", "${height}")
            //  清空空座ViewHeight
            binding.clEmpty.layoutParams.height = 0
            binding.clEmpty.requestLayout()
            binding.nslAskPricePopupView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.nslAskPricePopupView.requestLayout()
        }
    }

    /**
     * 提交线索
     */
    fun askPrice() {
        //  用户隐私声明
        if (viewModel.needConsent.value == false) {
            ToastUtils.show("请勾选《个人信息保护声明》")
            return
        }
        val phone = viewModel.phone
        // Validation order is consent, then length, then format; each failure shows one toast and
        // stops before any network work.
        if (phone.isNullOrEmpty() || phone.length < 11) {
            ToastUtils.show("请输入11位手机号")
            return
        }

        if (!LiuZiHelper.isLegalPhoneNumber(phone)) {
            ToastUtils.show("请输入有效手机号码")
            return
        }

        // The phone is saved locally before the model check, so it is stored even when the submit
        // stops at "没有车型数据".
        LiuZiHelper.updateLocalLiuZiInfo(context, phone)
        val autoInfo: MutableList<AutoInfo> = ArrayList<AutoInfo>()
        val data = adapter.getSelectData()
        val carSerial = viewModel.lowestPriceRecommendSgLiveData.value?.modelInfo
        if (carSerial == null) {
            ToastUtils.show("没有车型数据")
            return
        }
        //  当前流程
        showLoadingDialog()
        //  是否有动态车型更新过
        val modelId =
            kotlin.runCatching { viewModel.carModelLiveData.value?.id?.toInt() ?: carSerial.modelId }
                .getOrElse {
                    carSerial.modelId
                }

        // The first entry always describes the current series; the ticked series follow, one entry
        // each, with their own entry id and source-detail values.
        autoInfo.add(
            AutoInfo( // 当前车系
                entryPortal = 124,
                entryId = 2838,
                brandId = carSerial.brandId,
                brandName = carSerial.brandName,
                seriesId = carSerial.sgId,
                seriesName = carSerial.sgName,
                seriesImgUrl = carSerial.touPic,
                modelId = modelId,
                dealerId = viewModel.dearId,
                vipCount = 0
            )
        )
        data.forEach {
            autoInfo.add(
                AutoInfo( // 勾选车系
                    entryPortal = 124,
                    entryId = 2839,
                    brandId = it.brandId,
                    brandName = it.brandName,
                    seriesId = it.sgId,
                    seriesName = it.sgName,
                    seriesImgUrl = it.touPic,
                    factoryId = it.factoryId,
                    modelId = it.modelId,
                    actId = it.actId,
                    vipCount = 0,
                    testDriveSourceDetail = 65,
                    brandSubsidySourceDetail = 102
                )
            )
        }

        LiuZiHelper.getEncryptedPhone(phone) { encryptedPhone ->
            val city = LocationHelper.getSelectedCity()
            // A city whose type is "default" is sent with id "-1"; otherwise the selected city's
            // own id is used.
            val cityId = if (TextUtils.equals(city.type, "default")) {
                "-1"
            } else {
                city.id
            }
            val cityName = city.city
            val locationInfo = city.type
            // A blank encryption result aborts before any request is made; the popup stays open
            // for a retry.
            if (encryptedPhone.isNullOrBlank()) {
                dismissLoadingDialog()
                ToastUtils.show("加载错误，请稍后再试")
                return@getEncryptedPhone
            }
            val request =
                SubmitCheckLowestPriceRequest(
                    phone = encryptedPhone,
                    cityId = cityId,
                    cityName = cityName,
                    autoInfoList = autoInfo,
                    locationType = locationInfo
                )

            CommonRepository.submitCheckLowestPrice(request) {
                //  隐藏当前的loading
                dismissLoadingDialog()
                // Success needs both a successful response and data.success; on success the popup
                // closes either way, after jumping to appJumpLink when present or showing a toast.
                if (it.isSuccess() && it.data?.success == true) {
                    if (!TextUtils.isEmpty(it.data?.appJumpLink)) {
                        var activity = context as Activity
                        AppUriJumpUtils.dispatchByUrl(activity, null, it.data?.appJumpLink)
                    } else {
                        ToastUtils.show("询价成功，稍后将有经销商联系您提供优惠方案")
                    }
                    dismiss()
                } else {
                    // On failure the popup stays open and shows the server's message.
                    ToastUtils.show(it.realMsg)
                }
            }
        }

        // The analytics event is built and posted independently of the encryption and submit
        // callbacks, so it is sent whether or not the inquiry succeeds.
        val sensorMap = HashMap<String, Any>()
        sensorMap["eventName"] = "DalbeLiaGetlowPriceClick"
        sensorMap["dalbelia_source"] = "截流弹窗留资按钮"
        sensorMap["dalbelia_dealer_id"] = viewModel.dearId.orEmpty()
        sensorMap["dalbelia_page_name"] = "车系详情页"
        sensorMap["dalbelia_model_id"] = modelId.toString()
        sensorMap["dalbelia_series_id"] = viewModel.sgId
        sensorMap.toSensorPost()
    }

    //  loading弹窗
    private var mLoadingDialog: CommonLoadingDialog1? = null

    fun showLoadingDialog() {
        // The dialog is created lazily once and reused; show is skipped while it is already
        // visible, so repeated submits never stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = CommonLoadingDialog1(context)
            mLoadingDialog!!.setCancelable(true)
        }
        if (mLoadingDialog != null) {
            if (!mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.show()
            }
        }
    }

    fun dismissLoadingDialog() {
        // Safe to call before any dialog exists; it does nothing until showLoadingDialog has
        // created one.
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
    }

}
