/*
 * Drives a form screen where a user applies for, views or re-edits a talent application; the view
 * model owns every form value in uiState, and the screen only mirrors it. Each bind* method pairs
 * views with parts of the state: input listeners and result launchers push edits into the view
 * model, and observeState blocks re-apply the values and the read or edit mode that applyStatus
 * selects. One-off outcomes such as the SMS send and the final submit arrive through uiEvent and
 * are shown as toasts. Back presses, submit and the tag toggle read uiState.value directly, so
 * they always act on the latest snapshot. Profile changes published on the event bus from
 * elsewhere are copied into the same state.
 */
package cn.com.fentara.android.personal.apply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.GridSpacingItemDecoration
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.module.inforCenter.ChooseAreaActivity
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.event.EventBusLifecycleObserver
import cn.com.fentara.android.community.event.EventData
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.post.write.asWritePostMedia
import cn.com.fentara.android.community.post.write.getLocalMedias
import cn.com.fentara.android.community.post.write.urlToWritePostMedia
import cn.com.fentara.android.community.util.CropOption
import cn.com.fentara.android.community.util.IDCardNumberFilter
import cn.com.fentara.android.community.util.pickImageCallback
import cn.com.fentara.android.community.util.PictureSelectorUtils
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.apply.data.ApplyStatus
import cn.com.fentara.android.personal.apply.data.ApplyTag
import cn.com.fentara.android.personal.modify.ModifyInfoTextActivity
import cn.com.fentara.android.personal.modify.ModifyPersonalInfoActivity
import cn.com.fentara.android.personal.widget.form.EditableImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplyTalentActivity : BaseActivity() {

    /**
     * PAGE_ID is compared with the eventId of incoming bus events so that events carrying this
     * page's id are ignored.
     */
    companion object {
        private const val PAGE_ID = "ApplyTalentActivity"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyTalentActivity::class.java))
        }
    }

    private lateinit var binding: ActivityTalentApplyBinding

    /**
     * Shared by every bind* method and by the picker callbacks; it is internal so the tag adapter
     * callback and cover handler can reach it.
     */
    internal val viewModel: ApplyTalentViewModel by viewModels()

    /**
     * The four single-image pickers keep only the first returned item, and an empty result becomes
     * null, which the handle* methods then ignore.
     */
    private val pickAvatar = pickImageCallback { result ->
        handleSelectAvatar(result.firstOrNull())
    }
    private val pickUserPicture = pickImageCallback { result ->
        handleSelectUserPicture(result.firstOrNull())
    }
    private val pickIdCardPeopleSite = pickImageCallback { result ->
        handleSelectIdCardPeopleSite(result.firstOrNull())
    }
    private val pickIdCardEmblemSite = pickImageCallback { result ->
        handleSelectIdCardEmblemSite(result.firstOrNull())
    }
    /**
     * Covers are the one multi-image picker: the whole returned list replaces the stored covers.
     */
    private val pickPersonHomeCovers = pickImageCallback(
        ::handleSelectHomePageCovers
    )
    /**
     * Each text editor result is optional; a null result leaves the state unchanged, and a
     * non-null one goes to the matching update method.
     */
    private val modifyNickName =
        registerForActivityResult(ModifyInfoTextActivity.ModifyInfoTextActivityResultContract()) {
            it?.let { viewModel.updateNickName(it) }
        }
    private val modifyProfile =
        registerForActivityResult(ModifyInfoTextActivity.ModifyInfoTextActivityResultContract()) {
            it?.let { viewModel.updateProfile(it) }
        }
    private val modifyOperationProfile =
        registerForActivityResult(ModifyInfoTextActivity.ModifyInfoTextActivityResultContract()) {
            it?.let { viewModel.updateOperationProfile(it) }
        }
    /**
     * The area picker is launched with the current area, and a null result keeps the old one.
     */
    private val pickCity =
        registerForActivityResult(ChooseAreaActivity.ChooseArea()) {
            it?.let { viewModel.updateArea(it) }
        }
    /**
     * Held so a second dialog can dismiss the first, and so onDestroy can dismiss it and drop the
     * reference.
     */
    private var alertDialog: CommunityAlertDialog? = null
    /**
     * Set the first time showCollectDialog runs, so the collection notice appears at most once per
     * instance.
     */
    var hasShowCollectDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTalentApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observer receives this activity, which carries the @Subscribe method eventBusEvent.
        lifecycle.addObserver(EventBusLifecycleObserver(this))
        // An enabled back callback consumes every back press, so the activity only closes when
        // this block calls finish() itself.
        onBackPressedDispatcher.addCallback {
            val uiState = viewModel.uiState.value
            // The discard prompt appears only when there are unsaved edits and the current status
            // still allows re-editing; otherwise back closes at once.
            if (uiState.hasChange && uiState.applyStatus.canReEditing) {
                // Dismissing the old dialog before building a new one stops repeated back presses
                // from stacking dialogs.
                alertDialog?.dismiss()
                alertDialog = CommunityAlertDialog.Builder(this@ApplyTalentActivity).apply {
                    content("保留这次编辑")
                    okText("保留")
                    cancelText("不保留")
                    isLeftHighlight(false)
                    onCommunityAlertDialogButtonListener(object :
                        CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                        // The confirm button only closes the dialog, leaving the user on the form
                        // with their edits.
                        override fun onOkClick() {
                            alertDialog?.dismiss()
                        }

                        // The cancel button discards the edits by closing the activity.
                        override fun onCancelClick() {
                            finish()
                        }
                    })
                }.build()
                alertDialog?.show()
            } else {
                finish()
            }
        }
        // Binding order only matters for view setup; all bind methods read the same uiState, so
        // each one works without the others.
        bindPage(binding, this)
        bindUserInfo(binding, this, this)
        bindOperationInfo(binding, this)
        bindThird(binding, this, this)
        bindWechat(binding, this, this)
        bindPictures(binding, this, this)
        bindBottom(binding, this, this)

        // uiEvent carries one-off results that should not be replayed like state, so they are
        // shown as toasts rather than stored.
        observerEvent(viewModel.uiEvent, this) { event ->
            when (event) {
                is ApplyTalentUiEvent.SendSmsResult -> {
                    // A successful send moves focus to the code field and starts the resend
                    // countdown on the send button.
                    if (event.result) {
                        ToastUtils.show("验证码发送成功")
                        binding.fevSmsCode.requestFocus()
                        startCountDown()
                    } else if (event.errorMsg.isNotBlank()) {
                        ToastUtils.show(event.errorMsg)
                    }
                }
                is ApplyTalentUiEvent.ApplyTalentResult -> {
                    if (event.result) {
                        ToastUtils.show("已提交审核，请耐心等候")
                    }
                    // Success and failure are tested separately; a failure with a blank errorMsg
                    // is silent.
                    if (!event.result && event.errorMsg.isNotBlank()) {
                        ToastUtils.show(event.errorMsg)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The send view is reset before the countdown of 60 starts, so a new send always starts from
     * the full count.
     */
    private fun startCountDown() {
        binding.tvSmsCode.reset()
        binding.tvSmsCode.startCountdown(60)
    }

    /**
     * The countdown is reset and the dialog dismissed so neither outlives the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.tvSmsCode.reset()
        alertDialog?.dismiss()
        alertDialog = null
    }

    private fun bindPage(
        binding: ActivityTalentApplyBinding,
        lifecycleOwner: LifecycleOwner
    ) {
        // The close button goes through the back dispatcher, so it gets the same discard prompt as
        // the system back gesture.
        binding.close.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.submit.setOnClickListener { doSubmit() }
        // Submit is enabled only when the status allows it and no submit is in flight, which
        // blocks a second tap while a request runs.
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::isSubmitting
        ) { applyStatus, isSubmitting ->
            binding.submit.isEnabled = applyStatus.enableSubmit && !isSubmitting
        }
        // Title, warning text and warning colour all come from applyStatus; informationTextColor
        // is a colour resource id, resolved here.
        viewModel.uiState.observeState(lifecycleOwner, ApplyTalentFormUiState::applyStatus) { applyStatus ->
            binding.title.setText(applyStatus.title)
            binding.tvApplyWarning.text = applyStatus.informationText
            val colorResId = applyStatus.informationTextColor
            binding.tvApplyWarning.setTextColor(ContextCompat.getColor(this@ApplyTalentActivity, colorResId))
        }
        viewModel.uiState.observeState(lifecycleOwner, ApplyTalentFormUiState::applyStatus) { applyStatus ->
            binding.submit.text = applyStatus.submitText
            // The line next to the close button is shown only when the status gives no submit
            // text.
            binding.closeLine.isVisible = applyStatus.submitText.isBlank()
        }
    }

    private fun bindUserInfo(binding: ActivityTalentApplyBinding,
                             context: Context,
                             lifecycleOwner: LifecycleOwner) {
        // The avatar cannot be tapped while the application is under review (isInApply); Glide
        // loads the cover with a circular crop, and a null avatar yields a null load.
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::avatar
        ) { applyStatus, userAvatar ->
            binding.avatarContainer.isEnabled = !applyStatus.isInApply
            Glide.with(binding.ivAvatar)
                .load(userAvatar?.cover)
                .circleCrop()
                .into(binding.ivAvatar)
        }
        binding.avatarContainer.setOnClickListener {
            // Before any application exists, avatar, nickname and profile are edited on the
            // general personal info screen instead of here.
            if (viewModel.uiState.value.applyStatus == ApplyStatus.NotApply) {
                ModifyPersonalInfoActivity.start(context)
                return@setOnClickListener
            }
            // Otherwise the avatar picker opens with a CropOption of 1f by 1f, and the result
            // reaches handleSelectAvatar.
            PictureSelectorUtils.pickImages(
                context,
                pickAvatar,
                CropOption(1f, 1f)
            )
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::nickName,
            ApplyTalentFormUiState::applyStatus
        ) { nickName, applyStatus ->
            binding.tvUserName.text = nickName
            // The arrow next to the name is hidden while isFirstEditing() holds.
            binding.infoRightIcon.isVisible = !applyStatus.isFirstEditing()
        }
        binding.infoContainer.setOnClickListener {
            if (viewModel.uiState.value.applyStatus == ApplyStatus.NotApply) {
                ModifyPersonalInfoActivity.start(context)
                return@setOnClickListener
            }
            // Nickname editor: one line, at most 15 characters, and an empty value is refused with
            // the given toast.
            modifyNickName.launch(ModifyInfoTextActivity.Option(
                title = "昵称",
                hint = "输入昵称",
                originText = viewModel.uiState.value.nickName,
                emptyToast = "昵称不能为空哦",
                defaultLines = 1,
                maxCount = 15
            ))
        }
        binding.profileContainer.setOnClickListener {
            if (viewModel.uiState.value.applyStatus == ApplyStatus.NotApply) {
                ModifyPersonalInfoActivity.start(context)
                return@setOnClickListener
            }
            // Profile editor: seven lines shown, at most 100 characters, starting from the current
            // profile.
            modifyProfile.launch(ModifyInfoTextActivity.Option(
                title = "编辑简介",
                hint = "这个家伙很懒，没留下什么",
                originText = viewModel.uiState.value.profile,
                defaultLines = 7,
                maxCount = 100
            ))
        }
        // Profile tapping is disabled while under review, matching the avatar rule above.
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::profile,
            ApplyTalentFormUiState::applyStatus
        ) { profile, applyStatus ->
            binding.tvProfileContent.text = profile
            binding.profileContainer.isEnabled = !applyStatus.isInApply
        }
        // The adapter reports taps to handleTagSelectOrNot, which enforces the three-tag limit.
        val adapter = ApplyTagAdapter(::handleTagSelectOrNot)
        binding.rvTags.let {
            // Removing the item animator stops RecyclerView animating items on each list update;
            // tags sit in a four-column grid.
            it.itemAnimator = null
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(context, 4)
            it.addItemDecoration(GridSpacingItemDecoration(context, 10f))
        }
        // The tag grid is hidden when there are no tags to offer.
        viewModel.uiState.observeState(lifecycleOwner, ApplyTalentFormUiState::showTags) { allTags ->
            adapter.submitList(allTags)
            binding.rvTags.isVisible = allTags.isNotEmpty()
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::selectedTags,
            ApplyTalentFormUiState::applyStatus
        ) { selectedTags, applyStatus ->
            binding.selectedTags.isVisible = !applyStatus.isFirstEditing()
            // Selected tags are joined with a full-width comma, for example tags A and B show as
            // "A，B"; the line is hidden while isFirstEditing() holds.
            binding.selectedTags.text = selectedTags.joinToString("，") { it.tagContent }
        }
    }

    /**
     * Every text field here follows one pattern: afterTextChanged sends the text to the view
     * model, turning a null Editable into an empty string, and an observer writes the stored value
     * back and sets edit or read mode from applyStatus.
     */
    private fun bindOperationInfo(binding: ActivityTalentApplyBinding,
                                  lifecycleOwner: LifecycleOwner) {
        binding.fevRealName.configureInputEditTextView {
            // Real name is capped at 30 characters by LengthFilter.
            filters = arrayOf(InputFilter.LengthFilter(30))
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updateRealName(e?.toString() ?: "")
            })
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::realName
        ) { applyStatus, value ->
            binding.fevRealName.setEditViewEnabledOrReadMode(applyStatus)
            binding.fevRealName.setContentText(value)
        }
        binding.fevIdCardNumber.configureInputEditTextView {
            // ID number input goes through IDCardNumberFilter; submit later requires exactly 18
            // characters.
            filters = arrayOf(IDCardNumberFilter)
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updateIdNumber(e?.toString() ?: "")
            })
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::idNumber
        ) { applyStatus, value ->
            binding.fevIdCardNumber.setEditViewEnabledOrReadMode(applyStatus)
            binding.fevIdCardNumber.setContentText(value)
        }
        // Phone input is numeric and capped at 11 characters, matching the length that SMS sending
        // and submit check.
        binding.fevPhone.configureInputEditTextView {
            //输入类型为数字
            inputType = InputType.TYPE_CLASS_NUMBER
            //输入最大位数为11
            filters = arrayOf(InputFilter.LengthFilter(11))
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updatePhone(e?.toString() ?: "")
            })
        }

        binding.tvSmsCode.setOnClickListener {
            // Only the length is checked here, so "12345678901" passes; a shorter or empty phone
            // shows a toast and no SMS is sent.
            val phoneLength = viewModel.uiState.value.phone.length
            if (phoneLength != 11) {
                ToastUtils.show("请填写合法的手机号")
                return@setOnClickListener
            }
            viewModel.sendSms()
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::phone
        ) { applyStatus, value ->
            binding.fevPhone.setEditViewEnabledOrReadMode(applyStatus)
            binding.fevPhone.setContentText(value)
        }
        // The code field is capped at 11 characters, but submit requires exactly six.
        binding.fevSmsCode.configureInputEditTextView {
            //输入类型为数字
            inputType = InputType.TYPE_CLASS_NUMBER
            //输入最大位数为11
            filters = arrayOf(InputFilter.LengthFilter(11))
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updateSmsCode(e?.toString() ?: "")
            })
        }
        // The code field and its send button are visible only while isFirstEditing() holds.
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::smsCode
        ) { applyStatus, value ->
            binding.fevSmsCode.isVisible = applyStatus.isFirstEditing()
            binding.tvSmsCode.isVisible = applyStatus.isFirstEditing()
            binding.fevSmsCode.setContentText(value)
        }
        binding.fevWechat.configureInputEditTextView {
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updateWechat(e?.toString() ?: "")
            })
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::weChat
        ) { applyStatus, value ->
            binding.fevWechat.setEditViewEnabledOrReadMode(applyStatus)
            binding.fevWechat.setContentText(value)
        }
        // The email field uses the email keyboard; its format is only checked by the regular
        // expression in doSubmit.
        binding.fevEmail.configureInputEditTextView {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updateEmail(e?.toString() ?: "")
            })
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::email
        ) { applyStatus, value ->
            binding.fevEmail.setEditViewEnabledOrReadMode(applyStatus)
            binding.fevEmail.setContentText(value)
        }
        // Tapping the city row opens the area picker starting from the stored area, which may be
        // null.
        binding.fovCity.setOnClickListener {
            val area = viewModel.uiState.value.area
            pickCity.launch(area)
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::area
        ) { applyStatus, value ->
            binding.fovCity.setEnabledStatusOrReadMode(applyStatus)
            // A null area shows an empty string rather than a stale label.
            binding.fovCity.setContentText(value?.label ?: "")
        }
        // The operations note editor allows up to 250 characters and shows a tip under the input.
        binding.fovOperationProfile.setOnClickListener {
            val operationProfile = viewModel.uiState.value.operationProfile
            modifyOperationProfile.launch(ModifyInfoTextActivity.Option(
                title = "运营内容说明",
                hint = "请输入运营内容说明",
                originText = operationProfile,
                tips = "说明内容仅供后台审核参考用，不在前台页面显示",
                defaultLines = 7,
                maxCount = 250
            ))
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::operationProfile
        ) { applyStatus, value ->
            binding.fovOperationProfile.setEnabledStatusOrReadMode(applyStatus)
            binding.fovOperationProfile.setContentText(value)
        }
    }

    /**
     * Binds the work link field and the two home page cover slots, which share one stored list of
     * at most two covers.
     */
    private fun bindThird(binding: ActivityTalentApplyBinding,
                          context: Context,
                          lifecycleOwner: LifecycleOwner) {
        binding.fevWorkLink.configureInputEditTextView {
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updateWorkLink(e?.toString() ?: "")
            })
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::workLink
        ) { applyStatus, value ->
            binding.fevWorkLink.setEditViewEnabledOrReadMode(applyStatus)
            binding.fevWorkLink.setContentText(value)
        }
        // Opens the cover picker with free-style crop, the value 2 and the covers already chosen
        // as local medias; the result replaces the whole list.
        val toSelectCover: () -> Unit = {
            PictureSelectorUtils.pickImages(
                context,
                pickPersonHomeCovers,
                CropOption(freeStyleCrop = true),
                2,
                viewModel.uiState.value.homePageCover.getLocalMedias()
            )
        }
        binding.ivCover1.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.ivCover1.setEditableImageViewClickListener(object : EditableImageView.EditableImageViewClickListener {
            override fun onImageClick(isEditable: Boolean) {
                // Slot one shows element 0 of the list; getOrNull returns null when the list is
                // empty.
                val cover = viewModel.uiState.value.homePageCover.getOrNull(0)
                // An empty slot in edit mode opens the picker; otherwise the cover is previewed,
                // and a null cover gives an empty preview list.
                if (isEditable && cover == null) {
                    toSelectCover()
                } else {
                    FormHelper.toPreviewImage(context, listOfNotNull(cover))
                }
            }
            // Removal is by index, so removing cover 0 of two moves the remaining cover into slot
            // one on the next update.
            override fun onRemoveClick() {
                viewModel.removeHomePageCover(0)
            }
        })
        binding.ivCover2.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.ivCover2.setEditableImageViewClickListener(object : EditableImageView.EditableImageViewClickListener {
            override fun onImageClick(isEditable: Boolean) {
                val cover = viewModel.uiState.value.homePageCover.getOrNull(1)
                if (isEditable && cover == null) {
                    toSelectCover()
                } else {
                    FormHelper.toPreviewImage(context, listOfNotNull(cover))
                }
            }
            override fun onRemoveClick() {
                viewModel.removeHomePageCover(1)
            }
        })
        // Both slots are editable only while isFirstEditing() holds.
        viewModel.uiState.observeState(lifecycleOwner,
            ApplyTalentFormUiState::homePageCover,
            ApplyTalentFormUiState::applyStatus
        ) { homePageCovers, applyStatus ->
            applyStatus.isFirstEditing().let { isFirstEditing ->
                binding.ivCover1.isEnabledOrReadMode = isFirstEditing
                binding.ivCover2.isEnabledOrReadMode = isFirstEditing
                // In read mode slot one shows only when a cover exists and slot two only with
                // exactly two, for example one cover leaves slot two hidden.
                binding.ivCover1.isVisible = isFirstEditing || homePageCovers.isNotEmpty()
                binding.ivCover2.isVisible = isFirstEditing || homePageCovers.size == 2
            }
            // Each slot gets a zero- or one-item list taken from its index.
            binding.ivCover1.updateImages(homePageCovers.getOrNull(0)?.let(::listOf) ?: emptyList())
            binding.ivCover2.updateImages(homePageCovers.getOrNull(1)?.let(::listOf) ?: emptyList())
        }
    }

    /**
     * Binds the three official account fields with the same push-and-mirror pattern, plus the
     * agreement link.
     */
    private fun bindWechat(binding: ActivityTalentApplyBinding,
                           context: Context,
                           lifecycleOwner: LifecycleOwner) {
        binding.fevWechatOfficalName.configureInputEditTextView {
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updateWechatOfficialName(e?.toString() ?: "")
            })
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::wechatOfficialName
        ) { applyStatus, value ->
            binding.fevWechatOfficalName.setEditViewEnabledOrReadMode(applyStatus)
            binding.fevWechatOfficalName.setContentText(value)
        }
        binding.fevWechatOfficialId.configureInputEditTextView {
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updateWechatOfficialId(e?.toString() ?: "")
            })
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::wechatOfficialId
        ) { applyStatus, value ->
            binding.fevWechatOfficialId.setEditViewEnabledOrReadMode(applyStatus)
            binding.fevWechatOfficialId.setContentText(value)
        }
        binding.fevWechatLink.configureInputEditTextView {
            addTextChangedListener(afterTextChanged = { e ->
                viewModel.updateWechatLink(e?.toString() ?: "")
            })
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::wechatLink
        ) { applyStatus, value ->
            binding.fevWechatLink.setEditViewEnabledOrReadMode(applyStatus)
            binding.fevWechatLink.setContentText(value)
        }
        // LinkMovementMethod makes links inside the text clickable.
        binding.tvWxProtocolLink.movementMethod = LinkMovementMethod.getInstance()
        // The agreement confirm text and link are shown only while isFirstEditing() holds.
        viewModel.uiState.observeState(lifecycleOwner, ApplyTalentFormUiState::applyStatus) { applyStatus ->
            binding.tvWxProtocolConfirm.isVisible = applyStatus.isFirstEditing()
            binding.tvWxProtocolLink.isVisible = applyStatus.isFirstEditing()
        }
    }

    /**
     * Binds three single-image slots: the operator photo and the two ID card sides, each editable
     * only while isFirstEditing() holds.
     */
    private fun bindPictures(binding: ActivityTalentApplyBinding,
                             context: Context,
                             lifecycleOwner: LifecycleOwner) {
        binding.ivUserPicture.scaleType = ImageView.ScaleType.CENTER_CROP
        // As with covers, an empty editable slot opens the picker and a filled or read-only slot
        // opens a preview.
        binding.ivUserPicture.setEditableImageViewClickListener(object : EditableImageView.EditableImageViewClickListener {
            override fun onImageClick(isEditable: Boolean) {
                val userPicture = viewModel.uiState.value.userPicture
                if (isEditable && userPicture == null) {
                    PictureSelectorUtils.pickImages(
                        context,
                        pickUserPicture,
                        CropOption(freeStyleCrop = true)
                    )
                } else {
                    FormHelper.toPreviewImage(context, listOfNotNull(userPicture))
                }
            }
            override fun onRemoveClick() {
                // Removal stores null, which empties the slot and lets the next tap open the
                // picker again.
                viewModel.updateUserPicture(null)
            }
        })
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::userPicture
        ) { applyStatus, userPicture ->
            binding.ivUserPicture.isEnabledOrReadMode = applyStatus.isFirstEditing()
            // listOfNotNull turns a missing picture into an empty list, so the view shows no
            // image.
            val pictures = listOfNotNull(userPicture)
            binding.ivUserPicture.updateImages(pictures)
        }
        // Both ID card pickers use a CropOption of 1.6f by 1f; the picked image goes through
        // handleSelectIdCardPeopleSite or handleSelectIdCardEmblemSite.
        binding.ivIdCardPeopleSite.scaleType = ImageView.ScaleType.CENTER_CROP
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::userIdCardPeopleSitePicture
        ) { applyStatus, userIdCardPeopleSitePicture ->
            binding.ivIdCardPeopleSite.isEnabledOrReadMode = applyStatus.isFirstEditing()
            val pictures = listOfNotNull(userIdCardPeopleSitePicture)
            binding.ivIdCardPeopleSite.updateImages(pictures)
        }
        binding.ivIdCardPeopleSite.setEditableImageViewClickListener(object : EditableImageView.EditableImageViewClickListener {
            override fun onImageClick(isEditable: Boolean) {
                val userIdCardPeopleSitePicture = viewModel.uiState.value.userIdCardPeopleSitePicture
                if (isEditable && userIdCardPeopleSitePicture == null) {
                    PictureSelectorUtils.pickImages(
                        context,
                        pickIdCardPeopleSite,
                        CropOption(1.6f, 1f)
                    )
                } else {
                    FormHelper.toPreviewImage(context, listOfNotNull(userIdCardPeopleSitePicture))
                }
            }
            override fun onRemoveClick() {
                viewModel.updateUserIdCardPeopleSitePicture(null)
            }
        })
        binding.ivIdCardEmblemSite.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.ivIdCardEmblemSite.setEditableImageViewClickListener(object : EditableImageView.EditableImageViewClickListener {
            override fun onImageClick(isEditable: Boolean) {
                val userIdCardEmblemSitePicture = viewModel.uiState.value.userIdCardEmblemSitePicture
                if (isEditable && userIdCardEmblemSitePicture == null) {
                    PictureSelectorUtils.pickImages(
                        context,
                        pickIdCardEmblemSite,
                        CropOption(1.6f, 1f)
                    )
                } else {
                    FormHelper.toPreviewImage(context, listOfNotNull(userIdCardEmblemSitePicture))
                }
            }
            override fun onRemoveClick() {
                viewModel.updateUserIdCardEmblemSitePicture(null)
            }
        })
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::userIdCardEmblemSitePicture
        ) { applyStatus, userIdCardEmblemSitePicture ->
            binding.ivIdCardEmblemSite.isEnabledOrReadMode = applyStatus.isFirstEditing()
            val pictures = listOfNotNull(userIdCardEmblemSitePicture)
            binding.ivIdCardEmblemSite.updateImages(pictures)
        }
    }

    /**
     * Binds the protocol checkbox, the footer note and the button that switches an existing
     * application into re-editing.
     */
    private fun bindBottom(binding: ActivityTalentApplyBinding,
                           context: Context,
                           lifecycleOwner: LifecycleOwner) {
        viewModel.uiState.observeState(lifecycleOwner, ApplyTalentFormUiState::applyStatus) { applyStatus ->
            binding.tvHjProtocolConfirm.isVisible = applyStatus.isFirstEditing()
            binding.tvHjProtocolLink.isVisible = applyStatus.isFirstEditing()
        }
        // A checkbox click only asks the view model to flip the stored state; the view follows
        // through the observer below.
        binding.cbHjProtocol.setOnClickListener {
            viewModel.changeCheckBoxState()
        }
        binding.tvHjProtocolLink.movementMethod = LinkMovementMethod.getInstance()
        // The change info button appears only when the status supplies non-blank text, and it is
        // disabled whenever it is hidden.
        viewModel.uiState.observeState(lifecycleOwner, ApplyTalentFormUiState::applyStatus) { applyStatus ->
            binding.tvNote.isVisible = applyStatus.isFirstEditing()
            val buttonText = applyStatus.infoButtonText
            if (buttonText.isBlank()) {
                binding.tvChangeInfoButton.isVisible = false
                binding.tvChangeInfoButton.isEnabled = false
                return@observeState
            }
            binding.tvChangeInfoButton.isVisible = true
            binding.tvChangeInfoButton.isEnabled = true
            binding.tvChangeInfoButton.text = buttonText
        }
        binding.tvChangeInfoButton.setOnClickListener {
            // Setting ReEditing changes applyStatus, which every observer above reacts to, turning
            // fields back into edit mode where the status allows it.
            viewModel.updateApplyStatus(ApplyStatus.ReEditing)
        }
        // The protocol checkbox and its text are shown only for NotApply.
        viewModel.uiState.observeState(lifecycleOwner, ApplyTalentFormUiState::applyStatus) { applyStatus ->
            when (applyStatus) {
                ApplyStatus.NotApply -> {
                    binding.tvHjProtocol.isVisible = true
                    binding.cbHjProtocol.isVisible = true
                }
                else -> {
                    binding.tvHjProtocol.isVisible = false
                    binding.cbHjProtocol.isVisible = false
                }
            }
        }
        viewModel.uiState.observeState(
            lifecycleOwner,
            ApplyTalentFormUiState::applyStatus,
            ApplyTalentFormUiState::checkBoxStatus
        ) { applyStatus, checkBoxStatus ->
            binding.cbHjProtocol.isEnabled = applyStatus.isFirstEditing()
            // Only an explicit true shows the box as selected; null shows unselected.
            binding.cbHjProtocol.isSelected = checkBoxStatus == true
        }
    }

    /**
     * A null media means the picker returned nothing, and the stored picture stays as it was.
     */
    private fun handleSelectIdCardEmblemSite(media: LocalMedia?) {
        if (media == null) return
        viewModel.updateUserIdCardEmblemSitePicture(media.asWritePostMedia())
    }

    private fun handleSelectIdCardPeopleSite(media: LocalMedia?) {
        if (media == null) return
        viewModel.updateUserIdCardPeopleSitePicture(media.asWritePostMedia())
    }

    private fun handleSelectAvatar(media: LocalMedia?) {
        if (media == null) return
        viewModel.updateUserAvatar(media.asWritePostMedia())
    }

    /**
     * The operator photo is wrapped with the WritePostMedia constructor rather than
     * asWritePostMedia.
     */
    private fun handleSelectUserPicture(media: LocalMedia?) {
        if (media == null) return
        viewModel.updateUserPicture(WritePostMedia(media))
    }

    /**
     * Maps every picked item, so an empty pick clears the covers.
     */
    internal fun handleSelectHomePageCovers(medias: List<LocalMedia>) {
        viewModel.updateHomePageCovers(medias.map { it.asWritePostMedia() })
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast; passing all of
     * them submits, after a confirm dialog when re-editing.
     */
    private fun doSubmit() {
        // Without a network the form is not validated at all.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showCenter(this, "当前无网络,请检查网络连接", Toast.LENGTH_SHORT)
            return
        }
        // isFirstEditing decides which checks apply; fields locked in read mode are skipped
        // because they cannot be changed.
        val uiStat = viewModel.uiState.value
        val isFirstEditing = uiStat.applyStatus.isFirstEditing()
        // With no change, submit returns silently, showing no toast.
        if (!uiStat.hasChange) return
        // Profile, tag count, city and the profile-versus-note rule are checked in every status;
        // the other checks apply only while isFirstEditing() holds.
        if (uiStat.profile.isBlank()) {
            ToastUtils.show("简介不能为空")
            return
        }
        // Tag count must be one to three; for example zero or four tags stop here.
        if (uiStat.selectedTags.size !in 1..3) {
            ToastUtils.show("内容类型标签最少1个最多3个")
            return
        }
        if (uiStat.realName.isBlank() && isFirstEditing) {
            ToastUtils.show("真实姓名不能为空")
            return
        }
        if (uiStat.idNumber.length != 18 && isFirstEditing) {
            ToastUtils.show("请填写合法的身份证号码")
            return
        }
        if (uiStat.phone.length != 11 && isFirstEditing) {
            ToastUtils.show("请填写合法的手机号")
            return
        }
        if (uiStat.smsCode.length != 6 && isFirstEditing) {
            ToastUtils.show("请输入6位验证码")
            return
        }
        if (uiStat.weChat.isBlank() && isFirstEditing) {
            ToastUtils.show("微信不能为空")
            return
        }
        if (!Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$").matches(uiStat.email) && isFirstEditing) {
            ToastUtils.show("请填写合法的邮箱")
            return
        }
        if (uiStat.area == null) {
            ToastUtils.show("所在城市不能为空")
            return
        }
        if (uiStat.operationProfile.isBlank() && isFirstEditing) {
            ToastUtils.show("运营内容说明不能为空")
            return
        }
        // An operations note identical to the profile is refused in every status.
        if (uiStat.operationProfile == uiStat.profile) {
            ToastUtils.show("运营内容说明不能与简介内容重复")
            return
        }
        if (uiStat.userPicture == null && isFirstEditing) {
            ToastUtils.show("运营者照片不能为空")
            return
        }
        if (uiStat.userIdCardPeopleSitePicture == null && isFirstEditing) {
            ToastUtils.show("身份证正面照片不能为空")
            return
        }
        if (uiStat.userIdCardEmblemSitePicture == null && isFirstEditing) {
            ToastUtils.show("身份证反面照片不能为空")
            return
        }
        // Only an explicit false blocks; a null checkbox state passes this check.
        if (uiStat.checkBoxStatus == false && isFirstEditing) {
            ToastUtils.show("请阅读并同意《示例科技平台服务协议》")
            return
        }
        // Re-editing an existing application asks for confirmation before submit; other statuses
        // submit at once.
        if (uiStat.applyStatus == ApplyStatus.ReEditing) {
            alertDialog?.dismiss()
            val viewModel = viewModel
            alertDialog = CommunityAlertDialog.Builder(this@ApplyTalentActivity).apply {
                content("提交后会重新审核")
                okText("确认提交")
                cancelText("取消")
                isLeftHighlight(false)
                onCommunityAlertDialogButtonListener(object :
                    CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                    override fun onOkClick() {
                        // Submission runs in the view model, and its result comes back as
                        // ApplyTalentUiEvent.ApplyTalentResult.
                        viewModel.submit()
                    }

                    override fun onCancelClick() {
                    }
                })
            }.build()
            alertDialog?.show()
        } else {
            viewModel.submit()
        }
    }

    /**
     * Toggles a tag by tagId: a selected tag is removed and an unselected one is added, unless
     * three are already selected.
     */
    internal fun handleTagSelectOrNot(tag: ApplyTag) {
        val selectedTags: List<ApplyTag> = viewModel.uiState.value.selectedTags
        val existedTag = selectedTags.firstOrNull { it.tagId == tag.tagId }
        // With A, B and C selected, tapping D shows the limit toast and changes nothing, while
        // tapping B leaves A and C.
        if (existedTag == null && selectedTags.size >= 3) {
            ToastUtils.show("内容类型标签最少1个最多3个")
            return
        }
        val newSelectedTags = selectedTags.toMutableList()
        // remove returns a non-null Boolean, so the elvis branch runs only when no match was
        // found.
        existedTag?.let { newSelectedTags.remove(existedTag) } ?: newSelectedTags.add(tag)
        viewModel.updateSelectedTags(newSelectedTags.toList())
    }

    // 接收到分发到的 message
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusEvent(events: EventData) {
        // Events whose eventId equals PAGE_ID are dropped before any type check.
        if (events.eventId == PAGE_ID) return
        // Each type is checked separately, and each match is copied into the view model; on
        // ThreadMode.MAIN this runs on the main thread.
        if (events is EventData.NickNameChanged) {
            viewModel.updateNickName(events.nickName)
        }
        if (events is EventData.ProfileChanged) {
            viewModel.updateProfile(events.profile)
        }
        if (events is EventData.AvatarChange) {
            viewModel.updateUserAvatar(events.avatar.urlToWritePostMedia())
        }
    }

    /**
     * Shows a notice about the personal data the form collects; touching outside cannot dismiss
     * it.
     */
    fun showCollectDialog() {
        if (hasShowCollectDialog) return
        hasShowCollectDialog = true // 控制信息收集二次弹出
        // In XPopup's asConfirm the first listener runs on confirm and the second on cancel, so
        // agreeing keeps the form open and declining closes the page.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "提示",
                "为了验证创作者身份真实性，我们将会收集您以下几项个人信息，包含：真实姓名、身份证号码及身份证正反面照片、手机号码、微信号、邮箱、所在城市、个人照片。示例科技将对以上信息进行严格保密，请放心填写。",
                "取消", "同意",
                { },
                { finish() },
                false, 0)
            .show()
    }

    /**
     * Each touch-down goes to FormHelper.handleEdittextFocus first; normal dispatch still runs and
     * its result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN)
            FormHelper.handleEdittextFocus(this, ev)
        return super.dispatchTouchEvent(ev)
    }

}
