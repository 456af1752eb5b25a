/*
 * Card data over an optional list of PK categories, where a null or empty list is not shown.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarPkCategory

/**
 *@Description: 车pk
 */
data class CarSerialMorePkCardData(val model: List<AiCarPkCategory>?) : CardData() {
  override fun canShowData(): Boolean {
    return model.orEmpty().isNotEmpty()
  }
}
