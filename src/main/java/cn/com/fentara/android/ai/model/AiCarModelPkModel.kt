/*
 * Holds a list of compared model entries and a link string, both empty by default.
 */
package cn.com.fentara.android.ai.model

data class AiCarModelPkModel(
    val pkModels: List<AiCarModelPkItemEntry> = emptyList(),
    val moreUrl: String = ""
)
