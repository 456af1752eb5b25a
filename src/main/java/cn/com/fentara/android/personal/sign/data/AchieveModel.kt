/*
 * Holds an achievement task and its nodes, deriving from selectNodeIndex the selected node, share
 * icon visibility and a display list that flags only that node.
 */
package cn.com.fentara.android.personal.sign.data

data class AchieveModel(
    val achieveTaskId: Long,
    val achieveFinishIcon: String,
    val achieveUnFinishIcon: String,
    val achieveName: String,
    val achieveInfo: String,
    val achieveNodes: List<AchieveNodeModel>,
    val canShowShareIcon: Boolean,
    val selectNodeIndex: Int = 0
) {
    val selectAchieveNode: AchieveNodeModel?
        get() {
            return achieveNodes.getOrNull(selectNodeIndex)
        }

    val isShowShareIcon: Boolean
        get() {
            return canShowShareIcon && (selectAchieveNode?.shareModel != null)
        }

    val showAchieveNodes: List<AchieveNodeModel>
        get() {
            // With selectNodeIndex 1 and three nodes, only the second copy gets isSelect true.
            return achieveNodes.mapIndexed { index, achieveNodeModel ->
                achieveNodeModel.copy(isSelect = index == selectNodeIndex)
            }
        }
}
