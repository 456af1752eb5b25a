/*
 * Series detail PK card data that needs two leading pkModels entries, each with a non-blank
 * touPic.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarPkModel

/**
 *@Description:车系详情PK列表数据实体类
 */
data class CarSerialPKModelCardData(
  val pkModel: AiCarPkModel
) : CardData() {
  override fun canShowData(): Boolean {
    // Entries past index 1 are not checked, so a list of three passes if its first two qualify.
    val first = pkModel.pkModels.getOrNull(0)
    val second = pkModel.pkModels.getOrNull(1)

    return first != null && second != null && first.touPic.isNotBlank() && second.touPic.isNotBlank()
  }
}
