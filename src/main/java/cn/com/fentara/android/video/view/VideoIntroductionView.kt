/*
 * Fills a video detail panel from a VideoDetail: title, an introduction capped at four lines with
 * a tappable expand or collapse link, play count and date, author details and an optional hot
 * topic block. bindData estimates the introduction's line count from its measured width against
 * screen width minus padding, and for longer text passes the full and ellipsized versions to
 * setExpandOrCollapse, which swaps them on each tap via isExpand. bindFocus styles the follow
 * button and sends its taps to the view model, so setViewModel must come first for those taps to
 * do anything.
 */
package cn.com.fentara.android.video.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ViewVideoIntroductionBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.FentaraBrowser
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.common.label.common.ColorClickSpan
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel
import cn.com.fentara.video.R
import java.util.Locale
import kotlin.math.ceil

class VideoIntroductionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    // binding
    private val binding = ViewVideoIntroductionBinding.inflate(LayoutInflater.from(context),this)
    // data
    private var isExpand = false
    private var viewModel : VideoDetailPlayViewModel? = null

    fun bindData(videoDetail : VideoDetail){
        // 标题
        binding.videoTitleTv.text = videoDetail.name
        //简介一共4行，第4行若不展示完整则展示“...展开”。
        val contentWidth = ScreenUtil.getScreenWidth(FentaraBrowser.context) - paddingLeft - paddingRight
        val ellipsis = "... "
        val expand = "展开"
        val ellipsisWidth = binding.videoInfoTv.paint.measureText(ellipsis, 0, ellipsis.length)
        val expandWidth = binding.videoInfoTv.paint.measureText(expand, 0, expand.length)
        val introWidth = binding.videoInfoTv.paint.measureText(videoDetail.introduce, 0, videoDetail.introduce.length)
        // Room left over four lines after reserving the ellipsis, the expand label and 8dp: a
        // 1000px line with 30px and 40px labels and 8dp at 24px gives 3906px.
        val totalLimitWidth = contentWidth*4 -ellipsisWidth - expandWidth - Res.dp2px(8f)
        // The estimate ignores word wrapping: an intro measuring 3500px over 1000px lines rounds
        // up to 4 lines and is shown whole, while 4200px gives 5 and is truncated.
        val line = ceil((introWidth/contentWidth).toDouble()).toFloat().toInt()
        if(line<=4){
            binding.videoInfoTv.text = videoDetail.introduce
        }else{
            // Each rebind of long text starts collapsed.
            isExpand = false
            val finalIntro = TextUtils.ellipsize(videoDetail.introduce,binding.videoInfoTv.paint, totalLimitWidth, TextUtils.TruncateAt.END).toString()
            setExpandOrCollapse(binding.videoInfoTv,videoDetail.introduce,finalIntro)
        }
        // 播放信息、发布时间
        val playInfoStr = if(videoDetail.viewNum>9999){
            String.format(Locale.CHINA, "%.1f万", videoDetail.viewNum/10000.0f)
        }else{
            videoDetail.viewNum.toString()
        }
        binding.videoPlayInfoTv.text = "${playInfoStr}播放    ${videoDetail.createAt}"
        // 用户头像
        binding.userAvatarView.setData(
            UserAvatarViewData.Builder(videoDetail.headPic).apply {
                decoration(videoDetail.hatPic)
                defaultAvatarRes(R.drawable.bbs_comment_face_default)
            }.build()
        )
        // 成就
        val userAchievesPic = videoDetail.successPic
        // A null or blank achievement picture hides the achievement view.
        val achieveData = listOfNotNull(userAchievesPic).any {
            it.isNotBlank()
        }
        binding.levelAchieveView.isVisible = achieveData
        if(achieveData){
            binding.levelAchieveView.setData("",userAchievesPic)
        }
        // 用户名
        binding.userNameTv.text = videoDetail.authorName
        // 用户备注
        binding.userIdentityTv.text = videoDetail.authorIntro
        binding.userIdentityTv.isVisible = videoDetail.authorIntro.isNotBlank()
        // 用户跳转
        binding.authorGroup.isVisible = videoDetail.authorId>0
        val gotoHomePageListener = OnClickListener{
            // The cast requires the view to live in an Activity context; any other context throws
            // ClassCastException.
            AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, videoDetail.authorUrl)
        }
        binding.userAvatarView.setOnClickListener(gotoHomePageListener)
        binding.userNameTv.setOnClickListener(gotoHomePageListener)
        // 热文
        binding.relatedHotNewsView.isVisible = videoDetail.hotTopicInfo !=null
        videoDetail.hotTopicInfo?.run {
            binding.relatedHotNewsView.bindData(this)
        }
    }

    fun setViewModel(viewModel: VideoDetailPlayViewModel){
        this.viewModel = viewModel
    }

    fun bindFocus(isFocus:Boolean){
        binding.followTv.apply {
            text = if(isFocus){
                "已关注"
            }else{
                "+ 关注"
            }
            setTextColor(
            if(isFocus){
                Color.parseColor("#2D313E")
            }else{
                Color.parseColor("#FFFFFF")
            }
            )
            setBackgroundResource(
                if(isFocus){
                    cn.com.dalbelia.android.browser.R.drawable.shape_community_has_followed_4dp
                }else{
                    cn.com.dalbelia.android.browser.R.drawable.shape_today_topic_discuss_4dp
                }
            )
            // The tap does not restyle the button; its look changes only when bindFocus runs
            // again.
            setOnClickListener {
                viewModel?.focusOrNot(this@VideoIntroductionView.context)
                // Tracking is skipped when the view model or its current state is null.
                viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("关注")
            }
        }
    }

    private fun setExpandOrCollapse(textView: TextView,text: String,ellipsizedText: String){
        val str = if(isExpand) text else ellipsizedText
        val view = if(isExpand) "收起" else "展开"
        val spannable = SpannableStringBuilder(str)
            .append(" ")
            .append(view, ColorClickSpan(Color.parseColor("#2D313E"), View.OnClickListener {
                // Flipping the flag and rebuilding from the same captured strings alternates
                // between full and ellipsized text without measuring again.
                isExpand = !isExpand
                setExpandOrCollapse(textView,text,ellipsizedText)
            }),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what routes taps in the text to clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
    }
}
