/*
 * Builds the avatar view data and shows or hides the level badge on the vertical video detail
 * binding.
 */
package cn.com.fentara.android.community.post.detail

import android.view.View
import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoModel
import cn.com.dalbelia.android.browser.databinding.IncludePostVideoDetailVerticalBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.video.R

internal suspend fun bindUserAvatar(
    binding: IncludePostVideoDetailVerticalBinding,
    avatar: String,
    userIcon: String,
    levelInfo: LevelInfoModel?
) {
    // The builder falls back to bbs_comment_face_default and gets hatPic as decoration, or null
    // when there is no level info.
    val avatarViewData = UserAvatarViewData.Builder(avatar).apply {
        v(userIcon)
        defaultAvatarRes(R.drawable.bbs_comment_face_default)
        decoration(levelInfo?.hatPic)
    }.build()
    // With null levelInfo the badge's visibility is left as it was.
    levelInfo?.let {
        // The badge shows when either picture is non-blank, e.g. levelPic null and successPic "x"
        // gives VISIBLE.
        val hasIcon = sequenceOf(it.levelPic, it.successPic).any { s -> !s.isNullOrBlank() }
        binding.vLevelAchieve.visibility = if (hasIcon) View.VISIBLE else View.GONE
        if (hasIcon) {
            binding.vLevelAchieve.setData(it.levelPic, it.successPic)
        }
    }
    binding.avatar.setData(avatarViewData)
}
