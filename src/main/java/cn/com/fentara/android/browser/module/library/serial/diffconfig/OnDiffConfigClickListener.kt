/*
 * A fun interface, so callers can pass a lambda that receives the clicked view and item.
 */
package cn.com.fentara.android.browser.module.library.serial.diffconfig

import android.view.View
import cn.com.fentara.android.browser.model.CarSerialInfo

fun interface OnDiffConfigClickListener {
    fun onItemClick(view: View, item: CarSerialInfo.DiffConfig.DiffConfigItem)
}
