package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity

/**
 * 车系参配页 (URI serial-list-pk2). The series parameter page is [CarParameterOverActivity]; this name is
 * the one the older callers start, with the same extras ("id", "carSerialTitle", "ids", "isZN"). With no
 * "type" extra it opens on the 参配 tab.
 */
class CarSerialParamsActivity : CarParameterOverActivity()
