/*
 * Edits an address: each text field and the area picker turn user input into intents sent through
 * reduce on a view model shared with the host activity. The fragment collects uiState while
 * resumed and renders each state in bindData, so edits loop back into the fields from the model.
 * Back presses and the close button both reach one dispatcher callback, which asks whether to save
 * when the state has changes and otherwise finishes the activity. A one-time notice dialog appears
 * for a state without an id.
 */
package cn.com.fentara.android.personal.address

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.com.dalbelia.android.browser.databinding.FragmentEditAddressBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.module.inforCenter.ChooseAreaActivity
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import cn.com.fentara.android.personal.observerText
import kotlinx.coroutines.flow.collectLatest

class EditAddressFragment : BaseFragment() {

    private var _binding: FragmentEditAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws because
     * _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel by activityViewModels<EditAddressViewModel>()

    private var backAlertDialog: CommunityAlertDialog? = null

    /**
     * Stops the notice from reappearing on later state emissions; a new fragment instance starts
     * at false again.
     */
    private var addNoticeShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback {
            // The cast assumes the current value is an EditAddressUiState; the close button also
            // arrives here through onBackPressed.
            if ((viewModel.uiState.value as EditAddressUiState).hasChange) {
                // Any earlier prompt is dismissed first, so repeated back presses leave only one
                // dialog on screen.
                backAlertDialog?.dismiss()
                backAlertDialog = CommunityAlertDialog.Builder(requireContext()).apply {
                    title("是否保存本次修改的信息")
                    okText("保存")
                    cancelText("不保存")
                    isLeftHighlight(false)
                    onCommunityAlertDialogButtonListener(object : CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                        override fun onOkClick() {
                            // Only dispatches the save intent; this dialog does not finish the
                            // activity itself.
                            viewModel.reduce(EditAddressUiIntent.Save)
                        }

                        override fun onCancelClick() {
                            requireActivity().finish()
                        }
                    })
                }.build()
                backAlertDialog?.show()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditAddressBinding.inflate(layoutInflater, container, false)
        bindView(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is suspended while the fragment is not resumed, and collectLatest drops an
        // unfinished bind when a newer state arrives.
        lifecycleScope.launchWhenResumed {
            viewModel.uiState.collectLatest { state ->
                bindData(binding, state)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed and its reference released so it does not outlive the fragment.
        backAlertDialog?.dismiss()
        backAlertDialog = null
    }

    fun bindData(binding: FragmentEditAddressBinding, state: EditAddressUiState) {
        binding.fevName.observerText(state.name)
        binding.fevPhone.observerText(state.phone)
        binding.fevAddress.observerText(state.address)
        // Example: province "Guangdong" and city "Shenzhen" give "Guangdong Shenzhen"; province
        // "null" with city "Shenzhen" gives " Shenzhen", with the separator space kept.
        binding.fovCity.observerText(buildString {
            // Blank names or the literal text "null" count as missing
            val provinceName = state.cityArea.provinceName?.takeIf { it.isNotBlank() && it.lowercase() != "null" } ?: ""
            val cityName = state.cityArea.cityName?.takeIf { it.isNotBlank() && it.lowercase() != "null" } ?: ""
            if (provinceName.isNotBlank()) append(provinceName)
            if (cityName.isNotBlank()) {
                append(" ")
                append(cityName)
            }
        })
        binding.tvTitle.observerText(state.pageTitle)
        // Save stays disabled until the state reports canSubmit.
        binding.btnSave.isEnabled = state.canSubmit
        // Shown once, for the first state without an id. It cannot be dismissed, so the user must choose:
        // cancel closes the activity and OK only closes the dialog.
        if (state.id == null && !addNoticeShown) {
            addNoticeShown = true
            CommunityAlertDialog.Builder(requireContext()).apply {
                title("新增收货 / 服务地址，需填写您的详细地址（含省市区、街道、门牌号等），用于后续礼品邮寄、线下服务对接等相关业务，信息严格保密，仅用于服务履约。")
                okText("确定")
                cancelText("取消")
                isLeftHighlight(false)
                cancelable(false)
                onCommunityAlertDialogButtonListener(object : CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                    // Left empty so OK just closes the dialog and editing continues.
                    override fun onOkClick() {
                    }

                    override fun onCancelClick() {
                        requireActivity().finish()
                    }
                })
            }.build().show()
        }
    }

    /**
     * Registered as a field so it exists before the fragment is created; a null result, such as a
     * cancelled pick, leaves the area unchanged.
     */
    private val requestCity = registerForActivityResult(ChooseAreaActivity.ChooseArea()) { bean ->
        if (bean != null) {
            viewModel.reduce(EditAddressUiIntent.UpdateArea(bean))
        }
    }

    private fun bindView(binding: FragmentEditAddressBinding) {
        binding.close.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.fevName.configureInputEditTextView {
            doAfterTextChanged { editable ->
                viewModel.reduce(EditAddressUiIntent.UpdateName(editable?.toString() ?: ""))
            }
        }
        binding.fevPhone.configureInputEditTextView {
            inputType = InputType.TYPE_CLASS_PHONE
            // The length filter caps typed or pasted input at 11 characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            doAfterTextChanged { editable ->
                viewModel.reduce(EditAddressUiIntent.UpdatePhone(editable?.toString() ?: ""))
            }
        }
        binding.fevAddress.configureInputEditTextView {
            doAfterTextChanged { editable ->
                viewModel.reduce(EditAddressUiIntent.UpdateAddress(editable?.toString() ?: ""))
            }
        }
        binding.fovCity.setOnClickListener {
            // The current area is passed in so the picker can start from it.
            requestCity.launch((viewModel.uiState.value as EditAddressUiState).cityArea)
        }
        binding.btnSave.setOnClickListener {
            viewModel.reduce(EditAddressUiIntent.Save)
        }
    }

}
