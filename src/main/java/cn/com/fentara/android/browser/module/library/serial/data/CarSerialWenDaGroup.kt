/*
 * Wraps one nullable WenDaModel as a single group value.
 */
package cn.com.fentara.android.browser.module.library.serial.data

import cn.com.fentara.android.browser.model.WenDaModel

data class CarSerialWenDaGroup(
    val wenDaModel: WenDaModel?
)
