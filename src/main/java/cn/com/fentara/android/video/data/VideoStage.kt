/*
 * Carries a stage name and its year between Android components as a Parcelable. writeToParcel
 * writes stage and then year, and createFromParcel must read them back in that same order.
 */
package cn.com.fentara.android.video.data

import android.os.Parcel
import android.os.Parcelable

data class VideoStage(
    val stage: String,
    val year: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoStage> {
        /**
         * Throws if either string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): VideoStage {
            return VideoStage(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoStage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stage)
        parcel.writeString(year)
    }
}
