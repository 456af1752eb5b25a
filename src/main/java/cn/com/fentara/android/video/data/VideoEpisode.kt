/*
 * Represents one playable episode, with its titles, play URL, playing flag and quality options,
 * and makes it Parcelable so it can be passed between Android components. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: the fixed fields first, then
 * a count, then that many serialized VideoQuality entries. A DiffUtil callback in the companion
 * lets list adapters match rows by videoId and rebind a row when any constructor property differs.
 */
package cn.com.fentara.android.video.data

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class VideoEpisode(
    val videoId: Long,
    val type: Int,
    val commentUrl: String,
    val shortTitle: String,
    val longTitle: String,
    val playUrl: String,
    val isPlaying: Boolean = false,
    override val playMedias: List<VideoQuality> = emptyList()
) : VideoItem(playMedias, videoId, type, commentUrl), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(videoId)
        parcel.writeInt(type)
        parcel.writeString(commentUrl)
        parcel.writeString(shortTitle)
        parcel.writeString(longTitle)
        parcel.writeString(playUrl)
        // The flag is stored as 1 or 0 and decoded with != 0, so any nonzero int reads back as
        // true.
        parcel.writeInt(if (isPlaying) 1 else 0)
        // Qualities are written as a count followed by each serialized entry
        parcel.writeInt(playMedias.size)
        for (playMedia in playMedias) {
            // writeSerializable needs VideoQuality to be Serializable, and createFromParcel casts
            // each entry back in the same order.
            parcel.writeSerializable(playMedia)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEpisode> = Creator()

        private val DiffItemCallback = object : DiffUtil.ItemCallback<VideoEpisode>() {
            override fun areItemsTheSame(oldItem: VideoEpisode, newItem: VideoEpisode): Boolean {
                // Rows are matched by videoId only, so an episode whose id is unchanged but whose
                // title changed still counts as the same row.
                return oldItem.videoId == newItem.videoId
            }

            override fun areContentsTheSame(oldItem: VideoEpisode, newItem: VideoEpisode): Boolean {
                // The data class equals compares all eight constructor properties, so flipping
                // isPlaying alone is enough to rebind the row.
                return oldItem == newItem
            }
        }

        fun getDiffItemCallback(): DiffUtil.ItemCallback<VideoEpisode> {
            return DiffItemCallback
        }
    }

    class Creator : Parcelable.Creator<VideoEpisode> {
        override fun createFromParcel(parcel: Parcel): VideoEpisode {
            val videoId = parcel.readLong()
            val type = parcel.readInt()
            // Only non-null Kotlin strings are ever written, so these !! calls hold as long as the
            // reads follow the write order.
            val commentUrl = parcel.readString()!!
            val shortTitle = parcel.readString()!!
            val longTitle = parcel.readString()!!
            val playUrl = parcel.readString()!!
            val isPlaying = parcel.readInt() != 0
            val size = parcel.readInt()
            // The list is presized from the stored count, which is then read entry by entry.
            val playMedias = ArrayList<VideoQuality>(size)
            for (i in 0 until size) {
                playMedias.add(parcel.readSerializable() as VideoQuality)
            }
            return VideoEpisode(videoId, type, commentUrl, shortTitle, longTitle, playUrl, isPlaying, playMedias)
        }

        override fun newArray(size: Int): Array<VideoEpisode?> {
            return arrayOfNulls(size)
        }
    }
}
