/*
 * Carries one API table: footers and more-links for pc, wap and app, a summary, and a grid of
 * cells.
 */
package cn.com.fentara.android.ai.model

/**
 * table is a list of rows, each a list of cells; table[0][1] is row one, column two.
 */
data class AiCarTableApiModel(
    val pcTableFooter: String?,
    val wapTableFooter: String?,
    val appTableFooter: String?,
    val pcMoreUrl: String?,
    val wapMoreUrl: String?,
    val appMoreUrl: String?,
    val summaryText: String?, // 表格总结
    val tableName: String?,
    val cardName: String?,
    val table: List<List<AiCarTableCellApiModel>>?
) {
    data class AiCarTableCellApiModel(
        val picUrl: String?, // 图片链接
        val content: String?,
        val contentColor: String?,
        val url: String?,
        val backgroundColor: String?
    )
}
