/*
 * Card data for a table model; shown only when tableData has entries.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarTableModel

data class CarTableCardData(val model:AiCarTableModel):CardData(){
    override fun canShowData(): Boolean {
        return model.tableData.isNotEmpty()
    }
}
