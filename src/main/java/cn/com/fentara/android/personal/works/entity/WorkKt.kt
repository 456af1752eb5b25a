/*
 * Maps a nullable API work to Work, filling in missing fields.
 */
@file:JvmName("WorkKt")

package cn.com.fentara.android.personal.works.entity

import cn.com.fentara.android.community.post.write.urlToWritePostMedia
import cn.com.fentara.android.personal.works.data.WorkApiModel

fun WorkApiModel?.asWork(): Work? {
    // A null receiver gives null, not an empty Work.
    return this?.let {
        Work(
            id = it.id,
            workLink = it.link.orEmpty(),
            snapshots = it.imageList.orEmpty().mapNotNull { it.urlToWritePostMedia() },
        )
    }
}
