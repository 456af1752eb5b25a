/*
 * Binds comment rows for a hot point; only NewCommentBean items are drawn, and other
 * MultiItemEntity types fall through the when without binding. The comment text gets an optional
 * "picked" icon prefix and then goes through smiley parsing. The row also shows the like count and
 * state, the post time, an avatar with a hat decoration and optional level/achievement badges, and
 * registers click targets for the like area, avatar and name.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.AdapterHotPointCommentBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.comment.bean.NewCommentBean
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity
import cn.com.fentara.android.community.util.IconImageSpan

/**
 * Starts with no data; items are supplied to the adapter later.
 */
class HotPointCommentAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    init {
        // Registers the single row layout under item type 0.
        addItemType(0, R.layout.adapter_hot_point_comment)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is NewCommentBean -> {
                AdapterHotPointCommentBinding.bind(helper.itemView).apply {
                    val commentBuilder = SpannableStringBuilder()
                    if (item.picked == 1) { // 带精选标签
                        val pickedIconSpan = IconImageSpan(
                            helper.itemView.context,
                            R.drawable.img_hot_point_picked
                        )
                        // The icon span covers a placeholder space character, and a second space
                        // separates the icon from the comment text.
                        commentBuilder.append(" ")
                        val pickedEnd = commentBuilder.length
                        commentBuilder.setSpan(
                            pickedIconSpan,
                            pickedEnd - 1,
                            pickedEnd,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        commentBuilder.append(" ")
                    }
                    commentBuilder.append(item.content)
                    // Smiley parsing runs on the combined text, so the icon span is passed through
                    // inside the SpannedString; a null result shows empty text.
                    val sb = AutoSmileyParser.rebuildComment(mContext, 0, SpannedString(commentBuilder))
                    commentTv.text = sb ?: ""

                    commentUserNameTv.text = item.nickName

                    // A support count of zero or below shows the "支持" label instead of a number.
                    if (item.support > 0) likeTv.text = item.support.toString()
                    else likeTv.text = "支持"

                    // The like area is shown only when status equals 1.
                    likeContainer.visibility = if (item.status == 1) View.VISIBLE else View.GONE

                    likeIcon.setLike(item.supported == 1, false) // 是否点过赞
                    likeTv.setTextColor(Color.parseColor(if (item.supported == 1) "#FF6400" else "#2D313E"))

                    commentDateTv.text = TimeUtils.getHotPointTime(item.newTime, item.createTime ?: "")

                    commentAvatarIv.setData(
                        UserAvatarViewData.Builder(item.face).apply {
                            decoration(item.hatPic)
                            defaultAvatarRes(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                        }.build()
                    )

                    // Nulls are turned into "" first, so the list always has two entries. The
                    // badge is shown when at least one picture URL is non-blank.
                    val levelAndAchieveList = listOfNotNull(item.levelPic ?: "", item.successPic ?: "")
                    val hasLevelAndAchieve = !levelAndAchieveList.all {
                        it.isBlank()
                    }
                    levelAndAchieve.visibility = if (hasLevelAndAchieve) View.VISIBLE else View.GONE
                    if (hasLevelAndAchieve) {
                        levelAndAchieve.setData(item.levelPic ?: "", item.successPic ?: "")
                    }

                    // Registers the like area, avatar and name as click targets.
                    helper.addOnClickListener(likeContainer.id)
                    helper.addOnClickListener(commentAvatarIv.id)
                    helper.addOnClickListener(commentUserNameTv.id)
                }
            }
        }
    }
}
