/*
 * Holds a rule with a subtitle, content and an optional integer type, and writes itself to an
 * Android Parcel and back. Both strings go first, then the type as a 0/1 presence flag, followed
 * by its value when the flag is 1. BuyCarSubsidyModel relies on this layout when it nests rules in
 * its own parcel.
 */
package cn.com.dalbelia.android.browser.data.entity.serial.subsidy

import android.os.Parcel
import android.os.Parcelable

data class BuyCarSubsidyRule(
    val subTitle: String,
    val content: String,
    val type: Int? = null
) : Parcelable {
    /**
     * A flag of 0 gives null without reading another int; otherwise the next int is the type. For
     * example, type 3 is read back from the pair 1, 3.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subTitle)
        parcel.writeString(content)
        // A 0/1 presence flag precedes the nullable type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyCarSubsidyRule> {
        override fun createFromParcel(parcel: Parcel): BuyCarSubsidyRule {
            return BuyCarSubsidyRule(parcel)
        }

        override fun newArray(size: Int): Array<BuyCarSubsidyRule?> {
            return arrayOfNulls(size)
        }
    }
}
