/*
 * A bottom dialog that lists subsidy and coupon tickets, takes a phone number and consent to a
 * privacy statement, and hands submission to BuyCarSubsidyNewViewModel. initView wires the
 * listeners once, then each uiState collected while the fragment is resumed goes through bindData,
 * which builds the ticket views and writes the phone text back into the input. Phone edits flow to
 * the view model as UpdatePhone intents, and the isFromViewModel flag stops text written by
 * bindData from being sent back. submit checks the input locally before sending Submit, and
 * uiEvent then opens the success dialog or shows a toast. Opening the rules dialog hides this one
 * and removes its dim until the rules dialog is dismissed.
 */
package cn.com.fentara.android.browser.module.askprice.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyCouponOrSubsidy
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyModel
import cn.com.dalbelia.android.browser.databinding.DialogBuyCarSubsidyNewBinding
import cn.com.fentara.android.browser.common.viewbinding.viewBinding
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.OneKeyFillPhoneUseCase
import cn.com.fentara.android.browser.module.askprice.view.BuyCarSubsidyTicketView
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.SoftInputUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.label.common.ColorClickSpan
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.util.observerEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * 购车补贴
 */
class BuyCarSubsidyNewDialog : DialogFragment(R.layout.dialog_buy_car_subsidy_new) {

    /**
     * Carried in the fragment arguments under EXTRA_PARAMS; only the first three values must be
     * given, the task fields default to null.
     */
    @Parcelize
    class Params(
        val entryId: Int,
        val testDriveSourceDetail: Int?,
        val brandSubsidySourceDetail: Int?,

        val contentId: Int? = null,
        val subTaskType: String? = null,
        val taskId: Int? = null,
        val taskType: String? = null,
    ) : Parcelable


    companion object {

        const val TAG = "BuyCarSubsidyNewDialog"

        const val EXTRA_DATA = "extra_data"

        const val EXTRA_PARAMS = "extra_params"

        @JvmStatic
        fun newInstance(
            data: BuyCarSubsidyModel,
            params: Params,
        ) = BuyCarSubsidyNewDialog().apply {
            // bundleOf throws IllegalArgumentException for values it cannot store, so
            // BuyCarSubsidyModel must be a type a Bundle accepts.
            arguments = bundleOf(EXTRA_DATA to data, EXTRA_PARAMS to params)
        }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            data: BuyCarSubsidyModel,
            params: Params,
        ) {
            // A second call while an instance with TAG is attached and not hidden does nothing, so
            // the dialog is not stacked twice; a hidden one is dismissed and replaced.
            val existDialog = fragmentManager.findFragmentByTag(TAG) as? BuyCarSubsidyNewDialog
            if (existDialog == null || existDialog.isHidden) {
                existDialog?.dismiss()
                newInstance(data, params).show(fragmentManager, TAG)
            }
        }
    }

    private val binding by viewBinding(DialogBuyCarSubsidyNewBinding::bind)

    private val viewModel by viewModels<BuyCarSubsidyNewViewModel>()

    /**
     * Set to true only while bindData calls setText, so the TextWatcher can tell programmatic text
     * from typing.
     */
    private var isFromViewModel: Boolean = false //为true时输入框内容由viewmodel写入，不回传给viewmodel

    private lateinit var oneKeyFillUseCase: OneKeyFillPhoneUseCase

    /**
     * Start time taken at the end of onViewCreated; onDestroy subtracts it from the current time
     * to report how long the page stayed open.
     */
    private var mdTime = 0L //打点需要的参数

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so the use case exists before the one-click fill listener in
        // initView can run.
        oneKeyFillUseCase = OneKeyFillPhoneUseCase(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate, because the dialog and its window are built
        // from it later.
        super.setStyle(DialogFragment.STYLE_NO_TITLE, com.aliyun.demo.R.style.BottomActionDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        // Collection is suspended whenever the fragment is not resumed, so bindData only touches
        // the view while it is active.
        lifecycleScope.launchWhenResumed {
            viewModel.uiState.collectLatest { uiState -> bindData(binding, uiState) }
        }
        viewModel.uiEvent.observerEvent(viewLifecycleOwner) { event ->
            when (event) {
                BuyCarSubsidyNewUiEvent.SubmitDone -> {
                    // The success dialog goes to the parent fragment's manager, or else the
                    // activity's, because this dialog is dismissed right after; if neither exists
                    // only the dismiss happens.
                    val dialogManager = parentFragment?.childFragmentManager ?: activity?.supportFragmentManager
                    dialogManager?.let {
                        // The success parameters are read from the current state at the moment the
                        // event arrives.
                        viewModel.uiState.value.successDialogParam.let { data ->
                            BuyCarSubsidySuccessDialog.show(it, data)
                        }
                    }

                    dismiss()
                }

                is BuyCarSubsidyNewUiEvent.SubmitFail -> {
                    showToast(event.toast)
                }
            }
        }
        mdTime = System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        // With ADJUST_PAN the window is shifted rather than resized when the keyboard opens over
        // the phone field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroy() {
        // Reports the page view with the milliseconds elapsed since mdTime was set.
        CarSerialSensorHelper.trackDalbeLiaPageView(
            "活动-购车补贴",
            "车系详情页",
            System.currentTimeMillis() - mdTime
        )
        super.onDestroy()
    }

    private fun close() {
        dismiss()
    }

    /**
     * 暂时，隐藏 + 关闭蒙层
     */
    fun hideWithNoDim() {
        // hide keeps the fragment and its state attached, and clearing FLAG_DIM_BEHIND stops this
        // window from dimming the screen behind the rules dialog.
        dialog?.hide()
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * 显示 + 打开蒙层
     */
    fun showWithDim() {
        // Reverses hideWithNoDim: the window is shown again and dimming is restored.
        dialog?.show()
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun showRuleDialog(scrollToIndex: Int = -1) {
        // The default -1 comes from the info button; a ticket click passes its own index to
        // scrollToIndex.
        val dialogParams = viewModel.uiState.value.rulesDialogParams.let {
            BuyCarSubsidyRuleDialog.Params(it.qrcode, it.rules, it.showGetButton, scrollToIndex)
        }
        // When the rules dialog goes away, this dialog is shown again with its dim.
        val listener = object : BuyCarSubsidyRuleDialog.BuyCarSubsidyRuleDialogListener {
            override fun onDismiss() {
                super.onDismiss()
                showWithDim()
            }
        }
        hideWithNoDim() // 当前弹窗隐藏 + 蒙层关闭
        // Shown on childFragmentManager, so the rules dialog belongs to this fragment.
        BuyCarSubsidyRuleDialog.show(childFragmentManager, dialogParams, listener)
    }

    private fun initView(binding: DialogBuyCarSubsidyNewBinding) {
        // Tapping the root view closes the dialog, as does the close button.
        binding.root.setOnClickListener { close() }
        binding.subsidyClose.setOnClickListener { close() }
        binding.subsidyInfo.setOnClickListener { showRuleDialog() }
        val background = binding.contentContainer
        UiUtils.topCorner(background, 12F)

        binding.subsidyPhoneOneClickFilling.setOnClickListener {
            lifecycleScope.launch {
                val phone = oneKeyFillUseCase.getPhone()
                // A blank result only shows a toast; otherwise the number goes in with fromInput
                // false, so bindData writes it into the input.
                if (phone.isBlank()) {
                    showToast("一键填写失败")
                } else {
                    viewModel.reduce(BuyCarSubsidyNewUiIntent.UpdatePhone(phone, false))
                }
            }
        }
        binding.subsidyPhoneClean.setOnClickListener {
            // Clearing also uses fromInput false, so bindData replaces the text from the new
            // state.
            viewModel.reduce(BuyCarSubsidyNewUiIntent.UpdatePhone("", false))
        }

        // The keyboard is closed whenever the phone field loses focus.
        binding.subsidyPhone.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) SoftInputUtils.closedSoftInput(v)
        }
        binding.subsidyPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * 输入框中含星号且不足11位时清空viewmodel的手机号，
             * 否则把用户的输入同步给viewmodel（来自viewmodel的setText除外）
             */
            override fun afterTextChanged(s: Editable?) {
                val inputValue = s?.toString() ?: ""
                when {
                    /**
                     * 用户删除时清空viewmodel字段，等待新的输入之后赋值
                     */
                    inputValue.contains("*") && inputValue.length < 11 -> {
                        // This branch is tested before isFromViewModel, so it also fires for text
                        // set by bindData. Example: masked text of 11 characters with one deleted
                        // leaves 10 characters containing an asterisk, so the stored number is
                        // cleared rather than kept half-masked.
                        viewModel.reduce(BuyCarSubsidyNewUiIntent.UpdatePhone("", false))
                    }

                    /**
                     * 来自viewmodel的更新，不回传
                     */
                    isFromViewModel -> {
                        // Returning here keeps a setText from bindData from being sent back as a
                        // new UpdatePhone intent.
                        return
                    }

                    /**
                     * 来自edittext的输入
                     */
                    else -> {
                        // fromInput true tells bindData not to call setText again, so typing is
                        // not overwritten and the cursor stays in place.
                        viewModel.reduce(BuyCarSubsidyNewUiIntent.UpdatePhone(inputValue, true))
                    }
                }
            }
        })

        // Without LinkMovementMethod the click span on the statement name does not receive taps.
        binding.tvSubsidyProtocolLink.movementMethod = LinkMovementMethod()
        binding.tvSubsidyProtocolLink.text = buildSpannedString {
            append("我已同意")
            inSpans(
                ColorClickSpan(requireContext().getColor(cn.com.fentara.android.browser.R.color.main_color)) {
                    LiuZiHelper.jumpPersonInfoProtocol(it.context)
                }
            ) {
                append("《个人信息保护声明》")
            }
        }

        binding.subsidySubmit.setOnClickListener {
            submit(it.context)
        }

        binding.subsidyTickets.orientation = LinearLayout.VERTICAL
    }


    private fun bindData(binding: DialogBuyCarSubsidyNewBinding, state: BuyCarSubsidyNewUiState) {
        // Tickets are built only while the container is empty; a later state with a different list
        // does not rebuild them, and an empty first list leaves the container empty so a later
        // emission can fill it.
        if (binding.subsidyTickets.childCount == 0) {
            // Index of the last ticket, which gets no bottom margin; with three items it is 2, so
            // items 0 and 1 get 8 dp below them.
            val total = state.subsidiesAndCoupons.lastIndex

            childViews(state.subsidiesAndCoupons).forEachIndexed { index, ticketView ->
                binding.subsidyTickets.addView(
                    ticketView, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        if (index != total) bottomMargin = 8.dp()
                    })
            }
        }

        // The clear button follows the stored number, not the text shown in the field.
        binding.subsidyPhoneClean.isVisible = state.phoneNumber.isNotBlank()

        if (!state.fromInput) {
            // The flag is true only around this synchronous setText, during which afterTextChanged
            // runs.
            isFromViewModel = true
            binding.subsidyPhone.setText(state.showPhoneNumber)
            isFromViewModel = false
        }
    }

    /**
     * Builds one ticket view per item; the index is kept so a tap opens the rules dialog scrolled
     * to that entry.
     */
    private fun childViews(couponList: List<BuyCarSubsidyCouponOrSubsidy>): List<BuyCarSubsidyTicketView> {
        return couponList.mapIndexed { index, item ->
            BuyCarSubsidyTicketView(requireContext()).also { view ->
                val data = BuyCarSubsidyTicketView.SubsidyTicketData(
                    item.popName,
                    item.popSimpleUseRule,
                    item.subsidy,
                    true,
                    true,
                )

                view.clickListener = BuyCarSubsidyTicketView.BuyCarSubsidyTicketViewClickListener { showRuleDialog(index) }
                view.setData(data, 1)
            }
        }
    }

    private fun submit(context: Context) {
        // The number comes from the view model state, not from the field, so masked text shown in
        // the input is never checked here.
        val number = viewModel.uiState.value.phoneNumber
        // Checks run in order: length, number format, consent checkbox, network; only the first
        // failure is shown as a toast, and Submit is sent only when all pass.
        if (number.length != 11) {
            showToast("请输入11位手机号")
        } else if (!LiuZiHelper.isLegalPhoneNumber(viewModel.uiState.value.phoneNumber)) {
            showToast("请输入有效手机号码")
        } else if (!binding.cbSubsidyProtocol.isChecked) {
            showToast("请勾选《个人信息保护声明》")
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            showToast("当前无网络,请检查网络连接")
        } else {
            viewModel.reduce(BuyCarSubsidyNewUiIntent.Submit)
        }
    }

    private fun showToast(msg: String) {
        // Every message in this dialog is shown as a short toast centred on screen.
        ToastUtils.showCenter(requireContext(), msg, Toast.LENGTH_SHORT)
    }
}
