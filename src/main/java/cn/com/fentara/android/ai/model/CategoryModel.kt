/*
 * Serializable category holding its nullable question list; startPosition defaults to 0 and, like
 * indexQuestion, is var, so it can change after construction.
 */
package cn.com.fentara.android.ai.model

import java.io.Serializable

data class CategoryModel(
        val categoryId: String?, val categoryName: String?,
   val icon: String?,
        val list: List<QuestionModel>?, var startPosition: Int = 0
):Serializable{
    /**
     * Must itself be Serializable, or serializing a category with a non-empty list throws
     * NotSerializableException.
     */
    data class QuestionModel(
            val id: String?, val categoryName: String?, var indexQuestion: String?,
            val tags: String?, val tagIcon: String?, val sort: Int?, val appUrl: String?
    ):Serializable
}
