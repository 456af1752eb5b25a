/*
 * Converts a nullable API item into an entry, replacing missing numbers with zero and missing text
 * with an empty string; serialGroupId passes through unchanged.
 */
@file:JvmName("AiCarModelPkModelKt")

package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.CarModelSaleState

/**
 * The sale state comes from passing the raw state to CarModelSaleState.from.
 */
fun AiCarModelPkItemApiModel.asAiCarModelPkItem() = AiCarModelPkItemEntry(
    modelId = modelId ?: 0,
    modelName = modelName ?: "",
    price = priceStr ?: "",
    touPic = touPic ?: "",
    advantages = advantages ?: "",
    advantageNum = advantageNum ?: 0,
    serialGroupId = serialGroupId,
    carModelSaleState = CarModelSaleState.from(state)
)
