/*
 * Wraps a list of AppCarSerialInfo series, empty when none is given.
 */
package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo

data class AiCarPkModel(
    val pkModels: List<AppCarSerialInfo> = emptyList()
)
