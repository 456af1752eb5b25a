/*
 * Shows a bottom popup with a car series' lowest price and collects a name and phone number, plus
 * an SMS code when one is required, to submit a price inquiry. onCreate binds the layout,
 * registers with EventBus and wires the views in initView; initData then subscribes to the view
 * model's LiveData and fires the first requests, and each observer updates the views. Shared state
 * lives in the view model: phone holds the real number while the field may show a masked copy,
 * needVerify decides whether a code is needed, and modelId follows the chosen model. A submission
 * runs askPrice, then an optional code check through the codeInfo observer, then uploadForm; a
 * successful upload saves the form locally, opens a result web page and dismisses the popup.
 * Keyboard changes resize the scroll area and a filler view so the form stays above the keyboard,
 * and onDestroy stops the countdown and unregisters from EventBus.
 */
package cn.com.fentara.android.browser.module.askprice.newestPrice

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.TextView
import android.widget.Toast

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.databinding.NewestPricePopupViewBinding
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.arch.JSONBuilder
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.askprice.CityChooseActivity
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.PhoneEncryptFailedEvent
import cn.com.fentara.android.browser.module.askprice.adapter.NewestPriceAdapter
import cn.com.fentara.android.browser.module.library.model.CarModelListActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.location.LocationHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.pc.utils.text.NumberUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The context must be a NewestPriceActivity: initData and showToast cast to it, and it is the
 * lifecycle owner for every LiveData observer.
 */
class NewestPricePopupView
constructor(context: Context, val viewModel: NewestPriceViewModel) :
    BottomPopupView(context), View.OnClickListener {

    private lateinit var binding: NewestPricePopupViewBinding
    // Time of the last accepted one-click-fill tap; a tap within 500 ms of it is dropped.
    var oneClickFillingLastTime: Long = 0
    private lateinit var adapter: NewestPriceAdapter
    // Set in initData and read only by the keyboard layout math in onKeyboardHeightChange and the
    // layout listener.
    private var screenHeight = 0
    // 82 dp converted to pixels, kept free above the popup when the keyboard shrinks the form.
    private var topHeight = 0
    // Makes getAskPrickInfo prefill the form only on the first serial-info result, so later
    // reloads, such as after a city change, don't overwrite what the user typed.
    private var isFirst = true
    // True from startCountdown until the handler receives the 0 tick; while true, taps on the
    // get-code button are ignored.
    private var isCountingDown = false
    // Kept so onDestroy can interrupt a countdown that is still running.
    private var countdownThread: Thread? = null

    @SuppressLint("HandlerLeak")
    var handlerCountdown: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // what == 1 marks a countdown tick whose arg1 is the seconds left, sent from 60 down
            // to 0 by startCountdown.
            if (msg.what == 1) {
                //根据现在的秒数设置颜色
                if (msg.arg1 == 0) {
                    // The 0 tick ends the countdown: clearing the flag lets onClick request a code
                    // again, and the text color returns to the active orange.
                    isCountingDown = false
                    val color = getContext().getColor(R.color.dalbelia_color_primary_orange_FF6400)
                    binding.tvGetCode.setTextColor(color)
                    binding.tvGetCode.text = "重新获取"
                } else {
                    // Example: a tick with arg1 = 42 shows the label followed by 42s; the text
                    // stays grey, because only the 0 tick restores the orange color.
                    binding.tvGetCode.text = "重新获取" + msg.arg1 + "s"
                }
            }
        }
    }

    override fun onCreate() {
        // Binds to popupImplView, the content inflated from getImplLayoutId; every other method
        // uses binding, so this must run first.
        binding = NewestPricePopupViewBinding.bind(popupImplView)
        //主题配色
        AppUtils.checkTheme4View(binding.root)
        // Paired with unregister in onDestroy; the two @Subscribe handlers receive events only
        // between the two calls.
        EventBus.getDefault().register(this)
        // initView runs before initData so the listeners and default visibilities exist before the
        // observers start writing to the views.
        initView()
        initData()
    }

    private fun initData() {
        val activity = context as NewestPriceActivity
        screenHeight = ScreenUtil.getRealScreenHeight(activity)
        topHeight = DisplayUtils.dp2px(82F)
        // Codes handled: 10 shows loading, 11 hides it, 20 shows the error view (network error
        // when offline, load failure otherwise), and 0 shows load failure; 21 and null change
        // nothing.
        val status = viewModel.status
        status.observe(
            activity
        ) { integer ->
            if (integer != null && integer == 10) {
                binding.layoutEx.loading()
            } else if (integer != null && integer == 11) {
                binding.layoutEx.loaded()
            } else if (integer != null && integer == 20) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    showErrorLayout(false)
                } else {
                    showErrorLayout(true)
                }
            } else if (integer != null && integer == 21) {
            } else if (integer != null && integer == 0) {
                showErrorLayout(false)
            }
        }

        // The request is sent before the observer is added; LiveData still hands the latest value
        // to a newly active observer, so a fast response is not missed.
        viewModel.requestCarSerialInfo()
        viewModel.carSerialInfo.observe(activity) { carSerialInfo ->
            val options = RequestOptions()
                .placeholder(cn.com.dalbelia.android.browser.R.drawable.home_ad_img_default)
                .error(cn.com.dalbelia.android.browser.R.drawable.home_ad_img_default)
                .transforms(CenterCrop())
                .dontAnimate()
            // If loading through Glide throws, the default image is set directly, so the photo
            // slot is never left without an image.
            try {
                Glide.with(context).load(carSerialInfo.getBaiPic()).apply(options)
                    .into(binding.ivPhoto)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.ivPhoto.setImageResource(cn.com.dalbelia.android.browser.R.drawable.home_ad_img_default)
            }
            binding.tvSerialName.text = carSerialInfo.getSerialGroupName()
            // Decides whether this submission needs an SMS code. A server needVerify of "1" always
            // does. Otherwise the stored newestPriceTime, written by saveAskPrickInfo after a
            // code-free submission, is checked: if it is not today no code is needed, and if it is
            // today needSecondVerify decides. A missing value falls back to "0", which parses to
            // timestamp 0.
            if (TextUtils.equals("1", carSerialInfo.getNeedVerify())) {
                viewModel.needVerify = "1"
            } else {
                val newestPriceTimeString = SerializeUtils.decodeString("newestPriceTime", "0")
                val newestPriceTime = java.lang.Long.parseLong(newestPriceTimeString)
                if (!TimeUtils.isToday(newestPriceTime)) {
                    //不是一级验证码
                    viewModel.needVerify = "0"
                } else {
                    if (TextUtils.equals("1", carSerialInfo.getNeedSecondVerify())) {
                        //下一级验证码
                        viewModel.needVerify = "1"
                    } else {
                        viewModel.needVerify = "0"
                    }
                }
            }
            log("一级验证码=" + carSerialInfo.getNeedVerify() + " 二级验证码=" + carSerialInfo.getNeedSecondVerify() + " 本次是否需要验证码=" + viewModel.needVerify)
            // Called only after needVerify is set, because getAskPrickInfo hides the code row
            // based on it.
            getAskPrickInfo()
            //初始化 将所有的推荐车系添加一个未选中的状态
            val userFocusBeans = carSerialInfo.getUserFocus()
            // The list is rebuilt on every serial-info result with each entry reset to status "0";
            // the uploadResultInfo observer later sets entries to "2" or back to "0" by position.
            viewModel.userFocusList.clear()
            for (userFocusBean in userFocusBeans) {
                userFocusBean.setStatues("0")
                viewModel.userFocusList.add(userFocusBean)
            }
        }

        // Uses viewModel.areaId as it stands at this point.
        viewModel.requestNewestPriceModelInfo(viewModel.areaId)
        viewModel.lowestDealModelData.observe(activity
        ) { lowestDealModelData ->
            if (lowestDealModelData != null && lowestDealModelData.currentModel != null && lowestDealModelData.currentModel.totalprice > 0) {
                var result = ""
                // The total is shown in units of 10000, and the digit just before the decimal
                // point is then replaced by '?'; for example, a formatted string "12.35" becomes
                // "1?.35".
                val price = NumberUtils.getFloatStringLeftTwo(
                    lowestDealModelData.currentModel.totalprice / 10000
                )
                val chars = price.toMutableList()
                //字符串不能直接修改
                chars[price.indexOf(".") - 1] = '?'
                for (c in chars) {
                    result += c
                }
                binding.tvPrice.text = result
                //价格不为零才显示价格tip
                binding.tvPriceTip.visible()
                binding.tvModelName.text =
                    cn.com.fentara.android.browser.model.CarSerialInfo.getModelNameWithoutSerialName(lowestDealModelData.currentModel.modelName,
                        lowestDealModelData.currentModel.serialGroupName)
                // Both ids start at the displayed model; modelId changes again when carModel
                // emits, while nothing here changes startModelId afterwards.
                viewModel.startModelId = lowestDealModelData.currentModel.modelId.toString()
                viewModel.modelId = lowestDealModelData.currentModel.modelId.toString()
                val serialGroupName = lowestDealModelData.currentModel.serialGroupName
                viewModel.serialName = serialGroupName
            } else if (lowestDealModelData != null && lowestDealModelData.nationModel != null
                && lowestDealModelData.nationModel.totalprice > 0
            ) {
                var result = ""
                val price = NumberUtils.getFloatStringLeftTwo(
                    lowestDealModelData.nationModel.totalprice / 10000
                )
                val chars = price.toMutableList()
                //字符串不能直接修改
                chars[price.indexOf(".") - 1] = '?'
                for (c in chars) {
                    result += c
                }
                binding.tvPrice.text = result
                binding.tvPriceTip.visible()
                binding.tvModelName.text =
                    cn.com.fentara.android.browser.model.CarSerialInfo.getModelNameWithoutSerialName(lowestDealModelData.nationModel.modelName,
                        lowestDealModelData.nationModel.serialGroupName)
                viewModel.startModelId = lowestDealModelData.nationModel.modelId.toString()
                viewModel.modelId = lowestDealModelData.nationModel.modelId.toString()
                val serialGroupName = lowestDealModelData.nationModel.serialGroupName
                viewModel.serialName = serialGroupName
            } else {
                binding.tvPrice.text = "暂无报价"
                binding.tvPriceTip.gone()
            }
        }

        // The name display prefers the model's own serialGroup, then the serialName stored from
        // the lowest-price result, and falls back to the full modelName when neither is set.
        viewModel.carModel.observe(activity) { carModel ->
            if (TextUtils.isEmpty(carModel.serialGroup)) {
                if (!TextUtils.isEmpty(viewModel.serialName)) {
                    binding.tvModelName.setText(
                        cn.com.fentara.android.browser.model.CarSerialInfo.getModelNameWithoutSerialName(carModel.modelName,
                            viewModel.serialName))
                } else {
                    binding.tvModelName.text = carModel.modelName
                }
            } else {
                binding.tvModelName.setText(
                    cn.com.fentara.android.browser.model.CarSerialInfo.getModelNameWithoutSerialName(carModel.modelName,
                        carModel.serialGroup))
            }
            // A real price is masked the same way as in the lowest-price observer, with '?' before
            // the decimal point; the no-price text is shown unchanged with the tip hidden.
            val price = carModel.minPrice.toString()
            if (TextUtils.isEmpty(price)) {
                binding.tvPrice.text = "暂无报价"
                binding.tvPriceTip.setVisibility(View.GONE)
            } else if (TextUtils.equals("暂无报价", price)) {
                binding.tvPrice.text = price
                binding.tvPriceTip.setVisibility(View.GONE)
            } else {
                binding.tvPriceTip.setVisibility(View.VISIBLE)
                var result = ""
                val p = NumberUtils.getFloatStringLeftTwo(carModel.minPrice.toFloat() / 10000)
                val chars = p.toMutableList()
                //字符串不能直接修改
                chars[p.indexOf(".") - 1] = '?'
                for (c in chars) {
                    result += c
                }
                binding.tvPrice.text = result
            }
            // From here on, askPrice and the success page use this model's id.
            viewModel.modelId = carModel.id
        }
        // A city change updates the label and reloads serial info, which runs the serial-info
        // observer again and so recomputes needVerify; isFirst keeps it from refilling the form.
        viewModel.cityName.observe(activity) { cityName ->
            binding.tvCity.text = cityName
            viewModel.requestCarSerialInfo()
        }
        // A "success" message goes on to uploadForm with the typed name and viewModel.phone, which
        // holds the real number even when the field is masked; any other message is shown as a
        // toast, and showToast ignores an empty one.
        viewModel.codeInfo.observe(activity) { codeInfo ->
            if (TextUtils.equals(codeInfo.getMsg(), "success")) {
                log("FFB-->已验证", "进行后续操作")
                viewModel.uploadForm(binding.etName.text.toString(), viewModel.phone)
            } else {
                showToast(activity, codeInfo.getMsg())
            }
        }

        // On success: tracks the result, passes the encoded name and phone to UserInfoCollectUtils
        // with type 2, saves the form locally, opens the success web page built from serialId and
        // modelId, and dismisses. On failure a fixed network-error toast is shown, and the server
        // message is tracked as the reason.
        viewModel.uploadForm.observe(activity) { codeInfo ->
            log("FFB-->", codeInfo.toString())
            if (TextUtils.equals(codeInfo.getMsg(), "success")) {  //成功后的跳转
                viewModel.trackResult(binding.etName.text.toString(), true, "")
                //成功后的T加密
                val encode = EncryptionAlgorithmUtil.encodeWithURLEncoder(
                    viewModel.phone)
                val encode1 = EncryptionAlgorithmUtil.encodeWithURLEncoder(
                    binding.etName.text.toString())
                val map: MutableMap<String, String> = HashMap()
                map["userName"] = EncryptionAlgorithmUtil.encode(
                    binding.etName.text.toString())
                map["phoneNum"] = EncryptionAlgorithmUtil.encode(viewModel.phone)
                UserInfoCollectUtils.collect(2, map)
                saveAskPrickInfo()
                val strSerialDealerPriceLink = String.format(
                    Urls.CAR_SERIAL_DEALER_PRICE_SUCCESS_H5,
                    viewModel.serialId,
                    viewModel.modelId)
                CommonDSBridgeWebViewActivity.start(
                    context,
                    strSerialDealerPriceLink,
                    viewModel.serialId)
                dismiss()
            } else {
                showToast(context, "网络异常")
                viewModel.trackResult(binding.etName.text.toString(),
                    false,
                    codeInfo.getMsg())
            }
        }
        // Keeps the one-click-fill button in step with the LiveData after initView has set its
        // first visibility.
        viewModel.isShowOneKeyFilling.observe(activity) { aBoolean ->
            if (aBoolean) {
                binding.tvOneClickFilling.visibility = VISIBLE
            } else {
                binding.tvOneClickFilling.visibility = View.GONE
            }
        }
        // Swaps the consent checkbox image; askPrice blocks submission while needConsent is false.
        viewModel.needConsent.observe(activity
        ) { aBoolean ->
            try {
                if (aBoolean) {
                    Glide.with(context)
                        .load(cn.com.dalbelia.android.browser.R.drawable.ask_price_agree)
                        .into(binding.ivAgree)
                } else {
                    Glide.with(context)
                        .load(cn.com.dalbelia.android.browser.R.drawable.ask_price_unagree)
                        .into(binding.ivAgree)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A 200 response puts the real number into viewModel.phone and shows a masked copy: the
        // first 3 characters, four asterisks, then everything from index 7, so "13812345678" shows
        // as "138****5678". That text contains '*' and is 11 characters long, so the phone watcher
        // neither clears it nor overwrites viewModel.phone.
        viewModel.mobileInfo.observe(activity
        ) { mobileInfo ->
            if (mobileInfo.getCode() == 200) {
                // isOneKeyFilling lets askPrice and the phone watcher skip the SMS code step.
                viewModel.isOneKeyFilling = true
                viewModel.phone = mobileInfo.getData().mobile
                val left = viewModel.phone.substring(0, 3)
                val right = viewModel.phone.substring(7, viewModel.phone.length)
                val result = "$left****$right"
                binding.etPhone.setText(result)
            } else {
                showToast(context, "一键填写失败")
            }
        }
        // getPosition indexes viewModel.userFocusList, so it must lie within the list rebuilt by
        // the serial-info observer.
        viewModel.uploadResultInfo.observe(activity) { uploadResultInfo ->
            if (uploadResultInfo.isSuccess()) {
                viewModel.userFocusList.get(uploadResultInfo.getPosition()).setStatues("2")
            } else {
                viewModel.userFocusList.get(uploadResultInfo.getPosition()).setStatues("0")
            }
            //提交收集推荐车系
            viewModel.trackRecommendSubmit(uploadResultInfo.getPosition(),
                viewModel.userFocusList.get(uploadResultInfo.getPosition())
                    .getSgId().toString(),
                uploadResultInfo.isSuccess(),
                uploadResultInfo.getFailReason())
            adapter.notifyDataSetChanged()
        }
        // Reopens the soft keyboard only when it was already up, the model arrow is visible and
        // the emitted value is nonzero.
        viewModel.isRestart.observe(activity
        ) { integer ->
            log("FFB-->", "是否重启$integer")
            if (isShowKeyBoard) {
                if (binding.ivGo.visibility == VISIBLE && integer != 0) {
                    KeyboardUtils.showSoftInput(this)
                }
            }
        }
    }

    private fun initView() {
        binding.nslAskPricePopupView.viewTreeObserver
            .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The first measured height is recorded, and after that only larger heights
                    // replace it. The keyboard calculation uses this value as the popup's full
                    // height.
                    if (maxPopupViewHeight == 0) {
                        maxPopupViewHeight = binding.nslAskPricePopupView.height
                    } else if (maxPopupViewHeight < binding.nslAskPricePopupView.height) {
                        maxPopupViewHeight = binding.nslAskPricePopupView.height
                    }
                    // While the keyboard is up, the popup's bottom edge is held at screenHeight -
                    // keyboardHeight, the top of the keyboard.
                    if (isShowKeyBoard) {
                        setBottom(screenHeight - keyboardHeight)
                    }
                }
            })
        binding.clEmpty.setOnClickListener(this)
        binding.ivAskPriceClose.setOnClickListener(this)
        binding.clCarInfo.setOnClickListener(this)
        binding.llPrice.setOnClickListener(this)
        binding.ivNameClean.setOnClickListener(this)
        // Each clear icon (name, phone, code) is visible only while its field has focus and is
        // non-empty; the text watcher and the focus listener apply the same rule, so either kind
        // of change updates it.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (binding.etName.hasFocus() && binding.etName.text.toString().isNotEmpty()) {
                    binding.ivNameClean.visibility = VISIBLE
                } else {
                    binding.ivNameClean.visibility = INVISIBLE
                }
            }
        })
        binding.etName.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus && binding.etName.text.toString().isNotEmpty()) {
                    binding.ivNameClean.visibility = VISIBLE
                } else {
                    binding.ivNameClean.visibility = INVISIBLE
                }
            }
        binding.ivPhoneClean.setOnClickListener(this)
        binding.tvOneClickFilling.setOnClickListener(this)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (binding.etPhone.hasFocus() && binding.etPhone.text.toString().isNotEmpty()) {
                    binding.ivPhoneClean.visibility = VISIBLE
                } else {
                    binding.ivPhoneClean.visibility = INVISIBLE
                }
                // Masked text shorter than 11 characters means part of the mask was deleted; the
                // real digits are not in the field, so it is cleared whole. That setText("") runs
                // this watcher again with empty text, which resets isOneKeyFilling and sets
                // viewModel.phone to "".
                val mobilePhone = s.toString()
                if (mobilePhone.contains("*") && mobilePhone.length < 11) {
                    binding.etPhone.setText("")
                    return
                }
                if (TextUtils.isEmpty(mobilePhone)) {
                    viewModel.isOneKeyFilling = false
                }
                // When a code is required and there are at least 11 characters, the code row shows
                // for a typed number and hides after one-click fill; masked text only toggles the
                // row, while an invalid typed number also gets a toast.
                if (TextUtils.equals("1", viewModel.needVerify) && s.length >= 11) {
                    if (mobilePhone.contains("*")) {
                        if (!viewModel.isOneKeyFilling) {
                            binding.clCode.visibility = VISIBLE
                            binding.codeDivider.visibility = VISIBLE
                        } else {
                            binding.clCode.visibility = GONE
                            binding.codeDivider.visibility = GONE
                        }
                    }
                    if (LiuZiHelper.isLegalPhoneNumber(mobilePhone)) {
                        if (!viewModel.isOneKeyFilling) {
                            binding.clCode.visibility = VISIBLE
                            binding.codeDivider.visibility = VISIBLE
                        } else {
                            binding.clCode.visibility = GONE
                            binding.codeDivider.visibility = GONE
                        }
                    } else if (!mobilePhone.contains("*")) {
                        showToast(context, "请输入有效手机号码")
                    }
                } else if (s.length >= 11 && !LiuZiHelper.isLegalPhoneNumber(mobilePhone)) {
                    if (!mobilePhone.contains("*")) {
                        showToast(context, "请输入有效手机号码")
                    }
                }
                // Only typed input updates viewModel.phone, with leading and trailing spaces and
                // control characters removed; masked text leaves the real number from one-click
                // fill or the saved form in place.
                if (!mobilePhone.contains("*")) {
                    viewModel.phone = s.toString().trim { it <= ' ' }
                }
            }
        })
        binding.etPhone.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus && binding.etPhone.text.toString().isNotEmpty()) {
                    binding.ivPhoneClean.visibility = VISIBLE
                } else {
                    binding.ivPhoneClean.visibility = INVISIBLE
                }
            }
        binding.ivCodeClean.setOnClickListener(this)
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (binding.etCode.hasFocus() && binding.etCode.text.toString().isNotEmpty()) {
                    binding.ivCodeClean.visibility = VISIBLE
                } else {
                    binding.ivCodeClean.visibility = INVISIBLE
                }
            }
        })
        binding.etCode.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus && binding.etCode.text.toString().isNotEmpty()) {
                    binding.ivCodeClean.visibility = VISIBLE
                } else {
                    binding.ivCodeClean.visibility = INVISIBLE
                }
            }
        binding.tvGetCode.setOnClickListener(this)
        // The city label starts from LocationHelper's selected city; later changes arrive through
        // viewModel.cityName.
        binding.tvCity.text = LocationHelper.getSelectedCityName()
        binding.clCity.setOnClickListener(this)
        binding.tvAskPrice.setOnClickListener(this)
        binding.tvContract.setOnClickListener(this)
        // Retry on the error view reloads serial info, which brings back the status and
        // serial-info updates.
        binding.layoutEx.setClickReLoadListener {
            viewModel.requestCarSerialInfo()
        }
        //增加相应的判断处理，互斥原则
        if (TextUtils.isEmpty(viewModel.modelListJson) || viewModel.modelListJson
                .equals("[]")
        ) {
            // The model arrow is shown only while modelListJson holds a non-empty list; the
            // CityChangeEvent handler keeps it in step later.
            binding.ivGo.gone()
        }
        binding.ivAgree.setOnClickListener(this)
        // Read directly, because the matching observer in initData is only added after initView
        // returns.
        if (viewModel.isShowOneKeyFilling.value == true) {
            binding.tvOneClickFilling.visibility = VISIBLE
        } else {
            binding.tvOneClickFilling.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // Reports the click to the Sensors Data auto-track helper before dispatching on the view
        // id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            // A tap on the empty area above the form or on the close icon dismisses the popup.
            cn.com.dalbelia.android.browser.R.id.cl_empty, cn.com.dalbelia.android.browser.R.id.iv_ask_price_close -> {
                dismiss()
            }
            // Opens the model list only when the arrow is visible and the list JSON is non-empty,
            // passing the series name, the JSON and a from_newest_price flag.
            cn.com.dalbelia.android.browser.R.id.cl_car_info -> if (binding.ivGo.visibility == VISIBLE && !TextUtils.isEmpty(
                    viewModel.modelListJson) && viewModel.modelListJson != "[]"
            ) {
                val bundle = Bundle()
                bundle.putString("name", binding.tvSerialName.text.toString())
                bundle.putString("list", viewModel.modelListJson)
                bundle.putBoolean("from_newest_price", true)
                IntentUtils.startActivity(context, CarModelListActivity::class.java, bundle)
            }
            cn.com.dalbelia.android.browser.R.id.iv_name_clean -> binding.etName.setText("")
            cn.com.dalbelia.android.browser.R.id.iv_phone_clean -> binding.etPhone.setText("")
            // Taps within 500 ms of the last accepted one are dropped; an accepted tap sets
            // isClickOneKeyFilling and records a tracking event.
            cn.com.dalbelia.android.browser.R.id.tv_one_click_filling -> if (System.currentTimeMillis() - oneClickFillingLastTime > 500) {
                oneClickFillingLastTime = System.currentTimeMillis()
                viewModel.isClickOneKeyFilling.value = true
                //数据打点
                val jsonObject = JSONBuilder()
                    .put("dalbelia_page_name", "查成交价浮层")
                    .put("dalbelia_form_name", "查最低成交价")
                    .put("dalbelia_element_name", "一键填写")
                    .build()
                DogCat.trackClick(v, "DalbeLiaFormElementClick", jsonObject)
            }
            cn.com.dalbelia.android.browser.R.id.iv_code_clean -> binding.etCode.setText("")
            // While counting down, the tap does nothing. Otherwise the real number in
            // viewModel.phone must be legal; requestCode is then called with an empty code and
            // type, and the countdown starts at once without waiting for the response.
            cn.com.dalbelia.android.browser.R.id.tv_get_code -> if (isCountingDown) {
                return
            } else if (LiuZiHelper.isLegalPhoneNumber(viewModel.phone)) {
                viewModel.requestCode(viewModel.phone, "", "")
                startCountdown()
            } else {
                showToast(context, "请输入有效手机号码")
            }
            cn.com.dalbelia.android.browser.R.id.cl_city -> {
                IntentUtils.startActivity(context, CityChooseActivity::class.java, null)
            }
            cn.com.dalbelia.android.browser.R.id.tv_ask_price -> {
                // Hides the keyboard, then askPrice runs the checks and the submission.
                KeyboardUtils.hideSoftInput(this)
                askPrice()
            }
            // Flips the consent flag; the needConsent observer redraws the checkbox.
            cn.com.dalbelia.android.browser.R.id.iv_agree -> viewModel.needConsent
                .setValue(!viewModel.needConsent.value!!)
            cn.com.dalbelia.android.browser.R.id.tv_contract -> {
                //跳转至详情页
                LiuZiHelper.jumpPersonInfoProtocol(context)
            }
        }
    }

    // Tallest height seen for the scroll view, kept by the layout listener in initView;
    // onKeyboardHeightChange sizes the filler from it.
    private var maxPopupViewHeight = 0

    // Set by onKeyboardHeightChange and read by the layout listener and the isRestart observer.
    var isShowKeyBoard = false
    var keyboardHeight = 0
    // A positive height shrinks the scroll view to the space between the 82 dp top gap and the
    // keyboard, and gives the filler clEmpty the rest of the tallest height. Example: screenHeight
    // 2400, topHeight 246 and keyboard 900 leave 1254 for the scroll view; with maxPopupViewHeight
    // 1500, clEmpty gets 246. Height 0 restores wrap_content and a zero filler; a negative height
    // changes nothing.
    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        log("FFB-->弹窗高度", "height:$height")
        if (height > 0) {
            //键盘弹起来了
            isShowKeyBoard = true
            //如果弹窗的高度大于当前需要的高度
            val h = maxPopupViewHeight - (screenHeight - topHeight - height)
            binding.clEmpty.layoutParams.height = h
            binding.clEmpty.requestLayout()
            binding.nslAskPricePopupView.layoutParams.height = screenHeight - topHeight - height
            binding.nslAskPricePopupView.requestLayout()
            keyboardHeight = height
        } else if (height == 0) {
            //键盘收回去了
            isShowKeyBoard = false
            keyboardHeight = 0
            binding.clEmpty.layoutParams.height = 0
            binding.clEmpty.requestLayout()
            binding.nslAskPricePopupView.layoutParams.height = WRAP_CONTENT
            binding.nslAskPricePopupView.requestLayout()
        }
    }

    override fun getImplLayoutId(): Int {
        // BottomPopupView inflates this layout as the popup content that onCreate binds to.
        return cn.com.dalbelia.android.browser.R.layout.newest_price_popup_view
    }

    // Checks run in order: name non-empty, phone at least 11 characters, phone legal. A code is
    // needed only when the number was not one-click filled and viewModel.needVerify is "1"; the
    // code field must then be non-empty.
    private fun askPrice() {
        if (binding.etName.text.isNullOrEmpty()) {
            showToast(context, "请输入姓名")
            return
        }
        if (viewModel.phone.isEmpty() || viewModel.phone.length < 11) {
            showToast(context, "请输入11位手机号")
            return
        }
        if (!LiuZiHelper.isLegalPhoneNumber(viewModel.phone)) {
            showToast(context, "请输入有效手机号码")
            return
        }
        //如果没有一键填写+显示验证码框+验证码必传才校验验证码是否为空
        val needVerify =
            if (!viewModel.isOneKeyFilling
                && !TextUtils.equals(viewModel.needVerify, "0")
                && TextUtils.equals(viewModel.needVerify, "1")) "1" else "0"
        if (TextUtils.equals("1", needVerify)) {
            if (binding.etCode.text.isNullOrEmpty()) {
                showToast(context, "请输入验证码")
                return
            }
        }
        // Both branches require consent, call trackSubmit before the network check, and stop with
        // a toast when offline. The code branch sends requestCode with type "verify" and continues
        // in the codeInfo observer; the other branch uploads directly.
        if (TextUtils.equals("1", needVerify)) {
            if (viewModel.needConsent.value == false) {
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }
            //提交收集推荐车系
            viewModel.trackSubmit()
            if (!NetworkUtils.isNetworkAvailable(context)) {
                showToast(context, "提交失败")
                return
            }
            viewModel.requestCode(viewModel.phone.trim { it <= ' ' },
                binding.etCode.text.toString().trim { it <= ' ' },
                "verify")
        } else {
            if (viewModel.needConsent.value == false) {
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }
            //提交收集推荐车系
            viewModel.trackSubmit()
            if (!NetworkUtils.isNetworkAvailable(context)) {
                showToast(context, "提交失败")
                return
            }
            viewModel.uploadForm(binding.etName.text.toString(), viewModel.phone)
        }
    }

    private fun showErrorLayout(isNetError: Boolean) {
        // loaded() first ends any loading state; then the exception view is made visible and set
        // to the network or the load-failure variant.
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = VISIBLE
        if (isNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFaileException()
        }
    }

    // Greys the button and starts a background thread that sends 61 ticks, 60 down to 0, one
    // second apart, which the handler turns into button text. An interrupt, as from onDestroy,
    // ends the loop early; each call makes a new thread, and isCountingDown keeps onClick from
    // starting a second one.
    private fun startCountdown() {
        //开始变成灰色
        val noClickColor = getContext().getColor(R.color.dalbelia_color_text_disabled_gray_D5D5D8)
        binding.tvGetCode.setTextColor(noClickColor)
        isCountingDown = true
        countdownThread = object : Thread() {
            override fun run() {
                super.run()
                for (i in 60 downTo 0) {
                    val message = Message()
                    message.arg1 = i
                    message.what = 1
                    handlerCountdown.sendMessage(message)
                    try {
                        sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return
                    }
                }
            }
        }
        countdownThread?.start()
    }

    // Runs only after a successful upload. The newestPriceTime stamp is written only for a
    // submission with needVerify "0", and the serial-info observer then uses needSecondVerify for
    // the rest of that day. Name and phone are then stored through LiuZiHelper for later
    // prefilling.
    private fun saveAskPrickInfo() {
        log("FFB-->保存表单到数据库", "ddd")
        //0： 没有短信，没有验证码
        if (TextUtils.equals("0", viewModel.needVerify)) {
            SerializeUtils.encode("newestPriceTime",
                System.currentTimeMillis().toString())
        }
        LiuZiHelper.updateLocalLiuZiInfo(context,
            viewModel.phone,
            binding.etName.text.toString())
    }

    // Runs once, on the first serial-info result. The locally saved phone and name come first; if
    // that phone is empty and the user is logged in, the account's bound phone is used. A
    // non-empty phone is shown masked as in the mobileInfo observer while viewModel.phone keeps
    // the full number. The code row starts hidden unless needVerify is "1" and the phone has at
    // least 11 characters.
    private fun getAskPrickInfo() {
        if (isFirst) {
            isFirst = false
            //优先使用本地记录，其次使用登录手机号
            val localLiuZiInfo = LiuZiHelper.getLocalLiuZiInfo(context)
            val (mobilePhone, userName) = localLiuZiInfo
            binding.etName.setText(userName)
            viewModel.phone = mobilePhone
            if (viewModel.phone.isNotEmpty()) {
                val left = viewModel.phone.substring(0, 3)
                val right = viewModel.phone.substring(7, viewModel.phone.length)
                val result = "$left****$right"
                binding.etPhone.setText(result)
                log("FFB-->获取表单数据", "$result" + "ddd")
            } else if (AccountUtils.isLogin(context)) { //检查登录手机号
                viewModel.phone = AccountUtils.getLoginAccount(context).bindPhoneNum
                if (viewModel.phone.isNotEmpty()) {
                    val left = viewModel.phone.substring(0, 3)
                    val right = viewModel.phone.substring(7, viewModel.phone.length)
                    val result = "$left****$right"
                    binding.etPhone.setText(result)
                    log("FFB-->获取登录手机号", "$result" + "ddd")
                }
            }
            if (!TextUtils.equals("1",
                    viewModel.needVerify) || viewModel.phone.length < 11
            ) {
                binding.clCode.visibility = GONE
                binding.codeDivider.visibility = GONE
            }
        }
    }

    // Empty text shows nothing. The context must be a NewestPriceActivity for the cast to its
    // layoutInflater, and the text "提交成功" also gets a leading icon with 4 px of padding.
    private fun showToast(context: Context, text: String) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        val inflate = (context as NewestPriceActivity).layoutInflater
        val view = inflate.inflate(cn.com.dalbelia.android.browser.R.layout.view_toast_ask_price, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        if (TextUtils.equals("提交成功", text)) {
            tvContent.setCompoundDrawablesWithIntrinsicBounds(cn.com.dalbelia.android.browser.R.drawable.ask_price_commit_success,
                0,
                0,
                0)
            tvContent.compoundDrawablePadding = 4
        }
        tvContent.text = text
        val toast = Toast(context)
        // Centered and moved 20 px down, using the custom view in place of the default toast
        // layout.
        toast.setGravity(Gravity.CENTER, 0, 20)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }

    // Delivered on the main thread, so the toast can be built directly; empty text is ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(phoneEncryptFailedEvent: PhoneEncryptFailedEvent) {
        if (TextUtils.isEmpty(
                phoneEncryptFailedEvent.text) || context == null
        ) {
            return
        }
        showToast(context, phoneEncryptFailedEvent.text)
    }

    // Shows the model arrow only when the event carries a non-empty list. The list is stored even
    // when empty, so the cl_car_info click check fails as well.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cityChangeEvent: CityChangeEvent) {
        if (!TextUtils.isEmpty(cityChangeEvent.modelListJson) && !cityChangeEvent.modelListJson.equals(
                "[]")
        ) {
            binding.ivGo.visible()
        } else {
            binding.ivGo.gone()
        }
        viewModel.modelListJson = cityChangeEvent.modelListJson
    }

    // Clears the inherited handler's pending work, interrupts a running countdown and drops its
    // queued ticks so none reach the views after destroy, resets the flag, and unregisters from
    // EventBus to match onCreate.
    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
        }
        countdownThread?.interrupt()
        handlerCountdown.removeCallbacksAndMessages(null)
        isCountingDown = false
        EventBus.getDefault().unregister(this)
    }
}
