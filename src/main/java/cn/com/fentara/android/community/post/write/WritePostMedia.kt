/*
 * Wraps one media item of a post being written, which comes from a local pick, an uploaded image
 * or an uploaded video. The flag, duration and cover are derived from whichever source is set, and
 * uploaded entities are checked before the local file.
 */
package cn.com.fentara.android.community.post.write

import cn.com.fentara.android.community.upload.entity.ImageEntity
import cn.com.fentara.android.community.upload.entity.VideoEntity

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

data class WritePostMedia(
    val localMedia: LocalMedia? = null,
    val imageEntity: ImageEntity? = null,
    val videoEntity: VideoEntity? = null
) {
    /**
     * A local file counts as video when its mime type says so.
     */
    val isVideo: Boolean
        get() = videoEntity != null || (localMedia != null && PictureMimeType.isHasVideo(localMedia.mimeType))

    val duration: Long
        get() = if (isVideo) {
            // Uses the uploaded video's duration first, then the local file's, else 0.
            videoEntity?.duration ?: localMedia?.duration ?: 0L
        } else {
            0L
        }

    val cover: String
        get() = if (isVideo) {
            // Gives an empty string when no source supplies a path, for example when all three
            // fields are null.
            videoEntity?.cover?.url ?: localMedia?.availablePath ?: ""
        } else {
            imageEntity?.url ?: localMedia?.availablePath ?: ""
        }
}
