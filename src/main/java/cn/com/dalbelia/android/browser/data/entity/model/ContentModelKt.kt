/*
 * Converts a possibly null ContentModel into an AppContent and fills each missing field with an
 * empty string, zero or false; JvmName sets the Java class name for this top-level function.
 */
@file:JvmName("ContentModelKt")

package cn.com.dalbelia.android.browser.data.entity.model

import cn.com.dalbelia.android.browser.data.entity.serial.AppContent

/**
 * A null receiver gives null, and only nine fields carry over; for example, a null id with title
 * "News" becomes id "" and title "News".
 */
fun ContentModel?.asAppContent(): AppContent? = if (this != null) AppContent(
    id = this.id ?: "",
    articleId = this.articleId ?: 0,
    type = this.type ?: 0,
    isOriginal = this.isOriginal ?: false,
    title = this.title ?: "",
    coverImage = this.coverImage ?: "",
    duration = this.duration ?: 0,
    videoUrl = this.videoUrl ?: "",
    appUrl = this.appUrl ?: ""
) else null
