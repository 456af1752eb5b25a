/*
 * A bottom popup where the user claims a dealer discount by giving a phone number and, when
 * required, an SMS code. It works with a DealerDiscountViewModel and is hosted by
 * DealerDiscountPopupActivity, which the context is cast to. onCreate binds the layout, registers
 * with EventBus, wires listeners in initView and then runs initData, which observes the view
 * model's LiveData and fires the verify-rule and discount-info requests. The verify-rule result
 * sets viewModel.needVerify and then fills in the phone once, shown masked. Submitting either
 * checks the code first (codeInfo, then uploadForm) or uploads directly, and a successful upload
 * saves local info and finishes the activity.
 */
package cn.com.fentara.android.browser.module.dealer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import cn.com.dalbelia.android.browser.databinding.DealerDiscountPopupViewBinding
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.PhoneEncryptFailedEvent
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.browser.utils.log

import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.pc.utils.NetworkUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The class is its own click listener, so every clickable child set in initView goes to onClick,
 * which switches on the view id.
 */
class DealerDiscountPopupView(context: Context, val viewModel: DealerDiscountViewModel) :
    BottomPopupView(context), View.OnClickListener {

    /**
     * Assigned in onCreate; initView, initData and the countdown handler all read it, so none of
     * them may run before onCreate.
     */
    private lateinit var binding: DealerDiscountPopupViewBinding

    /**
     * Kept current by onKeyboardHeightChange and read by the isRestart observer to decide whether
     * to show the soft keyboard again.
     */
    var isShowKeyBoard = false
    /**
     * Time of the last accepted submit tap, for the 1000 ms debounce in onClick.
     */
    private var lastClickTime = 0L

    /**
     * Time of the last accepted one-click-fill tap, for the 500 ms debounce in onClick.
     */
    var oneClickFillingLastTime = 0L

    private var screenHeight = 0

    private var topHeight = 0

    /**
     * Non-null while a countdown runs; the get-code click returns early in that state, and the
     * handler clears it when the count reaches 0.
     */
    private var countdownThread: Thread? = null

    @SuppressLint("HandlerLeak")
    var handlerCountdown: Handler = object : Handler() {
        @SuppressLint("ResourceType")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val currentTime = msg.arg1
                // At 0 the button goes back to orange and the thread reference is cleared, so the
                // next tap can start a new countdown.
                if (currentTime == 0) {
                    binding.tvGetCode.setTextColor(context.getColor(R.color.dalbelia_color_primary_orange_FF6400))
                    binding.tvGetCode.text = "重新获取"
                    countdownThread = null
                } else {
                    // For example, arg1 = 42 shows "重新获取42s".
                    binding.tvGetCode.text = "重新获取" + msg.arg1 + "s"
                }
            }
        }
    }

    /**
     * Makes getAskPrickInfo fill in the phone only on the first discountVerify result.
     */
    private var isFirst = true

    override fun onCreate() {
        // Binding must exist before initView and initData, which both use it.
        binding = DealerDiscountPopupViewBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding.root)
        // Needed for onEvent to get PhoneEncryptFailedEvent; onDestroy unregisters.
        EventBus.getDefault().register(this)

        initView()
        initData()
    }

    private fun initData() {
        (context as DealerDiscountPopupActivity).apply {
            screenHeight = ScreenUtil.getRealScreenHeight(this)
            topHeight = DisplayUtils.dp2px(82f)
            viewModel.status.observe(this) {
                // Only 10, 11, 20 and 0 are handled: 10 shows loading, 11 ends it, 20 picks the
                // network or load-failure view by connectivity, and 0 always shows load failure.
                // Other values are ignored.
                when (it) {
                    10 -> binding.layoutEx.loading()
                    11 -> binding.layoutEx.loaded()
                    20 -> {
                        if (NetworkUtil.getInstance().isNetworkAvailable) {
                            showErrorLayout(false)
                        } else {
                            showErrorLayout(true)
                        }
                    }
                    0 -> {
                        showErrorLayout(false)
                    }
                }
            }
            // LiveData passes its latest value to a newly active observer, so a reply that lands
            // before observe is still seen.
            viewModel.requestDiscountVerify()
            viewModel.discountVerify.observe(this) {
                //判断是否需要验证码
                if (1 == it.needVerify) {
                    viewModel.needVerify = "1";
                } else {
                    val s: String = SerializeUtils.decodeString("askPriceTime", "0")
                    if (!TimeUtils.isToday(s.toLong())) {
                        viewModel.needVerify = "0";
                    } else {
                        if (1 == it.needSecondVerify) {
                            viewModel.needVerify = "1";
                        } else {
                            viewModel.needVerify = "0";
                        }
                    }
                }

                log("一级验证码=${it.needVerify}" +
                        " 二级验证码=${it.needSecondVerify}" +
                        " 本次是否需要验证码=${viewModel.needVerify}")

                // checkBoxNeedVerify of 1 starts with consent unticked (false); any other value
                // starts it ticked.
                viewModel.needConsent.value = 1 != it.checkBoxNeedVerify
                // Runs after needVerify is set, because getAskPrickInfo uses it to hide the code
                // row.
                getAskPrickInfo()
            }

            viewModel.requestDiscountInfo()
            viewModel.discountInfo.observe(this) {
                it?.data?.also { data ->
                    binding.tvDiscountDescription.text = data.name
                    binding.discountEndTime.text =
                        Res.getString(
                            cn.com.dalbelia.android.browser.R.string.dealer_discount_end_time_string,
                            TimeUtils.getTimeFromStampByDot(data.endTime)
                        )
                    // The span covers only index 0, the "¥", at 24dp; maxDiscount 500 shows "¥500"
                    // with only the symbol resized.
                    val price = SpannableString("¥" + data.maxDiscount)
                    price.setSpan(
                        AbsoluteSizeSpan(24, true),
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.tvDiscountDealerName.text = viewModel.dealerName
                    binding.tvDiscountOnlyUse.text =
                        Res.getString(
                            cn.com.dalbelia.android.browser.R.string.dealer_discount_only_can_be_used_string,
                            viewModel.dealerName
                        )
                    binding.dealerDiscountPrice.text = price
                }
            }
            viewModel.codeInfo.observe(this) {
                // After a good code check the form is uploaded with viewModel.phone, which holds
                // the real number even when the field shows it masked. An empty message gives no
                // toast, because showToast returns early.
                if (TextUtils.equals(it.msg, "success")) {
                    //发送请求
                    log("FFB-->已验证", "进行后续操作")
                    viewModel.uploadForm("", viewModel.phone)
                } else {
                    showToast(this, it.msg)
                }
            }
            viewModel.uploadForm.observe(this) {
                log("FFB-->", it.toString())
                // Success stores local info, toasts and closes the host activity; any other
                // message gives a generic network toast.
                if (TextUtils.equals(it.msg, "success")) {
                    // 保存表单到本地数据库
                    saveAskPrickInfo()
                    showToast(this, "领取优惠券成功！")
                    finish()
                } else {
                    showToast(context, "网络异常")
                }
            }
            //一键填写
            viewModel.isShowOneKeyFilling.observe(this) {
                if (it) {
                    binding.tvOneClickFilling.visibility = View.VISIBLE
                } else {
                    binding.tvOneClickFilling.visibility = View.GONE
                }
            }

            // Swaps the consent icon; load errors are caught so a failed image load cannot crash
            // the popup.
            viewModel.needConsent.observe(this) {
                if (it) {
                    try {
                        Glide.with(context).load(cn.com.dalbelia.android.browser.R.drawable.ask_price_agree)
                            .into(binding.ivAgree)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        Glide.with(context).load(cn.com.dalbelia.android.browser.R.drawable.ask_price_unagree)
                            .into(binding.ivAgree)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            viewModel.mobileInfo.observe(this) {
                // A 200 reply marks the number as one-click filled, which hides the code row and
                // skips the code check in askPrice. Digits 4–7 are masked, e.g. "13800001234"
                // shows "138****1234".
                if (it.code == 200) {
                    viewModel.isOneKeyFilling = true
                    viewModel.phone = it.data.mobile
                    var s1 = viewModel.phone.substring(0, 3)
                    val s2 = viewModel.phone.substring(7, viewModel.phone.length)
                    s1 = "$s1****$s2"
                    binding.etPhone.setText(s1)
                } else {
                    showToast(context, "一键填写失败")
                }
            }
            viewModel.isRestart.observe(this) {
                log("FFB-->", "是否重启$it")
                if (isShowKeyBoard) {
                    // Reopens the keyboard only when it was showing before and the value is null
                    // or nonzero.
                    if (it == null || it != 0) {
                        KeyboardUtils.showSoftInput(this@DealerDiscountPopupView)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.ivAskPriceClose.setOnClickListener(this)
        binding.ivPhoneClean.setOnClickListener(this)
        binding.tvOneClickFilling.setOnClickListener(this)
        // Text that holds '*' is masked display and is never copied into viewModel.phone, so the
        // real number set during prefill or one-click fill is kept.
        binding.etPhone.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (binding.etPhone.hasFocus() && binding.etPhone.text.toString().isNotEmpty()) {
                    binding.ivPhoneClean.visibility = View.VISIBLE
                } else {
                    binding.ivPhoneClean.visibility = View.INVISIBLE
                }
                // Deleting one character from "138****1234" leaves 10 characters with '*', so the
                // field is cleared and a full number must be typed. The clearing re-enters this
                // watcher with empty text.
                if (s.toString().contains("*")) {
                    if (s.toString().length < 11) {
                        binding.etPhone.setText("")
                        return
                    }
                }
                // Clearing the field ends one-click mode, so the code check applies again.
                if (s.toString().isEmpty()) {
                    viewModel.isOneKeyFilling = false
                }
                // When a code is required and 11 or more characters are present, the code row
                // shows unless the number came from one-click fill. Invalid unmasked numbers
                // trigger a toast.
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
                    if (!LiuZiHelper.isLegalPhoneNumber(s.toString())) {
                        //输入手机号码不可用
                        if (!s.toString().contains("*")) {
                            showToast(context, "请输入有效手机号码")
                        }
                    } else {
                        //输入验证码可用
                        if (!viewModel.isOneKeyFilling) {
                            binding.clCode.visibility = View.VISIBLE
                            binding.codeDivider.visibility = View.VISIBLE
                        } else {
                            binding.clCode.visibility = View.GONE
                            binding.codeDivider.visibility = View.GONE
                        }
                    }
                } else if (s.length >= 11) {
                    if (!LiuZiHelper.isLegalPhoneNumber(s.toString())) {
                        //输入手机号码不可用
                        if (!s.toString().contains("*")) {
                            showToast(context, "请输入有效手机号码")
                        }
                    }
                }
                // Only typed, unmasked text updates the phone used for requests, trimmed.
                if (!s.toString().contains("*")) {
                    viewModel.phone = s.toString().trim()
                }
            }
        })
        // The clear icon shows only while the field has focus and text; the code field uses the
        // same rule.
        binding.etPhone.setOnFocusChangeListener { v, hasFocus ->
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

            override fun afterTextChanged(s: Editable) {
                if (binding.etCode.hasFocus() && binding.etCode.text.toString().isNotEmpty()) {
                    binding.ivCodeClean.visibility = View.VISIBLE
                } else {
                    binding.ivCodeClean.visibility = View.INVISIBLE
                }
            }
        })
        binding.etCode.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && binding.etCode.text.toString().isNotEmpty()) {
                binding.ivCodeClean.visibility = View.VISIBLE
            } else {
                binding.ivCodeClean.visibility = View.INVISIBLE
            }
        }
        binding.tvGetCode.setOnClickListener(this)
        binding.tvAskPrice.setOnClickListener(this)
        binding.tvContract.setOnClickListener(this)
        // Retry re-requests only the discount info, not the verify rules.
        binding.layoutEx.setClickReLoadListener {
            viewModel.requestDiscountInfo()
        }
        binding.ivAgree.setOnClickListener(this)
        // Sets the first visibility from the current value; the observer in initData keeps it
        // updated afterwards.
        if (viewModel.isShowOneKeyFilling.value == true) {
            binding.tvOneClickFilling.visibility = View.VISIBLE
        } else {
            binding.tvOneClickFilling.visibility = View.GONE
        }

        //适配card宽高
        val width = ScreenUtil.getScreenWidth(context)
        // Card width is screen width minus its side margins, and height is width / 4.18. A 1080 px
        // screen with 30 px margins gives 1020 × 244.
        binding.cardLayout.layoutParams = (binding.cardLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.width = width - this.marginStart - this.marginEnd
            this.height = (this.width / 4.18f).toInt()
        }
        binding.tvDiscountDescription.layoutParams = (binding.tvDiscountDescription.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The description starts at 40% of the card width plus 15dp, e.g. 408 px plus 15dp for
            // a 1020 px card.
            marginStart = (binding.cardLayout.layoutParams.width * 0.4f + Res.dp2px(15f)).toInt()
        }
    }

    override fun onClick(v: View?) {
        // The click is reported to analytics before the id dispatch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            cn.com.dalbelia.android.browser.R.id.cl_empty, cn.com.dalbelia.android.browser.R.id.iv_ask_price_close -> {
                dismiss()
            }
            cn.com.dalbelia.android.browser.R.id.iv_phone_clean -> {
                binding.etPhone.setText("")
            }
            cn.com.dalbelia.android.browser.R.id.tv_one_click_filling -> {
                if (System.currentTimeMillis() - oneClickFillingLastTime > 500) {
                    oneClickFillingLastTime = System.currentTimeMillis()
                    // Only sets the request flag in the view model; the fill result comes back
                    // through mobileInfo.
                    viewModel.isClickOneKeyFilling.value = true
                }
            }
            cn.com.dalbelia.android.browser.R.id.iv_code_clean -> {
                binding.etCode.setText("")
            }
            cn.com.dalbelia.android.browser.R.id.tv_get_code -> {
                // Taps are ignored while a countdown runs.
                if (countdownThread != null) {
                    return
                }
                // Validity is checked on viewModel.phone, not the field text, so a masked prefill
                // still counts. The code is requested with empty code and type arguments, and then
                // the countdown starts.
                if (LiuZiHelper.isLegalPhoneNumber(viewModel.phone)) {
                    viewModel.requestCode(viewModel.phone, "", "")
                    startCountdown()
                } else {
                    showToast(context, "请输入有效手机号码")
                }
            }
            cn.com.dalbelia.android.browser.R.id.tv_ask_price -> {
                val currentTimeMillis = System.currentTimeMillis()
                // Taps within 1000 ms of the last accepted one are dropped; the keyboard is hidden
                // before validation.
                if (currentTimeMillis - lastClickTime > 1000) {
                    lastClickTime = currentTimeMillis
                    KeyboardUtils.hideSoftInput(this)
                    askPrice()
                }
            }
            cn.com.dalbelia.android.browser.R.id.iv_agree -> {
                // Flipping the value triggers the needConsent observer, which swaps the icon.
                viewModel.needConsent.value = !viewModel.needConsent.value!!
            }
            cn.com.dalbelia.android.browser.R.id.tv_contract -> {
                LiuZiHelper.jumpPersonInfoProtocol(context)
            }
        }
    }

    private fun askPrice() {
        // Length is checked before validity, so a short number gets the 11-digit message.
        if (viewModel.phone.length == 0 || viewModel.phone.length < 11) {
            showToast(context, "请输入11位手机号")
            return
        }
        if (!LiuZiHelper.isLegalPhoneNumber(viewModel.phone)) {
            showToast(context, "请输入有效手机号码")
            return
        }
        // One-click fill never needs a code; otherwise only an exact "1" needs one, and any other
        // value, including unset, counts as "0".
        var isNeedVerifyCode =
            if (viewModel.isOneKeyFilling) {
                "0"
            } else {
                if (TextUtils.equals(viewModel.needVerify, "0")) {
                    "0"
                } else if (TextUtils.equals(viewModel.needVerify, "1")) {
                    "1"
                } else {
                    "0"
                }
            }
        if (TextUtils.equals("1", isNeedVerifyCode)) {
            if (binding.etCode.text == null || binding.etCode.text.toString().isEmpty()) {
                showToast(context, "请输入验证码")
                return
            }
        }
        if (TextUtils.equals("1", isNeedVerifyCode)) {
            if (viewModel.needConsent.value == false) {
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }
            // The "verify" call's result goes to the codeInfo observer, which uploads the form
            // only on success.
            viewModel.requestCode(
                viewModel.phone.trim(),
                binding.etCode.text.toString().trim(),
                "verify"
            )
        } else {
            if (viewModel.needConsent.value == false) {
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }
            // Without a code the form is uploaded directly; the result goes to the uploadForm
            // observer.
            viewModel.uploadForm("", viewModel.phone)
        }
    }


    private fun showErrorLayout(isNetError: Boolean) {
        // Loading is ended first so the exception view is not covered by the loading state.
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = View.VISIBLE
        if (isNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFaileException()
        }
    }


    private fun startCountdown() {
        // The button turns grey for the countdown. The thread sends 61 messages, from 60 down to
        // 0, one second apart.
        binding.tvGetCode.setTextColor(context.getColor(R.color.dalbelia_color_text_disabled_gray_D5D5D8))
        countdownThread = object : Thread() {
            override fun run() {
                super.run()
                for (i in 60 downTo 0) {
                    val message = Message()
                    message.arg1 = i
                    message.what = 1
                    handlerCountdown.sendMessage(message)
                    //再睡眠1s
                    try {
                        sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return
                    }
                }
            }
        }.apply { start() }
    }

    private fun saveAskPrickInfo() {
            log("FFB-->保存表单到数据库","ddd")
            // The timestamp is written only when this session needed no code; the discountVerify
            // observer reads it for the same-day second-level check.
            if (TextUtils.equals("0", viewModel.needVerify)) {
                //记录上次询底成功时间，用作判断是否展示检验码内容
                SerializeUtils.encode("askPriceTime", System.currentTimeMillis().toString())
            }
            LiuZiHelper.updateLocalLiuZiInfo(context, viewModel.phone)
    }

    private fun getAskPrickInfo() {
        // Runs once. It prefers the locally saved phone, then the logged-in account's bound phone,
        // and shows either one masked.
        if (isFirst) {
            isFirst = false
            val askPrickInfo = LiuZiHelper.getLocalLiuZiInfo(context)
            viewModel.phone = askPrickInfo.phone
            if (viewModel.phone.length > 0) {
                // 脱敏显示
                var s1 = viewModel.phone.substring(0, 3)
                val s2 = viewModel.phone.substring(7, viewModel.phone.length)
                s1 = "$s1****$s2"
                binding.etPhone.setText(s1)
                log("FFB-->获取表单数据", s1 + "ddd")
            } else {
                if (AccountUtils.isLogin(context)) {
                    viewModel.phone = AccountUtils.getLoginAccount(context).bindPhoneNum
                    if (viewModel.phone.isNotEmpty()) {
                        var s1 = viewModel.phone.substring(0, 3)
                        val s2 = viewModel.phone.substring(7, viewModel.phone.length)
                        s1 = "$s1****$s2"
                        binding.etPhone.setText(s1)
                        log("FFB-->获取登录手机号", s1 + "ddd")
                    }
                }
            }
            // The code row stays hidden unless a code is required and a full-length number is
            // already known.
            if (!TextUtils.equals("1", viewModel.needVerify) || viewModel.phone.length < 11) {
                binding.clCode.visibility = View.GONE
                binding.codeDivider.visibility = View.GONE
            }
        }
    }

    private fun showToast(context: Context, charSequence: CharSequence?) {
        // Empty or null text shows nothing.
        if (TextUtils.isEmpty(charSequence)) {
            return
        }
        // Inflates a custom toast layout through the host activity, shown centered with a 20 px
        // vertical offset.
        val inflate = (context as DealerDiscountPopupActivity).layoutInflater.inflate(cn.com.dalbelia.android.browser.R.layout.view_toast_ask_price, null)
        inflate.findViewById<TextView>(R.id.tv_content).text = charSequence
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 20)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = inflate
        toast.show()
    }

    /*手机号脱敏码有问题*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(failedEvent: PhoneEncryptFailedEvent) {
        // Called on the main thread for each PhoneEncryptFailedEvent and shows its text.
        if (!TextUtils.isEmpty(failedEvent.text) && context != null) {
            showToast(context, failedEvent.text)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
        }
        // Stops the countdown and drops queued countdown messages, so none reach binding after the
        // popup is destroyed.
        countdownThread?.interrupt()
        countdownThread = null
        handlerCountdown.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        // A positive height means the keyboard is showing and zero means hidden; negative values
        // leave the flag unchanged.
        if (height > 0) {
            isShowKeyBoard = true
        } else if (height == 0) {
            isShowKeyBoard = false
        }
    }

    override fun getImplLayoutId(): Int {
        // The popup base inflates this layout, and onCreate binds popupImplView from it.
        return cn.com.dalbelia.android.browser.R.layout.dealer_discount_popup_view
    }

}
