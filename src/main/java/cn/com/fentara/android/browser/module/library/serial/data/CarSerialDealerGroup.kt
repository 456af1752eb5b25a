/*
 * Groups a serial's dealers with two group-wide flags, which getUiItemList copies onto every
 * converted UI item. Through @JvmOverloads, Java callers may omit the flags, which default to
 * ask-price on and book-driver off.
 */
package cn.com.fentara.android.browser.module.library.serial.data

import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.module.dealer.model.DealerUiItem
import cn.com.fentara.android.browser.module.dealer.model.toDealerUiItem

data class CarSerialDealerGroup @JvmOverloads constructor(
    val dealerList:List<CarSerialDealer>,// 经销商列表
    // 全局控制：控制询价入口
    // true：价格后显示询价按钮
    // false：不显示询价按钮
    val canAskPrice:Boolean = true,
    val isBookDriver:Boolean = false,
){
    
    /**
     * 转化为UI Item的列表
     */
    fun getUiItemList():List<DealerUiItem>{
        // Each call maps the dealers afresh and keeps their order.
        return dealerList.map {
            it.toDealerUiItem(
                canAskPrice = canAskPrice,
                isBookDriver = isBookDriver
            )
        }
    }
}
