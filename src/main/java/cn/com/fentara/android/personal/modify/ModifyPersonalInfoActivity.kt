/*
 * Drives a screen that shows and edits the signed-in user's profile: avatar, nickname, area,
 * gender, birthday, bio, account id, user name and car ownership. ModifyViewModel holds a single
 * uiState that every field observes, and it emits uiEvents that report update results. Each bindX
 * method does three things for one field: it wires a click that opens a picker or a child screen,
 * it renders the field from the matching uiState property, and, for some fields, it handles that
 * field's result events. Picker results flow back into viewModel.updateX calls. onResume asks the
 * view model for fresh status, and isTalent/isAuditing then lock or unlock the editable fields.
 */
package cn.com.fentara.android.personal.modify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.module.inforCenter.ChooseAreaActivity
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.common.label.common.ColorClickSpan
import cn.com.fentara.android.common.ui.dialog.OptionDialog
import cn.com.fentara.android.common.widget.popuwindow.DatePickerPopWin
import cn.com.fentara.android.community.upload.getUploadByteArray
import cn.com.fentara.android.community.util.CropOption
import cn.com.fentara.android.community.util.pickImageCallback
import cn.com.fentara.android.community.util.PictureSelectorUtils
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.widget.dialog.CommunityBottomActionDialog
import cn.com.fentara.android.personal.apply.ApplyTalentActivity
import cn.com.fentara.android.personal.loadImage
import cn.com.fentara.android.personal.widget.form.FormViewStatus
import com.luck.picture.lib.entity.LocalMedia
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ModifyPersonalInfoActivity : BaseActivity() {
    companion object {
        const val PAGE_ID = "ModifyPersonalInfoActivity"

        /**
         * Needs only a Context. No extras are passed, so the screen loads everything from its view
         * model.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyPersonalInfoActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate before any bind call. updateUiFromIsTalent reads this field directly,
     * so an observer firing before assignment would throw.
     */
    private lateinit var binding: ActivityModifyPersonalInfoBinding

    /**
     * Scoped to this activity, so the state survives configuration changes while the bindings are
     * rebuilt.
     */
    internal val viewModel: ModifyViewModel by viewModels()

    /**
     * The Activity Result API requires launchers to be registered before the activity is started,
     * which is why this and the other launchers are field initializers. The chosen area goes
     * straight to the view model.
     */
    private val requestCity =
        registerForActivityResult(ChooseAreaActivity.ChooseArea()) { bean ->
            viewModel.updateAddress(bean)
        }

    /**
     * Only the first picked item is used. An empty selection becomes null, and handleSelectAvatar
     * ignores it.
     */
    private val pickAvatar = pickImageCallback {
        handleSelectAvatar(it.firstOrNull())
    }

    /**
     * A null result means the text screen returned no text, and it is ignored. Otherwise the new
     * nickname is sent to the view model.
     */
    private val editNickName =
        registerForActivityResult(ModifyInfoTextActivity.ModifyInfoTextActivityResultContract()) { text ->
            if (text == null) {
                return@registerForActivityResult
            }
            viewModel.updateNickName(text)
        }

    /**
     * Same contract as editNickName, but a non-null result updates the bio instead.
     */
    private val editProfile =
        registerForActivityResult(ModifyInfoTextActivity.ModifyInfoTextActivityResultContract()) { text ->
            if (text == null) {
                return@registerForActivityResult
            }
            viewModel.updateProfile(text)
        }

    /**
     * Shows the picked file as a preview at once. If the bytes cannot be read, it returns after
     * the preview without calling updateAvatar. The avatar observer redraws from uiState when the
     * avatar property changes.
     */
    private fun handleSelectAvatar(avatar: LocalMedia?) {
        if (avatar == null) {
            return
        }
        binding.avatar.loadImage(avatar.availablePath)
        // 拿到图片ByteArray
        val bs = avatar.getUploadByteArray(this) ?: return
        // 拿到mineType
        val mimeType = avatar.mimeType
        // 上传
        viewModel.updateAvatar(bs, mimeType)
    }

    /**
     * Inflates first, then binds. Every bind method registers observers and listeners against the
     * already-assigned binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyPersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindPage(binding, this)
        bindAvatar(binding, this, this)
        bindNickName(binding, this, this)
        bindArea(binding, this, this)
        bindGender(binding, this, this)
        bindBirthDay(binding, this, this)
        bindProfile(binding, this, this)
        bindUserInfo(binding, this)
        bindHasCar(binding, this)
    }

    /**
     * The close button just finishes the screen. The talent/auditing observer watches two
     * properties together, so it is called with both current values whenever either one changes.
     */
    private fun bindPage(binding: ActivityModifyPersonalInfoBinding, lifecycleOwner: LifecycleOwner) {
        binding.close.setOnClickListener {
            finish()
        }
        // 观察页面管理状态
        viewModel.uiState.observeState(
            lifecycleOwner,
            ModifyInfoUiState::isTalent,
            ModifyInfoUiState::isAuditing,
            ::updateUiFromIsTalent
        )
    }

    /**
     * Clicks open the image picker with a 1:1 crop option. The click is disabled by
     * updateUiFromIsTalent for talent or auditing users.
     */
    private fun bindAvatar(
        binding: ActivityModifyPersonalInfoBinding,
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        // 头像点击
        binding.avatar.setOnClickListener {
            // 拿图片
            PictureSelectorUtils.pickImages(context, pickAvatar, CropOption(1f, 1f))
        }
        // 观察个人信息data
        viewModel.uiState.observeState(lifecycleOwner, ModifyInfoUiState::avatar) { avatar ->
            // 加载头像
            binding.avatar.loadImage(avatar)
        }
        // The avatar upload result is handled (toast, account update) by AvatarResultHandler.
        viewModel.uiEvents.observerEvent(lifecycleOwner, AvatarResultHandler(context))
    }

    /**
     * The `context` parameter is not used here. Nickname result events go to handleNickNameEvent.
     */
    private fun bindNickName(
        binding: ActivityModifyPersonalInfoBinding,
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        // 昵称点击
        binding.movNickname.setOnClickListener {
            // Seeds the editor with the current nickname, or empty if it is null. The editor is
            // limited to one line and at most 15 characters, and the tips and empty-input toast
            // texts are passed to it.
            editNickName.launch(
                ModifyInfoTextActivity.Option(
                    title = "昵称",
                    originText = viewModel.uiState.value.nickName.orEmpty(),
                    tips = "30天修改一次，不能与已有昵称重复",
                    emptyToast = "昵称不能为空哦",
                    defaultLines = 1,
                    maxCount = 15
                )
            )
        }
        // 观察个人信息data
        viewModel.uiState.observeState(lifecycleOwner, ModifyInfoUiState::nickName) { nickName ->
            setNickNameContent(binding, nickName)
        }
        viewModel.uiEvents.observerEvent(lifecycleOwner) {
            handleNickNameEvent(it)
        }
    }

    /**
     * Gender is stored as a code: 1 renders as 男, 2 as 女, and any other value or null renders as
     * blank.
     */
    private fun bindGender(
        binding: ActivityModifyPersonalInfoBinding,
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        // 修改性别
        this.binding.movGender.setOnClickListener {
            // Each action maps directly to the code sent to updateGender. For example, tapping 女
            // calls updateGender(2).
            val actions =
                listOf(
                    CommunityBottomActionDialog.CommunityBottomAction("男") {
                        viewModel.updateGender(1)
                    },
                    CommunityBottomActionDialog.CommunityBottomAction("女") {
                        viewModel.updateGender(2)
                    }
                )
            CommunityBottomActionDialog.newInstance(context, actions, 3)
                .show()
        }
        // 观察个人信息data
        viewModel.uiState.observeState(lifecycleOwner, ModifyInfoUiState::gender) { gender ->
            binding.movGender.content =
                if (gender == 1) "男" else if (gender == 2) "女" else ""
        }
        viewModel.uiEvents.observerEvent(lifecycleOwner, GenderResultHandler)
    }

    /**
     * The click passes the current area so the chooser can start from it.
     */
    private fun bindArea(
        binding: ActivityModifyPersonalInfoBinding,
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        // 地区
        binding.movArea.setOnClickListener {
            // After a choice, requestCity's callback hands the result to updateAddress.
            requestCity.launch(viewModel.uiState.value.area)
        }
        // 观察个人信息data
        viewModel.uiState.observeState(lifecycleOwner, ModifyInfoUiState::area) { _ ->
            binding.movArea.content = viewModel.uiState.value.getAreaText()
        }
        // The observer ignores the emitted value and reads getAreaText from the whole current
        // state, because the display text is derived from the state, not just the area value.
        viewModel.uiEvents.observerEvent(lifecycleOwner, AreaResultHandler)
    }

    /**
     * birthDay is kept as a string of epoch milliseconds. It is formatted as yyyy-MM-dd only to
     * preselect the picker.
     */
    private fun bindBirthDay(
        binding: ActivityModifyPersonalInfoBinding,
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        // 生日
        binding.movBirthday.setOnClickListener {
            // A null or non-numeric birthday gives null, so the picker opens with an empty initial
            // date.
            val time = viewModel.uiState.value.birthDay?.toLongOrNull()
            // 如果有生日，把生日带过去
            val curDate = if (time != null) {
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
            } else {
                ""
            }
            // Only year, month and day are forwarded to updateBirthDay; the two trailing callback
            // values are dropped. setMaxToday(true) limits the selectable date to today or
            // earlier.
            DatePickerPopWin.Builder(context) { year, month, day, _, _ ->
                viewModel.updateBirthDay(year, month, day)
            }
                .dateChose(curDate) // 初始时间
                .textConfirm("确定") // 文本
                .btnTextSize(16) // 按钮字号
                .setMaxToday(true)
                .title("选择你的生日")
                .showDay(true) //显示日
                .build()
                .showPopWin(context.getActivity())
        }
        // 观察个人信息data
        viewModel.uiState.observeState(lifecycleOwner, ModifyInfoUiState::birthDay) { _ ->
            binding.movBirthday.content = viewModel.uiState.value.getShowBirthDay()
        }
        viewModel.uiEvents.observerEvent(lifecycleOwner, BirthDayResultHandler)
    }

    /**
     * The bio allows up to 100 characters over 7 default lines, with a hint shown when it is
     * empty.
     */
    private fun bindProfile(
        binding: ActivityModifyPersonalInfoBinding,
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        // 简介
        viewModel.uiState.observeState(lifecycleOwner, ModifyInfoUiState::profile) {
            setProfileContent(binding, it)
        }
        binding.movProfile.setOnClickListener {
            // Bio result events are routed through handleProfileEvent, which is registered just
            // below.
            editProfile.launch(
                ModifyInfoTextActivity.Option(
                    title = "编辑简介",
                    hint = "这个家伙很懒，没留下什么",
                    originText = viewModel.uiState.value.profile.orEmpty(),
                    defaultLines = 7,
                    maxCount = 100
                )
            )
        }
        viewModel.uiEvents.observerEvent(lifecycleOwner) {
            handleProfileEvent(it)
        }
    }

    /**
     * Both fields are display-only; no click handlers are set. A null id is shown as an empty
     * string.
     */
    private fun bindUserInfo(binding: ActivityModifyPersonalInfoBinding, lifecycleOwner: LifecycleOwner) {
        // 观察个人信息data: 账号 id 与用户名（手机号中间打码）
        viewModel.uiState.observeState(lifecycleOwner, ModifyInfoUiState::id) { id ->
            setIdContent(binding, id.orEmpty())
        }
        viewModel.uiState.observeState(lifecycleOwner, ModifyInfoUiState::userName) { userName ->
            setUserNameContent(binding, userName)
        }
    }

    /**
     * hasCar codes 1 and 2 correspond to list rows 0 and 1.
     */
    private fun bindHasCar(binding: ActivityModifyPersonalInfoBinding, lifecycleOwner: LifecycleOwner) {
        // 上传是否有车数据
        binding.movHasCar.setOnClickListener {
            // A new dialog is created on each click. The listener gets a reference to it so it can
            // dismiss the same instance.
            val dialog = OptionDialog()
            // Codes: 1 = 是, 2 = 否; HasCarItemClickListener sends the update and dismisses.
            dialog.setData(
                arrayListOf("是", "否"),
                viewModel.uiState.value.hasCar.let { if (it == 1) 0 else if (it == 2) 1 else -1 },
                HasCarItemClickListener(this, dialog)
            )
            dialog.show(supportFragmentManager, "")
        }
        // Re-renders the row whenever hasCar changes, including after the dialog's update
        // succeeds.
        viewModel.uiState.observeState(lifecycleOwner, ModifyInfoUiState::hasCar) {
            setHasCarContent(binding, it)
        }
    }

    // 从两个状态获取
    internal fun updateUiFromIsTalent(isTalent: Boolean?, isAuditing: Boolean?) {
        // Does nothing until both flags are known, so the form keeps its inflated state while
        // status is still loading.
        if (isTalent == null || isAuditing == null) return
        // 如果是达人 或者是 正在申请 就不可以编辑头像
        binding.avatar.isClickable = !isTalent && !isAuditing
        binding.avatarIcon.visibility =
            if (!isTalent && !isAuditing) View.VISIBLE else View.GONE
        // READ_ONLY keeps the rows visible but blocks editing. The else branch restores ENABLE
        // when a later status clears both flags.
        if (isTalent || isAuditing) {
            // 如果是达人 或者正在申请 设置其不可编辑
            binding.movNickname.state = FormViewStatus.READ_ONLY
            binding.movProfile.state = FormViewStatus.READ_ONLY
        } else {
            binding.movNickname.state = FormViewStatus.ENABLE
            binding.movProfile.state = FormViewStatus.ENABLE
        }
        // The tip is visible whenever either flag is set. The branches below pick its content.
        binding.tvApplyTips.visibility =
            if (isTalent || isAuditing) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The auditing check comes first. If both flags are true, the warning text is shown
        // instead of the link text.
        if (isAuditing) {
            binding.tvApplyTips.apply {
                visibility = View.VISIBLE
                setTextAppearance(cn.com.dalbelia.android.browser.R.style.WarningTips)
                text = "已提交修改资料正在审核中"
            }
        } else if (isTalent) {
            // This branch sets its own text color and background, while the auditing branch relies
            // on a text appearance style.
            binding.tvApplyTips.apply {
                // Without a movement method, the text view does not pass taps to the clickable
                // span. A transparent highlight avoids a colored flash when the link is pressed.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                setTextColor(Color.parseColor("#2D313E"))
                setCompoundDrawables(null, null, null, null)
                setBackgroundColor(Color.parseColor("#F8F8F8"))
                // The builder holds three parts: lead text, a clickable link segment, and trailing
                // text.
                val builder = SpannableStringBuilder().apply {
                    this.append("太平洋号用户，头像、昵称、简介需要在")
                    val span = ColorClickSpan(Color.parseColor("#4F7CAE")) {
                        ApplyTalentActivity.start(this@ModifyPersonalInfoActivity)
                    }
                    // start and end are read from the builder length around the link append, so
                    // only the link segment gets the span. For example, if the lead text is 18
                    // characters long, the span covers indices 18 to 22.
                    val start = this.length
                    this.append("认证页面")
                    val end = this.length
                    this.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    this.append("提交审核")
                }
                text = SpannedString(builder)
            }
        }
    }

    /**
     * Status is refreshed on every resume, including the return from the talent application
     * screen. The lock state and tips update through the uiState observers.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getNewestStatus()
    }
}
