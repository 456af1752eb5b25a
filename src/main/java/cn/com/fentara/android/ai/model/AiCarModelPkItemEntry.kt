/*
 * Holds one compared car model with non-null display fields and an optional sale state.
 */
package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.CarModelSaleState

data class AiCarModelPkItemEntry(
    val modelId: Int,
    val modelName: String,
    val price: String,
    val touPic: String,
    val advantages: String,
    val advantageNum: Int,
    val serialGroupId: Long?,
    val carModelSaleState: CarModelSaleState?
) {
    /**
     * Recomputed on every access: "a,b" gives [a, b], while an empty string gives one empty entry.
     */
    val options: List<String> get() = advantages.split(",")
}
