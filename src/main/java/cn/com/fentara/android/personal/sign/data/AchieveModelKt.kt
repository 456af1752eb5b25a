/*
 * Maps nullable API models to view models, replacing missing text and ids with empty strings or 0.
 * asAchieveModel converts each task item through asAchieveNodeModel and starts with the first node
 * selected.
 */
package cn.com.fentara.android.personal.sign.data

fun AchieveApiModel.asAchieveModel(): AchieveModel {
    val nodes = (taskItemList ?: emptyList()).map { it.asAchieveNodeModel() }
    return AchieveModel(
        achieveTaskId = taskId ?: 0L,
        achieveFinishIcon = finishUrl ?: "",
        achieveUnFinishIcon = unFinishUrl ?: "",
        achieveName = taskName ?: "",
        achieveInfo = ruleRemark ?: "",
        achieveNodes = nodes,
        canShowShareIcon = showShare == 1,
        selectNodeIndex = 0
    )
}

fun AchieveNodeApiModel.asAchieveNodeModel(): AchieveNodeModel {
    // When NodeStatus.from yields null, the node is treated as NO_COMPLETION_NO_RECEIVED.
    val nodeStatus = NodeStatus.from(status) ?: NodeStatus.NO_COMPLETION_NO_RECEIVED
    val shareModel = AchieveShareModel(
        avatar = userPic ?: "",
        name = userName ?: "",
        showName = showName ?: "",
        shareTitle = shareTitle ?: "",
        achieveIcon = finishUrl ?: "",
        finishTimeShow = finishTimeShow ?: "",
        shareSubTitle = shareTips ?: "",
        shareQrCode = qrCode ?: "",
        shareTopIcon = shareLogo ?: ""
    )
    val isCompletionStatus = setOf(
        NodeStatus.COMPLETION_WEAR,
        NodeStatus.COMPLETION_NO_WEAR,
        NodeStatus.COMPLETION_RECEIVED
    ).contains(nodeStatus)
    return AchieveNodeModel(
        nodeId = recordId ?: 0L,
        taskId = taskId ?: 0L,
        nodeReward = showReward ?: "",
        showRemark = showRemark ?: "",
        nodeReachTime = finishTimeShow ?: "",
        achieveFinishIcon = finishUrl ?: "",
        achieveUnFinishIcon = unFinishUrl ?: "",
        itemText = itemText ?: "",
        showName = showName ?: "",
        shareModel = if (
            shareModel.showName.isBlank()
            || shareModel.shareTitle.isBlank()
            || !isCompletionStatus
        ) null else shareModel,
        selectText = selectText ?: "",
        unSelectText = unSelectText ?: "",
        level = level,
        nodeStatus = nodeStatus
    )
}
