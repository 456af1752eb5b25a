package cn.com.fentara.android.browser.module.inforCenter

import cn.com.dalbelia.android.browser.data.entity.model.UserMiddleInfo
import cn.com.dalbelia.android.browser.data.entity.model.asUserMiddleInfo
import cn.com.fentara.android.browser.model.Account
import cn.com.fentara.android.browser.utils.MyConfig
import cn.com.fentara.android.personal.center.widget.MeUserInfoData

/**
 * Used when the full account data is unavailable. A null account shows login prompts, and every
 * counter reads "0" with fixed deep links.
 */
private fun getNormalInfoData(account: Account?) =
    MeUserInfoData(
        signText = if (account == null) "登录领现金" else account.signText.takeIf { !it.isNullOrBlank() } ?: "领取积分",
        name = account?.displayName ?: "一键登录",
        signNow = "等级权益",
        levelIcon = "",
        userBg = "",
        signPageUrl = MyConfig.signPageUrl,
        levelUrl = MyConfig.levelUrl,
        userAvatarUrl = account?.userAvatarUrl ?: "",
        iconUrl = account?.iconUrl ?: "",
        userMiddleInfoList = listOf(
            UserMiddleInfo(
                title = "关注",
                num = "0",
                appUrl = "pcautobrowser://user-follow/"
            ),
            UserMiddleInfo(
                title = "粉丝",
                num = "0",
                appUrl = "pcautobrowser://user-friend"
            ),
            UserMiddleInfo(
                title = "积分",
                num = "0",
                appUrl = MyConfig.signPageUrl
            ),
            UserMiddleInfo(
                title = "现金",
                num = "0",
                appUrl = MyConfig.signPageUrl
            )
        )
    )

/**
 * Blank or missing fields fall back to MyConfig URLs or default labels. A null levelInfo gives
 * empty icon and background, and a null userMiddleInfoList gives an empty list.
 */
private fun Account.asMeUserInfoData() = MeUserInfoData(
    signText = signText.takeIf { !it.isNullOrBlank() } ?: "领取积分",
    name = displayName,
    signNow = levelInfo?.levelText.takeIf { !it.isNullOrBlank() } ?: "等级权益",
    signPageUrl = signUrl.takeIf { !it.isNullOrBlank() } ?: MyConfig.signPageUrl,
    levelUrl = levelInfo?.appUrl.takeIf { !it.isNullOrBlank() } ?: MyConfig.levelUrl,
    userAvatarUrl = userAvatarUrl,
    iconUrl = iconUrl ?: "",
    userMiddleInfoList = userMiddleInfoList.orEmpty().map {
        it.asUserMiddleInfo()
    }.toList(),
    levelIcon = levelInfo?.icon ?: "",
    userBg = levelInfo?.hatPic ?: ""
)
