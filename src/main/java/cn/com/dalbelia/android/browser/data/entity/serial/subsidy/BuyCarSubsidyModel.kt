/*
 * Carries price strings, brand and sg details, a model id, lists of subsidies, coupons and rules,
 * and two trailing strings, and flattens them into an Android Parcel and back. writeToParcel fixes
 * the field order and the Parcel constructor reads in that same order, so the two must always
 * change together. The nullable brand id is sent as a 0/1 flag ahead of its value, and each list
 * is sent as its size followed by each element's own parcel form. The CREATOR companion lets the
 * platform rebuild instances through the Parcel constructor.
 */
package cn.com.dalbelia.android.browser.data.entity.serial.subsidy

import android.os.Parcel
import android.os.Parcelable

data class BuyCarSubsidyModel(
    val price: String,
    val subsidyPrice: String,
    val couponPrice: String,
    val brandId: Int?,
    val brandName: String,
    val brandIcon: String,
    val sgId: Int,
    val sgName: String,
    val sgPic: String,
    val modelId: Int,
    val subsidies: List<BuyCarSubsidyCouponOrSubsidy> = emptyList(),
    val coupons: List<BuyCarSubsidyCouponOrSubsidy> = emptyList(),
    val rules: List<BuyCarSubsidyRule> = emptyList(),
    val keFuQrCodeUrl: String,
    val successTips: String
) : Parcelable {

    /**
     * Returns a new list with all subsidies first and then all coupons; for example, two subsidies
     * and one coupon give three items, with the subsidies at indexes 0 and 1.
     */
    fun getSubsidiesAndCoupons(): List<BuyCarSubsidyCouponOrSubsidy> {
        return subsidies + coupons
    }

    /**
     * Reads must mirror writeToParcel exactly, since one mismatch shifts every later read; the !!
     * holds because only non-null strings are written. For brandId, a flag of 0 yields null
     * without reading further, and any other flag reads the id that follows.
     */
    constructor(parcel: Parcel) : this(
        price = parcel.readString()!!,
        subsidyPrice = parcel.readString()!!,
        couponPrice = parcel.readString()!!,
        brandId = if (parcel.readInt() == 0) null else parcel.readInt(),
        brandName = parcel.readString()!!,
        brandIcon = parcel.readString()!!,
        sgId = parcel.readInt(),
        sgName = parcel.readString()!!,
        sgPic = parcel.readString()!!,
        modelId = parcel.readInt(),
        subsidies = ArrayList<BuyCarSubsidyCouponOrSubsidy>().also { list ->
            repeat(parcel.readInt()) {
                // The size read just before tells repeat how many elements to decode, so a size of
                // 0 gives an empty list; each element parses itself through its own CREATOR.
                list.add(BuyCarSubsidyCouponOrSubsidy.CREATOR.createFromParcel(parcel))
            }
        },
        coupons = ArrayList<BuyCarSubsidyCouponOrSubsidy>().also { list ->
            repeat(parcel.readInt()) {
                list.add(BuyCarSubsidyCouponOrSubsidy.CREATOR.createFromParcel(parcel))
            }
        },
        rules = ArrayList<BuyCarSubsidyRule>().also { list ->
            repeat(parcel.readInt()) {
                // BuyCarSubsidyRule's companion is named CREATOR, so createFromParcel can be
                // called on the class itself.
                list.add(BuyCarSubsidyRule.createFromParcel(parcel))
            }
        },
        keFuQrCodeUrl = parcel.readString()!!,
        successTips = parcel.readString()!!
    )

    /**
     * The order of these writes is the layout that the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(subsidyPrice)
        parcel.writeString(couponPrice)
        // A 0/1 presence flag precedes the nullable brand id
        if (brandId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brandId)
        }
        parcel.writeString(brandName)
        parcel.writeString(brandIcon)
        parcel.writeInt(sgId)
        parcel.writeString(sgName)
        parcel.writeString(sgPic)
        parcel.writeInt(modelId)
        // Each list size is written before its items so the reader knows how many to read back.
        parcel.writeInt(subsidies.size)
        subsidies.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(coupons.size)
        coupons.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(rules.size)
        rules.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(keFuQrCodeUrl)
        parcel.writeString(successTips)
    }

    /**
     * Returning 0 signals that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR field, which naming the companion CREATOR supplies.
     */
    companion object CREATOR : Parcelable.Creator<BuyCarSubsidyModel> {
        override fun createFromParcel(parcel: Parcel): BuyCarSubsidyModel {
            return BuyCarSubsidyModel(parcel)
        }

        override fun newArray(size: Int): Array<BuyCarSubsidyModel?> {
            return arrayOfNulls(size)
        }
    }
}
