/*
 * A FrameLayout that shows a paged list of comments, a loading indicator and an empty-state text,
 * and relays item interactions to an outer CommentInteraction. Callers push PagingData through
 * submitComments, and both the adapter's data observer and its refresh load-state flow switch
 * which of the list, loading view, empty text and scroll container is visible. When a refresh
 * finishes, the first comment's total count is reported, the list scrolls to the top, and an id
 * stored beforehand through setAnimateCommentId triggers a one-time highlight on the matching
 * top-level or nested comment.
 */
package cn.com.dalbelia.android.browser.comment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.R
import cn.com.dalbelia.android.browser.comment.adapter.CommunityCommentAdapter
import cn.com.dalbelia.android.browser.comment.databinding.ViewCommentListBinding
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.AppUser
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.getLifecycleOwner

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class CommentListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), CommentInteraction {

    /**
     * The adapter gets this view as its CommentInteraction, so item clicks arrive here first and
     * are then relayed outward.
     */
    private val communityCommentAdapter = CommunityCommentAdapter(this)
    private val footerAdapter = FooterAdapter()
    /**
     * Every interaction override below forwards to this listener; while it is null those events
     * are dropped.
     */
    var commentInteraction: CommentInteraction? = null

    private val binding = ViewCommentListBinding.inflate(
        LayoutInflater.from(context), this@CommentListView
    )

    /**
     * Anchor id stored by setAnimateCommentId and read after the next finished refresh by
     * loadAnimateComment.
     */
    private var tempCommentId: Long? = null

    init {
        // Item changes, inserts and removals re-sync visibility and push the current items to
        // commentInteraction; moves are not overridden, so they do not trigger it.
        communityCommentAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateUi()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                updateUi()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateUi()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateUi()
            }
        })
        // Runs only if a lifecycle owner is found from the context. The flow reacts only when the
        // refresh state changes, and errors are filtered out, so a failed refresh leaves the
        // previous UI in place.
        context.getLifecycleOwner()?.lifecycleScope?.launchWhenCreated {
            communityCommentAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }
                .filter { it.refresh !is LoadState.Error }
                .collectLatest { loadStates ->
                    val currentList = communityCommentAdapter.snapshot()
                    val isEmptyList = currentList.isEmpty()
                    val isLoading = loadStates.refresh is LoadState.Loading
                    binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
                    binding.commentsRv.visibility =
                        if (!isLoading && !isEmptyList) View.VISIBLE else View.GONE
                    binding.emptyTv.visibility =
                        if (!isLoading && isEmptyList) View.VISIBLE else View.GONE
                    // The scroll container wraps the loading and empty views: while loading,
                    // loading and scroll are visible and the list is hidden; after loading 3 items
                    // only the list shows.
                    binding.scroll.visibility =
                        if (binding.loading.visibility == View.VISIBLE || binding.emptyTv.visibility == View.VISIBLE) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    if (!isLoading) {
                        // The total is read from the first item only; an empty list skips the
                        // update.
                        currentList.firstOrNull()?.allCommentCount?.let {
                            commentInteraction?.updateAllCommentCount(it)
                        }
                        // Posting defers the highlight and scroll until the RecyclerView has laid
                        // out the new items.
                        binding.commentsRv.post {
                            // 有锚点时，待 item 加载完毕后执行高亮动画
                            tempCommentId?.also {
                                loadAnimateComment()
                            }
                            // 刷新和首次加载都应该回到顶部
                            scrollToTop()
                        }
                    }
                }
        }
        binding.commentsRv.also { commentsRv ->
            commentsRv.layoutManager = LinearLayoutManager(context)
            commentsRv.adapter = communityCommentAdapter.withFooterAdapter(footerAdapter)
            // Without an item animator, item updates such as highlight or like changes are applied
            // without the default change animation.
            commentsRv.itemAnimator = null
            // Dividers use comment_divider_color; updateUi invalidates decorations so they are
            // redrawn after data changes.
            commentsRv.addItemDecoration(LinearSpacingItemDecoration.Builder(context, 0.5F).run {
                divider(
                    ContextCompat.getColor(context, R.color.comment_divider_color), 16F, false
                )
                build()
            })
        }

        context.obtainStyledAttributes(
            attrs,
            R.styleable.CommentListView,
            0,
            0
        ).run {
            // The top guideline comes from the statusTopMargin attribute, defaulting to 16dp
            // converted to pixels.
            binding.gTop.setGuidelineBegin(
                getDimensionPixelOffset(
                    R.styleable.CommentListView_statusTopMargin,
                    Res.dp2px(16F)
                )
            )
            recycle()
        }
    }

    /**
     * Unlike the load-state collector, this sets visibility from emptiness alone and leaves the
     * loading view untouched.
     */
    private fun updateUi() {
        val currentList = communityCommentAdapter.snapshot()
        commentInteraction?.updateList(currentList.items)
        val isEmptyList = currentList.isEmpty()
        binding.emptyTv.visibility = if (isEmptyList) View.VISIBLE else View.GONE
        binding.scroll.visibility =
            if (binding.emptyTv.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.commentsRv.visibility = if (!isEmptyList) View.VISIBLE else View.GONE
        binding.commentsRv.invalidateItemDecorations()
    }

    /**
     * The launch happens in the host lifecycle scope, so without a lifecycle owner the data is
     * never submitted.
     */
    fun submitComments(comments: PagingData<Comment>) {
        context.getLifecycleOwner()?.lifecycleScope?.launch {
            communityCommentAdapter.submitData(comments)
        }
    }

    // 跳转用户主页
    override fun toUserPage(user: AppUser, fromAt: Boolean) {
        commentInteraction?.toUserPage(user, fromAt)
    }

    // 回复评论
    override fun reply(comment: Comment) {
        commentInteraction?.reply(comment)
    }

    // 点赞或取消点赞
    override fun likeOrDislike(comment: Comment) {
        commentInteraction?.likeOrDislike(comment)
    }

    // 跳转评论详情页
    override fun showMore(comment: Comment) {
        commentInteraction?.showMore(comment)
    }

    //展开或折叠所有子评论
    override fun showOrHideAllSubComments(index: Int, comment: Comment) {
        commentInteraction?.showOrHideAllSubComments(index, comment)
        // After forwarding, the toggled parent is scrolled into view so expanding or collapsing
        // does not lose its position.
        binding.commentsRv.scrollToPosition(index)
    }

    fun loadLikeAnimation(parentIndex: Int, childIndex: Int) {
        communityCommentAdapter.loadLikeAnimation(parentIndex, childIndex)
    }

    fun scrollToTop() {
        binding.commentsRv.scrollToPosition(0)
    }

    //延迟加载，列表加载完成后执行，需要背景高亮动画时传递非空参数[commentId]
    fun setAnimateCommentId(commentId: Long? = null) {
        tempCommentId = commentId
    }

    /**
     * Only the first item of the snapshot is checked, so the anchored comment is expected at the
     * top of the list.
     */
    private fun loadAnimateComment() {
        val comment = communityCommentAdapter.snapshot().firstOrNull()
        if (comment == null) {
            ToastUtils.showCenter(context, "该评论已删除", 0)
            return
        }
        //若为一级评论，直接动效整个item
        if (comment.id == tempCommentId) {
            communityCommentAdapter.loadBackgroundAnimation(true)
        } else {
            //若为楼中楼评论，只动效子评论
            val commentIndex =
                comment.subComments.indexOfFirst { tempCommentId != null && it.id == tempCommentId }
            //可能被拉黑或删除
            if (commentIndex == -1) {
                ToastUtils.showCenter(context, "该评论已删除", 0)
            } else {
                communityCommentAdapter.loadBackgroundAnimation(false)
            }
        }
        // Reached whenever the list had a first item, making the highlight one-shot for later
        // refreshes.
        tempCommentId = null
    }

    /**
     * 刷新评论列表，重置分页数据源
     */
    fun refresh() {
        // The collector then sees Loading followed by a finished state, which scrolls back to the
        // top and may play the highlight.
        communityCommentAdapter.refresh()
    }

    fun setNoMoreText(noMoreText: String) {
        footerAdapter.noMoreText = noMoreText
    }

    companion object {
        const val REPEAT_COUNT = 2
        const val ANIMATION_DURATION = 1250L
    }
}
