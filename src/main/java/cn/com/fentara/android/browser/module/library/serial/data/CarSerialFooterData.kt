/*
 * Pairs a nullable CarSerialInfo with a nullable JqDjAd as one immutable value, so either part may
 * be missing.
 */
package cn.com.fentara.android.browser.module.library.serial.data

import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.module.library.serial.JqDjAd

data class CarSerialFooterData (
        /**
         * 车系信息
         */
        val carSerialInfo: CarSerialInfo?,

        val jqDjAd: JqDjAd?
)
