/*
 * Shows a bottom-sheet reservation form for a new car (name, phone, optional SMS code, city and
 * model) and, after a successful submit, swaps the form for a list of other car series the user
 * can submit for one by one. The popup drives the view model and redraws from its LiveData, using
 * the hosting NewCarReserveActivity as lifecycle owner. onCreate binds the views, wires listeners
 * in initView, then registers observers and starts the first serial request in initData. A submit
 * runs askPrice, then either requestCode with "verify" and the codeInfo observer, or uploadForm
 * directly; the uploadForm observer then saves the entry locally and calls setRecycleView. The
 * real phone number lives in viewModel.phone while etPhone may show only a masked copy, and a
 * worker thread drives the code-resend countdown through handlerCountdown.
 */
package cn.com.fentara.android.browser.module.reserve

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.databinding.NewCarReservePopupViewBinding
import cn.com.fentara.android.browser.R
import cn.com.dalbelia.android.browser.R as DalbeliaR
import cn.com.fentara.android.browser.arch.JSONBuilder
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.module.askprice.CityChooseActivity
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.PhoneEncryptFailedEvent
import cn.com.fentara.android.browser.module.askprice.adapter.NewCarReserveAdapter
import cn.com.fentara.android.browser.module.askprice.adapter.NewestClickListener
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
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.location.LocationHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewCarReservePopupView(context: Context, val viewModel: NewCarReserveViewModel) : BottomPopupView(context),
    View.OnClickListener {
    /**
     * Bound in onCreate and used by every other method, so no listener or observer may run before
     * onCreate.
     */
    private lateinit var binding: NewCarReservePopupViewBinding
    /**
     * Set by onKeyboardHeightChange and read by the isRestart observer to decide whether to reopen
     * the keyboard.
     */
    var isShowKeyBoard = false
    /**
     * Smallest height seen for the scroll view by the global layout listener; 0 means not measured
     * yet. onKeyboardHeightChange uses it as the sheet height without the keyboard.
     */
    private var maxPopupViewHeight = 0
    /**
     * Filled in initData together with topHeight; both feed the keyboard layout sum in
     * onKeyboardHeightChange.
     */
    private var screenHeight = 0
    /**
     * Space in pixels (82dp) kept above the sheet while the keyboard is open.
     */
    private var topHeight = 0
    /**
     * Minimum price of the chosen model, replaced by each serial emission and each model emission.
     */
    private var currentPrice = ""
    //一键填写的上次点击时间，用于防重复点击
    var oneClickFillingLastTime = 0L

    /**
     * Created only in setRecycleView, so the uploadResultInfo observer, which calls
     * notifyDataSetChanged on it, relies on results arriving after that switch.
     */
    private lateinit var adapter: NewCarReserveAdapter

    /**
     * initView runs before initData because observers may deliver a held value at once and touch
     * views; the EventBus registration is undone in onDestroy.
     */
    override fun onCreate() {
        binding = NewCarReservePopupViewBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding.getRoot())
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    private fun initData() {
        (context as NewCarReserveActivity).let {
            screenHeight = ScreenUtil.getRealScreenHeight(it)
            topHeight = DisplayUtils.dp2px(82f)
            // Status codes: 10 shows loading, 11 ends loading, 20 shows a network error only when
            // no network is available (else a load failure), and 0 shows a load failure; other
            // values are ignored.
            viewModel.status.observe(it) { integer ->
                when (integer) {
                    10 -> binding.layoutEx.loading()
                    11 -> binding.layoutEx.loaded()
                    20 -> showErrorLayout(!NetworkUtils.isNetworkAvailable(context))
                    0 -> showErrorLayout(false)
                }
            }
            // The serial request is also re-sent by the city observer and by the reload button in
            // initView.
            viewModel.requestCarSerialInfo()
            // Each serial emission refills the header, resets both model ids to the serial's
            // current model and decides whether this submit needs an SMS code.
            viewModel.carSerialInfo.observe(it, { carSerialInfo ->
                val options = RequestOptions()
                    .placeholder(DalbeliaR.drawable.home_ad_img_default)
                    .error(DalbeliaR.drawable.home_ad_img_default)
                    .transforms(CenterCrop())
                    .dontAnimate()
                // If the Glide call throws, the default picture is set directly so the header
                // never stays blank.
                try {
                    Glide.with(context).load(carSerialInfo.baiPic).apply(options).into(binding.ivPhoto)
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.ivPhoto.setImageResource(DalbeliaR.drawable.home_ad_img_default)
                }
                binding.tvSerialName.text = carSerialInfo.serialGroupName
                val carModel = carSerialInfo.currentModel
                binding.tvModelName.text = CarSerialInfo.getModelNameWithoutSerialName(carModel.name, carSerialInfo.serialGroupName)
                viewModel.serialName = carSerialInfo.serialGroupName
                viewModel.gfPrice = carModel.price
                currentPrice = carModel.minPrice
                // startModelId keeps the serial's own model; only modelId changes when the user
                // picks another model.
                viewModel.startModelId = carModel.modelId
                viewModel.modelId = carModel.modelId
                // A server needVerify of "1" always requires a code. Otherwise the stored
                // "newestPriceTime" (default "0") decides: if the last unverified submit was not
                // today, no code is needed; if it was today, needSecondVerify decides. Example:
                // needVerify "0", last submit earlier today, needSecondVerify "1" gives "1". The
                // stored value must parse as a Long.
                if (TextUtils.equals("1", carSerialInfo.needVerify)) {
                    viewModel.needVerify = "1"
                } else {
                    val time = SerializeUtils.decodeString("newestPriceTime", "0")
                    if (!TimeUtils.isToday(time.toLong())) {
                        viewModel.needVerify = "0"
                    } else {
                        if (TextUtils.equals("1", carSerialInfo.needSecondVerify)) {
                            viewModel.needVerify = "1"
                        } else {
                            viewModel.needVerify = "0"
                        }
                    }
                }
                log("一级验证码=" + carSerialInfo.needVerify + " 二级验证码=" + carSerialInfo.needSecondVerify + " 本次是否需要验证码=" + viewModel.needVerify)
                // Must follow the needVerify decision, because the prefill hides the code row
                // based on it; it only does work on the first emission.
                getAskPrickInfo()
                // Each emission replaces userFocusList and resets statues to "0" (not yet
                // submitted).
                viewModel.userFocusList.clear()
                carSerialInfo.userFocus?.forEach { userFocusBean ->
                    userFocusBean.statues = "0"
                    viewModel.userFocusList.add(userFocusBean)
                }
            })
            // When the model has no serialGroup, the serial name already known to the view model
            // is stripped from the model name; a model without either shows its name unchanged.
            // Only modelId changes here, startModelId stays.
            viewModel.carModel.observe(it) { carModel ->
                if (TextUtils.isEmpty(carModel.serialGroup)) {
                    if (!TextUtils.isEmpty(viewModel.serialName)) {
                        binding.tvModelName.text = CarSerialInfo.getModelNameWithoutSerialName(carModel.modelName, viewModel.serialName)
                    } else {
                        binding.tvModelName.text = carModel.modelName
                    }
                } else {
                    binding.tvModelName.text = CarSerialInfo.getModelNameWithoutSerialName(carModel.modelName, carModel.serialGroup)
                }
                viewModel.gfPrice = carModel.price
                currentPrice = carModel.minPrice.toString()
                viewModel.modelId = carModel.id
            }
            // A new city re-requests serial info, which runs the serial observer again and resets
            // the model ids and needVerify.
            viewModel.cityName.observe(it, { s ->
                binding.tvCity.text = s
                viewModel.requestCarSerialInfo()
            })
            // Reply to requestCode: a msg of "success" goes straight on to uploadForm with the
            // current name and real phone; any other msg is shown as a toast.
            viewModel.codeInfo.observe(it) { codeInfo ->
                if (TextUtils.equals(codeInfo.msg, "success")) {
                    log("FFB-->已验证", "进行后续操作")
                    viewModel.uploadForm(binding.etName.text.toString(), viewModel.phone)
                } else {
                    showToast(it, codeInfo.msg)
                }
            }
            // On success the encrypted name and phone are collected under type 3, the entry is
            // saved for the next prefill and the popup switches to the result list; on failure a
            // generic toast is shown and the server msg is tracked.
            viewModel.uploadForm.observe(it) { codeInfo ->
                log("FFB-->", codeInfo.toString())
                if (TextUtils.equals(codeInfo.msg, "success")) {
                    viewModel.trackResult(binding.etName.text.toString(), true, "")
                    EncryptionAlgorithmUtil.encodeWithURLEncoder(viewModel.phone)
                    EncryptionAlgorithmUtil.encodeWithURLEncoder(binding.etName.text.toString())
                    val map: MutableMap<String, String> = HashMap()
                    map["userName"] = EncryptionAlgorithmUtil.encode(binding.etName.text.toString())
                    map["phoneNum"] = EncryptionAlgorithmUtil.encode(viewModel.phone)
                    UserInfoCollectUtils.collect(3, map)
                    saveAskPrickInfo()
                    setRecycleView()
                } else {
                    showToast(context, "网络异常")
                    viewModel.trackResult(binding.etName.text.toString(), false, codeInfo.msg)
                }
            }
            // Keeps the one-click fill button in step with the view model; initView sets the
            // starting state from the current value.
            viewModel.isShowOneKeyFilling.observe(it) {
                if (it) {
                    binding.tvOneClickFilling.visibility = VISIBLE
                } else {
                    binding.tvOneClickFilling.visibility = GONE
                }
            }
            // Only swaps the checkbox image; the onClick handler flips the value and askPrice
            // reads it.
            viewModel.needConsent.observe(it) { needConsent: Boolean ->
                if (needConsent) {
                    try {
                        Glide.with(context).load(DalbeliaR.drawable.ask_price_agree).into(binding.ivAgree)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        Glide.with(context).load(DalbeliaR.drawable.ask_price_unagree).into(binding.ivAgree)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // A code of 200 stores the full number and shows it masked: the first 3 characters,
            // four stars, then everything from index 7, so "13812345678" becomes "138****5678".
            // isOneKeyFilling is set before setText so the phone watcher hides the code row and
            // keeps viewModel.phone. A number shorter than 7 characters makes subSequence throw.
            viewModel.mobileInfo.observe(it) { mobileInfo ->
                if (mobileInfo.code == 200) {
                    viewModel.isOneKeyFilling = true
                    viewModel.phone = mobileInfo.data.mobile
                    val s1 = viewModel.phone.subSequence(0, 3).toString()
                    val s2 = viewModel.phone.subSequence(7, viewModel.phone.length).toString()
                    val mobile = "$s1****$s2"
                    binding.etPhone.setText(mobile)
                } else {
                    showToast(context, "一键填写失败")
                }

            }

            // Result for one recommended series at codeInfo.position: status "2" on success, back
            // to "0" on failure so it can be tapped again; "1" (pending) is set by the adapter
            // listener in setRecycleView.
            viewModel.uploadResultInfo.observe(it) { codeInfo ->
                if (codeInfo.isSuccess) {
                    viewModel.userFocusList[codeInfo.position].statues = "2"
                } else {
                    viewModel.userFocusList[codeInfo.position].statues = "0"
                }
                viewModel.trackRecmmendSubmit(codeInfo.position, "${viewModel.userFocusList[codeInfo.position].sgId}", codeInfo.isSuccess, codeInfo.failReason)
                adapter.notifyDataSetChanged()
            }
            viewModel.isRestart.observe(it) { integer ->
                log("FFB-->", "是否重启" + integer)
                // The keyboard is re-shown only if it was open and the form is still showing (ivGo
                // visible). A null value or any non-zero value triggers it.
                if (isShowKeyBoard) {
                    if (binding.ivGo.visibility == View.VISIBLE) {
                        if (integer != null) {
                            if (integer != 0) {
                                KeyboardUtils.showSoftInput(this)
                            }
                        } else {
                            KeyboardUtils.showSoftInput(this)
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        // Records the shortest height the scroll view has had; a later, taller layout never raises
        // it.
        binding.nslAskPricePopupView.getViewTreeObserver().addOnGlobalLayoutListener {
            if (maxPopupViewHeight == 0) {
                maxPopupViewHeight = binding.nslAskPricePopupView.height
            } else {
                if (maxPopupViewHeight > binding.nslAskPricePopupView.height) {
                    maxPopupViewHeight = binding.nslAskPricePopupView.height
                }
            }
        }
        binding.clEmpty.setOnClickListener(this)
        binding.ivAskPriceClose.setOnClickListener(this)
        binding.clCarInfo.setOnClickListener(this)
        //输入框逻辑处理
        binding.ivNameClean.setOnClickListener(this)
        // The clear button shows only while the field is focused and non-empty; the focus listener
        // below covers focus changes, which do not fire the watcher.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (binding.etName.hasFocus() && binding.etName.text.toString().length > 0) {
                    binding.ivNameClean.visibility = VISIBLE
                } else {
                    binding.ivNameClean.visibility = INVISIBLE
                }
            }
        })
        binding.etName.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && binding.etName.text.toString().length > 0) {
                binding.ivNameClean.visibility = VISIBLE
            } else {
                binding.ivNameClean.visibility = INVISIBLE
            }
        }
        binding.ivPhoneClean.setOnClickListener(this)
        binding.tvOneClickFilling.setOnClickListener(this);
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (binding.etPhone.hasFocus() && binding.etPhone.text.toString().length > 0) {
                    binding.ivPhoneClean.visibility = VISIBLE
                } else {
                    binding.ivPhoneClean.visibility = INVISIBLE
                }
                // A masked number that lost a character, such as "138****567", cannot be fixed by
                // editing, so the field is cleared; that setText re-enters this watcher with empty
                // text, which resets isOneKeyFilling.
                if (s.toString().contains("*") && s.toString().length < 11) {
                    binding.etPhone.setText("")
                    return
                }
                // An emptied field drops the one-click state, so a number typed by hand needs a
                // code again when verification is on.
                if (s.toString().isEmpty()) {
                    viewModel.isOneKeyFilling = false
                }
                // With needVerify "1" and 11 or more characters, a masked or valid number shows
                // the code row unless it came from one-click fill, and an invalid unmasked number
                // gets a toast. Without verification, only an invalid unmasked number of 11 or
                // more characters gets a toast.
                if (TextUtils.equals("1", viewModel.needVerify) && s.length >= 11) {
                    if (s.toString().contains("*")) {
                        if (!viewModel.isOneKeyFilling) {
                            binding.clCode.visibility = VISIBLE
                            binding.codeDivider.visibility = VISIBLE
                        } else {
                            binding.clCode.visibility = GONE
                            binding.codeDivider.visibility = GONE
                        }
                    }
                    if (LiuZiHelper.isLegalPhoneNumber(s.toString())) {
                        if (!viewModel.isOneKeyFilling) {
                            binding.clCode.visibility = VISIBLE
                            binding.codeDivider.visibility = VISIBLE
                        } else {
                            binding.clCode.visibility = GONE
                            binding.codeDivider.visibility = GONE
                        }
                    } else if (!s.toString().contains("*")) {
                        showToast(context, "请输入有效手机号码")
                    }
                } else if (s.length >= 11 && !LiuZiHelper.isLegalPhoneNumber(s.toString()) && !s.toString().contains("*")) {
                    showToast(context, "请输入有效手机号码")
                }
                // Masked text never overwrites viewModel.phone, which keeps the real number set by
                // the prefill or by one-click fill.
                if (!s.toString().contains("*")) {
                    viewModel.phone = s.toString().trim()
                }
            }
        })
        binding.etPhone.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && binding.etPhone.text.toString().length > 0) {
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
                if (binding.etCode.hasFocus() && binding.etCode.text.toString().length > 0) {
                    binding.ivCodeClean.visibility = VISIBLE
                } else {
                    binding.ivCodeClean.visibility = INVISIBLE
                }

            }
        })
        binding.etCode.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && binding.etCode.text.toString().length > 0) {
                binding.ivCodeClean.visibility = VISIBLE
            } else {
                binding.ivCodeClean.visibility = INVISIBLE
            }
        }
        binding.tvGetCode.setOnClickListener(this)
        // Starting city label; later changes arrive through the cityName observer.
        binding.tvCity.text = LocationHelper.getSelectedCityName()
        binding.clCity.setOnClickListener(this)
        binding.tvAskPrice.setOnClickListener(this)
        binding.tvContract.setOnClickListener(this)
        // Reload after an error simply re-requests serial info; status updates then redraw the
        // layout.
        binding.layoutEx.setClickReLoadListener { viewModel.requestCarSerialInfo() }
        binding.ivAgree.setOnClickListener(this)
        // The observer is registered later in initData, so the current value sets the button's
        // starting state here.
        if (viewModel.isShowOneKeyFilling.value == true) {
            binding.tvOneClickFilling.visibility = VISIBLE
        } else {
            binding.tvOneClickFilling.visibility = GONE
        }
    }

    override fun onClick(v: View?) {
        // Reports the click to Sensors analytics before handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            DalbeliaR.id.cl_empty, DalbeliaR.id.iv_ask_price_close -> dismiss()
            // The model list opens only while the form is showing (ivGo is hidden by
            // setRecycleView) and a model list JSON is available.
            DalbeliaR.id.cl_car_info -> if (binding.ivGo.visibility == VISIBLE) {
                if (!TextUtils.isEmpty(viewModel.modelListJson)) {
                    val bundle = Bundle()
                    bundle.putString("name", binding.tvSerialName.text.toString())
                    bundle.putString("list", viewModel.modelListJson)
                    bundle.putBoolean("from_new_car_reserve", true)
                    IntentUtils.startActivity(context, CarModelListActivity::class.java, bundle)
                }
            }
            DalbeliaR.id.iv_name_clean -> binding.etName.setText("")
            DalbeliaR.id.iv_phone_clean -> binding.etPhone.setText("")
            DalbeliaR.id.tv_one_click_filling -> {
                // Taps within 500 ms of the last accepted one are ignored; an accepted tap sets
                // isClickOneKeyFilling and tracks the click.
                if (System.currentTimeMillis() - oneClickFillingLastTime > 500) {
                    oneClickFillingLastTime = System.currentTimeMillis()
                    viewModel.isClickOneKeyFilling.value = true
                    val jsonObject = JSONBuilder()
                        .put("dalbelia_page_name", "新车预订浮层")
                        .put("dalbelia_form_name", "新车预订")
                        .put("dalbelia_element_name", "一键填写")
                        .build()
                    DogCat.trackClick(v, "DalbeLiaFormElementClick", jsonObject)
                }
            }
            DalbeliaR.id.iv_code_clean -> binding.etCode.setText("")
            // Ignored while the countdown runs. The check uses viewModel.phone, so a masked
            // prefilled number still passes; the countdown starts as soon as the request is sent,
            // whatever the reply.
            DalbeliaR.id.tv_get_code -> {
                if (isCountingDown) {
                    return
                }
                if (LiuZiHelper.isLegalPhoneNumber(viewModel.phone)) {
                    viewModel.requestCode(viewModel.phone, "", "")
                    startCountdown()
                } else {
                    showToast(context, "请输入有效手机号码")
                }
            }
            DalbeliaR.id.cl_city -> IntentUtils.startActivity(context, CityChooseActivity::class.java, null)
            DalbeliaR.id.tv_ask_price -> {
                KeyboardUtils.hideSoftInput(this)
                askPrice()
            }
            // Flips consent; the !! throws if needConsent has no value yet.
            DalbeliaR.id.iv_agree -> viewModel.needConsent.value = !viewModel.needConsent.value!!
            DalbeliaR.id.tv_contract -> LiuZiHelper.jumpPersonInfoProtocol(context)
        }
    }

    /**
     * Checks run in order: name, at least 11 characters, a legal number, then the code when
     * required, then consent; each failure shows one toast and stops. The submit is tracked before
     * the network check, so an offline attempt is still tracked.
     */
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
        // Only "1" from the view model without one-click fill requires a code; one-click fill or
        // any other value counts as "0". Example: needVerify "1" with isOneKeyFilling true gives
        // "0".
        val needVerify = if (viewModel.isOneKeyFilling || TextUtils.equals(viewModel.needVerify, "0")) {
            "0"
        } else {
            if (TextUtils.equals(viewModel.needVerify, "1")) {
                "1"
            } else {
                "0"
            }
        }
        if (TextUtils.equals("1", needVerify)) {
            if (binding.etCode.text.isNullOrEmpty()) {
                showToast(context, "请输入验证码")
                return
            }
        }
        if (TextUtils.equals("1", needVerify)) {
            if (viewModel.needConsent.value == false) {
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }
            viewModel.trackSubmit()
            if (!NetworkUtils.isNetworkAvailable(context)) {
                showToast(context, "提交失败")
                return
            }
            viewModel.requestCode(viewModel.phone.trim(), binding.etCode.text.toString().trim(), "verify")
        } else {
            if (viewModel.needConsent.value == false) {
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }
            viewModel.trackSubmit()
            if (!NetworkUtils.isNetworkAvailable(context)) {
                showToast(context, "提交失败")
                return
            }
            viewModel.uploadForm(binding.etName.text.toString(), viewModel.phone)
        }
    }

    /**
     * Ends the loading state first, then shows the exception view with the network or load-failure
     * variant.
     */
    private fun showErrorLayout(isNetError: Boolean) {
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = VISIBLE
        if (isNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFaileException()
        }
    }

    /**
     * Blocks repeat code requests while true; cleared when the handler gets 0 or in onDestroy.
     */
    private var isCountingDown = false
    /**
     * Kept so onDestroy can interrupt the countdown.
     */
    private var countdownThread: Thread? = null

    /**
     * The worker thread sends up to 61 messages, 60 down to 0, one second apart, and stops early
     * when interrupted. Views are touched only in handlerCountdown.
     */
    private fun startCountdown() {
        // The button turns grey as soon as the countdown starts and turns orange again when it
        // ends.
        isCountingDown = true
        binding.tvGetCode.setTextColor(context.getColor(R.color.dalbelia_color_text_disabled_gray_D5D5D8))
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

    /**
     * Handler() with no arguments binds to the Looper of the thread that creates the popup, so
     * messages are handled there. Each arg1 from 60 to 1 shows "重新获取60s" down to "重新获取1s"; 0
     * restores the orange colour and plain text and allows a new request.
     */
    var handlerCountdown: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val delaySecond = msg.arg1
                if (delaySecond == 0) {
                    isCountingDown = false
                    binding.tvGetCode.setTextColor(context.getColor(R.color.dalbelia_color_primary_orange_FF6400))
                    binding.tvGetCode.text = "重新获取"
                } else {
                    binding.tvGetCode.text = "重新获取" + msg.arg1 + "s"
                }
            }
        }
    }

    /**
     * The time is stored only when this submit needed no code, so the serial observer applies
     * needSecondVerify to later submits on the same day. The name and phone are saved every time
     * for the next prefill.
     */
    private fun saveAskPrickInfo() {
        log("FFB-->保存表单到数据库", "ddd")
        if (TextUtils.equals("0", viewModel.needVerify)) {
            SerializeUtils.encode("newestPriceTime", System.currentTimeMillis().toString())
        }
        LiuZiHelper.updateLocalLiuZiInfo(context, viewModel.phone, binding.etName.text.toString())
    }

    /**
     * Makes the prefill run once, so later serial emissions (after a city change or a reload) do
     * not overwrite what the user typed.
     */
    private var isFirst = true
    private fun getAskPrickInfo() {
        if (isFirst) {
            isFirst = false
            // Locally saved details come first; if they hold no phone and the user is logged in,
            // the account's bound phone is used. Either number is shown masked, as in the
            // mobileInfo observer, and must be at least 7 characters long.
            val (mobile, name) = LiuZiHelper.getLocalLiuZiInfo(context)
            binding.etName.setText(name)
            viewModel.phone = mobile
            if (viewModel.phone.length > 0) {
                val s1 = viewModel.phone.subSequence(0, 3).toString()
                val s2 = viewModel.phone.subSequence(7, viewModel.phone.length).toString()
                val mobile = "$s1****$s2"
                binding.etPhone.setText(mobile)
                log("FFB-->获取表单数据", mobile + "ddd")
            } else {
                if (AccountUtils.isLogin(context)) {
                    viewModel.phone = AccountUtils.getLoginAccount(context).bindPhoneNum
                    if (viewModel.phone.length > 0) {
                        val s1 = viewModel.phone.subSequence(0, 3).toString()
                        val s2 = viewModel.phone.subSequence(7, viewModel.phone.length).toString()
                        val mobile = "$s1****$s2"
                        binding.etPhone.setText(mobile)
                        log("FFB-->获取登录手机号", "$mobile" + "ddd")
                    }
                }
            }
            // Hides the code row when no code is needed or the number is shorter than 11
            // characters; otherwise it is left as it is.
            if (!TextUtils.equals("1", viewModel.needVerify) || viewModel.phone.length < 11) {
                binding.clCode.visibility = GONE
                binding.codeDivider.visibility = GONE
            }
        }
    }

    /**
     * Hides the form, shows the success header and binds the list to viewModel.userFocusList, the
     * same list the observers reset and update.
     */
    private fun setRecycleView() {
        binding.ivGo.gone()
        binding.llFilling.gone()
        binding.clCarInfo.gone()
        binding.dividerView.visible()
        binding.reserveSuccessIcon.visible()
        binding.reserveSuccessText.visible()
        binding.dealerHintText.visible()
        binding.seeOtherCarSerials.visible()
        binding.rvMoreCar.visible()
        adapter = NewCarReserveAdapter(viewModel.userFocusList)
        adapter.setNewestClickListener(object : NewestClickListener {
            // Only items in status "0" submit; they are marked "1" and redrawn before the request
            // so a second tap does nothing. The tracking event is sent on every tap, whatever the
            // status.
            override fun onAskPrice(position: Int, status: String) {
                if (TextUtils.equals("0", status)) {
                    viewModel.userFocusList[position].statues = "1"
                    adapter.notifyDataSetChanged()
                    viewModel.uploadUserFocusForm(
                        """${viewModel.userFocusList[position].sgId}""",
                        binding.etName.text.toString(),
                        viewModel.phone,
                        position
                    )
                }
                val map: MutableMap<String, Any> = HashMap()
                map["eventName"] = "DalbeLiaGetlowPriceClick"
                map["dalbelia_page_name"] = "新车预定页"
                map["dalbelia_source"] = "新车预定-结果页询底价"
                map["dalbelia_model_id"] = "-1"
                map["dalbelia_series_id"] = "${viewModel.userFocusList[position].sgId}"
                map["dalbelia_dealer_id"] = "-1"
                map.toSensorPost()
            }
        })
        binding.rvMoreCar.layoutManager = LinearLayoutManager(context)
        binding.rvMoreCar.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Empty text shows nothing. The toast uses a custom layout inflated from the activity, and
     * "提交成功" gets a success icon.
     */
    private fun showToast(context: Context, text: String) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        val toastView = (context as NewCarReserveActivity).layoutInflater.inflate(DalbeliaR.layout.view_toast_ask_price, null)
        val tvContent = toastView.findViewById<TextView>(R.id.tv_content)
        if (TextUtils.equals("提交成功", text)) {
            tvContent.setCompoundDrawablesWithIntrinsicBounds(DalbeliaR.drawable.ask_price_commit_success, 0, 0, 0)
            tvContent.setCompoundDrawablePadding(4)
        }
        tvContent.text = text
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 20)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastView
        toast.show()
    }

    /**
     * Delivered on the main thread by EventBus; shows the event's text as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(encryptFailedEvent: PhoneEncryptFailedEvent) {
        if (!TextUtils.isEmpty(encryptFailedEvent.text) && context != null) {
            showToast(context, encryptFailedEvent.text)
        }
    }

    /**
     * Interrupting the thread stops new countdown messages and removeCallbacksAndMessages drops
     * the queued ones; unregistering pairs with the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        countdownThread?.interrupt()
        handlerCountdown.removeCallbacksAndMessages(null)
        isCountingDown = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * With the keyboard open, the scroll view gets the space left, screenHeight - topHeight -
     * height, and clEmpty fills the rest up to maxPopupViewHeight. Example: screen 2400, top 246,
     * keyboard 900, max 1500 gives a scroll view of 1254 and clEmpty of 246. Height 0 restores
     * wrap_content and removes the filler.
     */
    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        log("FFB-->弹窗高度", "height:$height")
        if (height > 0) {
            isShowKeyBoard = true
            val h = maxPopupViewHeight - (screenHeight - topHeight - height)
            binding.clEmpty.layoutParams.height = h
            binding.clEmpty.requestLayout()
            binding.nslAskPricePopupView.layoutParams.height = screenHeight - topHeight - height
            binding.nslAskPricePopupView.requestLayout()
        } else if (height == 0) {
            isShowKeyBoard = false
            binding.clEmpty.layoutParams.height = 0
            binding.clEmpty.requestLayout()
            binding.nslAskPricePopupView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.nslAskPricePopupView.requestLayout()
        }
    }

    /**
     * Layout that BottomPopupView inflates into popupImplView, which onCreate binds.
     */
    override fun getImplLayoutId(): Int {
        return DalbeliaR.layout.new_car_reserve_popup_view
    }
}
