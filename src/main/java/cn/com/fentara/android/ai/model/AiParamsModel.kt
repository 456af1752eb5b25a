/*
 * Pairs a nullable group id with a nullable list of car series parameter models.
 */
package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.model.CarSeriesParamModel

data class AiParamsModel(
    val serialGroupId: Long?,
    val paramInfoList: List<CarSeriesParamModel>?
)
