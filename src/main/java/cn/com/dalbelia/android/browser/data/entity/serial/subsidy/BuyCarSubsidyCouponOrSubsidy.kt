/*
 * Turns an API subsidy-or-coupon model into a Parcelable record that can pass between Android
 * components. The extension function maps the nullable API fields in, and writeToParcel and the
 * parcel constructor must keep their fields in the same order.
 */
package cn.com.dalbelia.android.browser.data.entity.serial.subsidy

import android.os.Parcel
import android.os.Parcelable
import cn.com.dalbelia.android.browser.data.entity.model.BuyCarSubsidyApiModel

data class BuyCarSubsidyCouponOrSubsidy(
    val name: String,
    val subsidy: String,
    val popName: String,
    val popSimpleUseRule: String,
    val actId: Int?
) : Parcelable {
    // actId is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(subsidy)
        parcel.writeString(popName)
        parcel.writeString(popSimpleUseRule)
        // Field order here must match the parcel constructor. actId gets a 0 or 1 marker so that
        // null survives the round trip; for example, 5 is written as 1 and then 5.
        if (actId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actId)
        }
    }

    class Creator : Parcelable.Creator<BuyCarSubsidyCouponOrSubsidy> {
        override fun createFromParcel(parcel: Parcel): BuyCarSubsidyCouponOrSubsidy {
            return BuyCarSubsidyCouponOrSubsidy(parcel)
        }

        override fun newArray(size: Int): Array<BuyCarSubsidyCouponOrSubsidy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BuyCarSubsidyCouponOrSubsidy> = Creator()
    }

}

fun BuyCarSubsidyApiModel.SubsidyOrCouponApiModel?.asCouponOrSubsidy(): BuyCarSubsidyCouponOrSubsidy? {
    // A null receiver yields null rather than an empty record.
    this ?: return null

    // Missing strings become empty so the non-null parcel reads succeed; actId passes through as
    // null.
    return BuyCarSubsidyCouponOrSubsidy(
        this.name ?: "",
        this.subsidy ?: "",
        this.popName ?: "",
        this.popSimpleUseRule ?: "",
        this.actId
    )
}
