/*
 * Dealer card data, shown only when the model lists at least one dealer.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarDealerModel

data class CarDealerCardData(val model: AiCarDealerModel): CardData() {
    override fun canShowData(): Boolean {
       return model.dealers.isNotEmpty()
    }
}
