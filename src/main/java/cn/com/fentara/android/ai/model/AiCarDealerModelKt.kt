/*
 * Turns the nullable dealer API model into AiCarDealerModel: a null id becomes 0, a null result
 * from CarSerialSaleState.from becomes NONE, and null dealers are dropped.
 */
@file:JvmName("AiCarDealerModelKt")

package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.CarSerialSaleState

internal fun AiCarDealerApiModel.asAiCarDealerModel(): AiCarDealerModel = AiCarDealerModel(
        carSerialId = serialGroupId ?: 0,
        carSerialSaleState = CarSerialSaleState.from(sellStatus)
            ?: CarSerialSaleState.NONE,
        dealerList = aiDealerListBySgVOList.orEmpty().filterNotNull()
)
