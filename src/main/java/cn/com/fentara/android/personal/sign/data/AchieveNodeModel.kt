/*
 * Holds one achievement node and derives what to show from nodeStatus: the button label, whether a
 * button appears and which icon URL to load.
 */
package cn.com.fentara.android.personal.sign.data

data class AchieveNodeModel(
    val nodeId: Long = 0L,
    val taskId: Long = 0L,
    val nodeReward: String = "",
    val showRemark: String = "",
    val nodeReachTime: String = "",
    val achieveFinishIcon: String = "",
    val achieveUnFinishIcon: String = "",
    val isSelect: Boolean = false,
    val itemText: String = "",
    val showName: String = "",
    val shareModel: AchieveShareModel? = null,
    val selectText: String = "",
    val unSelectText: String = "",
    val level: Int?,
    val nodeStatus: NodeStatus
) {
    /**
     * Set once at construction; because it is declared in the class body, equals and hashCode
     * ignore it.
     */
    val buttonText: String = when (nodeStatus) {
        NodeStatus.COMPLETION_WEAR -> selectText
        else -> unSelectText
    }

    /**
     * Matches on nodeId, taskId and showName only, so two nodes with different statuses still
     * count as the same.
     */
    fun isSame(other: AchieveNodeModel): Boolean {
        return this.nodeId == other.nodeId && this.taskId == other.taskId && this.showName == other.showName
    }

    //是否显示按钮
    val isShowButton: Boolean
        get() {
            return nodeStatus in setOf(
                NodeStatus.COMPLETION_WEAR,
                NodeStatus.COMPLETION_NO_WEAR,
                NodeStatus.COMPLETION_NO_RECEIVED
            )
        }
    /**
     * Only the two NO_COMPLETION statuses get the unfinished icon; every other status gets the
     * finished one.
     */
    val showIconUrl:String
        get() = if (nodeStatus in setOf(
                NodeStatus.NO_COMPLETION_NO_RECEIVED,
                NodeStatus.NO_COMPLETION_NO_WEAR
            )
        ) achieveUnFinishIcon
        else achieveFinishIcon
}
