package cn.com.fentara.android.ai.model

import cn.com.fentara.android.browser.model.CarSerialDealer

/**
 * Raw dealer data for one serial group; both the dealer list and its items may be null.
 */
data class AiCarDealerApiModel(
        val serialGroupId: Int?,
        val sellStatus: Int?,
        val aiDealerListBySgVOList: List<CarSerialDealer?>?
)
