/*
 * Renders a creator application form from a view model shared with the host activity, and turns
 * every user action into an intent passed to `reduce`. Inline text fields report each edit through
 * `updateForm`, keyed by a property name of `ApplyKolFormUiState`. Long texts are edited in
 * `ModifyInfoTextActivity` and come back through result launchers, and screenshots come back
 * through a picker callback. New state reaches the views through `bindData`, and one-off events
 * such as toasts, the SMS result and the consent dialog arrive through `uiEvent`. Submitting runs
 * local checks in a fixed order and then asks for confirmation before the view model receives
 * `Submit`.
 */
package cn.com.fentara.android.personal.kol

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.databinding.FragmentKolApplyBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.common.label.common.ColorClickSpan
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.post.write.getLocalMedias
import cn.com.fentara.android.community.util.pickImageCallback
import cn.com.fentara.android.community.util.PictureSelectorUtils
import cn.com.fentara.android.community.util.WithEmojiLengthFilter
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import cn.com.fentara.android.community.widget.dialog.CommunityBottomActionDialog
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.modify.ModifyInfoTextActivity
import cn.com.fentara.android.personal.observerText
import cn.com.fentara.android.personal.widget.medias.ImageListener
import com.aliyun.demo.R
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.collectLatest

class ApplyKolFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the form state outlives this fragment's view and is shared with
     * anything else in the same activity.
     */
    private val viewModel by activityViewModels<ApplyKolViewModel>()
    private var _binding: FragmentKolApplyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because `_binding` is null.
     */
    private val binding get() = _binding!!
    /**
     * Kept only in memory, so the consent dialog shows at most once per fragment instance.
     */
    private var hasShowCollectDialog = false
    /**
     * One reference serves both the back-press prompt and the submit prompt, so showing either
     * replaces the other.
     */
    private var alertDialog: CommunityAlertDialog? = null
    private var chooseTypeDialog: CommunityBottomActionDialog? = null
    /**
     * The picker's result goes to the view model unchanged; the fragment itself never edits the
     * screenshot list.
     */
    private val pickPersonHomeCovers = pickImageCallback {
        viewModel.reduce(ApplyKolUiIntent.UpdatePlatformScreenShot(it))
    }
    /**
     * Result launchers have to be registered while the fragment is being created, which is why
     * they are field initializers. A null result leaves the form untouched, and a text result is
     * stored under the property name, e.g. "personalProfile".
     */
    private val modifyPersonalProfile = registerForActivityResult(
        ModifyInfoTextActivity.ModifyInfoTextActivityResultContract()
    ) {
        if (it != null) it.updateForm(ApplyKolFormUiState::personalProfile.name)
    }
    private val modifyPlatformName = registerForActivityResult(
        ModifyInfoTextActivity.ModifyInfoTextActivityResultContract()
    ) {
        if (it != null) it.updateForm(ApplyKolFormUiState::platformName.name)
    }
    private val modifyCreatorProfile = registerForActivityResult(
        ModifyInfoTextActivity.ModifyInfoTextActivityResultContract()
    ) {
        if (it != null) it.updateForm(ApplyKolFormUiState::creatorProfile.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back asks for confirmation only when the form has changes and the current status still
        // allows editing; in every other case it finishes the whole activity rather than popping
        // the fragment.
        requireActivity().onBackPressedDispatcher.addCallback {
            if (viewModel.uiState.value.isChange() && viewModel.uiState.value.kolApplyStatus.canEdit) {
                // Dismissing the old dialog before building a new one stops repeated back presses
                // from stacking prompts.
                if (alertDialog?.isShowing == true) {
                    alertDialog?.dismiss()
                }
                alertDialog = CommunityAlertDialog
                    .Builder(requireContext())
                    .also {
                        it.title("保留此次编辑？")
                        it.cancelText("不保留")
                        it.okText("保留")
                        it.isOkInRight(true)
                        it.isLeftHighlight(false)
                        it.onCommunityAlertDialogButtonListener(object :
                            CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                            // Choosing not to keep the edits closes the activity without resetting
                            // the view model state.
                            override fun onCancelClick() {
                                requireActivity().finish()
                            }

                            // Keeping the edit leaves the user on the form
                            override fun onOkClick() {
                            }
                        })
                    }.build()
                alertDialog?.show()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKolApplyBinding.inflate(inflater, container, false)
        // These calls only attach listeners and build static text; field values arrive later
        // through bindData.
        binding.bindTop()
        binding.bindPersonal()
        binding.bindPlatform()
        binding.bindPrefer()
        binding.bindProtocol()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses whenever the fragment is not resumed, and collectLatest drops an
        // unfinished bind as soon as a newer state arrives.
        lifecycleScope.launchWhenResumed {
            viewModel.uiState.collectLatest {
                binding.bindData(it)
            }
        }

        // Each event type is checked on its own; only a successful SMS result starts the
        // countdown.
        viewModel.uiEvent.observerEvent(viewLifecycleOwner) {
            if (it is ApplyKolUiEvent.ShowToast) {
                showToast(it.toast)
            }
            if (it is ApplyKolUiEvent.SendSmsResult && it.result) {
                startCountDown()
            }
            if (it is ApplyKolUiEvent.ShowCollectDialog) {
                showCollectDialog()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown view is reset while the binding can still reach it, just before the
        // reference is cleared.
        binding.tvSmsCode.reset()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialogs are dismissed and their references dropped with the fragment so they do not
        // outlive it.
        chooseTypeDialog?.dismiss()
        chooseTypeDialog = null
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        alertDialog = null
    }

    private fun startCountDown() {
        // Resetting first makes a second successful send restart the countdown at 60 instead of
        // overlapping the one already running.
        binding.tvSmsCode.reset()
        binding.tvSmsCode.startCountdown(60)
    }

    private fun doSubmit() {
        // Checks run in order and stop at the first failure, so the user sees one message at a
        // time. The SMS check comes before the profile fields, so a missing code is reported
        // before any missing text.
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            showToast("当前无网络,请检查网络连接")
            return
        }
        val state = viewModel.uiState.value
        if (state.weChat.isBlank()) {
            showToast("微信不能为空")
            return
        }
        if (!FormHelper.isValidPhone(state.phone)) {
            showToast("请填写合法的手机号")
            return
        }
        // && binds tighter than ||, so this passes when the SMS box is hidden, or when the code is
        // non-blank and exactly 6 characters. Example: box shown with "12345" leads to the 6-digit
        // toast.
        if (!state.isShowSmsBox || state.smsCode.isNotBlank() && state.smsCode.length == 6) {
            if (state.personalProfile.isBlank()) {
                showToast("个人简介不能为空")
                return
            }
            if (state.platformName.isBlank()) {
                showToast("主要社媒平台及帐号名称不能为空")
                return
            }
            if (state.platformScreenShot.isEmpty()) {
                showToast("上述平台个人主页截图不能为空")
                return
            }
            // Only the first work link is required; links 2 and 3 are never checked.
            if (state.workLink1.isBlank()) {
                showToast("以往作品链接1不能为空")
                return
            }
            if (state.creatorProfile.isBlank()) {
                showToast("创作能力简介不能为空")
                return
            }
            if (state.brandOrCarSerialPrefer.isBlank()) {
                showToast("品牌、车型倾向不能为空")
                return
            }
            // isCheckProtocol is nullable, and only an explicit false blocks submission; null
            // passes, matching bindData, where null disables the checkbox.
            if (state.isCheckProtocol == false) {
                showToast("请阅读并同意《太平洋汽车创作者认证条款》")
                return
            }

            // Nothing is sent until the user confirms. Cancel does nothing, and OK hands `Submit`
            // to the view model, which does the actual sending.
            if (alertDialog?.isShowing == true) {
                alertDialog?.dismiss()
            }
            alertDialog = CommunityAlertDialog
                .Builder(requireContext())
                .also {
                    it.title("是否提交创作者认证")
                    it.okText("提交")
                    it.cancelText("取消")
                    it.isLeftHighlight(false)
                    it.onCommunityAlertDialogButtonListener(object :
                        CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                        override fun onCancelClick() {
                        }

                        override fun onOkClick() {
                            viewModel.reduce(ApplyKolUiIntent.Submit)
                        }
                    })
                }.build()
            alertDialog?.show()

        } else {
            showToast("请输入6位验证码")
        }
    }

    private fun FragmentKolApplyBinding.bindTop() {
        fevWechat.configureInputEditTextView {
            doAfterTextChanged { it.updateForm(ApplyKolFormUiState::weChat.name) }
        }
        fevPhone.configureInputEditTextView {
            // Numeric keyboard with an 11-character cap. Whether the number is valid is checked
            // only when an SMS is sent or the form is submitted.
            doAfterTextChanged { it.updateForm(ApplyKolFormUiState::phone.name) }
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(11))
        }
        // Network and phone are checked here before `SendSms` is sent; the countdown starts later,
        // from the `SendSmsResult` event.
        tvSmsCode.setOnClickListener {
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                showToast("当前无网络,请检查网络连接")
                return@setOnClickListener
            }
            val phone = viewModel.uiState.value.phone
            if (!FormHelper.isValidPhone(phone)) {
                showToast("请填写合法的手机号")
                return@setOnClickListener
            }
            viewModel.reduce(ApplyKolUiIntent.SendSms)
        }
        fevSmsCode.configureInputEditTextView {
            doAfterTextChanged { it.updateForm(ApplyKolFormUiState::smsCode.name) }
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(6))
        }
        close.setOnClickListener {
            // Routed through the dispatcher so the close button gets the same unsaved-changes
            // prompt as the system back key.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        btnSubmit.setOnClickListener {
            doSubmit()
        }
        tvEdit.setOnClickListener {
            // Shown only for a passed application (see bindData); it switches the page into
            // ReEditing so the fields become editable again.
            viewModel.reduce(ApplyKolUiIntent.ChangePageStatus(KolApplyStatus.ReEditing))
        }
    }

    private fun FragmentKolApplyBinding.bindPersonal() {
        fovPersonalProfile.setOnClickListener {
            // When the status forbids editing the editor opens read-only, so the text can still be
            // viewed. The 7/500 limits are handed to the editor and enforced there.
            modifyPersonalProfile.launch(
                ModifyInfoTextActivity.Option(
                    title = "个人简介",
                    hint = "介绍自己擅长的创作领域（如户外类型、汽车类型、数码类型等），如在其他自媒体平台有获得对应奖励均可填写（如百大UP主）",
                    originText = viewModel.uiState.value.personalProfile,
                    minCount = 7,
                    maxCount = 500,
                    readOnly = !viewModel.uiState.value.kolApplyStatus.canEdit
                )
            )
        }
        clKolTypeContainer.setOnClickListener { v ->
            val applyKolType = viewModel.uiState.value.applyKolType
            // One action per KolType. The current type is greyed and disabled so it cannot be
            // picked again, and any other choice sends `ChangeApplyKolType`.
            val actions = KolType.values().map { type ->
                val isSelect = applyKolType == type
                CommunityBottomActionDialog.CommunityBottomAction(
                    text = type.typeName,
                    enable = !isSelect,
                    color = if (isSelect) {
                        v.context.getColor(cn.com.dalbelia.android.browser.R.color.color_D5D5D8)
                    } else null
                ) {
                    viewModel.reduce(ApplyKolUiIntent.ChangeApplyKolType(type))
                }
            }
            // The previous sheet is dismissed before its reference is replaced, so repeated taps
            // do not leave old sheets open.
            if (chooseTypeDialog != null) {
                chooseTypeDialog?.dismiss()
            }
            chooseTypeDialog = CommunityBottomActionDialog.newInstance(
                requireContext(), actions, 3
            ).apply {
                show()
            }
        }
        // A LinkMovementMethod is needed for the ClickableSpan below to receive taps.
        tvKolTypeDescription.movementMethod = LinkMovementMethod()
        tvKolTypeDescription.text = buildSpannedString {
            append("达人类型可进行重新审核，但必须要符合达人类型的条件")
            append("\n")
            inSpans(
                ColorClickSpan(requireContext().getColor(R.color.main_color)) {
                    FormHelper.toCreatorApplyList(requireContext(), true)
                }
            ) {
                append("查看具体满足条件")
            }
        }
    }

    private fun FragmentKolApplyBinding.bindPrefer() {
        fovCreatorProfile.setOnClickListener {
            modifyCreatorProfile.launch(
                ModifyInfoTextActivity.Option(
                    title = "创作能力简介",
                    hint = "写下您比较擅长的创作方向，如视频类型、图文类型，方便为您推荐任务。",
                    originText = viewModel.uiState.value.creatorProfile,
                    minCount = 7,
                    maxCount = 500,
                    readOnly = !viewModel.uiState.value.kolApplyStatus.canEdit
                )
            )
        }
        fevBrandCarSerialPrefer.configureInputEditTextView {
            // The filter is installed before the text listener, and assigning `filters` replaces
            // any filters the field already had.
            filters = arrayOf(WithEmojiLengthFilter(50))
            doAfterTextChanged { it.updateForm(ApplyKolFormUiState::brandOrCarSerialPrefer.name) }
        }
    }

    private fun FragmentKolApplyBinding.bindPlatform() {
        fovPlatformName.setOnClickListener {
            modifyPlatformName.launch(
                ModifyInfoTextActivity.Option(
                    title = "主要社媒平台及账号名称",
                    hint = "输入各大社交平台及其账号名称，格式：微博：太平洋汽车、B站：太平洋汽车APP等",
                    originText = viewModel.uiState.value.platformName,
                    minCount = 7,
                    maxCount = 100,
                    readOnly = !viewModel.uiState.value.kolApplyStatus.canEdit
                )
            )
        }
        // Connects the screenshot grid to the view model: add opens the picker, remove sends an
        // intent, and a tap opens the preview.
        rvSnapshots.listener = object : ImageListener {
            override fun addImage() {
                // Up to 9 images, with the current screenshots passed in as already selected.
                PictureSelectorUtils.pickImages(
                    requireContext(),
                    pickPersonHomeCovers,
                    maxSelectNum = 9,
                    hasSelectMedias = getLocalMedias(viewModel.uiState.value.platformScreenShot)
                )
            }

            override fun removeImage(media: WritePostMedia) {
                viewModel.reduce(ApplyKolUiIntent.RemovePlatformScreenShot(media))
            }

            override fun onImageClick(media: WritePostMedia, isEditable: Boolean) {
                val images = viewModel.uiState.value.platformScreenShot
                // indexOf returns -1 when the tapped media is no longer in the current state, and
                // the preview then opens at the first image.
                val index = images.indexOf(media).let { if (it == -1) 0 else it }
                FormHelper.toPreviewImage(requireContext(), images, index)
            }
        }

        // Every link reports its edits, but links 2 and 3 are shown or hidden by state flags in
        // bindData.
        fevWorkLink1.configureInputEditTextView {
            doAfterTextChanged { it.updateForm(ApplyKolFormUiState::workLink1.name) }
        }
        fevWorkLink2.configureInputEditTextView {
            doAfterTextChanged { it.updateForm(ApplyKolFormUiState::workLink2.name) }
        }
        fevWorkLink3.configureInputEditTextView {
            doAfterTextChanged { it.updateForm(ApplyKolFormUiState::workLink3.name) }
        }
    }

    private fun FragmentKolApplyBinding.bindProtocol() {
        cbHjProtocol.setOnClickListener {
            // The click sends a toggle intent instead of reading the checkbox. The displayed
            // selection comes back through bindData as `isSelected`.
            viewModel.reduce(ApplyKolUiIntent.ChangeProtocolChecked)
        }
        tvHjProtocolLink.movementMethod = LinkMovementMethod.getInstance()
        tvHjProtocolLink.text = buildSpannedString {
            append("我已阅读并同意")
            inSpans(ColorClickSpan(Color.parseColor("#FF6400")) {
                // The URL is read when the link is tapped, so it reflects the latest state rather
                // than the state at bind time.
                AppUriJumpUtils.dispatchByUrl(
                    requireActivity().getActivity(),
                    null,
                    viewModel.uiState.value.protocolLinkUrl
                )
            }) {
                append("《太平洋汽车网创作达人中心服务协议》")
            }
        }
    }

    /**
     * Null text becomes "", paired with the given key. Example: typing "138" in the phone field
     * sends UpdateForm("phone" to "138").
     */
    internal fun CharSequence?.updateForm(key: String) {
        viewModel.reduce(
            ApplyKolUiIntent.UpdateForm(key to (this?.toString() ?: ""))
        )
    }

    private fun showToast(toast: String) {
        ToastUtils.showCenter(context, toast, Toast.LENGTH_SHORT)
    }

    /**
     * Maps one state snapshot onto the views and runs for each emission while the fragment is
     * resumed.
     */
    internal fun FragmentKolApplyBinding.bindData(state: ApplyKolFormUiState) {
        fevRealName.observerText(state.realName)
        fevIdCardNumber.observerText(state.idNumber)
        fevWechat.observerText(state.weChat)
        fevPhone.observerText(state.phone)
        fevSmsCode.observerText(state.smsCode)
        fevSmsCode.isVisible = state.isShowSmsBox
        fovPersonalProfile.observerText(state.personalProfile)
        fovPlatformName.observerText(state.platformName)
        rvSnapshots.updateMedias(state.platformScreenShot)
        rvSnapshots.isEditable = state.enableChangeSnapshot
        tvMaxSnapshotCount.isVisible = state.enableChangeSnapshot
        ftvSnapshot.isOptionEnabled = state.enableChangeSnapshot
        fevWorkLink1.observerText(state.workLink1)
        fevWorkLink2.observerText(state.workLink2)
        fevWorkLink2.isVisible = state.isShowWorkLink2
        fevWorkLink3.observerText(state.workLink3)
        fevWorkLink3.isVisible = state.isShowWorkLink3
        fovCreatorProfile.observerText(state.creatorProfile)
        fevBrandCarSerialPrefer.observerText(state.brandOrCarSerialPrefer)
        // null disables the checkbox and leaves it unselected. true enables and selects it, and
        // false enables it unselected.
        cbHjProtocol.isEnabled = state.isCheckProtocol != null
        cbHjProtocol.isSelected = cbHjProtocol.isEnabled && state.isCheckProtocol ?: false
        // The warning is visible only while auditing or after a rejection; in any other status the
        // text is empty and hidden.
        tvApplyWarning.isVisible = state.kolApplyStatus.isAuditing() || state.kolApplyStatus.isReject()
        tvApplyWarning.text = when {
            state.kolApplyStatus.isAuditing() -> "正在对资料审核，请耐心等候"
            state.kolApplyStatus.isReject() -> "资料审核未通过，可修改后可重新提交审核"
            else -> ""
        }

        // Passes 0 when the status allows editing and 2 otherwise, switching the whole form
        // between its two display modes.
        with(FormHelper) { root.updateFormStatus(if (state.kolApplyStatus.canEdit) 0 else 2) }
        // Disabling during submission stops a second tap from sending `Submit` twice. An unchanged
        // form also cannot be submitted.
        btnSubmit.isEnabled = state.isChange() && !state.isSubmitting
        btnSubmit.isVisible = state.kolApplyStatus.canEdit && !state.isLoading
        tvEdit.isVisible = state.kolApplyStatus.isPass() && !state.isLoading
        tvTitle.observerText(state.getPageTitle())
        // The type line is drawn in the darker colour when editable and in the grey one otherwise.
        val color = requireContext().getColor(
            if (state.kolApplyStatus.canEdit) R.color.color_2d313e
            else R.color.color_848792
        )

        tvKolType.text = buildSpannedString {
            // With no applyKolType the line stays empty rather than showing a bare label.
            state.applyKolType?.let { kolType ->
                bold { append("申请类型：") }
                append(kolType.typeName)
            }
        }
        tvKolType.setTextColor(color)
        clKolTypeContainer.isClickable = state.canChangeKolType
        tvKolTypeDescription.isVisible = state.canChangeKolType
        ivKolTypeArrow.isVisible = state.canChangeKolType

        // isLoading takes precedence and hides the content behind the loader. Submitting shows
        // `loading(true)` without hiding the content, and any other state shows the content.
        when {
            state.isLoading -> {
                llContent.isVisible = false
                pageStatus.loading()
            }
            state.isSubmitting -> {
                pageStatus.loading(true)
            }
            else -> {
                llContent.isVisible = true
                pageStatus.loaded()
            }
        }
    }

    private fun showCollectDialog() {
        // Later `ShowCollectDialog` events are ignored once the dialog has appeared.
        if (hasShowCollectDialog) {
            return
        }
        hasShowCollectDialog = true
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .asConfirm(
                "提示",
                "为了验证创作者身份真实性，我们将会收集您以下几项个人信息，包含:真实姓名、身份证号码、手机号码、微信号、平台个人主页截图。太平洋汽车将对以上信息进行严格保密，请放心填写。",
                "退出",
                "同意",
                {},
                {
                    // The dialog cannot be closed by tapping outside. Agreeing only closes it,
                    // while the exit button finishes the activity, so the form cannot be used
                    // without consent.
                    requireActivity().finish()
                },
                false,
                0,
            ).show()

    }

}
