/*
 * Shows a community post's detail page and keeps it in step with the view model and with other
 * pages. State changes from the view model pick what the page shows: a video fragment or a regular
 * fragment in the container, a loading view, or a deleted or error view. One-shot view model
 * events become analytics calls, toasts and EventBus broadcasts. Follow broadcasts from elsewhere
 * flow back in through communityEvent. The companion start helpers pack the post id and display
 * options into intent extras.
 */
package cn.com.fentara.android.community.post.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.com.dalbelia.android.browser.databinding.ActivityNewPostDetailBinding
import cn.com.fentara.android.article.listen.ArticleListenFloatController
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.entity.asCommunityPostDetail
import cn.com.fentara.android.community.event.EventBusLifecycleObserver
import cn.com.fentara.android.community.event.EventData
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.util.TrackEventDurationLifecycleObserver
import cn.com.fentara.android.community.widget.OpenNotificationView
import com.velrelin.android.develop.sns.MFSnsShareService
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewPostDetailActivity : BaseActivity(), TrackEventDurationLifecycleObserver.TrackAction {
    private lateinit var binding: ActivityNewPostDetailBinding
    private lateinit var viewModel: NewPostDetailViewModel
    /**
     * The value is unique per live instance, for example "NewPostDetailActivity@12345678", so two
     * open detail pages still receive each other's follow broadcasts. Like and delete broadcasts
     * use the shared PAGE_ID instead, which never equals this value.
     */
    private val pageInstanceId = "$PAGE_ID@${System.identityHashCode(this)}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewPostDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeDetail.setOnClickListener {
            finish()
        }

        lifecycle.addObserver(EventBusLifecycleObserver(this))
        // This activity is handed over as the TrackAction, so the measured visit duration arrives
        // in track below.
        lifecycle.addObserver(TrackEventDurationLifecycleObserver(this))

        viewModel = ViewModelProvider(this)[NewPostDetailViewModel::class.java]
        // The block receives detailStatus and isVideoDetail together, so each branch below judges
        // a consistent pair.
        viewModel.viewState.observeState(
            this,
            NewPostDetailUiState::detailStatus, NewPostDetailUiState::isVideoDetail
        ) { detailStatus, isVideo ->
            if (detailStatus in setOf(DetailStatus.DetailLoaded, DetailStatus.DetailPreLoad)) {
                // The listen float controller is told whether the page is video only once content
                // exists, either preloaded or fully loaded.
                ArticleListenFloatController.updateActivityBlockedState(this, isVideo)
            }

            if (detailStatus == DetailStatus.DetailLoaded) {
                // This runs on every emission with DetailLoaded. The root view is held weakly so
                // the counter data does not keep the view hierarchy alive, and onDestroy hands the
                // same object to onPageOut.
                IntegrationViewModel.onPageIn(
                    viewModel.integrationCounterData.apply {
                        rootView = WeakReference(binding.root)
                    }
                )
            }

            // Every status other than loaded or preloaded shows the exception view. The spinner
            // appears only for DetailLoading, so Deleted and Error hide it and the blocks below
            // fill in their own text.
            if (detailStatus !in setOf(DetailStatus.DetailLoaded, DetailStatus.DetailPreLoad)) {
                binding.exceptionView.visibility = View.VISIBLE
                binding.detailLoading.visibility =
                    if (detailStatus == DetailStatus.DetailLoading) View.VISIBLE else View.GONE
            } else {
                binding.exceptionView.visibility = View.GONE
                // 根据类型显示容器
                supportFragmentManager.beginTransaction().also {
                    if (isVideo) {
                        if (supportFragmentManager.findFragmentByTag("PostDetailVideoFragment") == null) {
                            it.replace(com.pc.utils.R.id.container, PostDetailVideoFragment(), "PostDetailVideoFragment")
                        }
                    } else {
                        if (supportFragmentManager.findFragmentByTag("PostDetailFragment") == null) {
                            it.replace(com.pc.utils.R.id.container, PostDetailFragment(), "PostDetailFragment")
                        }
                    }
                }.commit()
            }

            // Deleted removes whichever detail fragments exist and hides the container. It then
            // fills the title, text and error icon with the not-found message.
            if (detailStatus == DetailStatus.DetailDeleted) {
                supportFragmentManager.beginTransaction().also {
                    val videoFragment =
                        supportFragmentManager.findFragmentByTag("PostDetailVideoFragment")
                    val commonFragment =
                        supportFragmentManager.findFragmentByTag("PostDetailFragment")
                    if (videoFragment != null) it.remove(videoFragment)
                    if (commonFragment != null) it.remove(commonFragment)
                }.commit()

                binding.container.visibility = View.GONE
                binding.exceptionTitle.visibility = View.VISIBLE
                binding.exceptionTitle.text = "抱歉，作品不见了"
                binding.exceptionContent.visibility = View.VISIBLE
                binding.exceptionContent.text = "因作品正在审核中或已被删除的原因，目前无法观看，去看看其他作品吧~"
                binding.exceptionIcon.visibility = View.VISIBLE
                binding.exceptionIcon.setImageResource(cn.com.dalbelia.android.browser.R.drawable.img_error)
            }

            // Error also removes both fragments but leaves the container visible. It hides the
            // title and shows only the retry text with the empty icon.
            if (detailStatus == DetailStatus.DetailError) {
                supportFragmentManager.beginTransaction().also {
                    val videoFragment =
                        supportFragmentManager.findFragmentByTag("PostDetailVideoFragment")
                    val commonFragment =
                        supportFragmentManager.findFragmentByTag("PostDetailFragment")
                    if (videoFragment != null) it.remove(videoFragment)
                    if (commonFragment != null) it.remove(commonFragment)
                }.commit()

                binding.exceptionTitle.visibility = View.GONE
                binding.exceptionContent.visibility = View.VISIBLE
                binding.exceptionContent.text = "暂无内容，请退出刷新重试~"
                binding.exceptionIcon.visibility = View.VISIBLE
                binding.exceptionIcon.setImageResource(cn.com.fentara.video.R.drawable.img_empty)
            }
        }

        // Each event type is tested with its own if, so at most one branch matches a given event.
        viewModel.viewEvents.observerEvent(this) { event ->
            if (event is NewPostDetailTopicsEvent.CommentLike) {
                CommunitySensorHelper.contentLike(
                    event.commentId.toString(),
                    "评论", "动态详情页", event.like
                )
            }

            if (event is NewPostDetailTopicsEvent.PostLike) {
                CommunitySensorHelper.contentLike(
                    event.contentId.toString(),
                    "动态", "动态详情页", event.isLike
                )
                ToastUtils.showCenter(
                    if (event.isLike) "点赞成功" else "取消点赞", 0
                )
                // The broadcast lets other pages update their like count and state for this post.
                // It carries PAGE_ID, not pageInstanceId.
                EventBus.getDefault().post(
                    EventData.LikePost(
                        PAGE_ID,
                        event.contentId,
                        event.likeCount,
                        event.likeCountStr,
                        event.isLike
                    )
                )
            }

            // Nothing happens here on failure. On success the broadcast goes out before finish, so
            // list pages can drop the post.
            if (event is NewPostDetailTopicsEvent.PostDelete) {
                if (event.result) {
                    EventBus.getDefault().post(
                        EventData.DeletePost(PAGE_ID, event.contentId)
                    )
                    ToastUtils.showCenter("删除成功", 0)
                    finish()
                }
            }

            if (event is NewPostDetailTopicsEvent.CommentDelete) {
                // Analytics are recorded for both outcomes with the result flag, while the toast
                // appears only on success.
                CommunitySensorHelper.contentDelete(
                    event.commentId.toString(),
                    "动态详情页", event.result
                )

                if (event.result) {
                    ToastUtils.showCenter("删除成功", 0)
                }
            }

            if (event is NewPostDetailTopicsEvent.AddComment) {
                ToastUtils.showCenter("评论发布成功", 0)

                // The participation info is refreshed right away. The notification prompt appears
                // 500 ms later on whatever activity ContextHelper reports as current then, which
                // may no longer be this one.
                viewModel.getTodayTalkTakePartInfo()
                Handler(Looper.getMainLooper()).postDelayed({
                    OpenNotificationView.showPop(ContextHelper.currentActivity())
                }, 500)
            }

            if (event is NewPostDetailTopicsEvent.FocusUser) {
                CommunitySensorHelper.dalbeLiaFollow(
                    event.userId,
                    event.userName,
                    "用户", "动态详情页", event.newFocus, event.isSuccess
                )

                if (event.isSuccess) {
                    if (event.newFocus) {
                        ToastUtils.showCenter("关注成功", 0)
                    } else {
                        ToastUtils.showCenter("取消关注", 0)
                    }

                    // The user id arrives as a string and is broadcast only if it parses, for
                    // example "1024" becomes 1024L. A non-numeric id skips the broadcast, although
                    // the toast and analytics have already run.
                    event.userId.toLongOrNull()?.let { id ->
                        EventBus.getDefault().post(EventData.FollowUser(
                            pageInstanceId, id, event.newFocus
                        ))
                    }
                }
            }

            if (event is NewPostDetailTopicsEvent.ShowToast) {
                ToastUtils.showCenter(event.toast, 0)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to both the login and share services, so their callbacks can
        // complete after returning from an external app.
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data)
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun communityEvent(events: EventData) {
        // Follow events this page posts itself carry pageInstanceId, so they are dropped here;
        // otherwise the follow broadcast sent below would come back and re-apply the same change.
        if (events.eventId == pageInstanceId) return

        // Only follow changes are acted on here; other EventData types reach this method and are
        // ignored. The view model updates the follow state for that user id.
        if (events is EventData.FollowUser) {
            val id = events.id
            val follow = events.follow
            viewModel.updateUserFocus(id, follow)
        }
    }

    override fun track(eventDuration: Long) {
        (viewModel.viewState.value).apply {
            CommunitySensorHelper.dalbeLiaCommunityPostView(
                postId.toString(),
                postType, title,
                if (isVideoDetail) null else imageEntities.size,
                videoDuration?.div(1000)?.toString(),
                userId, userName,
                viewModel.sourcePage,
                eventDuration
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same integrationCounterData instance given to onPageIn on load is passed out here.
        IntegrationViewModel.onPageOut(viewModel.integrationCounterData)
    }

    companion object {
        /**
         * This value is shared by all instances and tags the like and delete broadcasts this page
         * sends.
         */
        private const val PAGE_ID = "NewPostDetailActivity"
        const val EXTRA_POST_ID = "extra_post_id"
        const val EXTRA_COMMENT_ID = "extra_comment_id"
        const val EXTRA_PRELOAD_CONTENT = "extra_preload_content"
        const val EXTRA_JUMP_COMMENT = "extra_jump_comment"
        const val EXTRA_SOURCE_PAGE = "extra_source_page"
        const val EXTRA_TYPE = "type"
        const val EXTRA_IS_VIDEO = "extra_is_video"

        /**
         * JvmOverloads generates Java overloads for the default parameters. A null commentId is
         * still put into the bundle as an explicit null entry.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            postId: Long,
            sourcePage: String = "其他",
            jumpComment: Boolean = false,
            commentId: Long? = null,
            isVideo: Boolean = false
        ) {
            val intent = Intent(context, NewPostDetailActivity::class.java)
            intent.putExtras(
                bundleOf(
                    EXTRA_POST_ID to postId,
                    EXTRA_COMMENT_ID to commentId,
                    EXTRA_JUMP_COMMENT to jumpComment,
                    EXTRA_IS_VIDEO to isVideo,
                    EXTRA_SOURCE_PAGE to sourcePage
                )
            )
            context.startActivity(intent)
        }

        /**
         * The recommend response is converted first and its postId becomes the post id extra.
         * bundleOf throws IllegalArgumentException if the converted object is not a type a Bundle
         * can hold.
         */
        @JvmStatic
        @JvmOverloads
        fun startWithPreload(
            context: Context,
            response: SquareRecommendResponse,
            jumpComment: Boolean = false,
            sourcePage: String = "其他",
            isVideo: Boolean = false
        ) {
            // No comment id is passed on this path, unlike start.
            val preloadContent = response.asCommunityPostDetail()
            val intent = Intent(context, NewPostDetailActivity::class.java)
            intent.putExtras(
                bundleOf(
                    EXTRA_POST_ID to preloadContent.postId,
                    EXTRA_PRELOAD_CONTENT to preloadContent,
                    EXTRA_JUMP_COMMENT to jumpComment,
                    EXTRA_IS_VIDEO to isVideo,
                    EXTRA_SOURCE_PAGE to sourcePage
                )
            )
            context.startActivity(intent)
        }
    }
}
