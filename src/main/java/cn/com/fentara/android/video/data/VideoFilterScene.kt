/*
 * Holds one scene filter tag and makes it Parcelable. The Creator reads scene, tagId and the flag
 * back in the order writeToParcel writes them.
 */
package cn.com.fentara.android.video.data

import android.os.Parcel
import android.os.Parcelable

data class VideoFilterScene(
    val scene: String,
    val tagId: String,
    val isSelected: Boolean = false,
) : Parcelable {
    /**
     * Only tagId is compared, so two copies that differ in scene text or selection still count as
     * the same content.
     */
    fun isSameContent(other: VideoFilterScene): Boolean {
        return this.tagId == other.tagId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scene)
        parcel.writeString(tagId)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFilterScene> = Creator()
    }

    class Creator : Parcelable.Creator<VideoFilterScene> {
        override fun createFromParcel(parcel: Parcel): VideoFilterScene {
            return VideoFilterScene(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoFilterScene?> {
            return arrayOfNulls(size)
        }
    }
}
