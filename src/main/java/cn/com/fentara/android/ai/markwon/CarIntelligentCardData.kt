/*
 * Card data around an optional model, showable only when that model has at least one config.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarIntelligentModel

/**
 *@Description:车型智能配置卡片视图实体类
 */
data class CarIntelligentCardData(val model: AiCarIntelligentModel?) : CardData() {
  override fun canShowData(): Boolean {
    return !model?.configs.isNullOrEmpty()
  }
}
