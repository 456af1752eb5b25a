/*
 * Ranking card data over an optional category list, showable only when the list has at least one
 * entry.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarPkCategory

/**
 * @Description: 车系排名
 */
data class CarSerialRankCardData(val model: List<AiCarPkCategory>?) : CardData() {
  override fun canShowData(): Boolean {
    return model.orEmpty().isNotEmpty()
  }
}
