/*
 * Holds one city record along with its province fields. Every property is nullable, so callers
 * must handle any field being absent.
 */
package cn.com.fentara.android.personal.center.model

data class CityData(
    val proId: Int?,
    val pro: String?,
    val proLetter: String?,
    val proPinyin: String?,
    val proCode: String?,
    val cityId: Int?,
    val name: String?,
    val pinyin: String?,
    val cityLetter: String?,
    val url: String?,
    val cityCode: String?,
    val core: Boolean?,
    val area: String?,
    val near: String?,
)
