/*
 * Wraps a CarSerialDealer in a DealerUiItem, and JvmOverloads gives Java callers overloads that
 * use the defaults.
 */
@file:JvmName("DealerUiItemKt")

package cn.com.fentara.android.browser.module.dealer.model

import cn.com.fentara.android.browser.model.CarSerialDealer

@JvmOverloads
fun CarSerialDealer.toDealerUiItem(canAskPrice: Boolean = true, isBookDriver: Boolean = false): DealerUiItem {
    return DealerUiItem(canAskPrice, isBookDriver, this)
}
