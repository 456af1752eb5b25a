/*
 * Shows the author, follow button, title, collection link and segment list of the current video,
 * all fed from a VideoDetailPlayViewModel shared through the view tree's lifecycle owner. When the
 * view is attached it looks up that owner and gets the view model from it if the owner is also a
 * ViewModelStoreOwner. It then observes the focus state for the follow button and collects
 * videoDetailFlow, rebinding every field for each emitted item. Taps are sent back as
 * VideoPlayUiEvent through the same view model or open other screens, and playback callbacks from
 * PCVideoListener are passed on to the segment list.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import cn.com.dalbelia.android.browser.databinding.ViewVideoItemInfoBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.common.viewbinding.LazyViewBindingProperty
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.fragment.VideoDetailPlayUiState
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel
import cn.com.fentara.android.video.fragment.VideoPlayUiEvent
import cn.com.fentara.android.video.util.PCVideoListener
import cn.com.fentara.video.R

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PCVideoInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), PCVideoListener {

    /**
     * Binds to this view itself, so it must not be read before the inflate call in init has added
     * the child views.
     */
    internal val binding: ViewVideoItemInfoBinding by LazyViewBindingProperty {
        ViewVideoItemInfoBinding.bind(this)
    }

    /**
     * Stays null until an attach finds a ViewModelStoreOwner, so the safe calls in the click
     * handlers do nothing before then.
     */
    internal var viewModel: VideoDetailPlayViewModel? = null
    /**
     * Remembered so that a later attach to the same owner can skip registering observers a second
     * time.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    init {
        // Inflation has to come before the first binding access on the next line.
        inflate(context, cn.com.dalbelia.android.browser.R.layout.view_video_item_info, this)
        binding.followTv.setOnClickListener {
            viewModel?.sendEvent(VideoPlayUiEvent.OnFocus(true))
            viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("关注")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeLifecycleOwner()
        // Observers registered on an earlier attach to the same owner are still active.
        if (owner != null && owner === lifecycleOwner && viewModel != null) return
        lifecycleOwner = owner
        // If the owner is not a ViewModelStoreOwner, nothing is observed and viewModel keeps
        // whatever it held before.
        lifecycleOwner?.let { lifecycleOwner ->
            val storeOwner = lifecycleOwner as? ViewModelStoreOwner ?: return@let
            // ViewModelProvider returns the same instance for a given store owner, so this view
            // shares state with the other views under that owner.
            viewModel = ViewModelProvider(storeOwner).get(VideoDetailPlayViewModel::class.java)
            viewModel?.let { viewModel ->
                // 用户关注状态
                viewModel.viewState.observeState(lifecycleOwner, VideoDetailPlayUiState::isFocus) { isFollow ->
                    binding.followTv.text = if (isFollow) "已关注" else "+ 关注"
                    // The text and the background switch together on isFocus, so the followed and
                    // unfollowed looks always stay paired.
                    binding.followTv.setBackgroundResource(if (isFollow) cn.com.dalbelia.android.browser.R.drawable.shape_today_topic_undiscuss_4dp else cn.com.dalbelia.android.browser.R.drawable.shape_today_topic_discuss_4dp)
                }

                // 作者信息
                lifecycleOwner.lifecycleScope.launchWhenStarted {
                    // launchWhenStarted pauses collection while the owner is below STARTED, and
                    // each emission rebinds every field from scratch.
                    viewModel.videoDetailFlow.collect { item ->
                        //暂无数据，则不显示作者信息
                        binding.container.visibility = if (item.name.isEmpty() && item.authorName.isEmpty()) View.INVISIBLE else View.VISIBLE

                        //头像信息
                        binding.vAvatar.setData(
                            UserAvatarViewData.Builder(item.headPic)
                                .apply {
                                    // The hat picture is drawn as a decoration on top of the head
                                    // picture.
                                    decoration(item.hatPic)
                                }
                                .defaultAvatarRes(R.drawable.bbs_comment_face_default)
                                .build()
                        )
                        //勋章信息
                        val hasAchieve = listOfNotNull("", item.successPic).any { it.isNotBlank() }
                        // Only successPic can make hasAchieve true, and setData is skipped when it
                        // is false.
                        binding.vLevelAchieve.apply {
                            visibility = if (hasAchieve) View.VISIBLE else View.GONE
                            if (hasAchieve) {
                                setData("", item.successPic)
                            }
                        }
                        //作者id
                        val hasAuthorId = item.authorId > 0

                        //跳转到作者主页动作
                        val toUserHomePage: OnClickListener = OnClickListener {
                            // Opens the author's page by dispatching authorUrl with the context of
                            // the tapped view.
                            AppUriJumpUtils.dispatchByUrl(
                                it.context,
                                item.authorUrl
                            )
                        }

                        // An authorId of 0 or less hides the avatar, badge, name and follow button
                        // with INVISIBLE, which keeps their space in the layout.
                        binding.vAvatar.visibility =
                            if (hasAuthorId) View.VISIBLE else View.INVISIBLE
                        binding.vAvatar.setOnClickListener(toUserHomePage)
                        // This runs after the hasAchieve check, so for any positive authorId the
                        // badge ends up VISIBLE even when it got no data, and otherwise INVISIBLE
                        // instead of GONE.
                        binding.vLevelAchieve.visibility =
                            if (hasAuthorId) View.VISIBLE else View.INVISIBLE

                        //视频标题
                        val title = item.name + (
                                if (item.introduce.isNotEmpty()) "#${item.introduce}" else ""
                                ) + " 展开"

                        binding.tvFaceName.visibility =
                            if (hasAuthorId) View.VISIBLE else View.INVISIBLE
                        binding.followTv.visibility =
                            if (hasAuthorId) View.VISIBLE else View.INVISIBLE
                        binding.tvFaceName.setOnClickListener(toUserHomePage)
                        binding.tvFaceName.text = "@${item.authorName}"

                        // Its length decides where the colored span starts in both branches below.
                        val expandActionContent = "展开"
                        // 标题超过两行时截断第二行并追加“展开”
                        OneShotPreDrawListener.add(
                            binding.tvInfoTitle
                        ) {
                            // The listener fires after the plain title set at the assignment
                            // further down has been laid out, so the layout reflects the full,
                            // uncut title.
                            val layout = binding.tvInfoTitle.layout
                            // Titles of two lines or fewer keep their full text and only get the
                            // suffix colored.
                            if (layout != null && layout.lineCount > 2) {
                                val start2 = layout.getLineStart(1)
                                // Example: if the second line runs from index 20 to 38, end2 is 32
                                // and the kept text is title[0, 32) followed by "... 展开";
                                // coerceAtLeast stops end2 from falling below start2 on a short
                                // line.
                                val end2 = layout.getLineEnd(1) - 6

                                // The cut text is passed through Html.fromHtml before the span is
                                // added, so the span indices count the converted characters.
                                binding.tvInfoTitle.text = SpannableStringBuilder(
                                    Html.fromHtml(
                                        title.substring(0, start2) + title.substring(
                                            start2,
                                            end2.coerceAtLeast(start2)
                                        ) + "... " + expandActionContent
                                    )
                                ).apply {
                                    // Colors the last expandActionContent.length characters, which
                                    // is the "展开" suffix; the start is clamped at 0 so a very
                                    // short text does not give a negative index.
                                    setSpan(
                                        ForegroundColorSpan(Color.parseColor("#AFB2BE")),
                                        (this.length - expandActionContent.length).coerceAtLeast(
                                            0
                                        ),
                                        this.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            } else {
                                binding.tvInfoTitle.text = SpannableStringBuilder(
                                    Html.fromHtml(title)
                                ).apply {
                                    setSpan(
                                        ForegroundColorSpan(Color.parseColor("#AFB2BE")),
                                        (this.length - expandActionContent.length).coerceAtLeast(
                                            0
                                        ),
                                        this.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }

                        // The plain title is set after the listener has been registered, and the
                        // listener later replaces this text on the next pre-draw.
                        binding.tvInfoTitle.text = title
                        // Setting the listener again on each emission replaces the previous one,
                        // and the event goes through the shared view model.
                        binding.tvInfoTitle.setOnClickListener {
                            this@PCVideoInfoLayout.viewModel?.sendEvent(VideoPlayUiEvent.OnTitle())
                        }


                        // The collection row is shown only when serialName is non-empty.
                        binding.collectionLayout.visibility = if (item.serialName.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        if (item.serialName.isNotEmpty()) {
                            binding.tvCollection.setText("${item.serialName}视频合集")
                        }
                        // The click listener is attached even when the row is hidden, and it
                        // captures the item from the current emission.
                        binding.collectionLayout.setOnClickListener {
                            Bundle().apply {
                                // The serial id is passed as a string, while videoType is passed
                                // as an int.
                                putString("id", item.serialId.toString())
                                putString(
                                    "carSerialSelectedTabName", "内容"
                                )
                                putInt("videoType", item.videoArticleFlag);
                            }.let {
                                // Opens the serial screen first and then records the click
                                // together with the item.
                                IntentUtils.startActivity(
                                    context, CarSerialActivity::class.java, it
                                )
                            }

                            VideoSensorHelper.trackDalbeLiaVideoElementClick(
                                item, false, "视频合集"
                            )
                        }

                        // The segments may be null when the item has no aiVideoModel, and setData
                        // receives them as they are.
                        binding.sliceList.setData(item.aiVideoModel?.segments)
                    }
                }
            }
        }
    }

    /**
     * Playback state is passed straight on to the segment list.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        binding.sliceList.onIsPlayingChanged(isPlaying)
    }

    /**
     * The position and duration are forwarded unchanged so the segment list can follow playback
     * progress.
     */
    override fun currentPosition(position: Long, duration: Long) {
        binding.sliceList.currentPosition(position, duration)
    }
}
