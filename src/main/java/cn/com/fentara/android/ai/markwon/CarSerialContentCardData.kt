/*
 * Series content card data, shown only when recommendList holds at least two items, with null
 * counting as empty.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarContentModel

data class CarSerialContentCardData(
  val model: AiCarContentModel
) : CardData() {
  override fun canShowData(): Boolean {
    return model.recommendList.orEmpty().size >= 2
  }
}
