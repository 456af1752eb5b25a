/*
 * Converts between post media items and their sources: it wraps a local pick, turns a stored image
 * URL into an uploaded-image item, and pulls the local picks back out of a list. The JvmName
 * annotations give the two getLocalMedias functions names distinct from the property getter's,
 * whose JVM signature they would otherwise share.
 */
@file:JvmName("WritePostMediaKt")

package cn.com.fentara.android.community.post.write

import cn.com.fentara.android.community.upload.entity.ImageEntity

import com.luck.picture.lib.entity.LocalMedia

fun LocalMedia.asWritePostMedia(): WritePostMedia {
    return WritePostMedia(
        localMedia = this
    )
}

/**
 * A null or empty URL gives null rather than an item with a blank URL.
 */
fun String?.urlToWritePostMedia(): WritePostMedia? {
    return if (this.isNullOrEmpty()) {
        null
    } else {
        WritePostMedia(
            imageEntity = ImageEntity(
                url = this
            )
        )
    }
}

/**
 * Items built from URLs carry no local media and are dropped, so the result can be shorter than
 * the input.
 */
val List<WritePostMedia>.localMedias: List<LocalMedia>
    get() = mapNotNull { it.localMedia }

/** Function forms of [localMedias], for callers written as getLocalMedias(). */
@JvmName("localMediasOf")
fun List<WritePostMedia>.getLocalMedias(): List<LocalMedia> = localMedias

@JvmName("localMediasOfList")
fun getLocalMedias(medias: List<WritePostMedia>): List<LocalMedia> = medias.localMedias
