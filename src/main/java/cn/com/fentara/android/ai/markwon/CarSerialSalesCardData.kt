/*
 * Wraps an optional sales model; the card shows only when halfYearStatistics holds entries.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarSalesModel

data class CarSerialSalesCardData(
    val model: AiCarSalesModel?
) : CardData() {

    override fun canShowData(): Boolean {
        return !model?.halfYearStatistics.isNullOrEmpty()
    }
}
