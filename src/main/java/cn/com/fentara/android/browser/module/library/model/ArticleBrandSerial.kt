/*
 * Pairs a brand's id and name with a serial's id and name.
 */
package cn.com.fentara.android.browser.module.library.model

data class ArticleBrandSerial(
    val brandId: Int,
    val brandName: String,
    val serialId: Int,
    val serialName: String
)
