/*
 * Displays a paged list of video comments inside a FrameLayout, with a loading spinner and an
 * empty-state text, and passes item interactions on to an outside CommentInteraction. Paging data
 * arrives through submitComments. Visibility is set from two sources: the adapter data observer
 * calls updateUi, and the refresh load-state collector in init also sets it. After a refresh
 * completes, a posted step highlights the comment chosen with setAnimateCommentId and then scrolls
 * to the top. If the context gives no lifecycle owner, neither submitted data nor load states are
 * collected.
 */
package cn.com.dalbelia.android.browser.comment.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.R
import cn.com.dalbelia.android.browser.comment.adapter.VideoCommentAdapter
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

/**
 * 视频评论
 */
class VideoCommentListView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null)
    : FrameLayout(context,attrs),CommentInteraction {
    companion object{
        const val ANIMATION_DURATION: Long = 1250
        const val REPEAT_COUNT: Int = 2
    }
    /**
     * Receives every forwarded item action plus count and list updates; while null, these are
     * dropped.
     */
    var commentInteraction:CommentInteraction? = null
    /**
     * Comment id to highlight after the next completed refresh; loadAnimateComment clears it after
     * a single attempt.
     */
    private var tempCommentId:Long? = null

    /**
     * The adapter gets this view as its CommentInteraction, so item callbacks reach the overrides
     * below.
     */
    private val videoCommentAdapter = VideoCommentAdapter(this)
    private val footerAdapter = FooterAdapter()
    /**
     * Inflating with this as the parent attaches the layout directly to the FrameLayout.
     */
    private val binding = ViewCommentListBinding.inflate(LayoutInflater.from(context),this)
    init {
        // Any data change after a refresh, such as removing the last comment, recomputes the empty
        // state through updateUi.
        videoCommentAdapter.registerAdapterDataObserver(object :RecyclerView.AdapterDataObserver(){
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                updateUi()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateUi()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateUi()
            }

            override fun onChanged() {
                updateUi()
            }
        })
        // Runs only while the owner is at least CREATED and does nothing without a lifecycle
        // owner. Only changes to the refresh state pass, and errors pass only while the spinner
        // is shown, so otherwise a failed refresh leaves the previous visibility as it was.
        // collectLatest cancels an unfinished
        // block when a newer state arrives.
        context.getLifecycleOwner()?.lifecycleScope?.launchWhenCreated {
            videoCommentAdapter.loadStateFlow
                .distinctUntilChangedBy {
                    it.refresh
                }
                .filter {
                    it.refresh !is LoadState.Error || binding.loading.isVisible
                }.collectLatest {loadStates->
                    val list = videoCommentAdapter.snapshot()
                    val refresh = loadStates.refresh
                    // Example: a NotLoading refresh with zero items and endOfPaginationReached
                    // false hides the list and shows the empty text, while a Loading refresh shows
                    // only the spinner.
                    val empty = list.isEmpty() && !refresh.endOfPaginationReached
                    val loading = refresh is LoadState.Loading
                    binding.loading.isVisible = loading
                    binding.commentsRv.isVisible = !loading && !empty
                    binding.emptyTv.isVisible = !loading && empty
                    // The scroll container holds the spinner and the empty text, so it is shown
                    // whenever either of them is visible.
                    binding.scroll.isVisible = binding.loading.isVisible || binding.emptyTv.isVisible
                    if(refresh is LoadState.NotLoading){
                        // The total count comes from the first item's allCommentCount, so an empty
                        // list reports no count.
                        list.firstOrNull()?.allCommentCount?.let {
                            commentInteraction?.updateAllCommentCount(it)
                        }
                        // Posting waits until the RecyclerView has handled the new items, so the
                        // highlight and the scroll act on the refreshed list.
                        binding.commentsRv.post {
                            if(tempCommentId !=null){
                                loadAnimateComment()
                            }
                            scrollToTop()
                        }
                    }
                }
        }
        binding.commentsRv.layoutManager = LinearLayoutManager(context)
        binding.commentsRv.adapter = videoCommentAdapter.withFooterAdapter(footerAdapter)
        // With no item animator, inserts and changes redraw without animation.
        binding.commentsRv.itemAnimator = null
        binding.commentsRv.addItemDecoration(LinearSpacingItemDecoration
            .Builder(context, 0.5f)
            .divider(ContextCompat.getColor(context, R.color.comment_divider_color), 16f,false)
            .build())
        // statusTopMargin defaults to 16dp and positions the top guideline; emptyDrawable is read
        // here, and the typed array must be recycled afterwards.
        val attributeSet = context.obtainStyledAttributes(attrs,R.styleable.VideoCommentListView,0,0)
        val statusTopMargin = attributeSet.getDimensionPixelOffset(R.styleable
            .VideoCommentListView_statusTopMargin,Res.dp2px(16f))
        setEmptyDrawable(attributeSet.getDrawable(R.styleable.VideoCommentListView_emptyDrawable))
        binding.gTop.setGuidelineBegin(statusTopMargin)
        attributeSet.recycle()
    }

    /**
     * Unlike the load-state collector, this ignores load state and looks only at whether the
     * snapshot is empty; it also pushes the current items out. Invalidating decorations recomputes
     * the dividers after items are added or removed.
     */
    private fun updateUi() {
        val list = videoCommentAdapter.snapshot()
        commentInteraction?.updateList(list.items)
        val empty = list.isEmpty()
        binding.emptyTv.isVisible = empty
        binding.scroll.isVisible = binding.emptyTv.isVisible
        binding.commentsRv.isVisible = !empty
        binding.commentsRv.invalidateItemDecorations()
    }

    /**
     * Each call launches a new coroutine; PagingDataAdapter replaces any data it was showing with
     * the new generation.
     */
    fun submitComments(comments: PagingData<Comment>){
        context.getLifecycleOwner()?.lifecycleScope?.launch {
            videoCommentAdapter.submitData(comments)
        }
    }

    override fun toUserPage(user: AppUser, fromAt: Boolean) {
        commentInteraction?.toUserPage(user, fromAt)
    }

    override fun reply(comment: Comment) {
        commentInteraction?.reply(comment)
    }

    override fun likeOrDislike(comment: Comment) {
        commentInteraction?.likeOrDislike(comment)
    }

    override fun showMore(comment: Comment) {
        commentInteraction?.showMore(comment)
    }

    override fun showOrHideAllSubComments(index: Int, comment: Comment) {
        commentInteraction?.showOrHideAllSubComments(index, comment)
        // After forwarding, the list scrolls to the toggled comment so it stays in view.
        binding.commentsRv.scrollToPosition(index)
    }

    fun loadLikeAnimation(parentIndex:Int,childIndex:Int){
        videoCommentAdapter.loadLikeAnimation(parentIndex,childIndex)
    }
    fun scrollToTop(){
        binding.commentsRv.scrollToPosition(0)
    }

    /**
     * Calling with no argument clears any pending highlight.
     */
    fun setAnimateCommentId(commentId: Long?=null){
        tempCommentId = commentId
    }
    /**
     * Only the first item is checked. If it is the target, the background animation runs with
     * true. If the target is one of its sub-comments, it runs with false. Otherwise, or when the
     * list is empty, a centered toast says the comment was deleted. The id is cleared in every
     * case.
     */
    private fun loadAnimateComment() {
        val commentEntity = videoCommentAdapter.snapshot().firstOrNull()
        commentEntity?.let {
            if (it.id == tempCommentId) {
                videoCommentAdapter.loadBackgroundAnimation(true)
            } else {
                if (it.subComments.indexOfFirst { it.id == tempCommentId } != -1) {
                    videoCommentAdapter.loadBackgroundAnimation(false)
                } else {
                    ToastUtils.showCenter(context, "该评论已删除", 0)
                }
            }
        } ?: run {
            ToastUtils.showCenter(context, "该评论已删除", 0)
        }
        tempCommentId = null
    }

    fun refresh() {
        // Starts a new refresh, which the load-state collector then reflects in visibility and the
        // pending highlight.
        videoCommentAdapter.refresh()
    }

    val recyclerView:RecyclerView
        get() = binding.commentsRv

    fun setNoMoreText(noMoreText:String){
        // The text is stored on the footer adapter attached after the comment items.
        footerAdapter.noMoreText = noMoreText
    }

    fun setEmptyDrawable(drawable: Drawable?){
        // The drawable goes in the top slot of the empty-state text; null clears it.
        binding.emptyTv.setCompoundDrawablesWithSize(null,drawable,null,null)
    }
}
