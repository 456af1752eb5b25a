/*
 * Every field is nullable, and identifiers mix types: id, subCateId and categoryId are Int, while
 * modelId and czId are String.
 */
package cn.com.dalbelia.android.browser.data.entity.model

data class CarModelPicApiModel(
    val path: String?,
    val modelName: String?,
    val subCateId: Int?,
    val smallPath: String?,
    val subTitle: String?,
    val modelId: String?,
    val bigPath: String?,
    val czName: String?,
    val id: Int?,
    val czId: String?,
    val categoryId: Int?,
    val height: String?,
    val num: Int?
)
