/*
 * Shows one hot topic's detail page: the topic body, a paged comment list inside a sticky scroll
 * layout, a share-as-image action, and comment writing, liking, copying and reporting. onCreate
 * reads the topic id, source and toCommentList extras, wires every view in bind, then asks
 * HotPointDetailViewModel for the detail. The viewState observer binds a loaded topic and requests
 * comment page 1; the commentViewState observer then swaps list data and footers each time a
 * comment page finishes. Observers, listeners and click handlers all read the current topic from
 * viewModel.viewState, and they share pageNo, sort and refreshCommentsAfterWriteComment on the
 * view model.
 */
package cn.com.fentara.android.browser.module.home.hotpoint

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ActivityHotPointDetailBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.module.home.hotpoint.adapter.HotPointCommentAdapter
import cn.com.fentara.android.browser.module.home.hotpoint.utils.HotPointSensorHelper
import cn.com.fentara.android.browser.module.home.hotpoint.utils.RecommendHotPointUtils
import cn.com.fentara.android.browser.module.home.hotpoint.widget.HotPointCommentHeaderView
import cn.com.fentara.android.browser.module.home.hotpoint.widget.HotPointSharePostView
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.comment.bean.NewCommentBean
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity
import cn.com.fentara.android.community.share.ShareModule
import cn.com.fentara.android.community.share.bean.ShareBean
import cn.com.fentara.android.community.share.bean.ShareListFinal
import cn.com.fentara.android.community.share.bean.ShareTargetBean
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.widget.dialog.CommunityBottomActionDialog
import cn.com.fentara.android.view.CommentWriteView
import cn.com.fentara.android.view.LoadingFootView
import cn.com.fentara.android.view.NoCommentFooter
import cn.com.fentara.android.view.NoMoreFooter
import cn.com.fentara.android.viewmodel.ArticleViewModel
import com.aliyun.svideo.common.utils.pcutils.DialogUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrelin.android.develop.sns.MFSnsShareService
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import java.lang.ref.WeakReference

/**
 * Expects the extras written by start; without them onCreate falls back to id 0, an empty source
 * and no scroll to the comments.
 */
class HotPointDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityHotPointDetailBinding

    /**
     * Topic being shown. It starts as the "id" extra and is overwritten with nextTopicId when the
     * next-topic view is tapped, so any later loadDetail(id) call uses the new topic.
     */
    private var id = 0L

    /**
     * Passed unchanged to both page-exposure sensor calls in onResume and onPause.
     */
    private var source = ""

    /**
     * One-shot flag: the first comment load that finishes scrolls to the comment header and clears
     * it, so later pages and reloads do not jump.
     */
    private var toCommentList = false

    companion object {

        @JvmStatic
        fun start(context: Context, id: Long, toCommentList: Boolean = false, source: String = "首页-热榜") {
            context.startActivity(Intent(context, HotPointDetailActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("toCommentList", toCommentList)
                    .putExtra("dalbelia_source", source))
            // Runs right after startActivity returns, not when the page is actually shown.
            RecommendHotPointUtils.clearLaunchCount()
        }
    }

    /**
     * The viewModels delegate keeps this instance across configuration changes. onCreate still
     * calls loadDetail again after a recreate.
     */
    private val viewModel: HotPointDetailViewModel by viewModels()

    private var bottomActionDialog: CommunityBottomActionDialog? = null

    private var mShareModule: ShareModule? = null

    private var postShareView: HotPointSharePostView? = null

    /**
     * The result callback is empty, so returning from login does not retry the like or comment
     * that triggered it; the user has to tap again.
     */
    private val loginLauncher = registerForActivityResult(LoginActivity.LoginResultContract()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //取出id
        id = intent.getLongExtra("id", 0L)

        source = intent.getStringExtra("dalbelia_source") ?: ""

        toCommentList = intent.getBooleanExtra("toCommentList", false)
        // The binding must exist before bind runs, because bind, both observers and the helper
        // methods all reach views through it. loadDetail is called only after bind has registered
        // the observers.
        binding = ActivityHotPointDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        bind(binding)
        viewModel.loadDetail(id)
    }

    fun bind(viewBinding: ActivityHotPointDetailBinding) {
        //状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor("#FFFFFF")
                .fullScreen(false)
                .init()
        val topLayoutParams = viewBinding.topCl.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the top bar down by the status bar height so it does not sit under the status
        // bar.
        topLayoutParams.topMargin = Res.getStatusBarHeight()
        //返回
        viewBinding.backIv.setOnClickListener {
            finish()
        }
        //评论列表
        val commentRv = viewBinding.commentRv
        commentRv.layoutManager = LinearLayoutManager(this)
        val mAdapter = HotPointCommentAdapter()
        commentRv.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        commentRv.adapter = mAdapter
        // Positions outside adapter.data and rows that are not NewCommentBean are ignored. A like
        // on an already supported comment (supported == 1) only shows a toast. Otherwise
        // likeComment gets the row position, and that same position comes back through
        // likePositionUpdateLiveData to refresh the row. A logged-out user is sent to login
        // instead.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (position < 0 || position >= mAdapter.data.size) return@setOnItemChildClickListener
            val item = mAdapter.data[position] as MultiItemEntity
            if (item !is NewCommentBean) return@setOnItemChildClickListener
            when {
                view.id == cn.com.dalbelia.android.browser.R.id.likeContainer -> {
                    if (AccountUtils.isLogin()) {
                        if (item.supported == 1) {
                            ToastUtils.show("已成功点赞，请勿重复")
                        } else {
                            viewModel.likeComment(item.id, position)
                        }
                    } else {
                        loginLauncher.launch(null)
                    }
                }
                view.id == cn.com.dalbelia.android.browser.R.id.commentAvatarIv -> {
                    CommunityContentUtils.toPersonPage(this, item.userId)
                }
                view.id == cn.com.dalbelia.android.browser.R.id.commentUserNameTv -> {
                    CommunityContentUtils.toPersonPage(this, item.userId)
                }
            }
        }
        // Consumes any long-press on an in-range row, even when the row is not a comment; only
        // out-of-range positions return false.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            if (position in 0..<mAdapter.data.size) {
                val item = mAdapter.data[position] as MultiItemEntity
                if (item is NewCommentBean) {
                    commentMore(item)
                }
                return@setOnItemLongClickListener true
            }
            false
        }
        //评论区排序
        viewBinding.commentHeaderView.callbacks = (object : HotPointCommentHeaderView.Callbacks {
            // Tab index 0 maps to sort 2 and any other index to sort 1. Page 1 is then reloaded.
            // Nothing happens before the detail has loaded.
            override fun onSortSelected(index: Int) {
                val bean = viewModel.viewState.value?.hotPointDetail ?: return
                viewModel.sort = if (index == 0) 2 else 1
                viewModel.pageNo = 1
                viewModel.loadComments(bean.pubUrl, viewModel.pageNo)
            }
        })
        //下一个热点
        viewBinding.nextPointView.setOnClickListener {
            // id is replaced before loading so that the retry listener also targets the new topic.
            // The loaded branch of the viewState observer then resets comments to page 1 and
            // scrolls to the top.
            val bean = viewModel.viewState.value?.hotPointDetail ?: return@setOnClickListener
            id = bean.nextTopicId
            viewModel.loadDetail(id)
            HotPointSensorHelper.hotspotsDetailsClick(bean.nextTopicId.toString(), bean.nextTopicTitle, "下个热点")
        }
        //写评论点击
        viewBinding.sendCommentTv.setOnClickListener {
            showCommentWrite()
        }
        //底部评论数，滚动到评论区
        viewBinding.bottomCommentTv.setOnClickListener {
            viewBinding.scrollerLayout.scrollToChild(viewBinding.commentHeaderView)
        }
        //分享
        val ansyclickListener = View.OnClickListener {
            if (viewModel.viewState.value?.hotPointDetail == null) {
                return@OnClickListener
            }
            // The poster view is created on the first tap only. It is attached invisibly to the
            // content root at 375dp wide so it has a parent, and later taps rebind and reuse it.
            val postView: HotPointSharePostView = postShareView ?: HotPointSharePostView(this).also {
                postShareView = it
                //添加到内容布局中并隐藏
                findViewById<ViewGroup>(android.R.id.content).addView(it, ViewGroup.LayoutParams(Res.dp2px(375F), ViewGroup.LayoutParams.WRAP_CONTENT))
                it.visibility = View.INVISIBLE
            }
            //生成图片
            postView.apply {
                bindData(viewModel.viewState.value!!.hotPointDetail!!)
                // The width is exact and the height is AT_MOST a very large size, so the view
                // takes its full content height. For example, if dp2px(375F) returns 1125, the
                // bitmap below is 1125 pixels wide and exactly as tall as the measured content.
                measure(View.MeasureSpec.makeMeasureSpec(Res.dp2px(375F), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(Int.MAX_VALUE shr 1), View.MeasureSpec.AT_MOST))
                layout(0, 0, measuredWidth, measuredHeight)
                val bitmap: Bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                draw(canvas)
                if (mShareModule == null) {
                    mShareModule = ShareModule(context)
                }
                val bean = ShareBean()
                bean.content = viewModel.viewState.value?.hotPointDetail?.title
                // The bitmap is handed over with setBitmap after showShareView. The callback
                // reports the share with the topic id, or with this page's id if the detail has
                // gone.
                mShareModule?.showShareView(1, bean, ShareListFinal.TopPostPicShareList, ArrayList<ShareTargetBean>()) {
                    CommunitySensorHelper.contentShare(viewModel.viewState.value?.hotPointDetail?.id?.toString()
                            ?: id.toString(),
                            "热点",
                            "热点详情页",
                            CommunityContentUtils.getShareType(it))
                }
                mShareModule?.setBitmap(bitmap)
            }
        }
        viewBinding.bottomShareTv.setOnClickListener(ansyclickListener)
        viewBinding.shareTv.setOnClickListener(ansyclickListener)
        //滚动
        viewBinding.scrollerLayout.setOnVerticalScrollChangeListener { scrollView, scrollY, oldScrollY, scrollState ->
            if (scrollState != 0) {
                val canNext = commentRv.canScrollVertically(1)
                if (!canNext && !viewModel.commentNoMore) {
                    when (viewModel.commentViewState.value?.commentLoadStatus) {
                        //加载中
                        1 -> {

                        }

                        else -> {
                            if (isFinishing || isDestroyed) {
                                return@setOnVerticalScrollChangeListener
                            }
                            val bean = viewModel.viewState.value?.hotPointDetail
                            if (bean != null) {
                                viewModel.loadComments(bean.pubUrl, viewModel.pageNo + 1, 150L)
                            }
                        }
                    }
                }
            }
            // Becomes true once scrolling passes the bottom of the title view. For example, a
            // title at top 200 with height 60 flips the title bar at scrollY 260.
            scrollOverTitle = scrollY >= (viewBinding.detailView.titleView.top + viewBinding.detailView.titleView.height)
            setScrollOverTitleStatus()
        }
        //监听页面状态
        viewModel.viewState.observeState(this, HotPointDetailUiState::loadStatus, HotPointDetailUiState::hotPointDetail) { status, bean ->
            when (status) {
                //加载中
                1 -> {
                    setTitleBar(false)
                }

                //加载完成
                2 -> {
                    //设置标题状态
                    setTitleBar(false)
                    viewBinding.statusView.loaded()
                    if (bean != null) {
                        val integrationCounterData = viewModel.integrationCounterData
                        // Held weakly so the integration counter does not keep this view tree
                        // alive after the page is destroyed.
                        integrationCounterData.rootView = WeakReference(binding.root)
                        IntegrationViewModel.onPageIn(integrationCounterData)
                        viewBinding.detailView.bindData(bean)
                        viewBinding.focusView.bindData(bean.hotTopicFocusList)
                        viewBinding.serialsView.bindData(bean.hotTopicSerialGroupTagList)
                        setCommentCount(bean.commentCount)
                        // Each newly loaded topic restarts its comments at page 1 and scrolls back
                        // to the top. This is what makes the next-topic action show a fresh page.
                        viewModel.pageNo = 1
                        viewModel.loadComments(bean.pubUrl, viewModel.pageNo)
                        viewBinding.scrollerLayout.scrollTo(0, 0)
                    }
                }

                //加载失败
                4 -> {
                    //设置标题状态
                    setTitleBar(true)
                    // Hides the title and share button and shows the network error. The retry
                    // listener is set again on every failure.
                    viewBinding.statusView.setNetworkException()
                    // Retry reloads the id of the topic last requested on this page.
                    viewBinding.statusView.setClickReLoadListener {
                        viewBinding.statusView.loaded()
                        //重新请求
                        viewModel.loadDetail(id)
                    }
                }
            }
        }
        //监听评论状态
        viewModel.commentViewState.observeState(this, HotPointDetailCommentUiState::commentUpdateIndex, HotPointDetailCommentUiState::commentLoadStatus, HotPointDetailCommentUiState::commentTotal) { _, commentStatus, commentTotal ->
            when (commentStatus) {
                //加载中
                1 -> {
                    var canSetAdapterFootLoading = true
                    // tempPageNo is the page being requested, so this block only runs for a
                    // first-page load.
                    if (viewModel.tempPageNo == 1) {
                        //加载第一页时固定列表当前高度
                        if (viewBinding.commentRv.height > 0) {
                            // Pins the list to its current height while the data is cleared, so
                            // the scroll layout does not collapse and jump. The else branch
                            // restores WRAP_CONTENT when the load ends.
                            viewBinding.commentRv.layoutParams.height = viewBinding.commentRv.height
                            viewBinding.commentRv.requestLayout()
                        }
                        //当评论列表吸顶的时候给列表重置位置
                        if (viewBinding.scrollerLayout.currentStickyView == viewBinding.commentHeaderView) {
                            viewBinding.scrollerLayout.scrollToChild(viewBinding.commentHeaderView)
                        }
                        //在加载第一页时先清空list，如果是发表后刷新则不需要清空
                        if (viewModel.refreshCommentsAfterWriteComment) {
                            viewModel.refreshCommentsAfterWriteComment = false
                            //不设置空，达到无刷新效果
                            canSetAdapterFootLoading = false
                        } else {
                            mAdapter.setNewData(null)
                        }
                    }
                    if (canSetAdapterFootLoading) {
                        setAdapterFootLoading(mAdapter)
                    }
                }

                else -> {
                    //加载结束后，评论列表高度设置为包裹内容
                    viewBinding.commentRv.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    viewBinding.commentRv.requestLayout()
                    //刷新数据
                    mAdapter.setNewData(viewModel.commentList)
                    mAdapter.removeAllFooterView()
                    //没有评论
                    if (viewModel.commentList.isEmpty()) {
                        val noCommentFooter = NoCommentFooter(this)
                        noCommentFooter.setPadding(0, Res.dp2px(20F), 0, Res.dp2px(20F))
                        mAdapter.addFooterView(noCommentFooter)
                    }
                    //到底了
                    else if (viewModel.commentNoMore) {
                        val noMoreFooter = NoMoreFooter(this)
                        noMoreFooter.bindNoMore("没有更多了～")
                        noMoreFooter.setPadding(0, Res.dp2px(20F), 0, Res.dp2px(20F))
                        mAdapter.addFooterView(noMoreFooter)
                    }
                    // A zero total leaves the count taken from the detail in place.
                    if (commentTotal > 0) {
                        setCommentCount(commentTotal)
                    }
                    if (toCommentList) {
                        // Waits 50 ms so the list can re-layout with WRAP_CONTENT before scrolling
                        // to the header. The check inside skips this if the page is closing by
                        // then.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (isFinishing || isDestroyed) {
                                return@postDelayed
                            }
                            viewBinding.scrollerLayout.scrollToChild(viewBinding.commentHeaderView)
                            setScrollOverTitleStatus()
                        }, 50L)
                        toCommentList = false
                    }
                }
            }
        }
        // The value is the adapter position that was passed to likeComment.
        viewModel.likePositionUpdateLiveData.observe(this) {
            try {
                mAdapter.notifyItemChanged(it)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Only the failed state hides the title and share button; the back button always stays
     * visible.
     */
    private fun setTitleBar(onlyShowBackIv: Boolean) {
        //标题栏
        binding.apply {
            titleTv.visibility = if (onlyShowBackIv) View.GONE else View.VISIBLE
            shareTv.visibility = if (onlyShowBackIv) View.GONE else View.VISIBLE
        }
    }

    private fun setCommentCount(commentCount: Int) {
        // A count of zero or less shows the placeholder word instead of a number.
        binding.bottomCommentTv.text = if (commentCount > 0) "$commentCount" else "评论"
        binding.detailView.bindCommentCount(commentCount)
    }

    /**
     * Removes existing footers first, so at most one loading footer is shown. The footer gets a
     * transparent background and a larger bottom padding.
     */
    private fun setAdapterFootLoading(hotPointCommentAdapter: HotPointCommentAdapter) {
        hotPointCommentAdapter.removeAllFooterView()
        val loadingFootView = LoadingFootView(this)
        loadingFootView.setPadding(0, Res.dp2px(20F), 0, Res.dp2px(55F))
        loadingFootView.setBgColor(Color.parseColor("#00FFFFFF"))
        loadingFootView.setDefaultLottieFile()
        hotPointCommentAdapter.addFooterView(loadingFootView)
    }

    /**
     * Set by the scroll listener; true once the detail's title view has scrolled out of sight.
     */
    private var scrollOverTitle = false

    private fun setScrollOverTitleStatus() {
        // Past the title, the bar switches to the plain background and shows the topic title, or
        // the fixed text if no detail has loaded. Otherwise it shows the image background and the
        // fixed text.
        binding.bg.setImageResource(if (scrollOverTitle) R.drawable.shape_hot_point_detail_white_bg else R.drawable.img_hot_point_detail_bg)
        binding.titleTv.text = if (scrollOverTitle) (viewModel.viewState.value?.hotPointDetail?.title
                ?: "太平洋汽车热榜") else "太平洋汽车热榜"
        // The header gets an opaque background only while it is the stuck view; otherwise it uses
        // the same color with zero alpha.
        if (binding.scrollerLayout.currentStickyView == binding.commentHeaderView) {
            //置顶需要有背景
            binding.commentHeaderView.setBackgroundColor(Color.parseColor("#FFF3F5F8"))
        } else {
            binding.commentHeaderView.setBackgroundColor(Color.parseColor("#00F3F5F8"))
        }
    }

    /**
     * Dismisses any previous sheet first, so only one action sheet is open at a time.
     */
    private fun commentMore(comment: NewCommentBean) {
        bottomActionDialog?.dismiss()
        val bottomActionList = mutableListOf<CommunityBottomActionDialog.CommunityBottomAction>()
        bottomActionList.add(CommunityBottomActionDialog.CommunityBottomAction("复制", R.drawable.ic_bottom_action_copy) {
            doCopy(comment.content)
        })
        bottomActionList.add(CommunityBottomActionDialog.CommunityBottomAction("举报", R.drawable.ic_bottom_action_spam) {
            doReport()
        })
        bottomActionDialog = CommunityBottomActionDialog.newInstance(this, bottomActionList, 2)
        bottomActionDialog?.show()
    }

    private fun doReport() {
        DialogUtils.showReportDialog(this) { _, _ -> }
    }

    private fun doCopy(text: String) {
        // getSystemService may return null, and then the ?. call skips the copy while the toast is
        // still shown.
        val clipboardManager = ContextCompat.getSystemService(this, ClipboardManager::class.java)
        val clipData = ClipData.newPlainText("label", text)
        clipboardManager?.setPrimaryClip(clipData)
        ToastUtils.showCenter("复制成功", 0)
    }

    /**
     * Logged-out users are sent to login and no popup opens. On a successful post, comments reload
     * from page 1 with refreshCommentsAfterWriteComment set, so the old rows stay visible until
     * the new ones arrive. The comment sensor event is sent whether the post succeeded or failed.
     */
    private fun showCommentWrite() {
        if (!AccountUtils.isLogin()) {
            loginLauncher.launch(null)
            return
        }
        val bottomPopupView = CommentWriteView(this, null).also {
            it.setCommentWriteListener { replyContent, atUsers ->
                val bean = viewModel.viewState.value?.hotPointDetail
                if (bean != null) {
                    ArticleViewModel.sendComment(bean.pubUrl, bean.id.toString(), replyContent, "", "") { isSuccess, tipMsg ->
                        if (isSuccess) {
                            viewModel.pageNo = 1
                            viewModel.refreshCommentsAfterWriteComment = true
                            viewModel.loadComments(bean.pubUrl, viewModel.pageNo)
                            ToastUtils.show("评论发布成功")
                        } else {
                            ToastUtils.show(tipMsg)
                        }
                        CommunitySensorHelper.contentComment(bean.id.toString(),
                                "热点", "", "热点详情页", isSuccess, 0)
                    }
                }
            }
        }
        // true makes the popup move up with the keyboard and use the short 100 ms animation.
        showPopupView(bottomPopupView, true)
        val bean = viewModel.viewState.value?.hotPointDetail
        if (bean != null) {
            HotPointSensorHelper.hotspotsDetailsClick(bean.id.toString(), bean.title.toString(), "评论输入框点击")
        }
    }

    private fun showPopupView(view: BottomPopupView, isMoveToKeyboard: Boolean) {
        // The popup is destroyed on dismiss, so each showCommentWrite call builds a new
        // CommentWriteView.
        XPopup.Builder(this)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .borderRadius(0f)
                .animationDuration(if (isMoveToKeyboard) 100 else 400)
                .enableDrag(false)
                .moveUpToKeyboard(isMoveToKeyboard)
                .setPopupCallback(object : SimpleCallback() {})
                .asCustom(view)
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to the SNS login and share handlers, so flows they start from
        // this page can finish.
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data)
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // The page-in event sends an empty id and title. Only the page-out event in onPause
        // carries the loaded topic.
        HotPointSensorHelper.hotspotsDetailPageExposure(true, "", "", source)
    }

    override fun onPause() {
        super.onPause()
        // No page-out event is sent if the detail never loaded.
        val bean = viewModel.viewState.value?.hotPointDetail
        if (bean != null) {
            HotPointSensorHelper.hotspotsDetailPageExposure(false, bean.id.toString(), bean.title, source)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with onPageIn in the loaded branch, but it also runs when the detail never loaded.
        IntegrationViewModel.onPageOut(viewModel.integrationCounterData)
    }
}
