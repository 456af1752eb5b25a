/*
 * Holds a titled grid of display cells plus footer text and a link, with every field defaulting to
 * empty.
 */
package cn.com.fentara.android.ai.model

data class AiCarTableModel(
    val title: String = "",
    val extraText: String = "",
    val moreLink: String = "",
    val cardName: String = "", // 卡片名
    val tableData: List<List<AiCarTableCell>> = emptyList()
)
