/*
 * Holds one record's display and listing data: text such as name, price range and sales, integer
 * and boolean flags, a LiveDealer list, labels, and nested beans for activity, car show and policy
 * details.
 */
package cn.com.fentara.android.browser.module.brand.models

import cn.com.dalbelia.android.browser.data.entity.serial.GzsPolicyBean
import cn.com.fentara.android.browser.model.LiveDealer

/**
 * No property has a default, so every constructor call passes all thirty-four, possibly as null.
 * Callers must null-check before use. The generated equals, hashCode and copy cover all of them,
 * and copy shares the same list and bean instances.
 */
data class Serial(
    var baipic: String?,
    var carField: Int?,
    var carType: String?,
    var carVersion: Int?,
    var count: Int?,
    var fullviewLink: String?,
    var ICTdetailUrl: String?,
    var id: Int?,
    var isCsbt: Int?,
    var isGzs: Int?,
    var isICT: Boolean?,
    var isNew: Int?,
    var isNewPower: String?,
    var kind: String?,
    var kindId: String?,
    var kseq: String?,
    var letter: String?,
    var name: String?,
    var photo: String?,
    var priceRange: String?,
    var rank: String?,
    var sales: String?,
    var sellStatus: Int?,
    var parentKindId: String?,
    var manufactureId: String?,
    var liveSerial: List<LiveDealer>?,
    var subsidyPrice: String?,
    var isApparenceVr: Boolean?,
    var activityInfo: BrandActiveInfoBean?,
    var isGreenBookVideo: Boolean?,
    var greenBookInfo: BrandActiveInfoBean?,
    var czMap: BrandCarShowBean?,
    var gzsPolicy: GzsPolicyBean?,
    var labelList: List<LabelBean>?
)
