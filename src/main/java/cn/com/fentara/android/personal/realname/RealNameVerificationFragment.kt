/*
 * Shows a real-name verification form whose name, ID number and protocol-checkbox edits are sent
 * as intents to an activity-scoped view model, and renders that view model's state flow back into
 * the views. State is collected only while the view is resumed. One-off events either show a
 * toast, show a consent dialog at most once per fragment instance, or finish the host activity
 * with the entered name and ID number as an OK result. When the state reports an existing
 * verification, the protocol row, submit button and dividers are hidden and the ID input filter is
 * dropped.
 */
package cn.com.fentara.android.personal.realname

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.databinding.FragmentRealNameVerificationBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.common.label.common.ColorClickSpan
import cn.com.fentara.android.community.util.IDCardNumberFilter
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.observerText
import cn.com.fentara.android.personal.realname.RealNameVerificationUiEvent.RealNameSuccess
import cn.com.fentara.android.personal.realname.RealNameVerificationUiEvent.ShowCollectDialog
import cn.com.fentara.android.personal.realname.RealNameVerificationUiEvent.ShowToast
import cn.com.fentara.android.personal.realname.RealNameVerificationUiIntent.ChangeIsCheckProtocol
import cn.com.fentara.android.personal.realname.RealNameVerificationUiIntent.Submit
import cn.com.fentara.android.personal.realname.RealNameVerificationUiIntent.UpdateIdNumber
import cn.com.fentara.android.personal.realname.RealNameVerificationUiIntent.UpdateRealName
import cn.com.fentara.android.personal.realname.data.RealNameAuthResult
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.collectLatest

/**
 * 描述：实名认证
 */
class RealNameVerificationFragment : BaseFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; the accessor below throws if
     * it is read outside that window, such as from a late callback.
     */
    private var _binding: FragmentRealNameVerificationBinding? = null

    private val binding: FragmentRealNameVerificationBinding
        get() = _binding!!

    /**
     * Not saved to instance state, so a recreated fragment may show the consent dialog again.
     */
    private var hasShowCollectDialog = false

    /**
     * Scoped to the host activity, so the entered values and flags outlive this fragment's view
     * and can be shared with other fragments of the same activity.
     */
    private val viewModel: RealNameVerificationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRealNameVerificationBinding.inflate(inflater, container, false)
        bindView(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses while the view is not resumed, and collectLatest drops the rendering
        // of a stale state as soon as a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.uiState.collectLatest {
                bindData(binding, it)
            }
        }

        viewModel.uiEvent.observerEvent(viewLifecycleOwner) {
            when (it) {
                is ShowToast -> showToast(it.toast)
                is RealNameSuccess -> returnResult()
                is ShowCollectDialog -> showCollectDialog()
            }
        }
    }

    private fun bindView(binding: FragmentRealNameVerificationBinding) {
        binding.close.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.fevRealName.configureInputEditTextView {
            doAfterTextChanged {
                // A null editable is sent as an empty string, so the view model always receives a
                // non-null name.
                viewModel.reduce(UpdateRealName(it?.toString() ?: ""))
            }
        }

        binding.fevIdCardNumber.configureInputEditTextView {
            doAfterTextChanged {
                viewModel.reduce(UpdateIdNumber(it?.toString() ?: ""))
            }
        }

        binding.cbProtocol.setOnClickListener {
            viewModel.reduce(ChangeIsCheckProtocol)
        }

        // Without a LinkMovementMethod the click span below would not receive touches.
        binding.tvProtocolLink.movementMethod = LinkMovementMethod()
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("我已阅读并同意")
        val protocolLinkSpan = ColorClickSpan(
            Color.parseColor("#FF6400"),
            View.OnClickListener {
                // Reads the link from the current state at click time, so a link that arrives
                // after binding is still used.
                AppUriJumpUtils.dispatchByUrl(
                    requireActivity().getActivity(), null,
                    viewModel.uiState.value.protocolLink
                )
            }
        )
        // The span starts right after the 7-character lead-in, so it covers offsets 7 to 17,
        // exactly the 10-character bracketed title.
        val protocolLinkStart = spannableStringBuilder.length
        spannableStringBuilder.append("《实名认证服务协议》")
        spannableStringBuilder.setSpan(
            protocolLinkSpan, protocolLinkStart,
            spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvProtocolLink.text = SpannedString(spannableStringBuilder)

        binding.tvSubmit.setOnClickListener {
            // When offline, only a toast is shown and no Submit intent reaches the view model.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                showToast("当前无网络,请检查网络连接")
                return@setOnClickListener
            }
            viewModel.reduce(Submit)
        }
    }

    private fun bindData(binding: FragmentRealNameVerificationBinding, state: RealNameVerificationUiState) {
        binding.fevRealName.observerText(state.realName)

        // The ID-card filter applies only while the user can still type; a verified number coming
        // from state is shown without it. Filters are set before the text is pushed, so they are
        // in place when the text is updated.
        binding.fevIdCardNumber.configureInputEditTextView {
            if (!state.hasVerified) {
                filters = arrayOf(IDCardNumberFilter)
            } else {
                filters = arrayOf()
            }
        }
        binding.fevIdCardNumber.observerText(state.idCardNumber)

        binding.cbProtocol.isSelected = state.isCheckProtocol

        binding.llProtocolContainer.isGone = state.hasVerified
        binding.tvSubmit.isEnabled = state.canSubmit
        binding.tvSubmit.isGone = state.hasVerified
        binding.tvTitle.text = if (state.hasVerified) "实名认证" else "申请认证"

        with(FormHelper) { binding.root.updateFormStatus(
            if (state.hasVerified) {
                3
            } else {
                0
            }
        ) }
        binding.dividerName.isGone = state.hasVerified
        binding.dividerCardNumber.isGone = state.hasVerified

        // isLoading wins over isSubmitting; submitting uses the loading(true) variant, and any
        // other state shows the loaded page.
        if (state.isLoading) {
            binding.pageStatus.loading()
        } else if (state.isSubmitting) {
            binding.pageStatus.loading(true)
        } else {
            binding.pageStatus.loaded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun returnResult() {
        // If the fragment is already detached, the result is dropped silently.
        val activity = activity ?: return
        val intent = Intent()
        val result = RealNameAuthResult(
            true,
            viewModel.uiState.value.realName,
            viewModel.uiState.value.idCardNumber
        )
        // The caller has to read the RealNameAuthResult under this exact key.
        intent.putExtra("result_real_name_verify", result)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private fun showToast(toast: String) {
        ToastUtils.showCenter(requireContext(), toast, Toast.LENGTH_SHORT)
    }

    private fun showCollectDialog() {
        if (hasShowCollectDialog) return
        hasShowCollectDialog = true
        // Touching outside cannot dismiss the dialog, so the user has to pick one of the two
        // buttons.
        val builder = XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
        // Agreeing only closes the dialog. Exiting finishes the activity without calling
        // setResult, so the caller receives the default canceled result.
        builder.asConfirm("提示",
            "为了验证创作者身份真实性，我们将会收集您以下几项个人信息，包含:真实姓名、身份证号码。太平洋汽车将对以上信息进行严格保密，请放心填写。",
            "退出", "同意", {
                // 同意：留在当前页继续填写
            }, {
                // 退出：关闭页面
                requireActivity().finish()
            }, false, 0).show()
    }
}
