/*
 * Carries an intention result: a key, a label and an optional Data payload, where every field is
 * nullable.
 */
package cn.com.fentara.android.ai.model

/**
 * 知答-意图识别
 */
data class IntentionResultModel(
    val intention_key: String?,
    val intention: String?,
    val data: Data?) {

    /**
     * City, brand and sgId each appear in both single and list form, and each of them may be null.
     */
    data class Data(
        val sort: String?,
        val series: MutableList<Int>?,
        val sgInfos: MutableList<SgInfo>?,
        val cityId: String?,
        val cityName: String?,
        val sgIds: MutableList<Int>?,
        val sgId: Int?,
        val cityIds: MutableList<String>?,
        val brandId: String?,
        val brandIds: MutableList<String>?
    )

    data class SgInfo(
        val id: Int?,
        val name: String?
    )
}
