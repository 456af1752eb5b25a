package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.module.brand.models.LabelBean
import cn.com.fentara.android.browser.module.library.serial.ui.CarSerialLeftTopAdView

/**
 * Returns null when there is no label or no usable picUrl; a missing width or height becomes 0f.
 */
fun LabelBean?.toCarSerialLeftTopAdState(): CarSerialLeftTopAdView.CarSerialLeftTopAdState? {
    if (this == null || this.picUrl.isNullOrBlank()) return null
    return CarSerialLeftTopAdView.CarSerialLeftTopAdState(
        picUrl.orEmpty(),
        this.text.orEmpty(),
        width?.toFloat() ?: 0f,
        height?.toFloat() ?: 0f,
        appUrl.orEmpty(),
        backgroundColor.orEmpty()
    )
}
