/*
 * Groups one year's episodes with a last-update tip, and makes the group Parcelable and comparable
 * as a list item. The parcel holds year, tip, episode count and then each episode, and
 * createFromParcel reads them back in that order. The count is read first so the list can be sized
 * and each episode rebuilt in turn.
 */
package cn.com.fentara.android.video.data

import android.os.Parcel
import android.os.Parcelable
import cn.com.fentara.android.common.CompareEqualItem

data class VideoYearEpisode(
    val year: String,
    val lastUpdateTip: String,
    val episodes: List<VideoEpisode>
) : Parcelable, CompareEqualItem<VideoYearEpisode> {
    companion object CREATOR : Parcelable.Creator<VideoYearEpisode> {
        override fun createFromParcel(parcel: Parcel): VideoYearEpisode {
            return VideoYearEpisode(
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { VideoEpisode.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<VideoYearEpisode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
        parcel.writeString(lastUpdateTip)
        parcel.writeInt(episodes.size)
        episodes.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Identity rests on year alone, so two groups for the same year with different tips or episode
     * lists count as the same item here.
     */
    override fun isEqual(other: VideoYearEpisode): Boolean {
        return this.year == other.year
    }
}
