/*
 * Binds a car serial id and its sale state to that serial's dealers.
 */
package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.CarSerialSaleState
import cn.com.fentara.android.browser.model.CarSerialDealer

data class AiCarDealerModel(val carSerialId: Int,
                            val carSerialSaleState: CarSerialSaleState,
                            val dealerList: List<CarSerialDealer> = emptyList()) {

    /**
     * Each read writes the model's sale state into every dealer object in place and returns those
     * same objects, so dealerList items change too.
     */
    val dealers: List<CarSerialDealer> get() = dealerList.map {
        it.carSerialSaleState = carSerialSaleState
        it
    }

}
