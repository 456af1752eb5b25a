package cn.com.fentara.android.browser.module.library.serial.data

import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel

/**
 * 同级车
 */
data class CarSerialCompeteCarGroup(
    val competeCarList: List<CarCompeteModel> = listOf()
)
