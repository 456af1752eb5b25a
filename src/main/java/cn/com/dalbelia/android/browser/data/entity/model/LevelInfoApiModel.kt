/*
 * Carries level display data with every field nullable and maps it to a LevelInfoModel with
 * defaults in place of nulls.
 */
package cn.com.dalbelia.android.browser.data.entity.model

import java.io.Serializable

data class LevelInfoApiModel(val level: Int?,
                             val hatPic: String?,
                             val successPic: String?,
                             val levelPic: String?,
                             val title: String?,
                             val levelText: String?,
                             val text: String?,
                             val icon: String?,
                             val appUrl: String?) : Serializable

/**
 * Returns null when the receiver is null; otherwise each null field becomes 0 or an empty string.
 */
fun LevelInfoApiModel?.asLevelInfoModel() = this?.let {
    // Arguments are passed by position, with appUrl before icon unlike the field order above, so
    // reordering either list changes which value lands where.
    LevelInfoModel(
            level ?: 0,
            hatPic ?: "",
            successPic ?: "",
            levelPic ?: "",
            title ?: "",
            levelText ?: "",
            text ?: "",
            appUrl ?: "",
            icon ?: ""
    )
}
