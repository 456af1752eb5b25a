/*
 * Builds one avatar data object from icon, name and level hat, and gives it to both avatar views.
 * A level model switches the badge on or off.
 */
package cn.com.fentara.android.community.post.detail

import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoModel
import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.video.R

internal suspend fun FragmentPostDetailBinding.bindAvatar(
    userIcon: String?,
    userName: String?,
    levelInfo: LevelInfoModel?
) {
    val avatarData = UserAvatarViewData.Builder(userIcon).apply {
        v(userName)
        defaultAvatarRes(R.drawable.bbs_comment_face_default)
        decoration(levelInfo?.hatPic)
    }.build()
    // With a null levelInfo, the badge keeps whatever visibility and data it had before.
    levelInfo?.let { model ->
        vLevelAchieve.isVisible =
            listOfNotNull(model.levelPic, model.successPic).any { it.isNotBlank() }
        // The badge shows if either picture is non-blank. A blank levelPic with a set successPic
        // still shows it.
        if (vLevelAchieve.isVisible) {
            vLevelAchieve.setData(model.levelPic, model.successPic)
        }
    }
    // Sharing one data object keeps avatar and topAvatar in step.
    avatar.setData(avatarData)
    topAvatar.setData(avatarData)
}
