/*
 * Shows the user's avatar and name above three card views for real-name, Hj and creator
 * applications, all drawn from ApplyListViewModel's uiState flow. Each resume sends
 * GetNewestStatus to the view model, and the collector started in onCreate redraws the screen
 * through bindData when a new state arrives. The creator button reads the current state value. A
 * creatorStatus of 2 opens the creator center. Otherwise a realNameAuthStatus other than 2 shows a
 * dialog that launches verification for a result, while a verified user goes straight to the
 * creator apply list.
 */
package cn.com.fentara.android.personal.apply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.com.dalbelia.android.browser.databinding.ActivityApplyListBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.loadImage
import cn.com.fentara.android.personal.modify.ModifyPersonalInfoActivity
import cn.com.fentara.android.personal.realname.RealNameVerificationActivity
import cn.com.fentara.android.personal.realname.data.RealNameAuthResult
import kotlinx.coroutines.flow.collectLatest

class ApplyListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, ApplyListActivity::class.java)
            context.startActivity(starter)
        }
    }

    lateinit var binding: ActivityApplyListBinding

    private val viewModel by viewModels<ApplyListViewModel>()
    private var realNameAlertDialog: CommunityAlertDialog? = null
    /**
     * Only a non-null result with authenticated set moves on to the apply page; a cancelled or
     * failed verification leaves the user on this screen.
     */
    private val realNameAuth =
        registerForActivityResult(RealNameVerificationActivity.RealNameVerification()) { result: RealNameAuthResult? ->
            if (result != null && result.authenticated) {
                toApplyPage()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.close.setOnClickListener {
            finish()
        }

        binding.avatarContainer.setOnClickListener {
            ModifyPersonalInfoActivity.start(it.context)
        }

        binding.acvRealName.onButtonClick {
            // This opens verification with a plain start rather than through realNameAuth, so no
            // result comes back here; the new status shows up after the next onResume refresh.
            RealNameVerificationActivity.start(it.context)
        }
        binding.acvHj.onButtonClick {
            ApplyTalentActivity.start(it.context)
        }
        binding.acvCreator.onButtonClick {
            handleCreatorButtonClick(it.context)
        }
        // Collection is suspended while the screen is not resumed, and collectLatest drops an
        // unfinished bind when a newer state arrives.
        lifecycleScope.launchWhenResumed {
            viewModel.uiState.collectLatest { binding.bindData(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including on return from verification or profile editing, so
        // the shown statuses are refreshed.
        viewModel.reduce(ApplyListUiIntent.GetNewestStatus)
    }

    /**
     * For example, realNameAuthStatus 2 with creatorStatus 0 opens the apply list,
     * realNameAuthStatus 1 with creatorStatus 0 shows the dialog, and creatorStatus 2 opens the
     * creator center whatever the real-name status is.
     */
    private fun handleCreatorButtonClick(context: Context) {
        val state = viewModel.uiState.value
        val realNameVerified = state.realNameAuthStatus == 2
        val isCreator = state.creatorStatus == 2
        if (isCreator) {
            FormHelper.toCreatorCenter(context)
        } else if (!realNameVerified) {
            // Dismissing any earlier dialog before building a new one keeps repeated taps from
            // stacking dialogs.
            realNameAlertDialog?.dismiss()
            realNameAlertDialog = CommunityAlertDialog.Builder(context)
                .title("申请创作者需要完成实名认证\n请完善实名信息")
                .okText("完成实名认证")
                .isLeftHighlight(false)
                .onCommunityAlertDialogButtonListener(object :
                    CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                    override fun onOkClick() {
                        realNameAuth.launch()
                    }

                    override fun onCancelClick() {
                    }
                })
                .build()
            realNameAlertDialog?.show()
        } else {
            toApplyPage()
        }
    }

    private fun toApplyPage() {
        FormHelper.toCreatorApplyList(this)
    }

    fun ActivityApplyListBinding.bindData(uiState: ApplyListUiState) {
        // When account is null, the avatar and name keep whatever they showed before.
        uiState.account?.run {
            ivAvatar.loadImage(photoUrl)
            tvUserName.text = displayName
        }
        acvHj.introduce = uiState.hjInfo
        acvHj.status = uiState.hjAuthStatus
        acvRealName.status = uiState.realNameAuthStatus
        acvCreator.status = uiState.creatorStatus

        llContent.isVisible = !uiState.isLoading
        if (uiState.isLoading) {
            pageStatus.loading()
        } else {
            pageStatus.loaded()
        }
    }
}
