package cn.com.dalbelia.android.browser.data.entity.serial

import cn.com.dalbelia.android.browser.data.entity.CarSerialSaleState
import java.io.Serializable

/**
 * 车系信息
 */

data class AppCarSerialInfo(val brandId: Int,            //品牌Id
                         val brandName: String,
                         //品牌名
                         val logo: String,                //主logo
                         val logo52x52: String,           //不同规格的logo
                         val logo96x96: String,           //不同规格的logo
                         val logo200x200: String,         //不同规格的logo
                         val baiPic: String,              //车系白底图
                         val baiPic_400x300: String,      //车系白底图，400x300规格
                         val touPic: String,
                         val gzsPolicy: GzsPolicyBean?,
                         val serialGroupId: Int,
                         val serialGroupName: String,
                         val isNewPower: Boolean,
                         val dealerPrice: String,
                         val sgPriceStr: String,
                         val isICT: Boolean,
                         val evaluationId: String,
                         val newestSerialName: String,
                       val sellStatus: Int?) : Serializable {

    // 由销售状态码得出车系在售状态
    val carSerialState: CarSerialSaleState
            get() = CarSerialSaleState.from(sellStatus) ?: CarSerialSaleState.NONE
}
