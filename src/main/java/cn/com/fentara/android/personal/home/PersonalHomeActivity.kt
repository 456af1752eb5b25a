/*
 * Shows a user's personal home page: a collapsing header with avatar, name, counts, honors and
 * identities, plus a tabbed pager of fragments, all drawn from PersonalHomeViewModel's uiState.
 * onCreate inflates the binding, attaches an EventBus lifecycle observer, goes edge to edge, then
 * wires the page chrome, the user info and the fragments in that order. Each binder subscribes to
 * slices of uiState through observeState and sends clicks back to the view model. The app bar
 * offset goes from the AppBarLayout listener into the view model and comes back through uiState to
 * handleAppBarScroll. Follow and chat need login: tempRequestCode records the pending action, and
 * the login result callback replays it.
 */
package cn.com.fentara.android.personal.home

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.im.PrivateConversationActivity
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.event.EventBusLifecycleObserver
import cn.com.fentara.android.community.event.EventData
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import cn.com.fentara.android.personal.PersonalHelper
import cn.com.fentara.android.personal.home.adapter.PersonalHomePageAdapter
import cn.com.fentara.android.personal.home.adapter.PersonalHonorAdapter
import cn.com.fentara.android.personal.home.adapter.PersonalIdentitiesAdapter
import cn.com.fentara.android.personal.modify.ModifyPersonalInfoActivity
import cn.com.fentara.android.personal.sign.adapter.LevelAndAchieveAdapter
import cn.com.fentara.android.personal.widget.tablayout.DalbeLiaTabLayoutMediator
import cn.com.fentara.android.personal.widget.tablayout.ViewPager2TabViewPagerImpl
import coil.load
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalHomeActivity : AppCompatActivity() {

    internal val viewModel: PersonalHomeViewModel by viewModels()

    private lateinit var binding: ActivityPersonalHomeBinding

    /**
     * Holds the unfollow confirmation so a previous one can be dismissed before a new one is
     * built, and so the dialog's buttons can dismiss it.
     */
    private var alertDialog: CommunityAlertDialog? = null

    /**
     * Registered while the activity is being constructed, since result launchers must be
     * registered before the activity is started; loginCallback.launch in checkLoginAndDoAction
     * depends on it.
     */
    private val loginCallback = registerForActivityResult(
        LoginActivity.LoginResultContract()
    ) { result ->
        lifecycleScope.launchWhenResumed {
            // The pending action is replayed only when login succeeded, and it is chosen by the
            // request code stored before launching.
            if (result) {
                when (tempRequestCode) {
                    REQUEST_LOGIN_FOCUS -> {
                        // With ignoreHasFocus, a user who already follows the target after logging
                        // in gets no unfollow prompt; the call simply returns.
                        doFocusOrNotImpl(ignoreHasFocus = true)
                    }
                    REQUEST_TO_IM -> {
                        toChat()
                    }
                }
            }
            // Reset whether login succeeded or not, so a later unrelated login cannot replay a
            // stale action.
            tempRequestCode = -1
        }
    }

    /**
     * -1 means no action is pending; otherwise holds REQUEST_LOGIN_FOCUS or REQUEST_TO_IM, set by
     * checkLoginAndDoAction.
     */
    internal var tempRequestCode = -1

    companion object {
        const val EXTRA_USER_INFO = "extra_user_info"
        const val EXTRA_USER_ID = "extra_user_id"
        /**
         * eventBusEvent drops any event whose eventId equals this value.
         */
        private const val PAGE_ID = "PersonalHomeActivity"
        const val REQUEST_LOGIN_FOCUS = 0
        const val REQUEST_TO_IM = 1
        @JvmStatic
        fun start(context: Context, userId: String?) {
            // A null or blank id returns without starting anything; only the user id extra is put
            // on the intent.
            if (userId.isNullOrBlank()) return
            val intent = Intent(context, PersonalHomeActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observer is given this activity, whose eventBusEvent method carries the EventBus
        // @Subscribe annotation.
        lifecycle.addObserver(EventBusLifecycleObserver(this))

        // Must run after binding is set, because it reads binding.root; content then draws behind
        // the system bars, which the insets listener in bindPage pads for.
        enableEdgeToEdge()
        bindPage(binding, this)
        bindUserInfo(binding, this, this)
        bindFragments(binding, this)
    }

    private fun bindPage(binding: ActivityPersonalHomeBinding, lifecycleOwner: LifecycleOwner) {
        // Pads for the system bars by hand because decor fitting is turned off; e.g. a 24dp status
        // bar gives the top container 33.5dp of top padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.topContainer.updatePadding(
                top = systemBars.top + 9.5F.dp(),
            )
            // The error-state back button gets the same offset, so it sits where the normal back
            // button would.
            binding.pageExceptionBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top + 9.5F.dp()
            }
            binding.root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        // Whenever the app bar's bottom edge moves, the background image is sized to cover both
        // the app bar and the top container; e.g. 900px plus 168px gives 1068px.
        binding.appBar.addOnLayoutChangeListener { appBar, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (oldBottom != bottom) {
                val toolbarHeight = binding.topContainer.height
                val appBarHeight = appBar.measuredHeight
                val bgViewHeight = appBarHeight + toolbarHeight
                binding.imgBg.updateLayoutParams {
                    height = bgViewHeight
                }
            }
        }

        // The offset is not applied here; the view model stores it, and the appBarOffset observer
        // below calls handleAppBarScroll.
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            viewModel.updateAppBarOffset(verticalOffset)
        }

        binding.back.setOnClickListener {
            finish()
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::appBarOffset,
            ::handleAppBarScroll
        )

        // 是否初始化过了
        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::isInited
        ) { isInited ->
            binding.pageState.isVisible = !isInited
            // loading() is called on every change of isInited, including when the state view has
            // just been hidden.
            binding.pageState.loading()
        }

        binding.pageException.setClickReLoadListener {
            viewModel.load()
        }

        binding.pageExceptionBack.setOnClickListener {
            finish()
        }

        // On error, the header, app bar, pager and tabs are hidden, leaving the exception view
        // with its own back button and reload.
        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::isException
        ) { isException ->
            binding.topContainer.isVisible = !isException
            binding.appBar.isVisible = !isException
            binding.vpPages.isVisible = !isException
            binding.indiator.isVisible = !isException
        }

    }

    /**
     * Takes the larger of the laid-out width and the width the paint needs for the full text, so a
     * name squeezed by its constraints still reports its real length; a measuring failure counts
     * as 0.
     */
    private fun getUserNameViewWidth(v: TextView): Int {
        val measuredWidth = v.measuredWidth
        val textWidth = try {
            v.paint.measureText(v.text.toString())
        } catch (e: Throwable) {
            0F
        }
        return max(measuredWidth, textWidth.toInt())
    }

    /**
     * Decides whether honors fit on the name's row. A zero width means a view is not measured yet,
     * so nothing changes. E.g. name 200px, honors 120px and 6dp = 18px at 3x density gives 338px;
     * against 400px between the guidelines they share a row, against 300px honors wrap below.
     */
    private fun handleUI(nameWidth: Int, honorWidth: Int) {
        if (nameWidth == 0 || honorWidth == 0) return
        val requestSum = nameWidth + honorWidth + 6.dp()

        val currentSpace = binding.gEnd.left - binding.gStart.left
        if (requestSum <= currentSpace) {
            // tvUserName靠左，rvHonors紧贴着靠右侧
            binding.tvUserName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToEnd = binding.gStart.id
                topToBottom = binding.vAvatar.id
                bottomToTop = binding.tvUserProfile.id
                // The name's end is chained to the honors list, so the two sit side by side.
                endToStart = binding.rvHonors.id
            }

            binding.rvHonors.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToEnd = binding.tvUserName.id
                topToTop = binding.tvUserName.id
                bottomToBottom = binding.tvUserName.id
                endToStart = binding.gEnd.id
                // The 6dp left margin matches the 6dp added into requestSum; right and bottom
                // margins are kept as they were.
                setMargins(
                    /* left = */ 6.dp(),
                    /* top = */ 0,
                    /* right = */ rightMargin,
                    /* bottom = */ bottomMargin
                )
            }

            binding.tvUserProfile.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The profile text always follows the lowest element, which here is the name.
                topToBottom = binding.tvUserName.id
            }

        } else {
            // 追加到下一行去
            binding.tvUserName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToEnd = binding.gStart.id
                topToBottom = binding.vAvatar.id
                // The name now stops above the honors and may take the full width up to the gEnd
                // guideline.
                bottomToTop = binding.rvHonors.id

                endToStart = binding.gEnd.id
            }

            binding.rvHonors.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToEnd = binding.gStart.id

                setMargins(
                    /* left = */ 0,
                    /* top = */8.dp(),
                    /* right = */ rightMargin,
                    /* bottom = */ bottomMargin
                )

                // -1 (unset) clears the same-row top and bottom alignment set by the other branch;
                // without this the old constraints would conflict with the new vertical chain.
                topToTop = -1
                bottomToBottom = -1
                topToBottom = binding.tvUserName.id
                bottomToTop = binding.tvUserProfile.id
                endToStart = binding.gEnd.id
            }

            binding.tvUserProfile.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The profile moves under the honors row, which now lies between it and the name.
                topToBottom = binding.rvHonors.id
            }

        }
    }

    private fun bindUserInfo(
        binding: ActivityPersonalHomeBinding,
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        binding.vAvatar.setOnClickListener {
            // Previews the current avatar at click time; a null avatar gives an empty list at
            // index 0.
            PersonalHelper.toImagePreview(context, listOfNotNull(viewModel.uiState.value.userAvatar), 0)
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::userAvatar,
            PersonalHomeUiState::userName,
            PersonalHomeUiState::isFemale
        ) { userAvatar, userName, isFemale ->
            binding.barVAvatar.setData(userAvatar)
            binding.vAvatar.setData(userAvatar)
            binding.barUserName.text = userName
            binding.tvUserName.text = userName
            binding.ivSex.setImageResource(
                if (isFemale) R.drawable.ic_female
                else R.drawable.ic_male
            )
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::isSelf
        ) {
            // Viewing your own page shows only the edit button; another user's page shows follow
            // and chat instead.
            if (it) {
                // 自己
                binding.flFollow.isVisible = false
                binding.flIm.isVisible = false
                binding.tvEditInfo.isVisible = true
            } else {
                binding.tvEditInfo.isVisible = false
                binding.flFollow.isVisible = true
                binding.flIm.isVisible = true
            }
        }

        binding.tvFocusCount.setOnClickListener {
            // The link is read from the current state at click time; a blank link makes the click
            // do nothing.
            val followLink = viewModel.uiState.value.followLink
            if (followLink.isNotBlank()) {
                AppUriJumpUtils.dispatchByUrl(context.getActivity(), null, followLink)
            }
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::focusCount
        ) {
            // Builds the count in bold dark text followed by a grey label; e.g. 12 gives "12 关注".
            binding.tvFocusCount.text = buildSpannedString {
                inSpans(ForegroundColorSpan(Color.parseColor("#3D4551"))) {
                    bold {
                        append(buildCountCharSequence(it))
                    }
                }
                inSpans(ForegroundColorSpan(Color.parseColor("#AAACB4"))) {
                    append(" 关注")
                }
            }
        }
        binding.tvFansCount.setOnClickListener {
            val fansLink = viewModel.uiState.value.fansLink
            if (fansLink.isNotBlank()) {
                AppUriJumpUtils.dispatchByUrl(context.getActivity(), null, fansLink)
            }
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::fansCount
        ) {
            binding.tvFansCount.text = buildSpannedString {
                inSpans(ForegroundColorSpan(Color.parseColor("#3D4551"))) {
                    bold {
                        append(buildCountCharSequence(it))
                    }
                }
                inSpans(ForegroundColorSpan(Color.parseColor("#AAACB4"))) {
                    append(" 粉丝")
                }
            }
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::likeCount
        ) {
            binding.tvLikeCount.text = buildSpannedString {
                inSpans(ForegroundColorSpan(Color.parseColor("#3D4551"))) {
                    bold {
                        append(buildCountCharSequence(it))
                    }
                }
                inSpans(ForegroundColorSpan(Color.parseColor("#AAACB4"))) {
                    append(" 获赞")
                }
            }
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::levelIcon,
            PersonalHomeUiState::level
        ) { levelIcon, level ->
            binding.ivLevel2.load(levelIcon)
            // A null level hides the text, while the icon is loaded either way; e.g. level 5 shows
            // "Lv.5".
            if (level == null)
                binding.tvLevel2.isVisible = false
            else {
                binding.tvLevel2.isVisible = true
                binding.tvLevel2.text = "Lv.${level}"
            }
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::readCount
        ) {
            binding.tvReadCount.text = buildSpannedString {
                inSpans(ForegroundColorSpan(Color.parseColor("#3D4551"))) {
                    bold {
                        // The read count is appended as it is, not passed through
                        // buildCountCharSequence like the other counts.
                        append(it)
                    }
                }
                inSpans(ForegroundColorSpan(Color.parseColor("#AAACB4"))) {
                    append(" 阅读")
                }
            }
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::userProfile,
            binding.tvUserProfile::setText
        )

        val identityAdapter = PersonalIdentitiesAdapter()
        binding.rvIdentifies.apply {
            adapter = identityAdapter
            // A flexbox layout wraps identity chips onto as many lines as they need.
            layoutManager = FlexboxLayoutManager(context)
            itemAnimator = null
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::identities
        ) {
            identityAdapter.submitList(it)
            // Hidden only when the new list is empty and the adapter currently holds no items;
            // otherwise it is shown.
            if (it.isEmpty() && identityAdapter.itemCount == 0) {
                binding.rvIdentifies.isVisible = false
            } else {
                binding.rvIdentifies.isVisible = true
            }
        }

        viewModel.uiEvents.observerEvent(lifecycleOwner) {
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::isFocus,
            PersonalHomeUiState::followButtonBackground
        ) { isFocus, followButtonBackground ->
            binding.tvFollow.text = if (isFocus) "已关注" else "关注"
            // followButtonBackground is a drawable resource id taken from the state, set together
            // with the label.
            binding.tvFollow.setBackgroundResource(followButtonBackground)
        }

        binding.tvIm.setOnClickListener {
            // Without login this stores REQUEST_TO_IM, and the chat opens from the login callback
            // after login succeeds.
            checkLoginAndDoAction(requestCode = REQUEST_TO_IM) {
                toChat()
            }
        }
        binding.tvEditInfo.setOnClickListener {
            ModifyPersonalInfoActivity.start(context)
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::isLock
        ) {
            if (it) {
                // 禁言
                binding.lbLock.visibility = View.VISIBLE
            } else {
                binding.lbLock.visibility = View.GONE
            }
        }
        binding.tvFollow.setOnClickListener {
            // The network check comes before the login check, so an offline user is not sent to
            // login.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showCenter(context, "网络异常", 0)
                return@setOnClickListener
            }
            // An already-followed user gets an unfollow confirmation; otherwise the follow request
            // goes straight out.
            checkLoginAndDoAction(requestCode = REQUEST_LOGIN_FOCUS) {
                doFocusOrNotImpl()
            }
        }

        val honorAdapter = PersonalHonorAdapter { honor ->
            val jumpInfo = honor.redirectUrl
            // Honors without a redirect URL are not clickable targets.
            if (!jumpInfo.isNullOrBlank()) {
                AppUriJumpUtils.dispatchByUrl(context.getActivity(), null, jumpInfo)
            }
        }

        val levelAdapter = LevelAndAchieveAdapter()
        binding.rvHonors.apply {
            // Level items and honors share one horizontal row, level items first, with 4 spacing
            // between items.
            adapter = ConcatAdapter(levelAdapter, honorAdapter)
            itemAnimator = null
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    context,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    false
                )
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(
                    context,
                    4F
                ).build()
            )
        }

        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::levelAndAchieves,
            PersonalHomeUiState::honors
        ) { levelAndAchieves, honors ->
            levelAdapter.refreshData(levelAndAchieves)
            honorAdapter.submitList(honors)
            // The row is hidden only when both lists are empty; its measured width then feeds
            // handleUI.
            binding.rvHonors.isVisible = levelAndAchieves.isNotEmpty() || honors.isNotEmpty()
        }

        // Re-runs the row decision only when the right edge changes, for example after a longer
        // name is set.
        binding.tvUserName.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right != oldRight) {
                val nameWidth = getUserNameViewWidth(binding.tvUserName)
                val honorWidth = binding.rvHonors.measuredWidth
                handleUI(nameWidth, honorWidth)
            }
        }

        // The same decision runs when the honors list changes width, such as after new items
        // arrive.
        binding.rvHonors.addOnLayoutChangeListener { rvHonors, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right != oldRight) {
                val honorWidth = rvHonors.measuredWidth
                val nameWidth = getUserNameViewWidth(binding.tvUserName)
                handleUI(nameWidth, honorWidth)
            }
        }

        binding.clInfluenceCount.setOnClickListener {
            // The influence tip is shown anchored to its arrow, and only when a point description
            // exists.
            if (viewModel.uiState.value.pointDesc.isNotBlank()) {
                binding.userInfluenceTipView.show(binding.ivInfluenceArrow)
            }
        }
    }

    internal fun toChat() {
        val uiState = viewModel.uiState.value
        // Missing ids are passed as empty strings rather than null.
        val imUserId = uiState.imUserId?.toString() ?: ""
        val userId = uiState.userId?.toString() ?: ""
        val url = uiState.userAvatar
        val nickname = uiState.userName
        PrivateConversationActivity.start(this, imUserId, userId, nickname, url)
    }

    internal fun doFocusOrNotImpl(ignoreHasFocus: Boolean = false) {
        val isFocus = viewModel.uiState.value.isFocus
        // Used after login to avoid prompting an unfollow when the user already follows the
        // target.
        if (isFocus && ignoreHasFocus) return
        if (isFocus) {
            alertDialog?.dismiss()
            // The view model is captured in a local so the listener object can call it.
            val viewModel = viewModel
            alertDialog = CommunityAlertDialog.Builder(this)
                .content("是否取消关注该用户？")
                .onCommunityAlertDialogButtonListener(
                    object : CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                        override fun onCancelClick() {
                            alertDialog?.dismiss()
                        }

                        override fun onOkClick() {
                            alertDialog?.dismiss()
                            viewModel.focusOrNot()
                        }
                    }
                )
                .build()
            // Only the unfollow path is confirmed; following needs no dialog.
            alertDialog?.show()
        } else {
            viewModel.focusOrNot()
        }
    }

    /**
     * A logged-in user runs the action at once; otherwise the request code is kept and login
     * opens, and the action itself is not kept, so loginCallback must map each code back to its
     * action.
     */
    private fun checkLoginAndDoAction(requestCode: Int, action: () -> Unit) {
        if (AccountUtils.isLogin()) {
            action()
        } else {
            tempRequestCode = requestCode
            loginCallback.launch(null)
        }
    }

    private fun bindFragments(binding: ActivityPersonalHomeBinding, lifecycleOwner: LifecycleOwner) {
        // The pages are hosted by the activity's fragment manager and follow the given lifecycle.
        val adapter = PersonalHomePageAdapter(
            supportFragmentManager = supportFragmentManager,
            lifecycle = lifecycleOwner.lifecycle
        )
        val mediator = DalbeLiaTabLayoutMediator(
            autoTabLayout = binding.indiator,
            tabViewPager = ViewPager2TabViewPagerImpl(this.binding.vpPages)
        )
        binding.vpPages.adapter = adapter
        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::tabs
        ) {
            // An empty tab list hides the pager and tabs without clearing the adapter's earlier
            // pages.
            if (it.isEmpty()) {
                binding.indiator.isVisible = false
                binding.vpPages.isVisible = false
            } else {
                binding.indiator.isVisible = true
                binding.vpPages.isVisible = true
                adapter.refreshData(it)
            }
        }
        // Every tabIndex change in the state selects the matching tab through the mediator.
        viewModel.uiState.observeState(
            lifecycleOwner,
            PersonalHomeUiState::tabIndex,
            mediator::setCurrentIndex
        )
    }


    /**
     * Fades the collapsed bar in as the header scrolls; progress is the scroll distance over the
     * avatar's bottom, clamped to 0..1. E.g. offset -150 with avatar bottom 300 gives 0.5, a
     * background alpha of 127 and half-opaque bar avatar and name. A zero avatar bottom gives 0.
     */
    internal fun handleAppBarScroll(offset: Int?) {
        offset ?: return
        val mTopMaxScrollY = binding.vAvatar.bottom
        val scrollHeight = if (mTopMaxScrollY == 0) 0F else abs(offset).toFloat() / mTopMaxScrollY
        val process = max(
            min(
                scrollHeight, 1F
            ), 0F
        )
        val colorInt = "#F6F8F9".toColorInt()
        val value = ColorUtils.setAlphaComponent(colorInt, (process * 255).toInt())
        binding.topContainer.setBackgroundColor(value)
        binding.barVAvatar.alpha = process
        binding.barUserName.alpha = process

        // 大于0.5使用黑色的图标
        val backIconTint = if (process > 0.5F) -0x1000000 else -0x1

        binding.back.backgroundTintList = ColorStateList.valueOf(backIconTint)
        // Dark status-bar icons are used once the bar background is more than half opaque,
        // matching the back icon switch.
        WindowCompat.getInsetsController(
            this.window,
            binding.root
        )?.isAppearanceLightStatusBars = process > 0.5f

        // 处理tab圆角的位置
        val ratio = abs(offset).toFloat() / binding.appBar.totalScrollRange
        val coerceInCornerDp = max(min(ratio, 1F), 0F)
        if (coerceInCornerDp == 1F) UiUtils.topCorner(binding.indiator, 0F)
        else UiUtils.topCorner(binding.indiator, 12F)

        // The background image moves with the app bar; e.g. offset -150 shifts it up 150px.
        binding.imgBg.translationY = offset.toFloat()
    }

    /**
     * A plain decimal string with no abbreviation; e.g. 12000 gives "12000".
     */
    internal fun buildCountCharSequence(count: Int): CharSequence = count.toString()

    /**
     * Makes both system bars transparent and lets content draw under them; from API 29 the
     * system's contrast scrims are also turned off, and navigation bar icons are drawn dark.
     */
    private fun enableEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= 29) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        WindowCompat.getInsetsController(
            this.window,
            binding.root
        )?.isAppearanceLightNavigationBars = true
    }

    /**
     * Runs on the main thread. Events tagged with this page's id are ignored, and each event type
     * is checked on its own, so one event reaches only the update for its own type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusEvent(events: EventData) {
        if (events.eventId == PAGE_ID) return
        if (events is EventData.FollowUser) {
            viewModel.updateUserFocus(events.id, events.follow)
        }
        if (events is EventData.NickNameChanged) {
            viewModel.updateNickName(events.nickName)
        }
        if (events is EventData.ProfileChanged) {
            viewModel.updateProfile(events.profile)
        }
        if (events is EventData.AvatarChange) {
            viewModel.updateUserAvatar(events.avatar)
        }
    }
}
