/*
 * Extension helpers that the article view holders share: one builds the visit and comment info
 * line, one fills the author header, and one loads a URL into an ImageView with Glide. JvmName
 * fixes the Java class name that holds these top-level functions.
 */
@file:JvmName("PersonalArticleAdapterKt")

package cn.com.fentara.android.personal.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ViewArticleAuthorBinding
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.personal.home.entity.PersonalArticle
import cn.com.fentara.video.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Joins the parts with two spaces and hides the view when nothing is left. For example, an own,
 * non-editor article with 10 visits and 3 comments gives "浏览10  评论3".
 */
internal fun TextView.buildArticleInfo(item: PersonalArticle) {
    val strings = mutableListOf<String>()

    val commentCount = item.commentCount
    val visitCount = item.visitCount

    // The visit count is shown only on the user's own articles, and negative counts are skipped.
    if (visitCount >= 0 && item.isSelf) {
        strings.add("浏览$visitCount")
    }

    // This reduces to isEditorArticle || isSelf.
    val showComment = item.isEditorArticle || (item.isEditorArticle.not() && item.isSelf)

    if (commentCount >= 0 && showComment) {
        strings.add("评论$commentCount")
    }

    strings.toList().joinToString("  ").also {
        text = it
        if (it.isBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }
}

internal fun ViewArticleAuthorBinding.bindUserInfo(item: PersonalArticle) {
    nameTv.text = item.userName
    headIv.setAvatar(item.userAvatar, item.userV, R.drawable.bbs_comment_face_default)
    timeTv.text = item.time

    // The identity label is always hidden here.
    identityTv.isVisible = false
    logoNameTv.isVisible = item.logoName.isNotBlank()
    logoNameTv.text = item.logoName
    val hasLogo = item.logoUrl.isNotBlank()
    // The logo background and the logo show or hide together, based only on logoUrl.
    logoBgIv.isVisible = hasLogo
    logoIv.isVisible = hasLogo
    // The load runs even when logoUrl is blank, while both logo views are hidden.
    GlideUtils.loadImageCircle(item.logoUrl, logoIv,0)
}

/**
 * Loads [url] into this view, keeping only the original data in the disk cache.
 */
internal fun ImageView.loadImage(url: String) {
    // Glide.with(this) links the request to the lifecycle of the host that contains this view.
    Glide.with(this).load(url)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
        .into(this)
}
