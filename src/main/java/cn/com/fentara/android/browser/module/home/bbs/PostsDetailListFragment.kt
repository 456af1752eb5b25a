/*
 * Shows one car-circle forum's detail screen: a header with the forum name, moderators, join and
 * sign-in controls, a sort toggle, and four tab pages of posts in a ViewPager. The "from" argument
 * chooses the mode: empty means the fragment shares its PostsDetailViewModel with the host
 * activity and sends click analytics, while a non-empty value gives it a private view model.
 * initView wires the views and subscribes to the view model's LiveData, so the header updates as
 * detail, join and sign-in data arrive. Clicks, the tab headers and pager swipes all go through
 * onClick and switchTab, which keep mCurrentTabPos and the tab styling in step.
 */
package cn.com.fentara.android.browser.module.home.bbs

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity
import cn.com.fentara.android.bbs.browser.utils.IntentUtils
import cn.com.fentara.android.bbs.browser.utils.ToastUtils
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.LibConfig
import cn.com.fentara.android.browser.config.LibEnv
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout
import cn.com.fentara.android.browser.module.home.HomeViewPager
import cn.com.fentara.android.browser.module.home.NewBBSMainFragment
import cn.com.fentara.android.browser.module.home.bbs.adapter.MasterAdapter
import cn.com.fentara.android.browser.module.home.bbs.event.BBSEvent
import cn.com.fentara.android.browser.module.home.bbs.event.RefreshEvent
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.browser.utils.log

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.velrelin.android.basic.Mofang
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 车友圈广场-详情-终端页
 */
class PostsDetailListFragment : BaseFragment(), View.OnClickListener, HomeRelativeLayout.ScrollTopListener {
    /**
     * Inflated once and kept across view re-creation; every view field below is looked up from it
     * in initView.
     */
    private var rootView: View? = null
    private var scrollerLayout: ConsecutiveScrollerLayout? = null
    private var tvType: TextView? = null
    private var ivType: ImageView? = null
    private var tvPostName: TextView? = null
    private var ivJoin: ImageView? = null
    private var llJoin: LinearLayout? = null
    private var tvJoin: TextView? = null
    private var rvMaster: RecyclerView? = null
    private var tvMaster: TextView? = null
    private var tvCheck: TextView? = null

    private var clAll: ConstraintLayout? = null
    private var clPick: ConstraintLayout? = null
    private var clTravel: ConstraintLayout? = null
    private var clQuestion: ConstraintLayout? = null

    private var tvAll: TextView? = null
    private var tvPick: TextView? = null
    private var tvTravel: TextView? = null
    private var tvQuestion: TextView? = null

    private var indicatorAll: View? = null
    private var indicatorPick: View? = null
    private var indicatorTravel: View? = null
    private var indicatorQuestion: View? = null

    private var viewPager: HomeViewPager? = null
    private var clIndicator: ConstraintLayout? = null
    private var masterAdapter: MasterAdapter? = null

    private var btnPost: ImageView? = null
    /**
     * Last sign-in state from viewModel.signStatus; stays null until the first value is observed.
     */
    var isSign: Boolean? = null
    /**
     * Tab titles in pager order; indices 0 to 3 match clAll, clPick, clTravel and clQuestion, and
     * switchTab uses them to build tracking names.
     */
    private val channels = arrayOf("全部", "精华", "去旅行", "问答")
    /**
     * Index of the tab currently shown; starts at 0 because tvAll is styled as selected in
     * initView.
     */
    private var mCurrentTabPos = 0
    /**
     * Empty when the fragment runs as the stand-alone detail page; otherwise it names the
     * embedding context, and several branches compare it against the empty string or "车友圈广场".
     */
    private var from = ""
    private lateinit var viewModel: PostsDetailViewModel
    /**
     * Time of the last accepted join or leave click, used for a 2000 ms throttle.
     */
    var lastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle leaves from empty, which selects the activity-scoped view model below.
        val bundle = arguments
        if (bundle != null) {
            // Prefixing with "" turns a missing "from" key into the text "null", which is not
            // empty, so only an explicit empty value or no bundle at all gives detail-page mode.
            from = "" + bundle.getString("from")
        }
        // In detail-page mode the view model is scoped to the activity, so the host activity reads
        // the same forum id and data. Otherwise each fragment instance gets its own.
        viewModel = if (from.isEmpty()) {
            ViewModelProvider(requireActivity()).get(PostsDetailViewModel::class.java)
        } else {
            ViewModelProvider(this).get(PostsDetailViewModel::class.java)
        }
        arguments?.let {
            // An empty or missing forum id leaves whatever id the view model already holds, which
            // matters when it is shared with the activity.
            if (it.getString("mForumId", "") != "") {
                viewModel.mForumId = it.getString("mForumId")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated and wired only on the first call. Later calls reuse it, so the
        // observers and listeners in initView are registered once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_posts_detail_list, null)
            initView()
        } else {
            // A reused root may still be attached to its previous container, and a view cannot be
            // added to a second parent, so it is detached first.
            val viewParent = rootView?.parent
            (viewParent as ViewGroup?)?.removeView(rootView)
        }
        return rootView
    }

    private fun initView() {
        tvPostName = rootView?.findViewById(R.id.tvPostName)
        tvMaster = rootView?.findViewById(R.id.tvMaster)
        ivJoin = rootView?.findViewById(R.id.ivJoin)
        llJoin = rootView?.findViewById(R.id.llJoin)
        tvJoin = rootView?.findViewById(R.id.tvJoin)
        rvMaster = rootView?.findViewById(R.id.rvMaster)
        tvCheck = rootView?.findViewById(R.id.tvCheck)
        btnPost = rootView?.findViewById(R.id.btnPost)
        clIndicator = rootView?.findViewById(R.id.clIndicator)
        viewPager = rootView?.findViewById(R.id.viewPager)
        scrollerLayout = rootView?.findViewById(R.id.scrollerLayout)
        tvType = rootView?.findViewById(R.id.tvType)
        ivType = rootView?.findViewById(R.id.ivType)

        clAll = rootView?.findViewById(R.id.clAll)
        clPick = rootView?.findViewById(R.id.clPick)
        clTravel = rootView?.findViewById(R.id.clTravel)
        clQuestion = rootView?.findViewById(R.id.clQuestion)

        tvAll = rootView?.findViewById(R.id.tvAll)
        tvPick = rootView?.findViewById(R.id.tvPick)
        tvTravel = rootView?.findViewById(R.id.tvTravel)
        tvQuestion = rootView?.findViewById(R.id.tvQuestion)
        indicatorAll = rootView?.findViewById(R.id.indicatorAll)
        indicatorPick = rootView?.findViewById(R.id.indicatorPick)
        indicatorTravel = rootView?.findViewById(R.id.indicatorTravel)
        indicatorQuestion = rootView?.findViewById(R.id.indicatorQuestion)
        // mIsScrollToTop feeds isScrollToTop for HomeRelativeLayout, and it is true only at
        // scrollY 0.
        scrollerLayout?.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            mIsScrollToTop = scrollY == 0
            if (from.isEmpty()) {
                val activity = activity
                // Past offY (113 dp) the host activity shows its title bar, and below it hides the
                // bar. At exactly offY neither branch runs, so the previous state stays.
                if (scrollY > offY && activity is PostsDetailActivity) {
                    activity.setTitleVisibility(true)
                } else if (scrollY < offY && activity is PostsDetailActivity) {
                    activity.setTitleVisibility(false)
                }
            }
            // Past offY1 (130 dp) the pager gets the rounded white drawable; below it the
            // background is plain white. As above, exactly offY1 changes nothing.
            if (scrollY > offY1) {
                viewPager?.background = Res.getDrawable(R.drawable.shape_16_white)
            } else if (scrollY < offY1) {
                viewPager?.setBackgroundColor(Res.getColor(cn.com.fentara.android.browser.R.color.white))
            }
        }
        // Shows the cached name at once; the postsDetailModel observer replaces it when data
        // arrives.
        tvPostName?.text = viewModel.mForumName
        tvJoin?.setOnClickListener(this)
        tvCheck?.setOnClickListener(this)
        tvMaster?.setOnClickListener(this)
        btnPost?.setOnClickListener(this)
        viewPager?.setHeightIntercept(false)
        // Only the resumed page receives onResume. Each page gets its tab position, the mode
        // string and the current forum id as arguments.
        viewPager?.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                val fragment = PostsDetailPageFragment()
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putString("from", from)
                bundle.putString("forumId", viewModel.mForumId)
                fragment.arguments = bundle
                return fragment
            }

            override fun getCount(): Int {
                return if (channels.isNotEmpty()) channels.size else 0
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return if (channels.isNotEmpty()) channels[position] + "fragment" else null
            }

            // POSITION_NONE makes the adapter treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt rather than reused.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }
        viewPager?.offscreenPageLimit = 0
        // A swipe calls switchTab with isClick false, so the header is restyled without setting
        // the pager item a second time.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                switchTab(position, false)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        // Matches the selected style switchTab applies, since tab 0 is shown first.
        tvAll?.setTextSize(18f)
        tvAll?.paint?.isFakeBoldText = true

        tvType?.setOnClickListener(this)
        ivType?.setOnClickListener(this)
        clAll?.setOnClickListener(this)
        clPick?.setOnClickListener(this)
        clTravel?.setOnClickListener(this)
        clQuestion?.setOnClickListener(this)

        // The observer is bound to the activity's lifecycle, not the fragment's. Each emission is
        // forwarded to a NewBBSMainFragment parent so it can refresh its own sign-in display.
        viewModel.signStatus.observe(requireActivity()) { isSign ->
            this.isSign = isSign
            Log.d("签到问题", "onViewCreated--->签到: $isSign")
            Log.d("签到问题", "onViewCreated--->parentFragment: " + (parentFragment is NewBBSMainFragment))
            val parentFragment = parentFragment
            if (parentFragment is NewBBSMainFragment) {
                parentFragment.checkSign()
            }
        }

        // Stores the forum icon in bgPic, updates the name only when the server sends a non-empty
        // one, and fills the moderator row.
        viewModel.postsDetailModel.observe(requireActivity()) {
            bgPic = it.icon
            if (!TextUtils.isEmpty(it.name)) {
                tvPostName?.text = it.name
                viewModel.mForumName = it.name
            }
            // With no admins, tvMaster shows the apply prompt, and onClick compares against that
            // exact text.
            if (it.admins.isEmpty()) {
                tvMaster?.text = "暂无版主,立即申请"
            } else {
                tvMaster?.text = "版主："
                // A new adapter is created on every emission with admins, replacing the previous
                // one.
                masterAdapter = MasterAdapter()
                Recyclers.initRecyclerHorizontaLLinear(rvMaster)
                rvMaster?.adapter = (masterAdapter)
                masterAdapter?.setNewInstance(viewModel.postsDetailModel.value?.admins)
            }
        }
        // Embedded in NewBBSMainFragment, the button starts with the "已加入*天" placeholder. onClick
        // treats that text as "status unknown", so a tap asks for a refresh instead of leaving.
        if (parentFragment is NewBBSMainFragment) {
            tvJoin?.setTextColor(Color.parseColor("#30FFFFFF"))
            ivJoin?.visibility = View.GONE
            llJoin?.background = Res.getDrawable(R.drawable.posts_detail_tv_join_white)
            tvJoin?.text = "已加入*天"
            if (llJoin?.background != null) {
                // An alpha of 33 out of 255 dims the join button until a join result arrives and
                // restores it to 255. mutate keeps the change off other views that share the same
                // drawable.
                llJoin?.background?.mutate()?.alpha = 33
            }
        } else {
            tvJoin?.setTextColor(Color.parseColor("#30FFFFFF"))
            if (llJoin?.background != null) {
                llJoin?.background?.mutate()?.alpha = 33
            }
            if (ivJoin?.background != null) {
                ivJoin?.background?.mutate()?.alpha = 33
            }
        }
        // Embedded pages treat the join status as known from the start; the detail page waits for
        // the first postDetailJoinModel emission.
        if (from.isNotEmpty()) {
            getJoinStatus = true
        }
        // Every join-status result restores full opacity and then chooses between the joined-days
        // label and the "加入" button.
        viewModel.postDetailJoinModel.observe(requireActivity()) {
            if (from.isEmpty()) {
                getJoinStatus = true
            }
            tvJoin?.setTextColor(Color.parseColor("#FFFFFF"))
            if (llJoin?.background != null) {
                llJoin?.background?.mutate()?.alpha = 255
            }
            if (ivJoin?.background != null) {
                ivJoin?.background?.mutate()?.alpha = 255
            }
            // Counts as joined only when the joined record has a non-zero join time and its fid
            // matches this forum's id as text; a record for another forum falls through to the
            // not-joined branch.
            if (it?.joined != null && (it.joined).since != 0L && (it.joined).fid.toString() == viewModel.mForumId) {
                val since = it.joined.since
                ivJoin?.visibility = View.GONE
                llJoin?.background = Res.getDrawable(R.drawable.posts_detail_tv_join_white)
                // Despite its name, sinceDay holds elapsed seconds, because since is in
                // milliseconds.
                val sinceDay = (System.currentTimeMillis() - since) / 1000
                // Under 24 hours, the label shows day 1 if the join happened today and day 2 if it
                // crossed midnight.
                if (sinceDay < 24 * 60 * 60) {
                    if (TimeUtils.isToday(since)) {
                        tvJoin?.text = "已加入1天"
                    } else {
                        tvJoin?.text = "已加入2天"
                    }
                } else {
                    // Rounds up to whole days. For example, 90000 s gives 90000 / 86400 = 1 with
                    // 3600 left over, so the label reads 2 days.
                    var temp = sinceDay / (24 * 60 * 60)
                    if (sinceDay % (24 * 60 * 60) > 0) {
                        temp += 1
                    }
                    tvJoin?.text = "已加入${temp}天"
                }
            } else {
                // Embedded in NewBBSMainFragment, a not-joined result leaves the button as it is;
                // only the detail page shows the green "加入" button.
                if (parentFragment is NewBBSMainFragment) {
                } else {
                    ivJoin?.visibility = View.VISIBLE
                    llJoin?.background = Res.getDrawable(R.drawable.green_price_bg)
                    tvJoin?.text = "加入"
                }
            }
            // A server isSigned of 1 means signed in; any other non-null value posts false. A null
            // value leaves signStatus unchanged.
            it?.isSigned?.let { signStatus ->
                viewModel.signStatus.value = signStatus == 1
            }
        }
        viewModel.getLivePermission()
        // Only this embedding mode loads forum data from here; other modes rely on a loadData call
        // made elsewhere.
        if (from == "车友圈广场") {
            viewModel.loadData()
        }
    }

    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            // While the label is still the placeholder, or no join status has arrived yet, a tap
            // requests a fresh status with joinStatus(true) instead of joining or leaving.
            R.id.llJoin, R.id.tvJoin -> if (("${tvJoin?.text}".contains("已加入*天") || !getJoinStatus)) {
                ToastUtils.show("正在刷新,请稍后再试")
                viewModel.joinStatus(true)
            } else {
                // Any label other than "加入" means joined, so a tap offers the leave popup.
                if ("${tvJoin?.text}" != "加入") {
                    // Taps closer than 2000 ms to the last accepted one only show a "refreshing"
                    // toast.
                    if (System.currentTimeMillis() - lastClickTime > 2000) {
                        lastClickTime = System.currentTimeMillis()
                        if (from.isEmpty()) {
                            trackElementClick("取消加入车友圈")
                        }
                        // The popup needs a live activity, so nothing is shown when the context is
                        // missing or the activity is finishing.
                        val activity = context
                        if (activity != null && activity is Activity) {
                            if (!activity.isFinishing) {
                                XPopup.Builder(activity)
                                        .shadowBgColor(Integer.MIN_VALUE)
                                        .asCustom(viewModel.mForumId?.toInt()?.let { it1 -> SignOutBBSPopupView(activity, it1) })
                                        .show()
                            }
                        }
                    } else {
                        ToastUtils.show("正在刷新,请稍后再试")

                    }
                } else {
                    // Joining is throttled the same way. joinForum runs before the login check,
                    // and the "joining" toast appears only for a logged-in user.
                    if (System.currentTimeMillis() - lastClickTime > 2000) {
                        lastClickTime = System.currentTimeMillis()
                        if (from.isEmpty()) {
                            trackElementClick("加入车友圈")
                        }

                        viewModel.joinForum(true)
                        if (AccountUtils.isLogin()) {
                            ToastUtils.show("正在加入...")
                        }

                    } else {
                        ToastUtils.show("正在刷新,请稍后再试")
                    }
                }
            }
            // Sends a tracking event only in detail-page mode, then asks the view model for the
            // users who have signed in.
            R.id.tvCheck -> {
                if (from.isEmpty()) {
                    trackElementClick("查看已签到网友")
                }
                viewModel.checkSignedFriend()
            }
            R.id.tvMaster -> {
                // Only acts when the moderator row shows the apply prompt. A row that lists
                // moderators does nothing on tap.
                if ("" + tvMaster?.text == "暂无版主,立即申请") {
                    val bundle_ = Bundle()
                    // The id passed to PostsActivity depends on whether the build is a debug
                    // environment.
                    if (Env.isDebug) {
                        bundle_.putString("id", "5037173")
                    } else {
                        bundle_.putString("id", "22317205")
                    }
                    IntentUtils.startActivity(requireActivity(), PostsActivity::class.java, bundle_)
                }
            }
            R.id.clAll -> {
                switchTab(0, true)
            }
            R.id.clPick -> {
                switchTab(1, true)
            }
            R.id.clTravel -> {
                switchTab(2, true)
            }
            R.id.clQuestion -> {
                switchTab(3, true)
            }
            // The text and the icon toggle the sort order together, throttled to one change per
            // 500 ms.
            R.id.tvType, R.id.ivType -> {
                if (System.currentTimeMillis() - lastTime > 500) {
                    lastTime = System.currentTimeMillis()
                    // The label is the single source of the sort order: getOrderBy maps the same
                    // text to "replyat" or "postat".
                    if ("" + tvType?.text == newReply) {
                        tvType?.text = newPost
                        if (from.isEmpty()) {
                            trackElementClick(newPost)
                        }
                    } else {
                        tvType?.text = newReply
                        if (from.isEmpty()) {
                            trackElementClick(newReply)
                        }
                    }
                    // Event type 204 is posted after every sort change so that subscribers can
                    // reload with the new order.
                    EventBus.getDefault().post(BBSEvent(204))
                }
            }
            // The checks run in order (network, login, then account binding) and each one stops at
            // the first failure. Only a user who passes all three reaches the post editor for this
            // forum.
            R.id.btnPost -> {
                val application = ContextHelper.getApplication()
                if (!NetworkUtils.isNetworkAvailable(application)) {
                    ToastUtils.show(application, getString(com.pc.livelibrary.R.string.network_unavailable), 0)
                    return
                }
                //是否登录
                if (!AccountUtils.isLogin()) {
                    IntentUtils.startLoginActivity(ContextHelper.currentActivity(), null)
                    return
                }
                // An hadBind value of 0 sends the user to BbsValidateActivity instead of the
                // editor.
                if (LibEnv.hadBind == 0) {
                    IntentUtils.startActivity(ContextHelper.currentActivity(), BbsValidateActivity::class.java, null)
                    return
                }
                Mofang.onExtEvent(ContextHelper.getApplication(), LibConfig.POST_FORUM_POST, "event", null, 0, null, null, null)
                BbsUITools.startPostSendActivity(ContextHelper.currentActivity(), viewModel.mForumId, viewModel.mForumName, 0, null, null, null, null, null, null, 0)
            }
        }

    }

    /**
     * Reloads the forum header via loadData(true) and broadcasts a RefreshEvent with the current
     * tab and forum id, so the matching page can refresh its list.
     */
    fun onRefresh() {
        viewModel.loadData(true)
        EventBus.getDefault().post(RefreshEvent(mCurrentTabPos, viewModel.mForumId))
    }

    /**
     * After 400 ms the pull-to-refresh indicator is closed on whichever container hosts this
     * fragment: a PostsDetailActivity first, otherwise a NewBBSMainFragment parent. The success
     * toast is shown at once.
     */
    fun stopRefresh(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.show("刷新成功")
        }
        ContextHelper.runOnUiThreadDelay({
            try {
                val activity: Activity? = activity
                val parentFragment = parentFragment
                // The delayed block may run after the fragment is detached, so it checks activity
                // and isAttach before touching the host. Any exception is logged.
                if (activity != null && isAttach) {
                    if (activity is PostsDetailActivity) {
                        activity.stopRefresh()
                    } else if (parentFragment is NewBBSMainFragment) {
                        parentFragment.stopRefresh()
                    }
                }
            } catch (e: Exception) {
                Log.e("FFB-->", "车友圈详情页停止刷新$e")
            }
        }, 400)
    }

    /**
     * Sends a logged-out user to LoginActivity; otherwise passes the current activity to
     * viewModel.sign. Without an activity, nothing happens in either case.
     */
    fun sign() {
        //签到
        if (!AccountUtils.isLogin()) {
            val activity = activity
            if (activity != null) {
                val bundle = Bundle()
                cn.com.fentara.android.browser.utils.IntentUtils.startLoginActivity(activity, LoginActivity::class.java, bundle)
            }
        } else {
            val activity = activity
            if (activity != null) viewModel.sign(activity)
        }
    }

    /**
     * Any label other than newReply, including an empty or unset one, maps to "postat".
     */
    fun getOrderBy(): String {
        return if (TextUtils.equals("" + tvType?.text, newReply)) "replyat" else "postat"
    }


    /**
     * Read by HomeRelativeLayout through ScrollTopListener; the value is updated by the scroller
     * listener in initView.
     */
    override fun isScrollToTop(): Boolean {
        return mIsScrollToTop
    }


    override fun onStart() {
        super.onStart()
        trackPageAppear()
    }

    override fun onResume() {
        super.onResume()
        // Embedded in NewBBSMainFragment, the join status is requested again on every resume, so a
        // change made on another screen shows up here.
        if (parentFragment is NewBBSMainFragment) {
            log("广场中onResume()中刷新加入状态")
            viewModel.joinStatus()
        }
    }

    override fun onStop() {
        super.onStop()
        trackPageDisAppear()
    }

    /*
   埋点pv
    */
    private fun trackPageAppear() {
        // The page key includes the forum id, so the appear and disappear events for different
        // forums are timed separately. Failures are logged and do not reach the lifecycle.
        try {
            DogCat.pageAppearInMillisByPageName("DalbeLiaCarCircleDetailView", "PostsDetailListFragment${viewModel.mForumId}", true)
        } catch (e: Exception) {
            Log.e("CarCircleDetailView", e.toString())
        }
    }

    /**
     * Sends the paired disappear event with the page name, forum name, forum id and join status
     * attached.
     */
    private fun trackPageDisAppear() {
        try {
            val attr = JSONObject()
            val pageName = if (from.isEmpty()) {
                "车友圈详情终端页"
            } else {
                "首页-已加入车友圈tab页"
            }
            // The status is taken from the button label, so the placeholder "已加入*天" is also
            // reported as joined.
            val tempStatus = if ("${tvJoin?.text}".contains("已加入")) {
                "已加入"
            } else {
                "未加入"
            }
            attr.put("dalbelia_page_name", pageName)
            attr.put("dalbelia_carcircle_name", viewModel.mForumName)
            attr.put("dalbelia_carcircle_id", viewModel.mForumId)
            attr.put("dalbelia_status", tempStatus)
            DogCat.pageDisAppearInMillisByPageName("DalbeLiaCarCircleDetailView", "PostsDetailListFragment${viewModel.mForumId}", true, attr)
        } catch (e: Exception) {
            Log.e("CarCircleDetailView", e.toString())
        }
    }


    //判断版头是否吸顶
    private var mIsScrollToTop = true
    /**
     * These thresholds are computed when the fragment is constructed, so ContextHelper must
     * already hold the application by then.
     */
    private var offY: Int = ScreenUtil.dipToPx(ContextHelper.getApplication(), 113)
    private var offY1: Int = ScreenUtil.dipToPx(ContextHelper.getApplication(), 130)
    /**
     * newReply and newPost are the two values of tvType; onClick and getOrderBy compare against
     * them.
     */
    private val newReply = "最新回复"
    private val newPost = "最新发表"
    var bgPic: String? = null
    var hasInitView = false
    /**
     * Stays false on the detail page until the first join-status result arrives; while it is
     * false, join taps only trigger a refresh.
     */
    private var getJoinStatus: Boolean = false
    /**
     * Time of the last accepted sort toggle, used for the 500 ms throttle.
     */
    private var lastTime: Long = 0

    /**
     * Subscribes during attach, so onEvent can receive BBSEvent posts before the view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //注册event
        registerEvent()
    }

    /**
     * Delivered on the main thread. Event 207 for this forum leaves it through
     * viewModel.joinForum(false); other types and other forums are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BBSEvent) {
        if (event.type == 207) {
            // A forum id that is not numeric would throw in toInt; a null id skips the comparison
            // entirely.
            if (viewModel.mForumId != null && event.bbsJoinedModel.fid == viewModel.mForumId?.toInt()) {
                viewModel.joinForum(false)
                ToastUtils.show("正在取消加入...")
            }
        }
    }


    /**
     * Restyles all four headers: the selected one gets 18 sp bold text and a visible indicator,
     * and the others get 16 sp regular text with the indicator hidden.
     */
    private fun switchTab(position: Int, isClick: Boolean) {
        // Selecting the current tab again does nothing, which also stops the pager's
        // onPageSelected from repeating the work after a click.
        if (mCurrentTabPos == position) return
        if (from.isEmpty()) {
            trackElementClick(channels[position] + "tab")
        }
        if (position == 0) {
            tvAll?.setTextSize(18f)
            tvAll?.paint?.isFakeBoldText = true
            indicatorAll?.visibility = View.VISIBLE
        } else {
            tvAll?.setTextSize(16f)
            tvAll?.paint?.isFakeBoldText = false
            indicatorAll?.visibility = View.GONE
        }
        if (position == 1) {
            tvPick?.setTextSize(18f)
            tvPick?.paint?.isFakeBoldText = true
            indicatorPick?.visibility = View.VISIBLE
        } else {
            tvPick?.setTextSize(16f)
            tvPick?.paint?.isFakeBoldText = false
            indicatorPick?.visibility = View.GONE
        }
        if (position == 2) {
            tvTravel?.setTextSize(18f)
            tvTravel?.paint?.isFakeBoldText = true
            indicatorTravel?.visibility = View.VISIBLE
        } else {
            tvTravel?.setTextSize(16f)
            tvTravel?.paint?.isFakeBoldText = false
            indicatorTravel?.visibility = View.GONE
        }
        if (position == 3) {
            tvQuestion?.setTextSize(18f)
            tvQuestion?.paint?.isFakeBoldText = true
            indicatorQuestion?.visibility = View.VISIBLE
        } else {
            tvQuestion?.setTextSize(16f)
            tvQuestion?.paint?.isFakeBoldText = false
            indicatorQuestion?.visibility = View.GONE
        }
        mCurrentTabPos = position
        // Only header clicks move the pager, with no animation; a swipe has already changed the
        // page.
        if (isClick) {
            viewPager?.setCurrentItem(position, false)
        }
    }
}
