/*
 * Shows a centered popup where the user confirms a car series and submits a phone number for a
 * price inquiry or test-drive request, optionally with an SMS code and a consent checkbox. All
 * state lives in AskPriceViewModel: the popup observes its LiveData fields against the hosting
 * AskPriceActivity and writes the phone, verification flag and consent back into it. The first
 * car-info emission triggers a one-time prefill of the phone field with a masked number, while the
 * real number stays in viewModel.phone. Submission either uploads directly or first sends a verify
 * request whose success result then uploads. A successful upload saves the phone locally and
 * finishes the activity. A background thread drives a 60-second resend countdown through a
 * Handler, and onDestroy tears down that thread, pending messages and the EventBus registration
 * made in onCreate.
 */
package cn.com.fentara.android.browser.module.askprice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.TextView
import android.widget.Toast

import cn.com.dalbelia.android.browser.databinding.RecommendCarPopupViewBinding
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.module.askprice.model.MobileInfo
import cn.com.fentara.android.browser.module.askprice.model.RecommendCarInfo
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.invisible
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.pc.utils.NetworkUtil
import com.pc.utils.text.NumberUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener itself, so every control registered with `this` in initView is
 * handled by the single onClick dispatcher, keyed on view id.
 */
class RecommendCarPopupView(context: Context, val viewModel: AskPriceViewModel) : CenterPopupView(context), View.OnClickListener {
    /**
     * Bound in onCreate from popupImplView; every other method reads it, so none of them may run
     * before onCreate.
     */
    private lateinit var binding: RecommendCarPopupViewBinding
    /**
     * Timestamp of the last accepted submit; askPrice ignores taps that come within 1000 ms of it.
     */
    private var lastClickTime = 0L
    /**
     * Timestamp of the last accepted one-key-fill tap; taps within 500 ms of it are dropped.
     */
    private var oneClickFillingLastTime = 0L
    /**
     * Current countdown worker; while it is alive, get-code taps are ignored, and onDestroy
     * interrupts it.
     */
    private var countdownThread: Thread? = null

    @SuppressLint("HandlerLeak")
    var handlerCountdown: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // arg1 carries the remaining seconds. Values 60 down to 1 show the label with a
                // seconds suffix; 0 restores the orange color and the plain resend label.
                1 -> if (msg.arg1 == 0) {
                    binding.tvGetCode.setTextColor(context.getColor(R.color.dalbelia_color_primary_orange_FF6400))
                    binding.tvGetCode.text = "重新获取"
                } else {
                    binding.tvGetCode.text = "重新获取" + msg.arg1 + "s"
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return cn.com.dalbelia.android.browser.R.layout.recommend_car_popup_view
    }

    override fun onCreate() {
        // Must come first, because initView and initData both dereference the lateinit binding.
        binding = RecommendCarPopupViewBinding.bind(popupImplView)
        if (viewModel.isMainTab) {
            AppUtils.checkThemeRangeAll(binding.root)
        } else {
            AppUtils.checkTheme4View(binding.root)
        }
        // Paired with unregister in onDestroy; onEvent receives PhoneEncryptFailedEvent only while
        // registered.
        EventBus.getDefault().register(this)
        SensorsUtil.trackDalbeLiaHomePopUpExposure("", "询价")
        initView()
        initData()
    }

    private fun initData() {
        // The host must be an AskPriceActivity. It serves as the LifecycleOwner, so every observer
        // below follows the activity's lifecycle rather than the popup's.
        val context = context as AskPriceActivity
        // Maps status to the exception layout: 10 shows loading and 11 marks loaded. 20 shows an
        // error whose network variant depends on current connectivity, and 0 shows the load-failed
        // variant. Any other value changes nothing.
        viewModel.status.observe(context) {
            when (it) {
                11 -> {
                    binding.layoutEx.loaded()
                }
                20 -> {
                    showErrorLayout(!NetworkUtil.getInstance().isNetworkAvailable)
                }
                10 -> {
                    binding.layoutEx.loading()
                }
                0 -> {
                    showErrorLayout(false)
                }
            }
        }

        viewModel.recommendCarInfo.observe(context) {
            // A status of -1 closes the popup without filling any field.
            if (it.status == -1) {
                dismiss()
                return@observe
            }

            // An isCollect of 1 picks the collected wording; any other value picks the followed
            // wording.
            if (1 == it.isCollect) {
                binding.tvTip1.text = "你收藏的"
            } else {
                binding.tvTip1.text = "你关注的"
            }

            val options: RequestOptions = RequestOptions()
                    .placeholder(cn.com.dalbelia.android.browser.R.drawable.home_ad_img_default)
                    .error(cn.com.dalbelia.android.browser.R.drawable.home_ad_img_default)
                    .transforms(CenterCrop())
                    .dontAnimate()
            // Exceptions thrown while starting the load fall back to the default image; failures
            // during the load itself are covered by the error drawable set in options.
            try {
                Glide.with(binding.ivPhoto)
                        .load(it.touPic)
                        .apply(options)
                        .into(binding.ivPhoto)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.ivPhoto.setImageResource(cn.com.dalbelia.android.browser.R.drawable.home_ad_img_default)
            }

            binding.tvSerialName.text = it.serialName
            // Stored as a string before any branch, so gfPrice is set even when the price ends up
            // hidden.
            viewModel.gfPrice = it.lowestDealerPrice.toString()

            // Three cases: an empty string hides the price and its tip, the no-quote text is shown
            // verbatim without the tip, and any other value is masked.
            if (TextUtils.isEmpty(it.lowestDealerPrice.toString())) {
                binding.tvPrice.invisible()
                binding.tvTip.gone()
            } else {
                if (TextUtils.equals("暂无报价", it.lowestDealerPrice.toString())) {
                    binding.tvPrice.visible()
                    binding.tvPrice.text = it.lowestDealerPrice.toString()
                    binding.tvTip.gone()
                } else {
                    binding.tvPrice.visible()
                    binding.tvTip.visible()
                    // Masks the digit just before the decimal point. For example, a formatted
                    // "12.35" gives index 1 and displays "1?.35".
                    val price = NumberUtils.DecimalFormatTwo(it.lowestDealerPrice)
                    val index = price.indexOf(".") - 1
                    val priceArray = price.toMutableList()
                    priceArray[index] = '?'
                    val priceString = priceArray.joinToString(separator = "")
                    binding.tvPrice.text = priceString
                    binding.tvPriceTip.text = "万起"
                }
            }
            //是否需要验证码（1需要，0不需要，默认是0）
            viewModel.needVerify = if (it.needVerify.isNullOrEmpty()) "0" else it.needVerify

            //是否勾选协议（1勾选，0不勾选）
            viewModel.needConsent.value = TextUtils.equals("1", it.needConsent)

            log("是否需要验证码=" + it.needVerify + "  是否勾选协议" + it.needConsent)

            // Must follow the needVerify assignment above, because the one-time prefill reads
            // needVerify to decide whether to hide the code row.
            getAskPrickInfo()
        }

        viewModel.codeInfo.observe(context) {
            // Only a msg of exactly "success" counts as verified; it proceeds to upload with the
            // real number held in viewModel.phone. Any other msg is shown as a toast, and an empty
            // msg shows nothing.
            if (TextUtils.equals(it.msg, "success")) {
                /*********************** LOG日志 ***********************/
                log("FFB-->已验证", "进行后续操作")
                /*********************** LOG日志 ***********************/
                //已验证,进行后续操作
                viewModel.uploadForm("", viewModel.phone)
            } else {
                showToast(context, it.msg)
            }
        }

        viewModel.uploadForm.observe(context) {
            /*********************** LOG日志 ***********************/
            log("FFB-->", it.toString())
            /*********************** LOG日志 ***********************/
            if (TextUtils.equals(it.msg, "success")) {
                // An askType of 0 is tracked as an inquiry result; any other value is tracked as a
                // test-drive booking.
                if (viewModel.askType == 0) {
                    viewModel.trackDalbeLiaInquiryResult("", true, "")
                } else {
                    viewModel.trackDalbeLiaBookTestDrive("", true, "")
                }

                // Saved before the activity finishes, so the next prefill in getAskPrickInfo finds
                // this number locally.
                saveAskPrickInfo()
                ToastUtils.showAskPriceSuccessToast(true)
                (context as AskPriceActivity).finish()
            } else {
                ToastUtils.showAskPriceSuccessToast(false)

                if (viewModel.askType == 0) {
                    viewModel.trackDalbeLiaInquiryResult("", false, it.msg)
                } else {
                    viewModel.trackDalbeLiaBookTestDrive("", false, it.msg)
                }
            }
        }

        viewModel.isShowOneKeyFilling.observe(context) {
            // While the phone field is focused and non-empty, afterTextChanged and the focus
            // listener hide this control again regardless of this value.
            binding.tvOneClickFilling.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Mirrors the consent flag in the checkbox image. The flag is initialised from needConsent
        // in the car info and toggled by the iv_agree click.
        viewModel.needConsent.observe(context) {
            if (it) {
                //勾选
                try {
                    Glide.with(binding.ivAgree)
                            .load(cn.com.dalbelia.android.browser.R.drawable.ask_price_agree)
                            .into(binding.ivAgree)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                //未勾选
                try {
                    Glide.with(binding.ivAgree)
                            .load(cn.com.dalbelia.android.browser.R.drawable.ask_price_unagree)
                            .into(binding.ivAgree)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        viewModel.mobileInfo.observe(context) {
            // Only code 200 fills the field. The flag and the real number are set before setText,
            // so the watcher fired by setText hides the code row and leaves viewModel.phone
            // untouched.
            if (200 == it.code) {
                viewModel.isOneKeyFilling = true
                viewModel.phone = it.data.mobile
                val startNumberStr = viewModel.phone.substring(0, 3)
                val endNumberStr = viewModel.phone.substring(7, viewModel.phone.length)
                // Keeps the first three characters and everything from index 7 on; for example,
                // 13812345678 becomes 138****5678.
                val phoneNumberStr = "$startNumberStr****$endNumberStr"
                binding.etPhone.setText(phoneNumberStr)
                // Dropping focus makes the focus listener hide the clear button and bring back the
                // one-key-fill control when allowed.
                binding.etPhone.clearFocus()
            } else {
                showToast(context, "一键填写失败")
            }
        }

        viewModel.isRestart.observe(context) {
            /*********************** LOG日志 ***********************/
            log("FFB-->", "是否重启$it")
            /*********************** LOG日志 ***********************/
            if (it != 0) {
                if (binding.etPhone != null) {
                    if (binding.etPhone.hasFocus()) {
                        KeyboardUtils.showSoftInput(this)
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.ivAskPriceClose.setOnClickListener(this)
        binding.clCarInfo.setOnClickListener(this)
        binding.ivPhoneClean.setOnClickListener(this)
        binding.tvOneClickFilling.setOnClickListener(this)

        //手机号编辑框状态监听
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs after every edit, including the programmatic setText calls from prefill,
            // one-key fill and the clear button.
            override fun afterTextChanged(s: Editable) {
                //是否显示输入框右侧清空按钮
                if (binding.etPhone.hasFocus()
                        && binding.etPhone.text.toString().isNotEmpty()) {
                    binding.ivPhoneClean.visibility = View.VISIBLE
                    binding.tvOneClickFilling.visibility = View.GONE
                } else {
                    binding.ivPhoneClean.visibility = View.GONE
                    if (viewModel.isShowOneKeyFilling.value == true) {
                        binding.tvOneClickFilling.visibility = View.VISIBLE
                    } else {
                        binding.tvOneClickFilling.visibility = View.GONE
                    }
                }

                // Editing a masked number, such as deleting one character of 138****5678 to leave
                // 10 characters, wipes the field. That setText re-enters this watcher with empty
                // text, which resets isOneKeyFilling, and the return skips the rest of this pass.
                if (s.toString().contains("*") && s.toString().length < 11) {
                    binding.etPhone.setText("")
                    return
                }
                if (s.toString().isEmpty()) {
                    viewModel.isOneKeyFilling = false
                }

                // With verification on and at least 11 characters, the code row shows for typed or
                // prefilled numbers and hides for one-key-filled ones.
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
                        // Masked text never triggers the invalid-number toast; only typed digits
                        // are judged here.
                        if (!s.toString().contains("*")) {
                            showToast(context, "请输入有效手机号码")
                        }
                    }
                } else {
                    if (s.length >= 11 && !LiuZiHelper.isLegalPhoneNumber(s.toString())) {
                        if (!s.toString().contains("*")) {
                            showToast(context, "请输入有效手机号码")
                        }
                    }
                }

                // Only unmasked text updates viewModel.phone, so a masked display keeps the real
                // number set by prefill or one-key fill. Characters up to space are trimmed from
                // both ends.
                if (!s.toString().contains("*")) {
                    viewModel.phone = s.toString().trim { it <= ' ' }
                }

                // The protection icon appears as soon as the field holds any text.
                if (s.isNotEmpty()) {
                    binding.ivPhoneProtect.visibility = View.VISIBLE
                } else {
                    binding.ivPhoneProtect.visibility = View.GONE
                }
            }
        })

        // Applies the same clear-button and one-key-fill rule as the watcher, re-evaluated
        // whenever focus changes.
        binding.etPhone.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus
                    && binding.etPhone.text.toString().isNotEmpty()) {
                binding.ivPhoneClean.visibility = View.VISIBLE
                binding.tvOneClickFilling.visibility = View.GONE
            } else {
                binding.ivPhoneClean.visibility = View.GONE
                if (viewModel.isShowOneKeyFilling.value == true) {
                    binding.tvOneClickFilling.visibility = View.VISIBLE
                } else {
                    binding.tvOneClickFilling.visibility = View.GONE
                }
            }
        }

        binding.ivPhoneProtect.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            try {
                // The hints are mutually exclusive: a tap does nothing while any of the three is
                // still visible.
                if (binding.ivPhoneProtectToast.visibility == View.GONE) {
                    if (binding.ivPhoneProtectToast1.visibility == View.GONE) {
                        if (binding.ivPhoneProtectToast2.visibility == View.GONE) {
                            // Picks the hint that matches the control currently beside the field
                            // and hides it after 2000 ms. The first matching branch wins, so
                            // one-key fill takes precedence over clear.
                            when {
                                binding.tvOneClickFilling.visibility == View.VISIBLE -> {
                                    //一键填写
                                    binding.ivPhoneProtectToast2.visibility = View.VISIBLE
                                    Handler().postDelayed({
                                        binding.ivPhoneProtectToast2.visibility = View.GONE
                                    }, 2000)
                                }
                                binding.ivPhoneClean.visibility == View.VISIBLE -> {
                                    //清空
                                    binding.ivPhoneProtectToast1.visibility = View.VISIBLE
                                    Handler().postDelayed({
                                        binding.ivPhoneProtectToast1.visibility = View.GONE
                                    }, 2000)
                                }
                                binding.ivPhoneClean.visibility == View.GONE -> {
                                    //输入
                                    binding.ivPhoneProtectToast.visibility = View.VISIBLE
                                    Handler().postDelayed({
                                        binding.ivPhoneProtectToast.visibility = View.GONE
                                    }, 2000)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //验证码编辑框状态监听
        binding.ivCodeClean.setOnClickListener(this)
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The code field's clear button follows the same focus-and-non-empty rule as the phone
            // field's.
            override fun afterTextChanged(s: Editable) {
                //是否显示输入框右侧清空按钮
                if (binding.etCode.hasFocus()
                        && binding.etCode.text.toString().isNotEmpty()) {
                    binding.ivCodeClean.visibility = View.VISIBLE
                } else {
                    binding.ivCodeClean.visibility = View.GONE
                }
            }
        })
        binding.etCode.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus
                    && binding.etCode.text.toString().isNotEmpty()) {
                binding.ivCodeClean.visibility = View.VISIBLE
            } else {
                binding.ivCodeClean.visibility = View.GONE
            }
        }

        binding.tvGetCode.setOnClickListener(this)
        binding.tvAskPrice.setOnClickListener(this)
        binding.tvContract.setOnClickListener(this)
        // Retrying from the exception layout re-requests the car series info, which drives the
        // status and recommendCarInfo observers again.
        binding.layoutEx.setClickReLoadListener {
            viewModel.requestCarSerialInfo()
        }
        binding.ivAgree.setOnClickListener(this)

        // Sets the initial one-key-fill visibility before any observer or watcher has run.
        if (viewModel.isShowOneKeyFilling.value == true) {
            binding.tvOneClickFilling.visibility = View.VISIBLE
        } else {
            binding.tvOneClickFilling.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            cn.com.dalbelia.android.browser.R.id.iv_ask_price_close -> {
                SensorsUtil.trackDalbeLiaHomePopUpClick("", "询价", "点击关闭")
                dismiss()
            }
            cn.com.dalbelia.android.browser.R.id.iv_phone_clean -> {
                //清空手机号
                binding.etPhone.setText("")
            }
            cn.com.dalbelia.android.browser.R.id.tv_one_click_filling -> {
                // 500 ms debounce: only taps outside that window are tracked and signalled through
                // isClickOneKeyFilling.
                if (System.currentTimeMillis() - oneClickFillingLastTime > 500) {
                    oneClickFillingLastTime = System.currentTimeMillis()
                    /*********************** 神策埋点 ***********************/
                    val askType = viewModel.askType
                    SensorsUtil.trackDalbeLiaFormElementClick(askType == 0, "一键填写")
                    /*********************** 神策埋点 ***********************/

                    viewModel.isClickOneKeyFilling.value = true
                }
            }
            cn.com.dalbelia.android.browser.R.id.iv_code_clean -> {
                //清空验证码
                binding.etCode.setText("")
            }
            cn.com.dalbelia.android.browser.R.id.tv_get_code -> {
                //获取验证码
                if (countdownThread?.isAlive == true) return
                // Validates the real number in viewModel.phone rather than the displayed text, so
                // a masked prefill can still request a code.
                if (LiuZiHelper.isLegalPhoneNumber(viewModel.phone)) {
                    viewModel.requestCode(viewModel.phone, "", "")
                    startCountdown()
                } else {
                    showToast(context, "请输入有效手机号码")
                }
            }
            cn.com.dalbelia.android.browser.R.id.tv_ask_price -> {//提交
                SensorsUtil.trackDalbeLiaHomePopUpClick("", "询价", "点击弹窗")
                KeyboardUtils.hideSoftInput(this)
                askPrice()
            }
            cn.com.dalbelia.android.browser.R.id.iv_agree -> {//勾选
                // Toggles the consent flag; the needConsent observer then swaps the checkbox
                // image.
                viewModel.needConsent.value = !viewModel.needConsent.value!!
            }
            cn.com.dalbelia.android.browser.R.id.tv_contract -> {//跳转个保详情
                LiuZiHelper.jumpPersonInfoProtocol(context)
            }

        }
    }

    /**
     * Validates and submits in a fixed order: the 1000 ms debounce, then length, validity, code
     * and consent. Each failed check shows one toast and stops.
     */
    private fun askPrice() {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime < 1000) {
            return
        }
        lastClickTime = nowTime

        if (TextUtils.isEmpty(viewModel.phone) || viewModel.phone.length < 11) {
            showToast(context, "请输入11位手机号")
            return
        }

        if (!LiuZiHelper.isLegalPhoneNumber(viewModel.phone)) {
            showToast(context, "请输入有效手机号码")
            return
        }

        var needVerify = "0"
        // A code is required only when the server asked for it with "1" and the number was not
        // one-key filled; a one-key-filled number skips the code.
        if (!viewModel.isOneKeyFilling && !TextUtils.equals(viewModel.needVerify, "0") && TextUtils.equals(viewModel.needVerify, "1")) {
            needVerify = "1"
        }

        // Verify path: sends the trimmed phone and code with the verify flag. The upload happens
        // later, in the codeInfo observer, only on success.
        if (TextUtils.equals("1", needVerify)) {//手动输验证码,校验
            if (binding.etCode.text.isNullOrEmpty()) {
                showToast(context, "请输入验证码")
                return
            }
            if (viewModel.needConsent.value == false) {
                //没勾选
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }

            if (viewModel.askType == 0) {
                viewModel.trackDalbeLiaInquirySubmit()
            } else {
                viewModel.trackDalbeLiaBookTestDriveSubmit("")
            }

            viewModel.requestCode(viewModel.phone.trim { it <= ' ' }, binding.etCode.text.toString().trim { it <= ' ' }, "verify")
        } else {//无验证码，不校验
            if (viewModel.needConsent.value == false) {
                //没勾选
                showToast(context, "请勾选《个人信息保护声明》")
                return
            }

            if (viewModel.askType == 0) {
                viewModel.trackDalbeLiaInquirySubmit()
            } else {
                viewModel.trackDalbeLiaBookTestDriveSubmit("")
            }

            // No-code path: uploads right away with the number kept in viewModel.phone.
            viewModel.uploadForm("", viewModel.phone)
        }
    }

    /**
     * Ends the loading state first, then shows the exception view in either its network or its
     * load-failure variant.
     */
    private fun showErrorLayout(isNetError: Boolean) {
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = View.VISIBLE
        if (isNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFaileException()
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // Greys the button immediately; handlerCountdown restores the orange color when the count
        // reaches 0.
        binding.tvGetCode.setTextColor(context.getColor(R.color.dalbelia_color_text_disabled_gray_D5D5D8))
        object : Thread() {
            override fun run() {
                super.run()
                // Sends 61 messages, from 60 down to 0, sleeping one second between them but not
                // after the last, so a run lasts about 60 seconds.
                for (i in 60 downTo 0) {
                    val msg = Message()
                    msg.arg1 = i
                    msg.what = 1
                    handlerCountdown.sendMessage(msg)
                    try {
                        if (i > 0) sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return
                    }
                }
            }
        }.also { countdownThread = it }.start()
    }

    /**
     * Persists the submitted number so getAskPrickInfo can prefill it next time.
     */
    private fun saveAskPrickInfo() {
        LiuZiHelper.updateLocalLiuZiInfo(context, viewModel.phone)
    }

    /**
     * Ensures the prefill runs only for the first car-info emission, not after a reload.
     */
    private var isFirst = true
    private fun getAskPrickInfo() {
        if (isFirst) {
            isFirst = false

            var phoneNumberStr: String? = ""

            //显示本地手机号
            val localLiuZiInfo = LiuZiHelper.getLocalLiuZiInfo(context)
            // A locally saved number takes priority; the logged-in account's bound number is used
            // only when the local one is empty.
            viewModel.phone = localLiuZiInfo.phone
            if (viewModel.phone.isNotEmpty()) {
                val startNumberStr = viewModel.phone.substring(0, 3)
                val endNumberStr = viewModel.phone.substring(7, viewModel.phone.length)
                phoneNumberStr = "$startNumberStr****$endNumberStr"
                // The masked text has 11 characters and contains '*', so the watcher neither
                // clears it nor overwrites viewModel.phone. With verification on, the watcher may
                // show the code row here.
                binding.etPhone.setText(phoneNumberStr)
                log("FFB-->获取表单数据", "$phoneNumberStr" + "ddd")
            } else {
                //显示账号绑定手机号
                if (AccountUtils.isLogin()) {
                    val bindPhoneNum = AccountUtils.getLoginAccount().bindPhoneNum
                    viewModel.phone = bindPhoneNum
                    if (viewModel.phone.isNotEmpty()) {
                        val startNumberStr = viewModel.phone.substring(0, 3)
                        val endNumberStr = viewModel.phone.substring(7, viewModel.phone.length)
                        phoneNumberStr = "$startNumberStr****$endNumberStr"
                        binding.etPhone.setText(phoneNumberStr)
                        log("FFB-->获取登录手机号", "$phoneNumberStr" + "ddd")
                    }
                }
            }

            //不需要验证码或手机号不足11位时隐藏验证码输入
            if (!TextUtils.equals("1", viewModel.needVerify) || viewModel.phone.length < 11) {
                // Hides the code row when verification is off or no full number is known;
                // otherwise the visibility the watcher set during setText stays.
                binding.clCode.visibility = View.GONE
                binding.codeDivider.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a short, centered toast built from a custom layout. Empty text or a non-Activity or
     * finishing context shows nothing, and any exception is swallowed.
     */
    private fun showToast(context: Context, text: CharSequence?) {
        try {
            if (TextUtils.isEmpty(text)) {
                return
            }
            if (context !is Activity || context.isFinishing) {
                return
            }

            val inflater = (context as AskPriceActivity).layoutInflater
            val view = inflater.inflate(cn.com.dalbelia.android.browser.R.layout.view_toast_ask_price, null)
            view.findViewById<TextView>(R.id.tv_content).text = text
            val toast = Toast(context)
            toast.setGravity(Gravity.CENTER, 0, 20)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = view
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread for each PhoneEncryptFailedEvent posted while this popup is
     * registered, and shows the event's non-empty text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(failedEvent: PhoneEncryptFailedEvent) {
        if (!TextUtils.isEmpty(failedEvent.text) && context != null) {
            showToast(context, failedEvent.text)
        }
    }

    /**
     * Interrupts the countdown worker and clears queued messages on both handlers so nothing
     * updates the views afterwards, then drops the EventBus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        // View.getHandler() is null when the view is not attached, hence the check before clearing
        // it.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null)
        }
        countdownThread?.interrupt()
        handlerCountdown.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }
}
