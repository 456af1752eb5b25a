/*
 * Holds one named group of parameter rows and videos; both lists are optional and default to null.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder

import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity

data class CommonCpvEntity(
    var name: String,
    var parData: List<CarParameterOverEntity.ParDataDTO>? = null,
    var videoList: List<CarParameterOverEntity.VideoListDTO>? = null
)
