/*
 * Card data around an AppCarSerialVrInfo; shown exactly when its nsShow flag is true.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialVrInfo

data class CarSerialVrInfoCardData(val vrIndo: AppCarSerialVrInfo) : CardData() {
    override fun canShowData(): Boolean = vrIndo.nsShow
}
