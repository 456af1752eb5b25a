/*
 * Extension functions convert a nullable API list item into either a PersonalArticle or a
 * PersonalVideo card model. They fill author fields from the passed UserInfo and replace missing
 * values with empty strings, empty lists, zero or false. Each returns null when its key id is
 * absent, so callers using mapNotNull drop such items. The video form also builds a
 * LittleArticleListData.NextListBean and attaches it as smallItem.
 */
package cn.com.fentara.android.personal.home.data

import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.isAuthorFollowed
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.personal.home.entity.PersonalArticle
import cn.com.fentara.android.personal.home.entity.PersonalVideo
import cn.com.fentara.android.personal.home.entity.UserInfo

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData

/**
 * Keyed on articleId, not id. isSelf compares the author's userId with the logged-in account's
 * userId, and isEditorArticle is always false here.
 */
fun VideoAndArticleApiModel?.asPersonalArticle(userInfo: UserInfo?): PersonalArticle? {
    return this?.articleId?.let {
        PersonalArticle(
            id = it.toString(),
            userName = userInfo?.userName ?: "",
            userAvatar = userInfo?.userAvatar ?: "",
            userV = userInfo?.userV ?: "",
            articleTitle = this.title ?: "",
            images = this.coverImageList?.filterNotNull() ?: listOf(),
            visitCount = this.viewCount ?: 0,
            commentCount = this.cmtCount ?: 0,
            time = this.pubDateShow ?: "",
            logoName = userInfo?.carCertName ?: "",
            logoUrl = userInfo?.carCertLogo ?: "",
            isSelf = userInfo?.userId == AccountUtils.getLoginAccount()?.userId,
            isEditorArticle = false
        )
    }
}

fun VideoAndArticleApiModel?.asPersonalVideo(userInfo: UserInfo?): PersonalVideo? {
    return this?.id?.let {
        // Bean used as smallItem: cover and firstFrameImg both take firstFrameImg, hdUrl takes
        // mediaId, and introduction repeats the title.
        val data = LittleArticleListData.NextListBean().apply {
            articleBrandSerialList = this@asPersonalVideo.articleBrandSerialList ?: emptyList()
            articleId = this@asPersonalVideo.articleId ?: 0
            cover = this@asPersonalVideo.firstFrameImg
            firstFrameImg = this@asPersonalVideo.firstFrameImg
            authorName = this@asPersonalVideo.authorName
            hdUrl = this@asPersonalVideo.mediaId
            pubDate = this@asPersonalVideo.pubDate
            durationSimple = this@asPersonalVideo.durationSimple
            title = this@asPersonalVideo.title
            logo = this@asPersonalVideo.logo
            url = this@asPersonalVideo.url
            isFollowed = isAuthorFollowed
            cmtNum = this@asPersonalVideo.cmtCount ?: 0
            authorId = this@asPersonalVideo.authorId ?: 0
            introduction = this@asPersonalVideo.title
            shareUrl = this@asPersonalVideo.shareUrl
            viewCount = this@asPersonalVideo.viewCount ?: 0
            praised = this@asPersonalVideo.praised ?: false
            showPraiseNum = this@asPersonalVideo.showPraiseNum ?: 0
        }

        // Keyed on id. Unlike the bean, videoCover reads cover rather than firstFrameImg.
        PersonalVideo(
            id = it.toString(),
            videoCover = this.cover ?: "",
            visitCount = this.viewCount ?: 0,
            videoDuration = this.durationSimple ?: "",
            videoTitle = this.title ?: "",
            publishTime = this.pubDateShow ?: "",
            likeCount = this.showPraiseNum ?: 0,
            commentCount = this.cmtCount ?: 0,
            isShortVideo = this.videoArticleFlag == 2,
            isHorizontal = this.imageHeight ?: 0 <= (this.imageWidth ?: 0),
            isSelf = userInfo?.userId == AccountUtils.getLoginAccount()?.userId,
            smallItem = data
        )
    }
}
