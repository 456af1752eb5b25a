/*
 * Brand bonus card data, shown only when the model's displayType is 2, 3 or 4.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarBrandBonusModel

data class CarBrandBonusCardData(
    val model: AiCarBrandBonusModel
): CardData() {

    override fun canShowData(): Boolean {
        return setOf(2, 3, 4).contains(model.displayType)
    }
}
