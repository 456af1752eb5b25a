/*
 * Base type for playable items that turns their list of quality options into Media3 MediaItems.
 * mediaItem chooses by the shared VideoDetailViewModel.currentVideoQuality, while getMediaItem
 * chooses by a tip the caller passes.
 */
package cn.com.fentara.android.video.data

import androidx.media3.common.MediaItem
import cn.com.fentara.android.video.VideoDetailViewModel
import java.io.Serializable

abstract class VideoItem(
    open val playMedias: List<VideoQuality>,
    open val vid: Long,
    open var vType: Int,
    open val topicCommentUrl: String
) : Serializable {
    val mediaItem: MediaItem
        get() {
            for (playMedia in playMedias) {
                // The first entry whose tips equal the shared current quality and whose URL is not
                // blank wins. Entries with blank URLs are skipped.
                if (playMedia.tips == VideoDetailViewModel.currentVideoQuality.tips && !playMedia.url.isBlank()) {
                    return MediaItem.Builder()
                        .setUri(playMedia.url)
                        .setMediaId(vid.toString())
                        .build()
                }
            }

            // Falls back to the first entry. If the list is empty or that URL is blank, the item
            // returned below has an empty URI but still carries vid as its media id.
            val playMedia = playMedias.getOrNull(0)
            playMedia?.let {
                if (!it.url.isBlank()) {
                    val mediaItem =
                        MediaItem.Builder().setUri(playMedia.url).setMediaId(vid.toString())
                            .build()
                    return mediaItem
                }
            }
            return MediaItem.Builder().setUri("").setMediaId(vid.toString()).build()
        }

    fun getMediaItem(tip: String): MediaItem? {
        val mediaDetail = this.playMedias.firstOrNull {
            it.tips == tip
        }
        // There is no blank-URL check here, so null is returned only when playMedias is empty. The
        // media id comes from the extension as tips plus URL, not from vid.
        return if (mediaDetail == null) {
            playMedias.firstOrNull()?.getMediaItem()
        } else {
            mediaDetail.getMediaItem()
        }
    }
}
