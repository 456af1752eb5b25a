/*
 * Immutable holder for one ranked item's picture, text, colours and link.
 */
package cn.com.fentara.android.ai.model

data class AiCarRankModel(
        val picUrl: String?,
        val content: String?,
        val contentColor: String?,
        val url: String?,
        val backgroundColor: String?
)
