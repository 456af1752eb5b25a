/*
 * Shows one forum board: it reads the forum id from the launching intent and asks the view model
 * to load the board. It then reacts to three LiveData streams: the load status switches the
 * loading and error views, the sign status sets the sign icon, and the board detail fills in the
 * title and a blurred header image. The board detail also attaches the post list fragment once and
 * records the visit once. Pull-to-refresh is passed on to that fragment, and a login event on
 * EventBus forces a reload. The activity registers with the bus in onCreate and unregisters in
 * onDestroy.
 */
package cn.com.fentara.android.browser.module.home.bbs

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ActivityPostsDetailBinding
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsService
import cn.com.fentara.android.bbs.browser.utils.ToastUtils
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.eventbus.PersonMainLoginEvent
import cn.com.fentara.android.browser.module.home.bbs.event.BBSEvent
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.Res
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 帖子详情列表
 */
class PostsDetailActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityPostsDetailBinding
    val viewModel: PostsDetailViewModel by viewModels()
    var fragment: PostsDetailListFragment? = null
    /**
     * Makes sure the visit is recorded at most once per activity instance, even though
     * postsDetailModel may emit many times.
     */
    var hasRecord = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the theme is in place before the window and views are
        // created.
        AppUtils.checkTheme(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPostsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).transparentNavigationBar().init()
        EventBus.getDefault().register(this)
        binding.idStatus.layoutParams?.apply {
            // Sizes the placeholder view to the status bar height so the content starts below the
            // transparent bar.
            height = Env.statusBarHeight
        }
        this.intent.extras?.let {
            viewModel.mForumId = it.getString("mForumId")
        }
        // On recreation the saved state is not used. A fresh copy of this screen is started with
        // the same forum id, and this instance finishes.
        if (savedInstanceState != null) {
            val mBundle = Bundle()
            mBundle.putString("mForumId", viewModel.mForumId)
            IntentUtils.startActivity(this, PostsDetailActivity::class.java, mBundle)
            finish()
        }
        //根据加载状态切换加载/异常布局
        viewModel.status.observe(this, Observer {
            // A board with a non-zero fid has already loaded, so later status values no longer
            // touch the loading and error layout. While fid is null or 0, the status is still
            // handled.
            if (viewModel.postsDetailModel.value?.fid != null && viewModel.postsDetailModel.value?.fid != 0) return@Observer
            if (it == null) {
                return@Observer
            }
            // Status 10 shows the white loading view, 11 hides it, and 20 or 0 shows an error. Any
            // other value is ignored.
            when (it) {
                10 -> {
                    binding.layoutEx.setWhiteMode()
                    binding.layoutEx.loading()
                }
                11 -> binding.layoutEx.loaded()
                20, 0 -> {
                    // Connectivity picks the error view: with no network the network error view is
                    // shown, otherwise the load-failed view.
                    if (!NetworkUtils.isNetworkAvailable(this)) {//没网
                        showErrorLayout(true)
                    } else {
                        showErrorLayout(false)
                    }
                }
                else -> {}
            }
        })
        binding.root.setRefreshListener {
            // Only a true refresh flag is passed on. Before the first board detail arrives,
            // fragment is null and nothing happens.
            if (it) {
                fragment?.onRefresh()
            }
        }
        //点击重试加载
        binding.layoutEx.setClickReLoadListener {
            viewModel.loadData()
        }
        //根据签到状态切换签到按钮图标
        viewModel.signStatus.observe(this){
            binding.ivSign.background = if (it) {
                Res.getDrawable(R.drawable.posts_detail_signed)
            } else {
                Res.getDrawable(R.drawable.posts_detail_sign)
            }
        }

        viewModel.postsDetailModel.observe(this) {
            //板块名称
            binding.tvTitle.text = it.name
            //根据头像做背景
            var pic = ""
            it.icon?.let {
                pic = if (it.contains("http")) it else "https:$it"
                // The catch only covers exceptions thrown while the request is being set up, and
                // falls back to the default image.
                try {
                    Glide.with(binding.ivPic)
                        .load(pic)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 5)))
                        .into(binding.ivPic)
                } catch (e: Exception) {
                    binding.ivPic.setImageResource(R.drawable.posts_detail_default)
                }
            }
            // Looking up the tag stops each new emission of the board detail from replacing the
            // list fragment.
            if (supportFragmentManager.findFragmentByTag("page_fragment") == null) {
                replaceFragment()
            }
            if (!hasRecord) {
                hasRecord = true
                // The visit is recorded 500 ms later on the main handler, using the cleaned-up
                // icon URL, or an empty string when there is no icon. BBSEvent(202) is posted only
                // after that record call.
                ContextHelper.gMainHandler.postDelayed({
                    if (!TextUtils.isEmpty(it.fid.toString())
                        && !TextUtils.isEmpty(it.name)
                    ) {
                        BbsService.recordVisite(
                            this@PostsDetailActivity,
                            it.fid.toString(),
                            it.name,
                            pic
                        )
                        EventBus.getDefault().post(BBSEvent(202))
                    }
                }, 500)

            }
        }
        //拉取帖子列表
        viewModel.loadData()

        binding.ivBack.setOnClickListener(this)
        binding.ivSign.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
    }

    /**
     * 停止刷新
     */
    fun stopRefresh() {
        // Ends the pull-to-refresh animation on the root view.
        binding.root.stopRefresh()
    }

    private fun showErrorLayout(isNetError: Boolean) {
        // Hides the loading state first, then shows the exception view and sets its error type.
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = View.VISIBLE
        if (isNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFailedException()
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    private fun replaceFragment() {
        // Any failure while building or committing the transaction is swallowed without a message.
        runCatching {
            val transaction = supportFragmentManager.beginTransaction()
            fragment = PostsDetailListFragment()
            transaction.replace(com.aliyun.demo.R.id.layout_content, fragment!!, "page_fragment").commit()
        }
    }

    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            //返回
            R.id.ivBack -> {
                finish()
            }
            //签到
            R.id.ivSign -> {
                trackElementClick("签到")
                // Signing needs a login. A user who is not logged in is sent to the login screen,
                // and the login event then reloads the board.
                if (!AccountUtils.isLogin()) {
                    IntentUtils.startLoginActivity(this, LoginActivity::class.java, null)
                } else {
                    viewModel.sign(this)
                }
            }
            R.id.ivSearch -> {
                trackElementClick("搜索")
                val bundle = Bundle()
                // Tells the search screen it was opened from a forum and passes the board name
                // from the view model.
                bundle.putBoolean("isBbsIn", true)
                bundle.putString("bbsName", viewModel.mForumName)
                bundle.putString("searchText", "请输入关键字")
                IntentUtils.startActivity(this, SearchAppActivity::class.java, bundle)
            }

        }
    }

    fun setTitleVisibility(visibility: Boolean){
        // GONE also removes the title from the layout, not only from view.
        binding.tvTitle.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEvent(login: PersonMainLoginEvent) {
        log("接收到登录event")
        // Reloads the board once login succeeds, passing true to loadData.
        viewModel.loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        ToastUtils.onActivityPaused()
        // Matches the register call in onCreate, so the bus stops holding and calling this
        // finished activity.
        EventBus.getDefault().unregister(this)
    }
}
