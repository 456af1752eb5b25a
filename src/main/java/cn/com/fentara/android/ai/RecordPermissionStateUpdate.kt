package cn.com.fentara.android.ai

/**
 * 录制权限状态更新
 * 用于更新录音权限状态
 *
 * @param intent 意图对象，包含录音权限状态信息
 */
private class RecordPermissionStateUpdate(
    private val intent: AiSelectionCallIntent,
) : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * 将 recordPermissionStatus 设置为 intent 中的 status 值
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        // The cast throws ClassCastException unless the intent is UpdateRecordPermission; only
        // this field changes.
        return state.copy(
            hasRecordPermission = (intent as AiSelectionCallIntent.UpdateRecordPermission).status
        )
    }
}
