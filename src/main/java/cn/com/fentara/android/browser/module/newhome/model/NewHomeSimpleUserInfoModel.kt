/*
 * Non-null user info, built from the API model with a default for each missing field.
 */
package cn.com.fentara.android.browser.module.newhome.model

data class NewHomeSimpleUserInfoModel(
    val userId: Int,
    val name: String,
    val image: String,
    val isSign: Boolean,
    val linkUrl: String,
    val levelText: String,
)
