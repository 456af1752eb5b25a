/*
 * Card data for car parameters, showable only when paramInfoList is non-null and non-empty.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiParamsModel

/**
 *@Description: 车参数卡片视图实体类
 */
data class CarParamsCardData(
  val model: AiParamsModel
) : CardData() {
  override fun canShowData(): Boolean {
    return !model.paramInfoList.orEmpty().isEmpty()
  }
}
