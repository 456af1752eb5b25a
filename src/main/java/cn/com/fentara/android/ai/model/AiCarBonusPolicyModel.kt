/*
 * Holds one bonus-policy record with its province, city, brand, prices, dealer and several
 * amounts, and startAt and endAt as Long values. Every field is nullable, so any of them may be
 * absent, and equality and copy cover all of them.
 */
package cn.com.fentara.android.ai.model

data class AiCarBonusPolicyModel(
    val provinceId: Int?,
    val province:String?,
    val cityId: Int?,
    val city: String?,
    val brandId: Int?,
    val brandName: String?,
    val logo200x200: String?,
    val sgId: Int?,
    val sgName: String?,
    val touPic: String?,
    val sgPic: String?,
    val subsidies: Double?,
    val actId: String?,
    val hasTestDriveBonus: Boolean?,
    val sellStatus: Int?,
    val gfPrice: String?,
    val minGfPrice: String?,
    val dealerPrice: String?,
    val dealerId: Int?,
    val platformAmount: Double?,
    val govItemAmount: Double?,
    val dealerAmount: Double?,
    val sumAmount: Double?,
    val diffAccount: String?,
    val startAt: Long?,
    val endAt: Long?

)
