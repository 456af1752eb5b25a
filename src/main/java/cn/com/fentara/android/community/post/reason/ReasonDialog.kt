/*
 * Shows a bottom dialog where a reason for rejecting, admin-deleting or revoking a content item is
 * chosen from option chips, with an optional typed remark, and submitted through ReasonViewModel.
 * newInstance packs the content id, type and options into the fragment arguments and keeps the
 * success callback in a field. onCreateView binds the views, with each bind step watching one
 * slice of the view model's UI state. onViewCreated listens for the Result event: it shows the
 * toast and, only on success, closes the dialog and runs the callback. The binding is only valid
 * between onCreateView and onDestroyView.
 */
package cn.com.fentara.android.community.post.reason

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import cn.com.dalbelia.android.browser.databinding.DialogReasonBinding
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.entity.AdminInfo
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.util.UiUtils
import com.aliyun.demo.R
import com.google.android.flexbox.FlexboxLayoutManager

class ReasonDialog : DialogFragment() {

    companion object {
        const val KEY = "ReasonDialog"
        const val EXTRA_CONTENT_ID = "extra_content_id"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_OPTIONS = "extra_options"

        const val TYPE_REJECT = 1
        const val TYPE_ADMIN_DELETE = 2
        const val TYPE_REVOKE = 3

        @JvmStatic
        fun newInstance(
            contentId: Long,
            type: Int,
            options: List<AdminInfo.AdminOption>,
            callBack: () -> Unit = {}
        ): ReasonDialog {
            // The callback is kept in a field, not in the arguments, so a dialog the system
            // recreates goes back to the empty default callback.
            return ReasonDialog().apply {
                resultCallBack = callBack
                arguments = bundleOf(
                    EXTRA_CONTENT_ID to contentId,
                    EXTRA_TYPE to type,
                    EXTRA_OPTIONS to options,
                )
            }
        }
    }

    private var _binding: DialogReasonBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView, because _binding is
     * null then.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<ReasonViewModel>()
    private var resultCallBack: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before super.onCreate so the theme is in place when the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.BottomActionDialog)
        return super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment puts the returned root view into its
        // own window.
        _binding = DialogReasonBinding.inflate(inflater, container, false)
        UiUtils.topCorner(binding.container, 8f)
        bindTop(binding)
        bindOptions(binding)
        bindInput(binding)
        bindSubmit(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiEvent.observerEvent(viewLifecycleOwner) {
            when (it) {
                is ReasonDialogUiEvent.Result -> {
                    ToastUtils.show(it.msg)
                    // A failed result only shows its message and leaves the dialog open, so the
                    // user can try again.
                    if (it.result) {
                        dismiss()
                        resultCallBack()
                    }
                }
            }
        }
    }

    private fun bindOptions(binding: DialogReasonBinding) {
        // A tap in the adapter only updates the view model, and the highlight comes back through
        // the curOption observer below, so the state holds the selection.
        val adapter = AdminOptionAdapter(viewModel::updateSelectOption)
        binding.rvReasons.adapter = adapter
        binding.rvReasons.layoutManager = FlexboxLayoutManager(requireContext())
        viewModel.uiState.observeState(viewLifecycleOwner, ReasonDialogUiState::curOption) {
            adapter.selectOption(it)
        }
        viewModel.uiState.observeState(viewLifecycleOwner, ReasonDialogUiState::options) {
            adapter.submitList(it)
        }
    }

    private fun bindTop(binding: DialogReasonBinding) {
        binding.close.setOnClickListener { dismiss() }
        viewModel.uiState.observeState(viewLifecycleOwner, ReasonDialogUiState::title) {
            binding.title.text = it
        }
    }

    private fun bindInput(binding: DialogReasonBinding) {
        UiUtils.allCorner(binding.etRemovedMark, 8)
        binding.etRemovedMark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every change, including the setText made by the remark observer, is written back
                // to the view model as the remark.
                viewModel.updateRemark(s.toString())
            }
        })
        // Only fill in the remark from state while the input is still blank
        viewModel.uiState.observeState(viewLifecycleOwner, ReasonDialogUiState::remark) {
            if (binding.etRemovedMark.text.toString().isBlank()) {
                // Calling setText while the user is typing would replace their text and reset the
                // cursor.
                binding.etRemovedMark.setText(it)
            }
        }
    }

    private fun bindSubmit(binding: DialogReasonBinding) {
        UiUtils.allCorner(binding.tvSubmit, 2)
        viewModel.uiState.observeState(viewLifecycleOwner, ReasonDialogUiState::canSubmit) {
            // The submit button is enabled or disabled only from the view model's canSubmit state;
            // the click just asks the view model to submit.
            binding.tvSubmit.isEnabled = it
        }
        binding.tvSubmit.setOnClickListener { viewModel.submit() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The window exists by onStart, so gravity and cancel behaviour are set here rather
            // than in onCreate.
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views, because the fragment can outlive its view.
        _binding = null
    }
}
