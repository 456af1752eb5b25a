/*
 * A bottom-sheet style dialog for claiming a buy-car subsidy: it shows coupon tickets, an
 * expandable rules panel, a phone field with one-click fill and clear, a protocol checkbox and a
 * submit button. User actions are turned into BuyCaySubsidyUiIntent values passed to
 * viewModel.reduce, while uiState is collected and rendered by bindData, and one-off results such
 * as SubmitDone or SubmitFail arrive through uiEvent. Ticket and rule views are built only once,
 * guarded by child counts, so later state emissions only change visibility, scroll position and
 * phone text. Instances are meant to come from show or newInstance, which put the BonusCollect and
 * Params into the arguments bundle.
 */
package cn.com.fentara.android.browser.module.askprice

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.asBuyCarSubsidyRule
import cn.com.dalbelia.android.browser.databinding.DialogBuyCarSubsidyBinding
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.module.askprice.dialog.DialogBuyCarSubsidyHelper
import cn.com.fentara.android.browser.module.askprice.oneKeyFill.OneKeyFillPhoneUseCase
import cn.com.fentara.android.browser.module.askprice.view.BuyCarSubsidyTicketView
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.setOnBackPressListener
import cn.com.fentara.android.common.label.common.ColorClickSpan
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.util.observerEvent
import java.io.Serializable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BuyCarSubsidyDialog : DialogFragment() {

    /**
     * Serializable so that newInstance can store it in the arguments Bundle through bundleOf.
     */
    class Params(
        val entryId: Int,
        val testDriveSourceDetail: Int,
        val brandSubsidySourceDetail: Int,
        val contentId: Int? = null
    ) : Serializable

    /**
     * Scoped to this fragment by viewModels(), so it is shared by every handler here and outlives
     * the view between onDestroyView and a new onCreateView.
     */
    private val viewModel: BuyCarSubsidyViewModel by viewModels()

    /**
     * Needs a Context, so it is created in onAttach; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var oneKeyFillUseCase: OneKeyFillPhoneUseCase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        oneKeyFillUseCase = OneKeyFillPhoneUseCase(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate, so it is in place before the dialog window
        // is created.
        setStyle(STYLE_NO_TITLE, com.aliyun.demo.R.style.BottomActionDialog)
        super.onCreate(savedInstanceState)
    }

    private var _binding: DialogBuyCarSubsidyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window hits the !!
     * and throws.
     */
    private val binding get() = _binding!!

    // Set while the phone field is updated from the state, so the watcher ignores it
    private var isFromViewModel = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogBuyCarSubsidyBinding.inflate(inflater, container, false)
        initView(binding)
        // Rendering is suspended while the fragment is below RESUMED, and collectLatest drops a
        // pending render when a newer state arrives.
        lifecycleScope.launchWhenResumed {
            viewModel.uiState.collectLatest {
                bindData(binding, it)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While the rules panel is open, back only closes it and consumes the press; otherwise
        // returning false lets the dialog handle back normally.
        setOnBackPressListener {
            if (viewModel.uiState.value.showRules) {
                closeRules()
                true
            } else {
                false
            }
        }
        // 监听事件
        viewModel.uiEvent.observerEvent(viewLifecycleOwner) {
            when (it) {
                BuyCarSubsidyUiEvent.SubmitDone -> {
                    // Reports the task with the fields of bonusCollect, then shows its toast; a
                    // null or blank toast falls back to the default success text, and the dialog
                    // closes.
                    IntegrationViewModel.uploadTask(
                        viewModel.uiState.value.bonusCollect?.subTaskType,
                        viewModel.uiState.value.bonusCollect?.taskId,
                        viewModel.uiState.value.bonusCollect?.taskType
                    )
                    showToast(viewModel.uiState.value.bonusCollect?.toast.orEmpty().ifBlank { "领取成功" })
                    dismiss()
                }
                // Show toast
                is BuyCarSubsidyUiEvent.SubmitFail -> {
                    showToast(it.toast)
                }
            }
        }
        // Start of the time span that onDestroy reports.
        mdTime = System.currentTimeMillis()
    }

    private var mdTime = 0L

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // Elapsed time is measured from mdTime, which is set in onViewCreated.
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

    private fun closeRules() {
        viewModel.reduce(BuyCaySubsidyUiIntent.UpdateIsShowRules(false))
    }

    /**
     * Only wires listeners and static text; everything that depends on state is left to bindData.
     */
    private fun initView(binding: DialogBuyCarSubsidyBinding) {
        // 关闭dialog
        binding.root.setOnClickListener { close() }
        binding.subsidyClose.setOnClickListener { close() }
        binding.rulesClose.setOnClickListener { closeRules() }
        binding.rulesGetBtn.setOnClickListener { closeRules() }
        // 显示规则
        binding.subsidyInfo.setOnClickListener {
            viewModel.reduce(BuyCaySubsidyUiIntent.UpdateIsShowRules(true))
        }

        UiUtils.topCorner(binding.contentContainer, 12f)
        UiUtils.topCorner(binding.rulesContent, 12f)

        binding.subsidyPhoneOneClickFilling.setOnClickListener {
            // Runs in a coroutine; a blank phone gives a failure toast, otherwise the phone goes
            // in with fromInput=false so that bindData writes it back into the field.
            lifecycleScope.launch {
                // 一键填写
                val text = oneKeyFillUseCase.getPhone()
                if (text.isBlank()) {
                    showToast("一键填写失败")
                } else {
                    viewModel.reduce(BuyCaySubsidyUiIntent.UpdatePhone(phone = text, fromInput = false))
                }
            }
        }
        // 清空手机号
        binding.subsidyPhoneClean.setOnClickListener {
            // fromInput=false makes bindData push the empty text into the field as well.
            viewModel.reduce(BuyCaySubsidyUiIntent.UpdatePhone(phone = "", fromInput = false))
        }
        // 输入手机号
        binding.subsidyPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString().orEmpty()
                // A starred value that loses characters, for example 11 chars cut to 10 by one
                // delete, cannot be partly edited, so the whole number is cleared instead.
                if (str.contains("*") && str.length < 11) {
                    // 有星号且不全了清空字符
                    viewModel.reduce(BuyCaySubsidyUiIntent.UpdatePhone(phone = "", fromInput = false))
                } else {
                    // Typed text is forwarded with fromInput=true, so bindData skips setText and
                    // does not reset the cursor; text set by bindData itself is skipped through
                    // isFromViewModel.
                    if (!isFromViewModel) {
                        // viewModel修改不显示
                        viewModel.reduce(BuyCaySubsidyUiIntent.UpdatePhone(phone = str, fromInput = true))
                    }
                }
            }
        })

        // 隐私协议
        binding.tvSubsidyProtocolLink.movementMethod = LinkMovementMethod()
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the span covers only
        // the bracketed title, from the length before the append to the length after it.
        binding.tvSubsidyProtocolLink.text =
            SpannedString(SpannableStringBuilder().apply {
                append("我已同意")
                val span = ColorClickSpan(requireContext().getColor(R.color.main_color)) {
                    LiuZiHelper.jumpPersonInfoProtocol(it.context)
                }
                val start = length
                append("《个人信息保护声明》")
                setSpan(
                    span,
                    start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            })
        // 提交
        binding.subsidySubmit.setOnClickListener { submit(it.context) }
    }

    /**
     * Called for each state emission, so each step is either idempotent or guarded so it runs
     * once.
     */
    private fun bindData(binding: DialogBuyCarSubsidyBinding, uiState: BuyCarSubsidyUiState) {
        // 规则
        uiState.bonusCollect?.let {
            buildRuleContent(it)
        }
        // 规则显示与消失
        val showRules = uiState.showRules
        binding.rulesContent.isVisible = showRules
        // Runs on every emission while the panel is shown, not only when it opens.
        if (showRules) binding.rulesScroller.scrollTo(0, 0)
        // 票面
        binding.subsidyTickets.apply {
            // Built only while the container is empty; if bonusList is empty nothing is added and
            // the check repeats harmlessly. For three coupons each ticket gets weight 1 and width
            // 0, the first two get a 5dp right margin, and the row is 80dp tall (60dp only for
            // exactly one).
            if (childCount == 0) {
                val childCoupons = uiState.bonusCollect?.bonusList.orEmpty().filterNotNull()
                val childViews = childViews(childCoupons)
                val childCount = childViews.size
                layoutParams = layoutParams.apply {
                    height = if (childCount == 1) DisplayUtils.dp2px(60f) else DisplayUtils.dp2px(80f)
                }
                childViews.forEachIndexed { index, view ->
                    addView(
                        view,
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            weight = 1f
                            if (index < childCoupons.lastIndex) {
                                rightMargin = DisplayUtils.dp2px(5f)
                            }
                        }
                    )
                }
            }
        }
        // 手机号清空
        binding.subsidyPhoneClean.isVisible = uiState.phoneNumber.isNotBlank()
        // 手机号显示与反馈
        if (!uiState.fromInput) {
            // setText fires afterTextChanged synchronously, so the flag must be raised around it
            // to keep the watcher from reducing the same value again.
            isFromViewModel = true
            binding.subsidyPhone.setText(uiState.showPhoneNumber)
            isFromViewModel = false
        }
    }

    /**
     * Returns early once rules exist, so repeated states do not duplicate them; null entries and
     * rules that asBuyCarSubsidyRule maps to null are dropped, and the QR view, if keFuUrl is set,
     * is added after all rules.
     */
    private fun buildRuleContent(bonusCollect: Coupon.BonusCollect) {
        if (binding.rulesContainer.childCount != 0) return
        val rules = bonusCollect.rule.orEmpty()
            .filterNotNull()
            .mapNotNull { it.asBuyCarSubsidyRule() }
        val ruleViews =
            rules.map { DialogBuyCarSubsidyHelper.buildRuleView(binding.rulesContainer, it) }
        val qrCodeView =
            bonusCollect.keFuUrl?.let {
                DialogBuyCarSubsidyHelper.buildRuleQrCodeView(
                    binding.rulesContainer,
                    it
                )
            }

        ruleViews.forEach {
            binding.rulesContainer.addView(it)
        }
        qrCodeView?.let {
            binding.rulesContainer.addView(it)
        }
    }

    private fun childViews(couponList: List<Coupon>): List<BuyCarSubsidyTicketView> {
        // Version 1 layout for a single coupon, 2 otherwise, which matches the 60dp and 80dp row
        // heights chosen in bindData.
        val ticketViewVersion = if (couponList.size == 1) 1 else 2
        return couponList.map {
            val tips = it.tips.orEmpty()
            val ticketViewClickListener =
                BuyCarSubsidyTicketView.BuyCarSubsidyTicketViewClickListener { context ->
                    if (tips.isBlank()) return@BuyCarSubsidyTicketViewClickListener
                    ToastUtils.showCenter(context, tips, 1)
                }
            val data = BuyCarSubsidyTicketView.SubsidyTicketData(
                ticketName = it.name.orEmpty(),
                ticketInfo = it.text.orEmpty(),
                price = it.bonusStr.orEmpty(),
                showMax = it.max ?: false,
                showTips = it.tips?.isNotBlank() ?: false
            )
            BuyCarSubsidyTicketView(context = requireContext()).apply {
                clickListener = ticketViewClickListener
                setData(data, ticketViewVersion)
            }
        }
    }

    private fun submit(context: Context) {
        // Checks run in order and stop at the first failure with its toast: exact 11-char length,
        // phone validity, protocol checkbox, network. For example a 10-digit number fails at the
        // first check. The number is read from uiState, not from the field text.
        if (viewModel.uiState.value.phoneNumber.length != 11) {
            showToast("请输入11位手机号")
            return
        }
        if (!LiuZiHelper.isLegalPhoneNumber(viewModel.uiState.value.phoneNumber)) {
            showToast("请输入有效手机号码")
            return
        }
        if (!binding.cbSubsidyProtocol.isChecked) {
            showToast("请勾选《个人信息保护声明》")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showToast("当前无网络,请检查网络连接")
            return
        }
        // The outcome comes back later as a uiEvent handled in onViewCreated.
        viewModel.reduce(BuyCaySubsidyUiIntent.Submit)
    }

    fun showToast(msg: String) {
        // requireContext throws if the fragment is no longer attached.
        ToastUtils.showCenter(requireContext(), msg, 0)
    }

    companion object {
        const val TAG = "BuyCarSubsidyDialog"
        const val EXTRA_BONUS_COLLECT = "extra_bonus_collect"
        const val EXTRA_PARAMS = "extra_params"

        /**
         * 防重复创建
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            bonusCollect: Coupon.BonusCollect,
            params: Params
        ) {
            // A visible instance under TAG blocks a second one; a hidden one is dismissed and
            // replaced by a new dialog.
            val dialog = fragmentManager.findFragmentByTag(TAG)
            if (dialog is BuyCarSubsidyDialog && !dialog.isHidden) return
            if (dialog is BuyCarSubsidyDialog) {
                dialog.dismiss()
            }
            BuyCarSubsidyDialog.newInstance(bonusCollect, params)
                .show(fragmentManager, BuyCarSubsidyDialog.TAG)
        }

        @JvmStatic
        fun newInstance(
            bonusCollect: Coupon.BonusCollect,
            params: Params
        ): BuyCarSubsidyDialog {
            val dialog = BuyCarSubsidyDialog()
            // bundleOf throws IllegalArgumentException for values it cannot store, so BonusCollect
            // must be Parcelable or Serializable.
            dialog.arguments = bundleOf(
                EXTRA_BONUS_COLLECT to bonusCollect,
                EXTRA_PARAMS to params
            )
            return dialog
        }
    }
}
