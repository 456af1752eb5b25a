/*
 * Pairs a nullable status code with at most one nullable CityData record.
 */
package cn.com.fentara.android.personal.center.model

data class CityDataResponse(
    val status: Int?,
    val cityData: CityData?,
)
