package cn.com.fentara.android.browser.module.askprice.model

import cn.com.fentara.android.browser.module.library.serial.model.ClueCarModelBean
import cn.com.fentara.android.browser.module.library.serial.model.ClueCarSerialBean

/**
 * 询价 + 补贴
 */
data class AskPriceAndSubsidiesRetApiModel(
    val interceptFlow: Boolean?,
    val hasSubsidy: Boolean?,
    val showArea: Boolean?,
    val sgModeInfo: List<CarSerialInfo.ModelListBean?>?,
    val modelInfo: ClueCarModelBean?,
    val sgInfo: List<ClueCarSerialBean?>?,
    val likeabilityData: List<Int>?,
    val modelTextNew: String?,
    val tips: String?,
    val firstChecked: Boolean?
)
