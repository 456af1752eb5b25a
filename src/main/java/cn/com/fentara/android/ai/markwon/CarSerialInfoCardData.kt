/*
 * Series card data, showable only when the series info has a non-blank touPic.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo

/**
 *@Description: 车系卡片
 */
data class CarSerialInfoCardData(
  val info: AppCarSerialInfo
) : CardData() {
  override fun canShowData(): Boolean {
    return info.touPic.isNotBlank()
  }
}
