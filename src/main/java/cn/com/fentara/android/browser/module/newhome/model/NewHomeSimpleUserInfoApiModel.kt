/*
 * Carries user info with every field nullable; toNewHomeSimpleUserInfoModel supplies the defaults.
 */
package cn.com.fentara.android.browser.module.newhome.model

data class NewHomeSimpleUserInfoApiModel(
    val userId: Int?,
    val name: String?,
    val image: String?,
    val isSign: Boolean?,
    val linkUrl: String?,
    val levelText: String?
)
