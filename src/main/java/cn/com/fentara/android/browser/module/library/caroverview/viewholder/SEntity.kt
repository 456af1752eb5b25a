/*
 * Pairs a text label with an optional model entry and a list of model ids.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder

import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity

data class SEntity(
    var str: String,
    var item: CarParameterOverEntity.ModelsDTO?,
    var modelIds: List<Int>
)
