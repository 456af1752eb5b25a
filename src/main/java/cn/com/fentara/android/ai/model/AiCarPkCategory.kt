/*
 * Holds one car series entry: rank, name, price, total, id, pictures and app URLs, every field
 * nullable.
 */
package cn.com.fentara.android.ai.model

data class AiCarPkCategory(
    val rank: Int?,
    val serialGroupName: String?,
    val pictureUrl: String?,
    val price: String?,
    val total: Int?,
    val serialGroupId: Int?,
    val serialGroupPic: String?,
    val pictureAppUrl: String?,
    val paramsAppUrl: String?,
    val lowestPriceAppUrl: String?,
)
