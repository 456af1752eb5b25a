/*
 * Maps an editor-article API model to a PersonalArticle, taking title, images, counts and link
 * from the model and name, avatar, badge and logo from the given user info; missing strings become
 * empty and missing counts zero.
 */
package cn.com.fentara.android.personal.home.data

import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.personal.home.entity.PersonalArticle
import cn.com.fentara.android.personal.home.entity.UserInfo

/**
 * 将 API 响应模型转换为 UI 层实体 [PersonalArticle]
 */
fun EditorArticleApiModel?.asPersonalArticle(
    userInfo: UserInfo?,
): PersonalArticle? {
    // No receiver or no aId gives null, so the paging source's mapNotNull drops such items.
    if (this?.aId == null) return null
    return PersonalArticle(
        id = aId,
        userName = userInfo?.userName.orEmpty(),
        userAvatar = userInfo?.userAvatar.orEmpty(),
        userV = userInfo?.userV.orEmpty(),
        articleTitle = title.orEmpty(),
        images = coverList.orEmpty(),
        visitCount = pv ?: 0,
        commentCount = cmtCount ?: 0,
        time = updateDateShow.orEmpty(),
        logoName = userInfo?.carCertName.orEmpty(),
        logoUrl = userInfo?.carCertLogo.orEmpty(),
        isSelf = userInfo?.userId?.let { it == AccountUtils.getLoginAccount()?.userId } == true,
        isEditorArticle = true,
        url = url.orEmpty()
    )
}
