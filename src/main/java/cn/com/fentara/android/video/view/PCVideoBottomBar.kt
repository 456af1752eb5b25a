/*
 * Inflates the video bottom bar and turns taps on its comment, comment-input, like, collect and
 * share controls into events for a VideoDetailPlayViewModel; share goes through that view model's
 * mainViewModel. On attach it looks up the view model from the view tree's lifecycle owner and
 * stores it in viewModel. It also collects videoDetailFlow to rebuild a row of one-tap comment
 * chips. setUiStyle resets the collect icon to uncollected and the like icon to not liked, so
 * setData must be called after it to show the real state again.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoBottomBarBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.helper.DrawableUtil
import cn.com.fentara.android.video.VideoDetailUiEvent
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel
import cn.com.fentara.android.video.fragment.VideoPlayUiEvent
import cn.com.fentara.android.video.util.PCVideoActionListener

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.Job

class PCVideoBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewVideoBottomBarBinding

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * This holds the collection started in onAttachedToWindow. It is cancelled and cleared on
     * detach, so each attach runs one collector.
     */
    private var collectJob: Job? = null

    /**
     * It is overwritten on every attach whose lifecycle owner is a ViewModelStoreOwner. Every
     * handler uses a safe call, so taps are dropped while it is null.
     */
    var viewModel : VideoDetailPlayViewModel? = null

    init {
        // With attachToRoot true this ConstraintLayout becomes the parent, which is why bind(this)
        // on the next line finds the child views.
        LayoutInflater.from(context).inflate(R.layout.view_video_bottom_bar, this, true)
        binding = ViewVideoBottomBarBinding.bind(this)
        binding.cmt.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

            viewModel?.sendEvent(VideoPlayUiEvent.OnCmt())
        }
        binding.cmtInput.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // whiteUiStyle is read at tap time, so the latest setUiStyle call decides the style
            // passed along.
            viewModel?.sendEvent(VideoPlayUiEvent.OnShowWriteComment(whiteUiStyle = whiteUiStyle))
        }
        binding.likeContainer.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            viewModel?.sendEvent(VideoPlayUiEvent.OnLike())
        }
        binding.collect.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            viewModel?.sendEvent(VideoPlayUiEvent.OnCollectOrNot())
        }
        binding.share.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Nothing is sent if either viewModel or its mainViewModel is null.
            viewModel?.mainViewModel?.sendEvent(VideoDetailUiEvent.OnShare())
        }
    }

    private var actionListener: PCVideoActionListener? = null

    fun setActionListener(actionListener: PCVideoActionListener) {
        this.actionListener = actionListener
    }

    /**
     * Only setUiStyle sets this. setData and the chip builder read it later, but chips that are
     * already built keep their old colours.
     */
    private var whiteUiStyle = false

    fun setUiStyle(whiteUiStyle: Boolean) {
        this.whiteUiStyle = whiteUiStyle

        // The input icon is shown only in the white style, while share (below) is hidden in it.
        binding.cmtInputIcon.visibility = if (whiteUiStyle) View.VISIBLE else View.GONE

        binding.oneKeyCmt.setTextColor(Color.parseColor(if (whiteUiStyle) "#848792" else "#FF848792"))
        binding.cmtInput.setTextColor(Color.parseColor(if (whiteUiStyle) "#848792" else "#FFAFB2BE"))
        binding.cmtInput.background = DrawableUtil.getGradientDrawable(
            Color.parseColor(if (whiteUiStyle) "#F7F8FB" else "#1Affffff"),
            Res.dp2px(8f).toFloat()
        )

        binding.share.visibility = if (whiteUiStyle) View.GONE else View.VISIBLE
        binding.collect.setTextColor(Color.parseColor(if (whiteUiStyle) "#2D313E" else "#FFFFFF"))
        // Bounds are set to 28 dp square because setCompoundDrawables draws with the drawable's
        // own bounds. If getDrawable returns null, the previous icon stays.
        Res.getDrawable(if (whiteUiStyle) cn.com.fentara.video.R.drawable.ic_collect else cn.com.fentara.video.R.drawable.ic_collect_white)
            ?.let {
                it.setBounds(0, 0, Res.dp2px(28f), Res.dp2px(28f))
                binding.collect.setCompoundDrawables(null, it, null, null)
            }

        binding.cmt.setTextColor(Color.parseColor(if (whiteUiStyle) "#2D313E" else "#FFFFFF"))
        Res.getDrawable(if (whiteUiStyle) cn.com.fentara.video.R.drawable.ic_comment else cn.com.fentara.video.R.drawable.ic_comment_white)
            ?.let {
                it.setBounds(0, 0, Res.dp2px(28f), Res.dp2px(28f))
                binding.cmt.setCompoundDrawables(null, it, null, null)
            }

        Res.getDrawable(
            if (whiteUiStyle) cn.com.fentara.video.R.drawable.ic_comment_like else cn.com.fentara.video.R.drawable.ic_comment_like_white
        )
            ?.let {
                // This discards the shown praise state until the next setData call.
                binding.likeIcon.setNoLikeDrawable(it)
                binding.likeIcon.setLike(false)
            }
        // This chooses the like animation asset for the current style.
        binding.likeIcon.setAnimSrc(if (whiteUiStyle) "like_white.json" else "like_black.json")
        binding.like.setTextColor(Color.parseColor(if (whiteUiStyle) "#2D313E" else "#FFFFFF"))
    }

    fun setData(
        collected: Boolean,
        isPraised: Boolean,
        commentCount: Int,
        likeCount: Int,
        anim: Boolean
    ) {

        (if (collected) {
            // The collected icon is the same in both styles.
            Res.getDrawable(R.drawable.ic_collected)
        } else {
            Res.getDrawable(if (whiteUiStyle) cn.com.fentara.video.R.drawable.ic_collect else cn.com.fentara.video.R.drawable.ic_collect_white)
        })?.let {
            it.setBounds(0, 0, Res.dp2px(28f), Res.dp2px(28f))
            binding.collect.setCompoundDrawables(null, it, null, null)
        }
        binding.collect.text = if (collected) "已收藏" else "收藏"
        // Counts of zero or below show a fixed label: likeCount 0 shows the label, while 12 shows
        // "12".
        binding.like.text = if (likeCount <= 0) "点赞" else likeCount.toString()

        // Both like drawables are reset on each call, so the state passed to setLike is drawn in
        // the current style. anim is passed on unchanged.
        binding.likeIcon.setHasLikeDrawable(Res.getDrawable(if (whiteUiStyle) cn.com.fentara.video.R.drawable.ic_comment_liked else cn.com.fentara.video.R.drawable.ic_comment_liked_white))
        binding.likeIcon.setNoLikeDrawable(Res.getDrawable(if (whiteUiStyle) cn.com.fentara.video.R.drawable.ic_comment_like else cn.com.fentara.video.R.drawable.ic_comment_like_white))
        binding.likeIcon.setLike(isPraised, anim)

        binding.cmt.text = if (commentCount <= 0) "评论" else commentCount.toString()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If this is null, nothing is collected and viewModel keeps its previous value.
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            if (lifecycleOwner is ViewModelStoreOwner) {
                // The provider returns the instance already stored for this owner, so the bar
                // shares it with other users of that store.
                val vm =
                    ViewModelProvider(lifecycleOwner).get(VideoDetailPlayViewModel::class.java)
                // Collection pauses below STARTED. It runs in the owner's scope and is cancelled
                // when this view is detached; the next attach starts it again.
                collectJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
                    vm.videoDetailFlow.collect { v ->
                        binding.oneKeyCmt.visibility =
                            if (v.commentArray.isNotEmpty()) View.VISIBLE
                            else View.GONE
                        // Each emission rebuilds all chips, and clearing first keeps repeated
                        // emissions from piling up duplicates.
                        binding.cmtLiner.removeAllViews()
                        v.commentArray.forEach { cmt ->
                            val item = LayoutInflater.from(context).inflate(
                                R.layout.view_video_onekey_cmt_item,
                                binding.cmtLiner,
                                false
                            )
                            item.findViewById<TextView>(R.id.tv_cmt).let {
                                it.text = cmt
                                it.setTextColor(Color.parseColor(if (whiteUiStyle) "#6C717F" else "#FFAFB2BE"))
                                it.background = if (whiteUiStyle) DrawableUtil.getGradientDrawable(
                                    Color.parseColor("#F7F8FB"),
                                    Res.dp2px(12f).toFloat()
                                ) else Res.getDrawable(R.drawable.ic_video_cmt_item_bg)
                                it.setOnClickListener { view ->
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                    // This reads the viewModel field at tap time, not the captured
                                    // vm.
                                    viewModel?.sendEvent(VideoPlayUiEvent.OnOneKeyCmt(content = cmt))
                                }
                            }
                            binding.cmtLiner.addView(item)
                        }
                    }
                }
                // This is assigned right after launch returns, so chip taps after this line reach
                // vm.
                viewModel = vm
            }
        }
        this.lifecycleOwner = lifecycleOwner
    }

    override fun onDetachedFromWindow() {
        // The lifecycleOwner field is left as it was. Only the job is cleared, so the next attach
        // starts a fresh collector.
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }
}
