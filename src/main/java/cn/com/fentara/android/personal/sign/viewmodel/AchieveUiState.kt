/*
 * Immutable snapshot of an AchieveModel list, a selected index, an integer load status and a
 * receiving flag; the selected entries are recomputed on each read.
 */
package cn.com.fentara.android.personal.sign.viewmodel

import cn.com.fentara.android.personal.sign.data.AchieveModel
import cn.com.fentara.android.personal.sign.data.AchieveNodeModel

data class AchieveUiState(
    val achieveList: List<AchieveModel> = emptyList(),
    val selectAchieveIndex: Int = 0,
    val loadStatus: Int = 0,
    val receiving: Boolean = false
) {
    /**
     * Null when the index is outside the list; for example, the default index 0 on the default
     * empty list gives null.
     */
    val selectAchieve: AchieveModel?
        get() = achieveList.getOrNull(selectAchieveIndex)

    val selectAchieveNodeModel: AchieveNodeModel?
        get() = selectAchieve?.selectAchieveNode
}
