/*
 * Card data holding a PK model, showable only when its first two pkModels entries exist and both
 * have a non-blank touPic.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarModelPkModel

/**
 * @Description: 车型PK数据
 */
data class CarModelPkCardData(
  val model: AiCarModelPkModel
) : CardData() {
  override fun canShowData(): Boolean {
    // getOrNull makes lists shorter than two yield false rather than throw.
    val first = model.pkModels.getOrNull(0)
    val second = model.pkModels.getOrNull(1)

    return first != null && second != null && first.touPic.isNotBlank() && second.touPic.isNotBlank()
  }

}
