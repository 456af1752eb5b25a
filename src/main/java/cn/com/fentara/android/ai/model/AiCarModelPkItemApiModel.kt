/*
 * Holds one compared car model item with every field nullable. AiCarModelPkItemEntry holds similar
 * fields, mostly non-null.
 */
package cn.com.fentara.android.ai.model

data class AiCarModelPkItemApiModel(
    val modelId: Int?,
    val modelName: String?,
    val price: Double?,
    val touPic: String?,
    val advantageNum: Int?,
    val advantages: String?,
    val priceStr: String?,
    val state: Int?,
    val appUrl: String?,
    val pcUrl: String?,
    val wapUrl: String?,
    val serialGroupId: Long?,
)
