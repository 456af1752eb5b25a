/*
 * Holds one car series filter option (name, image, id and two selection flags) and makes it
 * Parcelable. The Creator reads the fields back in exactly the order writeToParcel writes them.
 */
package cn.com.fentara.android.video.data

import android.os.Parcel
import android.os.Parcelable

data class VideoFilterCarSerial(
    val carSerialName: String,
    val carImage: String,
    val carSerialId: Long,
    val isSelected: Boolean = false,
    val hasSelect: Boolean = false,
) : Parcelable {
    /**
     * Only carSerialId is compared, unlike equals, which also compares the name, image and both
     * flags. A selected copy and an unselected copy of the same series therefore count as the same
     * content.
     */
    fun isSameContent(other: VideoFilterCarSerial): Boolean {
        return this.carSerialId == other.carSerialId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carSerialName)
        parcel.writeString(carImage)
        parcel.writeLong(carSerialId)
        // Both flags are written as 1 or 0 and decoded with != 0 by the Creator, in this same
        // order.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (hasSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFilterCarSerial> = Creator()
    }

    class Creator : Parcelable.Creator<VideoFilterCarSerial> {
        override fun createFromParcel(parcel: Parcel): VideoFilterCarSerial {
            return VideoFilterCarSerial(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoFilterCarSerial?> {
            return arrayOfNulls(size)
        }
    }
}
