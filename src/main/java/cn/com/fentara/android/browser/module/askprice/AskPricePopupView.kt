/*
 * Shows a bottom-sheet form that either asks for a price quote or books a test drive for one car
 * series, and sends the user's name and phone to AskPriceViewModel. onCreate binds the layout and
 * registers with EventBus, then initView wires listeners and initData observes the view model's
 * LiveData, so that server replies fill in the car card, prices, dealer count and whether an SMS
 * code is needed. A submit goes through askPrice, which checks the input. It then either asks the
 * view model to verify a code, whose codeInfo reply calls uploadForm, or uploads directly. A
 * successful upload saves the entry locally, opens a result page and finishes the host
 * AskPriceActivity. Keyboard height changes resize the sheet using screenHeight, topHeight and
 * maxPopupViewHeight, which are recorded earlier.
 */
package cn.com.fentara.android.browser.module.askprice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import cn.com.dalbelia.android.browser.databinding.AskPricePopupViewBinding
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.module.library.model.CarModelListActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.location.LocationHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.velrelin.android.basic.MFStatInfo
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.pc.utils.NetworkUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The context must be an AskPriceActivity: initData, showToast and the success path cast it to
 * that type, and that activity is the lifecycle owner for every LiveData observer here.
 */
class AskPricePopupView(
    context: Context,
    val viewModel: AskPriceViewModel
) :
    BottomPopupView(context), View.OnClickListener {

    /**
     * Real screen height in pixels, set in initData. It stays 0 until then, so keyboard sizing
     * depends on initData having run.
     */
    private var screenHeight = 0
    /**
     * Fixed gap above the sheet, 82dp converted to pixels in initData. onKeyboardHeightChange
     * reads it through this.topHeight because a local variable there shares the name.
     */
    private var topHeight = 0
    /**
     * Time of the last accepted submit tap; any tap within 1000 ms of it is ignored.
     */
    private var lastClickTime = 0L
    /**
     * Set by startCountdown and cleared by the handler's final tick; while it is true, get-code
     * taps return at once.
     */
    private var isCountingDown = false
    /**
     * Makes getAskPrickInfo prefill only on the first serial-info reply, so later refreshes (for
     * example after a city change) keep what the user typed.
     */
    private var isFirst = true
    private lateinit var binding: AskPricePopupViewBinding
    /**
     * Filled by the global-layout listener: the first non-zero layout sets it, and after that only
     * a smaller height replaces it, so it holds the smallest scroll-view height seen.
     */
    private var maxPopupViewHeight = 0

    /**
     * Debounce stamp for the one-click fill button; taps within 500 ms of the last accepted tap
     * are dropped.
     */
    var oneClickFillingLastTime = 0L


    override fun getImplLayoutId(): Int = cn.com.dalbelia.android.browser.R.layout.ask_price_popup_view

    override fun onCreate() {
        // Binding comes first because initView, initData and every listener read views through it.
        binding = AskPricePopupViewBinding.bind(popupImplView)
        if (viewModel.isMainTab) {
            AppUtils.checkThemeRangeAll(binding.root)
        } else {
            AppUtils.checkTheme4View(binding.root)
        }
        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice, so each create needs a matching destroy.
        EventBus.getDefault().register(this)
        // initView runs before initData because the observers and getAskPrickInfo write into
        // fields whose listeners must already exist, for example the phone TextWatcher that reacts
        // to a prefilled masked number.
        initView()
        initData()
    }


    private fun initData() {
        (context as AskPriceActivity).run {
            //获取屏幕高度及顶部距离屏幕高度
            screenHeight = ScreenUtil.getRealScreenHeight(this)
            // Converts the fixed 82dp gap to pixels; with screenHeight it bounds how tall the
            // scroll view may be while the keyboard is shown.
            topHeight = DisplayUtils.dp2px(82f)

            // The status value drives the exception layout: 10 shows loading, 11 ends it, 20 shows
            // the network or the load-failure view depending on current connectivity, and 0 shows
            // the load-failure view. Other values change nothing.
            viewModel.status.observe(this) {
                when (it) {
                    10 ->
                        binding.layoutEx.loading()
                    11 -> binding.layoutEx.loaded()
                    20 -> {
                        if (NetworkUtil.getInstance().isNetworkAvailable) {
                            showErrorLayout(false)
                        } else {
                            showErrorLayout(true)
                        }
                    }
                    0 -> showErrorLayout(false)
                }
            }


            //请求车系类目详情接口
            viewModel.requestCarSerialInfo()
            // Each serial-info reply refreshes the whole card, resets the shown model and modelId,
            // and recomputes needVerify before the one-time prefill runs.
            viewModel.carSerialInfo.observe(this) { data ->
                val options = RequestOptions()
                    .placeholder(cn.com.dalbelia.android.browser.R.drawable.home_ad_img_default)
                    .error(cn.com.dalbelia.android.browser.R.drawable.home_ad_img_default)
                    .transforms(CenterCrop())
                    .dontAnimate()
                // If the image load cannot start, the catch falls back to the default picture so
                // the card never stays blank.
                try {
                    Glide.with(context)
                        .load(data.baiPic)
                        .apply(options).into(binding.ivPhoto)
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.ivPhoto.setImageResource(cn.com.dalbelia.android.browser.R.drawable.home_ad_img_default)
                }


                binding.tvSerialName.text = data.serialGroupName
                // Values come from currentModel: price is the list price drawn struck through, and
                // minPrice is the masked lowest price.
                data.currentModel.run {
                    binding.tvModelName.text = title
                    // An empty price or the server's own placeholder text is shown as is. Any
                    // other value gets the ten-thousand suffix, so "15.98" shows as "15.98万".
                    if (TextUtils.isEmpty(price)) {
                        binding.tvOldPrice.text = "暂无报价"
                    } else if (TextUtils.equals("暂无报价", price)) {
                        binding.tvOldPrice.text = price
                    } else {
                        binding.tvOldPrice.text = "${price}万"
                    }
                    // Kept raw, without the suffix, for the result URL and the dealer screen.
                    viewModel.gfPrice = price
                    // With no usable lowest price, the struck-through price and the tip are
                    // hidden, so only the placeholder shows.
                    if (TextUtils.isEmpty(minPrice)) {
                        binding.tvPrice.text = "暂无报价"
                        binding.tvOldPrice.visibility = View.GONE
                        binding.tvTip.visibility = View.GONE
                    } else if (TextUtils.equals("暂无报价", minPrice)) {
                        binding.tvPrice.text = minPrice
                        binding.tvOldPrice.visibility = View.GONE
                        binding.tvTip.visibility = View.GONE
                    } else {
                        binding.tvOldPrice.visibility = View.VISIBLE
                        binding.tvTip.visibility = View.VISIBLE

                        //小数点前一位替换为“?”
                        val str = minPrice.toString()
                        // A price without a '.' has its last digit masked.
                        // The digit just before the point is masked. For example, "12.58" has its
                        // '.' at index 2, so index 1 becomes '?' and the label shows "1?.58万".
                        val i = (if (str.contains(".")) str.indexOf(".") else str.length) - 1
                        // The list copy allows one character to be replaced; the loop below joins
                        // the characters back into str2.
                        val itemList = str.toMutableList()
                        itemList[i] = '?'
                        var str2: String = ""
                        itemList.forEach {
                            str2 += it
                        }
                        binding.tvPrice.text = "${str2}万"
                        Log.d("弹窗价格","initData:----> id:$id minPrice:${minPrice} " +
                                " str:$str2")
                    }
                    // modelId follows whichever model is currently shown, so the dealer screen and
                    // the upload refer to it.
                    viewModel.modelId = id
                }
                // A first-level flag of "1" always requires a code. Otherwise no code is needed
                // unless a submit was already saved today, in which case needSecondVerify decides.
                // Example: needVerify "0", needSecondVerify "1" and a saved submit from earlier
                // today give "1"; the same flags with no submit today give "0".
                if (TextUtils.equals("1", data.needVerify)) {
                    viewModel.needVerify = "1"
                } else {
                    //判断当天是否可以免验证码提交
                    val localData = SerializeUtils.decodeString("askPriceTime", "0")
                    if (!TimeUtils.isToday(localData.toLong())) {
                        viewModel.needVerify = "0"
                    } else {
                        if (TextUtils.equals("1", data.needSecondVerify)) {
                            viewModel.needVerify = "1"
                        } else {
                            viewModel.needVerify = "0"
                        }
                    }
                }

                log(
                        "一级验证码=${data.needVerify} " +
                                "二级验证码=${data.needSecondVerify} " + "本次是否需要验证码=${viewModel.needVerify}"
                )
                // The server flag presets the consent checkbox; the needConsent observer redraws
                // its icon.
                viewModel.needConsent.value = TextUtils.equals("1", data.needConsent)
                // Runs after needVerify is set, because getAskPrickInfo reads it to decide whether
                // to hide the code row.
                getAskPrickInfo()
            }
            // Fires when another model is picked. It updates only the model line, the prices and
            // modelId, leaving the series, the image and needVerify as the serial-info reply set
            // them.
            viewModel.carModel.observe(this) { data ->

                binding.tvModelName.text = data.modelName
                if (TextUtils.isEmpty(data.price)) {
                    binding.tvOldPrice.text = "暂无报价"
                } else if (TextUtils.equals("暂无报价", data.price)) {
                    binding.tvOldPrice.text = data.price
                } else {
                    binding.tvOldPrice.text = "${data.price}万"
                }
                viewModel.gfPrice = data.price
                val minPrice = data.minPrice
                if (TextUtils.isEmpty(minPrice.toString())) {
                    binding.tvPrice.text = "暂无报价"
                    binding.tvOldPrice.visibility = View.GONE
                    binding.tvTip.visibility = View.GONE
                } else if (TextUtils.equals("暂无报价", minPrice.toString())) {
                    binding.tvPrice.text = minPrice.toString()
                    binding.tvOldPrice.visibility = View.GONE
                    binding.tvTip.visibility = View.GONE
                } else {
                    binding.tvOldPrice.visibility = View.VISIBLE
                    binding.tvTip.visibility = View.VISIBLE

                    //小数点前一位替换为“?”
                    val str = minPrice.toString()
                    // This masks the price the same way as the serial-info observer. For example,
                    // "9.98" has its '.' at index 1, so index 0 is replaced and the label shows
                    // "?.98万". A price without a '.' has its last digit masked.
                    val i = (if (str.contains(".")) str.indexOf(".") else str.length) - 1
                    val itemList = str.toMutableList()
                    itemList[i] = '?'
                    var str2: String = ""
                    itemList.forEach {
                        str2 += it
                    }
                    binding.tvPrice.text = "${str2}万"
                }
                viewModel.modelId = data.id
            }

            // The trailing city character is dropped for display, and the serial info is requested
            // again so prices and dealers follow the new city. The catch shows the full name
            // instead.
            viewModel.cityName.observe(this) {
                binding.tvCity.text = try {
                    if (it.endsWith("市")) {
                        it.substring(0, it.length - 1)
                    } else it
                } catch (e: Exception) {
                    it
                }
                viewModel.requestCarSerialInfo()
            }
            // The dealer row shows how many dealers are selected. With none, the arrow is hidden,
            // and gotoAgentActivity also ignores taps on an empty list.
            viewModel.agentList.observe(this) {
                if (it.size == 0) {
                    binding.ivAgentSelect.visibility = View.INVISIBLE
                    binding.tvAgent.text = "暂无经销商"
                    binding.tvAgent.setTextColor(context.getColor(R.color.dalbelia_color_text_secondary_gray_848792))
                } else {
                    binding.ivAgentSelect.visibility = View.VISIBLE
                    binding.tvAgent.text = "已选择${it.size}家经销商"
                    binding.tvAgent.setTextColor(context.getColor(cn.com.dalbelia.android.browser.R.color.color_2C3140))
                }
            }
            // Reply to a code request: a msg of "success" goes on to uploadForm with the typed
            // name and the full phone. Any other message is toasted, and showToast drops empty
            // ones.
            viewModel.codeInfo.observe(this) {
                if (TextUtils.equals(it.msg, "success")) {
                    log("FFB-->已验证", "进行后续操作")
                    //提交表单
                    viewModel.uploadForm(
                        binding.etName.text.toString(), viewModel.phone
                    )
                } else {
                    showToast(this, it.msg)
                }
            }

            // On success the result is tracked, the entry is saved, the encoded name and phone are
            // collected, and the result page opens before the activity finishes. On failure a
            // generic network toast appears and the failure is tracked with the server message.
            viewModel.uploadForm.observe(this) {
                log("FFB-->", it.toString())
                val equals = TextUtils.equals(it.msg, "success")
                if (equals) {
                    // askType 0 is the price-inquiry flow and any other value is the test-drive
                    // flow, matching the titles chosen in initView.
                    if (viewModel.askType != 0) {
                        viewModel.trackDalbeLiaBookTestDrive(
                            binding.etName.text.toString(), true, "",
                        )
                    } else {
                        viewModel.trackDalbeLiaInquiryResult(
                            binding.etName.text.toString(), true, "",
                        )
                    }

                    // Saved before the activity finishes, so the next popup can prefill and apply
                    // the same-day code rule.
                    saveAskPrickInfo()
                    // The URL-encoded values go into the query string; the map below gets
                    // separately encoded values for the collector.
                    var phone = EncryptionAlgorithmUtil.encodeWithURLEncoder(viewModel.phone)
                    var name =
                        EncryptionAlgorithmUtil.encodeWithURLEncoder(binding.etName.text.toString())
                    val data = mutableMapOf<String, String>()
                    data["userName"] =
                        EncryptionAlgorithmUtil.encode(binding.etName.text.toString())
                    data["phoneNum"] =
                        EncryptionAlgorithmUtil.encode(viewModel.phone)
                    UserInfoCollectUtils.collect(1, data)
                    //deviceId
                    val deviceId = MFStatInfo.getString("device_id", "")
                    val sensorId = SensorsDataAPI.sharedInstance().distinctId
                    // The query carries the entry id from the reply, region, series, phone, name,
                    // selected city, raw list price, the Sensors distinct id as cookie and the
                    // stored device id as imei. It passes through EnvUtil.getTargetUrl before
                    // being opened.
                    val url = EnvUtil.getTargetUrl(
                            "https://api.example/xsp/s/auto/info/price/askPriceSuccess2.xsp?entryId=${it.data.id}" +
                                    "&regionId=${viewModel.areaId}&serialGroupId=${viewModel.serialId}&phone=${phone}" +
                                    "&name=${name}&city=${LocationHelper.getSelectedCityName()}" +
                                    "&gfPrice=${viewModel.gfPrice}&cookie=${sensorId}&imei=${deviceId}"
                    )

                    log("FFB-->询价成功url", url)
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    IntentUtils.startActivity(context, WebActivity::class.java, bundle)
                    val act = context as AskPriceActivity
                    // Finishing the host activity also ends this popup, so nothing here runs after
                    // the result page opens.
                    act.finish()
                } else {
                    showToast(context, "网络异常")
                    if (viewModel.askType != 0) {
                        viewModel.trackDalbeLiaBookTestDrive(
                            binding.etName.text.toString(), false, it.msg,
                        )
                    } else {
                        viewModel.trackDalbeLiaInquiryResult(
                            binding.etName.text.toString(), false, it.msg,
                        )
                    }

                }
            }
            // Only toggles the button; initView already set its first state from the current
            // value.
            viewModel.isShowOneKeyFilling.observe(this) {
                if (it) {
                    binding.tvOneClickFilling.visibility = View.VISIBLE
                } else {
                    binding.tvOneClickFilling.visibility = View.GONE
                }
            }
            // Only the icon changes here; askPrice reads needConsent.value directly when it checks
            // consent.
            viewModel.needConsent.observe(this) {
                if (it) {
                    try {
                        Glide.with(context)
                                .load(cn.com.dalbelia.android.browser.R.drawable.ask_price_agree)
                                .into(binding.ivAgree)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        Glide.with(context)
                                .load(cn.com.dalbelia.android.browser.R.drawable.ask_price_unagree)
                                .into(binding.ivAgree)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // A 200 reply sets isOneKeyFilling before setText, so the phone watcher hides the code
            // row. The field shows the first three digits, four asterisks and the digits from
            // index 7, so 12345678901 shows as 123****8901. viewModel.phone keeps the full number
            // because the watcher never copies text that contains '*'.
            viewModel.mobileInfo.observe(this) {
                if (it.code == 200) {
                    viewModel.isOneKeyFilling = true
                    viewModel.phone = it.data.mobile
                    val s1 = viewModel.phone.substring(0, 3)
                    val s2 = viewModel.phone.substring(7, viewModel.phone.length)
                    binding.etPhone.setText(
                            "$s1****$s2"
                    )
                } else {
                    showToast(context, "一键填写失败")
                }
            }
            // Only matters while the keyboard is up: a value of 0 does nothing, and any other
            // value reopens the soft keyboard.
            viewModel.isRestart.observe(this) {
                log("FFB-->", "是否重启$it")
                if (isShowKeyBoard) {
                    if (it == 0) {
                        return@observe
                    } else {
                        KeyboardUtils.showSoftInput(this@AskPricePopupView)
                    }
                }
            }
        }
    }

    private fun initView() {
        // Sets the title and button text for the chosen flow. Test-drive mode also removes the
        // model line's drawables, matching onClick, where the car-info row reacts only when
        // askType is 0.
        if (viewModel.askType != 0) {
            binding.tvTitle.text = "预约试驾"
            binding.tvAskPrice.text = "预约试驾"
            binding.tvModelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.tvTitle.text = "获取底价"
            binding.tvAskPrice.text = "立即询价"
        }
        //监听弹窗高度变化
        binding.nslAskPricePopupView.viewTreeObserver.addOnGlobalLayoutListener {
            //记录弹窗高度，高度变小时更新
            when {
                // Runs on every layout pass. onKeyboardHeightChange subtracts the visible space
                // from this height to size the blank area above the sheet.
                maxPopupViewHeight == 0 -> {
                    maxPopupViewHeight = binding.nslAskPricePopupView.height
                }
                maxPopupViewHeight > binding.nslAskPricePopupView.height -> {
                    maxPopupViewHeight = binding.nslAskPricePopupView.height
                }
            }
            //键盘弹出状态
            if (isShowKeyBoard) {
                // While the keyboard is up, the sheet's bottom edge is pinned to the keyboard's
                // top after every layout; a 2400 px screen with a 900 px keyboard gives 1500.
                bottom = screenHeight - keyboardHeight
            }
        }

        binding.clEmpty.setOnClickListener(this)
        binding.ivAskPriceClose.setOnClickListener(this)
        binding.clCarInfo.setOnClickListener(this)
        // Draws the list price struck through, as the old price next to the masked lowest price.
        binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.ivNameClean.setOnClickListener(this)
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }

            // The clear icon shows only while the field is focused and non-empty; the focus
            // listener below applies the same rule when focus moves.
            override fun afterTextChanged(s: Editable) {
                if (binding.etName.hasFocus() && binding.etName.text.toString().isNotEmpty()) {
                    binding.ivNameClean.visibility = View.VISIBLE
                } else {
                    binding.ivNameClean.visibility = View.INVISIBLE
                }
            }
        })
        binding.etName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.etName.text.toString().isNotEmpty()) {
                binding.ivNameClean.visibility = View.VISIBLE
            } else {
                binding.ivNameClean.visibility = View.INVISIBLE
            }
        }
        binding.ivPhoneClean.setOnClickListener(this)
        binding.tvOneClickFilling.setOnClickListener(this)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The clear icon uses GONE here and INVISIBLE in the focus listener, so the layout can
            // shift when focus changes.
            override fun afterTextChanged(s: Editable) {
                if (binding.etPhone.hasFocus() && binding.etPhone.text.toString().isNotEmpty()) {
                    binding.ivPhoneClean.visibility = View.VISIBLE
                } else {
                    binding.ivPhoneClean.visibility = View.GONE
                }

                // Masked text shorter than 11 characters means the user edited the mask, so the
                // whole field is cleared. setText runs this watcher again with an empty string,
                // which resets isOneKeyFilling.
                if (s.toString().contains("*") && s.toString().length < 11) {
                    binding.etPhone.setText("")
                    return
                }
                // An empty field means the one-click number is gone, so the next number typed must
                // go through code verification again.
                if (s.toString().isEmpty()) {
                    viewModel.isOneKeyFilling = false
                }

                // The code row matters only when needVerify is "1" and at least 11 characters are
                // present. A masked number shows the row unless it came from one-click fill. A
                // typed number must pass isLegalPhoneNumber, and if it fails a toast appears.
                // Masked text never triggers the toast.
                if (TextUtils.equals("1", viewModel.needVerify) && s.length >= 11) {
                    if (s.toString().contains("*")) {
                        if (!viewModel.isOneKeyFilling) {
                            binding.clCode.visibility = View.VISIBLE
                            binding.codeDivider.visibility = View.VISIBLE
                        } else {
                            binding.clCode.visibility = View.GONE
                            binding.codeDivider.visibility = View.GONE
                        }
                    }
                    if (LiuZiHelper.isLegalPhoneNumber(s.toString())) {
                        if (!viewModel.isOneKeyFilling) {
                            binding.clCode.visibility = View.VISIBLE
                            binding.codeDivider.visibility = View.VISIBLE
                        } else {
                            binding.clCode.visibility = View.GONE
                            binding.codeDivider.visibility = View.GONE
                        }
                    } else {
                        if (!s.toString().contains("*")) {
                            showToast(context, "请输入有效手机号码")
                        }

                    }
                } else if (s.length >= 11 && !LiuZiHelper.isLegalPhoneNumber(s.toString()) && !s.toString()
                                .contains("*")
                ) {
                    // Even when no code is needed, an invalid typed number of 11 or more
                    // characters still shows a toast.
                    showToast(context, "请输入有效手机号码")
                }
                // Masked text is never copied into viewModel.phone, so the full number set by
                // mobileInfo or getAskPrickInfo stays behind the mask.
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

        binding.ivCodeClean.setOnClickListener(this)
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Same clear-icon rule as the name field.
            override fun afterTextChanged(s: Editable) {
                if (binding.etCode.hasFocus() && binding.etCode.text.toString().isNotEmpty()) {
                    binding.ivCodeClean.visibility = View.VISIBLE
                } else {
                    binding.ivCodeClean.visibility = View.INVISIBLE
                }
            }
        })
        binding.etCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.etCode.text.toString().isNotEmpty()) {
                binding.ivCodeClean.visibility = View.VISIBLE
            } else {
                binding.ivCodeClean.visibility = View.INVISIBLE
            }
        }
        binding.tvGetCode.setOnClickListener(this)
        // Shows the selected city before cityName emits, with the same trailing-character rule as
        // the cityName observer.
        try {
            val cityName = LocationHelper.getSelectedCityName()
            binding.tvCity.text = if (cityName.endsWith("市")) {
                cityName.substring(0, cityName.length - 1)
            } else cityName
        } catch (e: Exception) {
            binding.tvCity.text = LocationHelper.getSelectedCityName()
        }

        binding.clCity.setOnClickListener(this)
        binding.clAgent.setOnClickListener(this)
        binding.tvAskPrice.setOnClickListener(this)
        binding.tvContract.setOnClickListener(this)
        // Retry from the exception view asks for the serial info again; the status observer then
        // shows loading.
        binding.layoutEx.setClickReLoadListener {
            viewModel.requestCarSerialInfo()
        }
        binding.ivAgree.setOnClickListener(this)
        // Sets the first state from the current value; the isShowOneKeyFilling observer handles
        // later changes.
        if (viewModel.isShowOneKeyFilling.value == true) {
            binding.tvOneClickFilling.visibility = View.VISIBLE
        } else {
            binding.tvOneClickFilling.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // Reports every click to Sensors before any branch, including clicks that are ignored
        // below.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            // Tapping the blank area above the sheet closes it, like the close icon.
            cn.com.dalbelia.android.browser.R.id.cl_empty -> {
                dismiss()
            }
            cn.com.dalbelia.android.browser.R.id.iv_ask_price_close -> {
                dismiss()
            }
            cn.com.dalbelia.android.browser.R.id.cl_car_info -> {
                // The model list opens only in inquiry mode, and only when the JSON is neither
                // empty, an empty array, nor an empty cars object.
                val modelListJson = viewModel.modelListJson
                if (modelListJson.isNullOrEmpty()) {
                    return
                }
                if (viewModel.askType != 0) {
                    return
                }
                if (viewModel.modelListJson?.trim() == "[]") {
                    return
                }
                if (viewModel.modelListJson?.trim() == "{\"cars\":[]}") {
                    return
                }
                val bundle = Bundle()
                bundle.putString("name", binding.tvSerialName.text.toString())
                bundle.putString("list", viewModel.modelListJson)
                IntentUtils.startActivity(context, CarModelListActivity::class.java, bundle)

            }
            cn.com.dalbelia.android.browser.R.id.iv_name_clean -> {
                binding.etName.setText("")
            }
            cn.com.dalbelia.android.browser.R.id.iv_phone_clean -> {
                binding.etPhone.setText("")
            }
            cn.com.dalbelia.android.browser.R.id.tv_one_click_filling -> {
                // Only raises isClickOneKeyFilling on the view model; the number itself arrives
                // later through mobileInfo.
                if (System.currentTimeMillis() - oneClickFillingLastTime > 500) {
                    oneClickFillingLastTime = System.currentTimeMillis()
                    SensorsUtil.trackDalbeLiaFormElementClick(viewModel.askType == 0, "一键填写")
                    viewModel.isClickOneKeyFilling.value = true
                }
            }
            cn.com.dalbelia.android.browser.R.id.iv_code_clean -> {
                binding.etCode.setText("")
            }
            cn.com.dalbelia.android.browser.R.id.tv_get_code -> {
                // The phone check reads viewModel.phone rather than the field, so a masked
                // prefilled number still passes. The countdown starts right after the request
                // without waiting for its reply. Empty code and type ask for a send, while
                // askPrice passes "verify".
                if (isCountingDown) return
                if (!LiuZiHelper.isLegalPhoneNumber(viewModel.phone)) {
                    showToast(context, "请输入有效手机号码")
                    return
                }
                viewModel.requestCode(viewModel.phone, "", "")

                startCountdown()
            }
            cn.com.dalbelia.android.browser.R.id.cl_city -> {
                IntentUtils.startActivity(context, CityChooseActivity::class.java, null)
            }
            cn.com.dalbelia.android.browser.R.id.cl_agent -> {
                gotoAgentActivity()
            }
            cn.com.dalbelia.android.browser.R.id.tv_ask_price -> {
                val currentTimeMillis = System.currentTimeMillis()
                // The keyboard is hidden before askPrice so its validation toasts are not covered.
                if (currentTimeMillis - lastClickTime > 1000) {
                    lastClickTime = currentTimeMillis
                    KeyboardUtils.hideSoftInput(this)
                    askPrice()
                }
            }
            cn.com.dalbelia.android.browser.R.id.tv_contract -> {
                LiuZiHelper.jumpPersonInfoProtocol(context)
            }
            cn.com.dalbelia.android.browser.R.id.iv_agree -> {
                // Toggles consent; the needConsent observer redraws the icon.
                viewModel.needConsent.value = !viewModel.needConsent.value!!
            }
        }
    }

    private fun gotoAgentActivity() {

        val agentList = viewModel.agentList.value
        // The picker opens when the list is unknown (null) or non-empty; an empty list, shown as
        // no dealers, makes the row do nothing.
        if (agentList == null || agentList.size != 0) {
            // A one-click number never needs a code. Otherwise only an exact "1" requires one, and
            // any other value counts as "0". askPrice uses the same rule.
            val needVerify = if (viewModel.isOneKeyFilling) {
                "0"
            } else {
                if (TextUtils.equals(viewModel.needVerify, "0"))
                    "0"
                else if (TextUtils.equals(viewModel.needVerify, "1"))
                    "1"
                else "0"
            }

            // Passes the current form state to DealerActivity, including the typed name and code,
            // the full phone, the resolved needVerify and the consent flag.
            val bundle = Bundle()
            bundle.putIntegerArrayList("AgentList", viewModel.agentList.value)
            bundle.putString("AskType", viewModel.askType.toString())
            bundle.putString("SerialId", viewModel.serialId)
            bundle.putString("ModelId", viewModel.modelId)
            bundle.putString("Name", binding.etName.text.toString())
            bundle.putString("Phone", viewModel.phone)
            bundle.putString("Code", binding.etCode.text.toString())
            bundle.putString("AreaId", viewModel.areaId)
            bundle.putString("needVerify", needVerify)
            bundle.putLong("StartTime", viewModel.startTime)
            bundle.putString("StartModelId", viewModel.startModelId)
            bundle.putString("StartCityId", viewModel.startCityId)
            bundle.putString("GfPrice", viewModel.gfPrice)
            bundle.putBoolean("NeedConsent", viewModel.needConsent.value!!)
            bundle.putString("EntryId", viewModel.entryid)
            bundle.putIntegerArrayList("AgentListFirst", viewModel.agentListFirst)
            bundle.putString("dealerId", viewModel.dealerId)
            IntentUtils.startActivity(context, DealerActivity::class.java, bundle)

        }
    }

    private fun askPrice() {
        //校验姓名
        if (binding.etName.text.isNullOrEmpty()) {
            showToast(context, "请输入姓名")
            return
        }
        //校验手机号
        if (viewModel.phone.isEmpty() || viewModel.phone.length < 11) {
            showToast(context, "请输入11位手机号")
            return
        }
        if (!LiuZiHelper.isLegalPhoneNumber(viewModel.phone)) {
            showToast(context, "请输入有效手机号码")
            return
        }

        val needVerify = if (viewModel.isOneKeyFilling) {
            "0"
        } else {
            if (TextUtils.equals(viewModel.needVerify, "0"))
                "0"
            else if (TextUtils.equals(viewModel.needVerify, "1"))
                "1"
            else "0"
        }

        // A code is checked only when one is required.
        if (TextUtils.equals("1", needVerify)) {
            //需要验证码
            //校验验证码
            if (binding.etCode.text.isNullOrEmpty()) {
                showToast(context, "请输入验证码")
                return
            }
        }

        //校验用户协议
        if (TextUtils.equals("1", needVerify)) {
            if (viewModel.needConsent.value == false) {
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }
            //神策埋点
            if (viewModel.askType != 0) {
                viewModel.trackDalbeLiaBookTestDriveSubmit(binding.etName.text.toString())
            } else {
                viewModel.trackDalbeLiaInquirySubmit()
            }
            // On the code path the submit first verifies the typed code with type "verify". The
            // codeInfo observer uploads the form only after a success reply, while the other
            // branch uploads directly.
            val phone = viewModel.phone.trim()
            viewModel.requestCode(phone, binding.etCode.text.toString().trim(), "verify")
        } else {
            if (viewModel.needConsent.value == false) {
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }
            //神策埋点
            if (viewModel.askType != 0) {
                viewModel.trackDalbeLiaBookTestDriveSubmit(binding.etName.text.toString())
            } else {
                viewModel.trackDalbeLiaInquirySubmit()
            }
            //提交表单
            viewModel.uploadForm(
                    binding.etName.text.toString(), viewModel.phone
            )
        }
    }

    private fun showErrorLayout(isNetError: Boolean) {
        // Ends the loading state first, then shows the exception view with the network or the
        // load-failure variant.
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = View.VISIBLE
        if (isNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFaileException()
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the popup, which lets
     * the countdown thread hand view updates back to it. A tick of 0 restores the orange color and
     * clears isCountingDown; any other tick shows the remaining seconds.
     */
    var handlerCountdown: Handler = @SuppressLint("HandlerLeak")
    object : android.os.Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (msg.arg1 == 0) {
                    isCountingDown = false
                    binding.tvGetCode.setTextColor(context.getColor(R.color.dalbelia_color_primary_orange_FF6400))
                    binding.tvGetCode.text = "重新获取"
                } else {
                    binding.tvGetCode.text = "重新获取" + msg.arg1 + "s"
                }
            }
        }
    }

    private fun startCountdown() {
        isCountingDown = true
        binding.tvGetCode.setTextColor(context.getColor(R.color.dalbelia_color_text_disabled_gray_D5D5D8))
        object : Thread() {
            override fun run() {
                super.run()
                // Sends 60, 59 and so on down to 0, sleeping one second after each, so the 0 tick
                // arrives about 60 seconds after the tap.
                var i = 60
                while (i >= 0) {
                    val msg: Message = Message()
                    msg.arg1 = i
                    msg.what = 1
                    handlerCountdown.sendMessage(msg)
                    i--
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }.start()
    }


    private fun saveAskPrickInfo() {
        log("FFB-->保存表单到数据库", "ddd")
        // Records the time only when this submit needed no code; initData reads it so that a later
        // submit on the same day follows needSecondVerify.
        if (TextUtils.equals("0", viewModel.needVerify))
            SerializeUtils.encode(
                    "askPriceTime", System.currentTimeMillis().toString()
            )
        val phone = viewModel.phone
        // Stores the full phone and the name so getAskPrickInfo can prefill the next form.
        LiuZiHelper.updateLocalLiuZiInfo(
                context, phone, binding.etName.text.toString()
        )
    }

    private fun getAskPrickInfo() {
        if (isFirst) {
            isFirst = false
            // Saved name and phone come first. The logged-in account's bound phone is used only
            // when the saved phone is empty, and the name field is set either way.
            val (localPhone, localName) = LiuZiHelper.getLocalLiuZiInfo(context)
            binding.etName.setText(localName)
            viewModel.phone = localPhone
            if (viewModel.phone.isNotEmpty()) {
                // viewModel.phone is set before setText, so the watcher, which skips masked text,
                // keeps the full number. 12345678901 shows as 123****8901.
                val s1 = viewModel.phone.substring(0, 3)
                val s2 = viewModel.phone.substring(7, viewModel.phone.length)
                binding.etPhone.setText(
                    "${s1}****${s2}"
                )
                log("FFB-->获取表单数据", "$s1****${s2}" + "ddd")
            } else {
                //取登录账号绑定的手机号
                if (AccountUtils.isLogin()) {
                    viewModel.phone = AccountUtils.getLoginAccount().bindPhoneNum
                    if (viewModel.phone.isNotEmpty()) {
                        val s1 = viewModel.phone.substring(0, 3)
                        val s2 = viewModel.phone.substring(7, viewModel.phone.length)
                        binding.etPhone.setText(
                            "${s1}****${s2}"
                        )
                        log("FFB-->获取登录手机号", "$s1****${s2}" + "ddd")
                    }
                }
            }

            // Hides the code row when no code is needed or the phone is incomplete. Otherwise the
            // row stays as the layout or the phone watcher left it.
            if (!TextUtils.equals("1", viewModel.needVerify) || viewModel.phone.length < 11) {
                binding.clCode.visibility = View.GONE
                binding.codeDivider.visibility = View.GONE
            }
        }
    }

    private fun showToast(context: Context, msg: CharSequence?) {
        // Empty or null messages are dropped, so an empty server msg shows nothing.
        if (TextUtils.isEmpty(msg)) return

        // Inflates a custom toast layout with the activity's inflater and shows it centered, 20 px
        // down, for the short duration.
        val toastView =
            (context as AskPriceActivity).layoutInflater.inflate(
                cn.com.dalbelia.android.browser.R.layout.view_toast_ask_price, null
            )
        toastView.findViewById<TextView>(R.id.tv_content).text = msg
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 20)
        toast.duration = Toast.LENGTH_SHORT
        toast.setView(toastView)
        toast.show()

    }

    /**
     * Delivered on the main thread, where it shows the event's text as a toast; empty text is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PhoneEncryptFailedEvent) {
        if (!TextUtils.isEmpty(event.text)) {
            event.text?.let {
                if (context != null) {
                    showToast(context, it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
        }
        // Matches the register in onCreate, so the dismissed popup stops receiving events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Set by onKeyboardHeightChange; the layout listener and the isRestart observer read it.
     */
    var isShowKeyBoard = false
    var keyboardHeight = 0

    /**
     * 监听软键盘收起或弹出，获取软键盘的高度
     */
    override fun onKeyboardHeightChange(height: Int) {
        // Example: screenHeight 2400, topHeight 246 and a 900 px keyboard leave 2400 - 246 - 900 =
        // 1254 px visible. With maxPopupViewHeight 1600, the blank area gets 346 px and the scroll
        // view 1254 px.
        super.onKeyboardHeightChange(height)

        //键盘弹出
        if (height > 0) {
            isShowKeyBoard = true
            keyboardHeight = height
            //对当前EditText可见高度（EditText底部边到屏幕底部的距离）进行计算
            val editTextVisibleHeight = screenHeight - topHeight - height
            // 弹窗整体高度减去当前EditText可见距离，等于屏幕外的弹窗高度
            val topHeight = maxPopupViewHeight - editTextVisibleHeight
            log("FFB-->软键盘弹出", topHeight.toString())
            //点击空白布局Height
            binding.clEmpty.layoutParams.height = topHeight
            binding.clEmpty.requestLayout()
            binding.nslAskPricePopupView.layoutParams.height = screenHeight - this.topHeight - height
            binding.nslAskPricePopupView.requestLayout()
        } else if (height == 0) {//键盘收起
            // Restores the blank area to 0 and lets the scroll view wrap its content again.
            // Negative heights match neither branch and change nothing.
            isShowKeyBoard = false
            keyboardHeight = 0
            log("FFB-->软键盘收起", height.toString())
            binding.clEmpty.layoutParams.height = 0
            binding.clEmpty.requestLayout()
            binding.nslAskPricePopupView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.nslAskPricePopupView.requestLayout()
        }
    }
}
