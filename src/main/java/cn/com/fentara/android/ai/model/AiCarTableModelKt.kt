/*
 * Converts the API table model into the display model and replaces each null field with a default,
 * so the UI never handles nulls.
 */
package cn.com.fentara.android.ai.model

/**
 * A missing background colour falls back to white and a missing text colour to dark gray; other
 * missing fields become empty strings.
 */
private fun AiCarTableApiModel.AiCarTableCellApiModel.asAiCarTableCell(): AiCarTableCell {
    return AiCarTableCell(
        text = this.content ?: "",
        image = this.picUrl ?: "",
        backgroundColor = this.backgroundColor ?: "#FFFFFF",
        textColor = this.contentColor ?: "#2D313E",
        link = this.url ?: ""
    )
}

fun AiCarTableApiModel.asAiCarTableModel(): AiCarTableModel {
    return AiCarTableModel(
        title = this.tableName ?: "",
        extraText = this.appTableFooter ?: "",
        moreLink = this.appMoreUrl ?: "",
        cardName = this.cardName ?: "",
        tableData = this.table?.map { mList ->
            mList.map {
                // Each cell is converted in place, so rows keep their API order and length; a null
                // table gives an empty grid.
                it.asAiCarTableCell()
            }
        } ?: emptyList(),
    )
}
